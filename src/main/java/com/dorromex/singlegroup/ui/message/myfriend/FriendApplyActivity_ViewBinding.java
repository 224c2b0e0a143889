/*
 * Butter Knife view binding for FriendApplyActivity. The constructors find the back button, the
 * RecyclerView and the PtrLayout by id and store them in the activity's fields, and unbind sets
 * all three to null.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.PtrLayout;

public class FriendApplyActivity_ViewBinding implements Unbinder {
  private FriendApplyActivity target;

  @UiThread
  public FriendApplyActivity_ViewBinding(FriendApplyActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendApplyActivity_ViewBinding(FriendApplyActivity target, View source) {
    this.target = target;

    // A view with the wrong type or a missing id makes the lookup throw, naming the field.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendApplyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.rv = null;
    target.ptr = null;
  }
}
