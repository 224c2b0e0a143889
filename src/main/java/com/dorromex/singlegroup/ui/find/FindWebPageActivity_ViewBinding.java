/*
 * Connects FindWebPageActivity's webpage field to the ll_webpage view and clears that field again
 * on unbind.
 */
package com.dorromex.singlegroup.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class FindWebPageActivity_ViewBinding implements Unbinder {
  private FindWebPageActivity target;

  @UiThread
  public FindWebPageActivity_ViewBinding(FindWebPageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWebPageActivity_ViewBinding(FindWebPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a LinearLayout.
    target.webpage = Utils.findRequiredViewAsType(source, R.id.ll_webpage, "field 'webpage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWebPageActivity target = this.target;
    // Nulling target first makes a second unbind call fail at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webpage = null;
  }
}
