/*
 * Binds the activity's recyclerView and ptr fields to the views with ids rv_visit and ptr. It
 * looks them up in the window's decor view or in a given root view, and throws if either view is
 * missing or of the wrong type. unbind sets both fields back to null.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.PtrLayout;

public class NearbyPeopleActivity_ViewBinding implements Unbinder {
  private NearbyPeopleActivity target;

  @UiThread
  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'recyclerView'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPeopleActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptr = null;
  }
}
