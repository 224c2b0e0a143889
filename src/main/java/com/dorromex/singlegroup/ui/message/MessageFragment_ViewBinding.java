/*
 * Connects MessageFragment's annotated fields to views found under a given root, and routes clicks
 * on the two tab labels to OnClickView. The constructor looks up each required view by id, and it
 * fails if a view is missing or has the wrong type. It also keeps the two clickable views so their
 * listeners can be removed later. unbind reverses this: it clears the fragment's view fields,
 * detaches both listeners and allows only one call.
 */
package com.dorromex.singlegroup.ui.message;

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

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvMymessageView;

  private View tvMyfriendView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.tv_mymessage, "field 'tv_mymessage' and method 'OnClickView'");
    target.tv_mymessage = Utils.castView(view, R.id.tv_mymessage, "field 'tv_mymessage'", TextView.class);
    tvMymessageView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myfriend, "field 'tv_myfriend' and method 'OnClickView'");
    target.tv_myfriend = Utils.castView(view, R.id.tv_myfriend, "field 'tv_myfriend'", TextView.class);
    tvMyfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These views get no listener, so only their fields are assigned.
    target.viewpager_type1 = Utils.findRequiredViewAsType(source, R.id.viewpager_type1, "field 'viewpager_type1'", ViewPager.class);
    target.layout_mymessage = Utils.findRequiredViewAsType(source, R.id.layout_mymessage, "field 'layout_mymessage'", LinearLayout.class);
    target.layout_myfriend = Utils.findRequiredViewAsType(source, R.id.layout_myfriend, "field 'layout_myfriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the check above triggers on any later call.
    this.target = null;

    target.tv_mymessage = null;
    target.tv_myfriend = null;
    target.viewpager_type1 = null;
    target.layout_mymessage = null;
    target.layout_myfriend = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    tvMymessageView.setOnClickListener(null);
    tvMymessageView = null;
    tvMyfriendView.setOnClickListener(null);
    tvMyfriendView = null;
  }
}
