/*
 * Connects ILoveActivity's annotated fields and its click handler to views in the activity's
 * hierarchy, and undoes that on unbind. The constructor looks up each id, casts the view to the
 * field's type and stores it on the target. The two tab labels and the back icon also get a
 * debouncing click listener that forwards to OnClickView. These clickable views are kept in their
 * own fields so unbind can detach their listeners after clearing the target's fields.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class ILoveActivity_ViewBinding implements Unbinder {
  private ILoveActivity target;

  private View viewMymessage;

  private View viewMyfriend;

  private View viewIvBack;

  @UiThread
  public ILoveActivity_ViewBinding(ILoveActivity target) {
    // The one-argument form searches from the window's decor view, so every view in the activity's
    // content can be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILoveActivity_ViewBinding(final ILoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_mymessage, "field 'tv_mymessage' and method 'OnClickView'");
    target.tv_mymessage = Utils.castView(view, R.id.tv_mymessage, "field 'tv_mymessage'", TextView.class);
    viewMymessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfriend, "field 'tv_myfriend' and method 'OnClickView'");
    target.tv_myfriend = Utils.castView(view, R.id.tv_myfriend, "field 'tv_myfriend'", TextView.class);
    viewMyfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.viewpager_type1 = Utils.findRequiredViewAsType(source, R.id.viewpager_type1, "field 'viewpager_type1'", ViewPager.class);
    target.layout_mymessage = Utils.findRequiredViewAsType(source, R.id.layout_mymessage, "field 'layout_mymessage'", LinearLayout.class);
    target.layout_myfriend = Utils.findRequiredViewAsType(source, R.id.layout_myfriend, "field 'layout_myfriend'", LinearLayout.class);
    // The back icon has no field on the target. The view is held here only so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ILoveActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. Each binding can therefore be
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mymessage = null;
    target.tv_myfriend = null;
    target.viewpager_type1 = null;
    target.layout_mymessage = null;
    target.layout_myfriend = null;

    // Removing the listeners drops the views' references to the anonymous classes, which in turn
    // point at the activity.
    viewMymessage.setOnClickListener(null);
    viewMymessage = null;
    viewMyfriend.setOnClickListener(null);
    viewMyfriend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
