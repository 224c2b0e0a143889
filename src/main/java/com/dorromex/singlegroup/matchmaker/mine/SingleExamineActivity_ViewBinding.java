/*
 * Wires SingleExamineActivity's fields and click handling from a root view. It looks up each
 * required id, casts it into the matching activity field, and connects the two tabs and the back
 * icon to OnClickView through debouncing listeners. The three clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears the activity fields and listeners once;
 * calling it a second time throws IllegalStateException.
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

public class SingleExamineActivity_ViewBinding implements Unbinder {
  private SingleExamineActivity target;

  private View view2131297710;

  private View view2131297708;

  private View view2131296817;

  @UiThread
  public SingleExamineActivity_ViewBinding(SingleExamineActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleExamineActivity_ViewBinding(final SingleExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the description string to name the
    // field and method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_mymessage, "field 'tv_mymessage' and method 'OnClickView'");
    target.tv_mymessage = Utils.castView(view, R.id.tv_mymessage, "field 'tv_mymessage'", TextView.class);
    view2131297710 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched, so a quick double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfriend, "field 'tv_myfriend' and method 'OnClickView'");
    target.tv_myfriend = Utils.castView(view, R.id.tv_myfriend, "field 'tv_myfriend'", TextView.class);
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.viewpager_type1 = Utils.findRequiredViewAsType(source, R.id.viewpager_type1, "field 'viewpager_type1'", ViewPager.class);
    target.layout_mymessage = Utils.findRequiredViewAsType(source, R.id.layout_mymessage, "field 'layout_mymessage'", LinearLayout.class);
    target.layout_myfriend = Utils.findRequiredViewAsType(source, R.id.layout_myfriend, "field 'layout_myfriend'", LinearLayout.class);
    // iv_back has no field in the activity, so it is only looked up and given a listener; it is
    // never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClickView'");
    view2131296817 = view;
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
    SingleExamineActivity target = this.target;
    // Reading target and then nulling it makes unbind one-shot: a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mymessage = null;
    target.tv_myfriend = null;
    target.viewpager_type1 = null;
    target.layout_mymessage = null;
    target.layout_myfriend = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by views
    // that may outlive this binding.
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}
