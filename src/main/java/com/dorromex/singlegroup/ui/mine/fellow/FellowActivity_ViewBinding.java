/*
 * Binding for FellowActivity: finds each view by id under a root view, assigns it to the
 * activity's fields and routes clicks on the two tabs and btnLeft to OnViewClicked. The clickable
 * views are kept in fields, so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class FellowActivity_ViewBinding implements Unbinder {
  private FellowActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view2131297789;

  private View view2131297686;

  private View view2131296429;

  @UiThread
  public FellowActivity_ViewBinding(FellowActivity target) {
    // Searches the whole window through its decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FellowActivity_ViewBinding(final FellowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is missing from the
    // root.
    view = Utils.findRequiredView(source, R.id.tv_wokanguode, "field 'tv_wokanguode' and method 'OnViewClicked'");
    target.tv_wokanguode = Utils.castView(view, R.id.tv_wokanguode, "field 'tv_wokanguode'", TextView.class);
    view2131297789 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // rapid double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kanguowode, "field 'tv_kanguowode' and method 'OnViewClicked'");
    target.tv_kanguowode = Utils.castView(view, R.id.tv_kanguowode, "field 'tv_kanguowode'", TextView.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    target.viewpager_type = Utils.findRequiredViewAsType(source, R.id.viewpager_type, "field 'viewpager_type'", ViewPager.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // btnLeft has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'OnViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FellowActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wokanguode = null;
    target.tv_kanguowode = null;
    target.viewpager_type = null;
    target.view1 = null;
    target.view2 = null;

    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
