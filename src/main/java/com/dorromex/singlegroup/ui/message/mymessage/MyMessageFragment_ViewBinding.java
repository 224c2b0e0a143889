/*
 * ButterKnife binding that finds the fragment's conversation list view in the inflated layout and
 * assigns it to mPullToRefreshListView. unbind clears the field again.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alibaba.mobileim.fundamental.widget.refreshlist.YWPullToRefreshListView;
import com.dorromex.singlegroup.R;

public class MyMessageFragment_ViewBinding implements Unbinder {
  private MyMessageFragment target;

  @UiThread
  public MyMessageFragment_ViewBinding(MyMessageFragment target, View source) {
    this.target = target;

    // Throws if R.id.conversation_list is missing or has another type, with the field name in the
    // message.
    target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.conversation_list, "field 'mPullToRefreshListView'", YWPullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageFragment target = this.target;
    // A second unbind throws instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefreshListView = null;
  }
}
