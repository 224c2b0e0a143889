/*
 * Binds PredestinationCircleActivity's tab texts, ViewPager and tab layouts to their views, and
 * routes clicks on tv_mymessage, tv_myfriend and img_edit to OnClickView. The constructor looks up
 * each view under the source root and throws if a required one is missing or has the wrong type.
 * unbind reverses this: it nulls the target's fields and removes the three click listeners.
 */
package com.dorromex.singlegroup.ui.find;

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

public class PredestinationCircleActivity_ViewBinding implements Unbinder {
  private PredestinationCircleActivity target;

  /**
   * Click-bound views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View viewTvMymessage;

  private View viewTvMyfriend;

  private View viewImgEdit;

  @UiThread
  public PredestinationCircleActivity_ViewBinding(PredestinationCircleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PredestinationCircleActivity_ViewBinding(final PredestinationCircleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_mymessage, "field 'tv_mymessage' and method 'OnClickView'");
    target.tv_mymessage = Utils.castView(view, R.id.tv_mymessage, "field 'tv_mymessage'", TextView.class);
    viewTvMymessage = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfriend, "field 'tv_myfriend' and method 'OnClickView'");
    target.tv_myfriend = Utils.castView(view, R.id.tv_myfriend, "field 'tv_myfriend'", TextView.class);
    viewTvMyfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.viewpager_type1 = Utils.findRequiredViewAsType(source, R.id.viewpager_type1, "field 'viewpager_type1'", ViewPager.class);
    target.layout_mymessage = Utils.findRequiredViewAsType(source, R.id.layout_mymessage, "field 'layout_mymessage'", LinearLayout.class);
    target.layout_myfriend = Utils.findRequiredViewAsType(source, R.id.layout_myfriend, "field 'layout_myfriend'", LinearLayout.class);
    // img_edit has no field in the activity, so it is looked up without a cast and kept only for
    // its listener.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'OnClickView'");
    viewImgEdit = view;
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
    PredestinationCircleActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mymessage = null;
    target.tv_myfriend = null;
    target.viewpager_type1 = null;
    target.layout_mymessage = null;
    target.layout_myfriend = null;

    // Removing the listeners means later clicks no longer call OnClickView on the unbound
    // activity.
    viewTvMymessage.setOnClickListener(null);
    viewTvMymessage = null;
    viewTvMyfriend.setOnClickListener(null);
    viewTvMyfriend = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
  }
}
