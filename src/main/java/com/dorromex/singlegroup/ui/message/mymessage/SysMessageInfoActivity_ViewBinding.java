/*
 * ButterKnife binding for SysMessageInfoActivity that assigns the LinearLayout with id
 * sys_message_info to its sys_webView field. unbind nulls that field again.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class SysMessageInfoActivity_ViewBinding implements Unbinder {
  private SysMessageInfoActivity target;

  @UiThread
  public SysMessageInfoActivity_ViewBinding(SysMessageInfoActivity target) {
    // Searches the window's decor view, so the activity's content must already be set for the
    // lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMessageInfoActivity_ViewBinding(SysMessageInfoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.sys_webView = Utils.findRequiredViewAsType(source, R.id.sys_message_info, "field 'sys_webView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMessageInfoActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sys_webView = null;
  }
}
