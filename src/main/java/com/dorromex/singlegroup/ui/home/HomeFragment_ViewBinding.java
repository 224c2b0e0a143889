/*
 * Connects HomeFragment to its layout. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the fragment, and it routes clicks on the three tabs and the
 * search layout to OnClickView. unbind reverses this by clearing the fragment's fields and those
 * four listeners, and it can run only once per binding.
 */
package com.dorromex.singlegroup.ui.home;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, where it also serves as the flag that shows
   * the binding is already cleared.
   */
  private HomeFragment target;

  /**
   * The four clickable views are kept here so that unbind can still remove their listeners after
   * the fragment's own fields are cleared.
   */
  private View tvHometopAllView;
  private View tvHometopHotView;
  private View tvHometopCollectView;
  private View layoutSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_hometop_all, "field 'tv_hometop_all' and method 'OnClickView'");
    target.tv_hometop_all = Utils.castView(view, R.id.tv_hometop_all, "field 'tv_hometop_all'", TextView.class);
    tvHometopAllView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so a rapid double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hometop_hot, "field 'tv_hometop_hot' and method 'OnClickView'");
    target.tv_hometop_hot = Utils.castView(view, R.id.tv_hometop_hot, "field 'tv_hometop_hot'", TextView.class);
    tvHometopHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hometop_collect, "field 'tv_hometop_collect' and method 'OnClickView'");
    target.tv_hometop_collect = Utils.castView(view, R.id.tv_hometop_collect, "field 'tv_hometop_collect'", TextView.class);
    tvHometopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These four views have no click handler, so the combined find-and-cast helper is enough.
    target.viewpager_type = Utils.findRequiredViewAsType(source, R.id.viewpager_type, "field 'viewpager_type'", ViewPager.class);
    target.layout_hometop1 = Utils.findRequiredViewAsType(source, R.id.layout_hometop1, "field 'layout_hometop1'", LinearLayout.class);
    target.layout_hometop2 = Utils.findRequiredViewAsType(source, R.id.layout_hometop2, "field 'layout_hometop2'", LinearLayout.class);
    target.layout_hometop3 = Utils.findRequiredViewAsType(source, R.id.layout_hometop3, "field 'layout_hometop3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layout_search' and method 'OnClickView'");
    target.layout_search = Utils.castView(view, R.id.layout_search, "field 'layout_search'", LinearLayout.class);
    layoutSearchView = view;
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
    HomeFragment target = this.target;
    // A second unbind fails here, before it can reach the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hometop_all = null;
    target.tv_hometop_hot = null;
    target.tv_hometop_collect = null;
    target.viewpager_type = null;
    target.layout_hometop1 = null;
    target.layout_hometop2 = null;
    target.layout_hometop3 = null;
    target.layout_search = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    tvHometopAllView.setOnClickListener(null);
    tvHometopAllView = null;
    tvHometopHotView.setOnClickListener(null);
    tvHometopHotView = null;
    tvHometopCollectView.setOnClickListener(null);
    tvHometopCollectView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
