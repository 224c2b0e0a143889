/*
 * Binds FootPrintActivity's view fields by id. The constructors look up rv_visit and ptr under a
 * root view and require both to exist with the right types. unbind clears those fields and may run
 * only once.
 */
package com.dorromex.singlegroup.ui.mine.footprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.PtrLayout;

public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'recyclerView'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptr = null;
  }
}
