/*
 * Binds the details activity's view fields to views looked up by id under a given root, and sends
 * clicks from seven views to the activity's single OnClick method. The constructor does every
 * lookup and listener registration in one pass. unbind reverses this: it nulls the activity's
 * fields, detaches each listener and drops the stored views. The seven private View fields exist
 * only so unbind can reach the clickable views, and two of them have no matching activity field.
 * Construct once and unbind once; a second unbind throws.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.PtrLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchmakerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private MatchmakerDetailsActivity target;

  /**
   * This and the six View fields below keep the clickable views only so unbind can remove their
   * listeners later.
   */
  private View viewDashang1;

  private View viewDashang1Big;

  private View viewDashang2;

  private View viewDashang2Big;

  private View viewQuitgroup;

  private View viewTochat;

  private View viewDashang;

  @UiThread
  public MatchmakerDetailsActivity_ViewBinding(MatchmakerDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content; every required id must already be in the shown layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchmakerDetailsActivity_ViewBinding(final MatchmakerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found, and findRequiredViewAsType also checks
    // the class; the quoted description names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_num_singer = Utils.findRequiredViewAsType(source, R.id.tv_num_singer, "field 'tv_num_singer'", TextView.class);
    target.tv_num_matchmaking = Utils.findRequiredViewAsType(source, R.id.tv_num_matchmaking, "field 'tv_num_matchmaking'", TextView.class);
    target.tv_count_fans = Utils.findRequiredViewAsType(source, R.id.tv_count_fans, "field 'tv_count_fans'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.headerimg = Utils.findRequiredViewAsType(source, R.id.headerimg, "field 'headerimg'", CircleImageView.class);
    target.layout_man = Utils.findRequiredViewAsType(source, R.id.layout_man, "field 'layout_man'", LinearLayout.class);
    target.layout_woman = Utils.findRequiredViewAsType(source, R.id.layout_woman, "field 'layout_woman'", LinearLayout.class);
    // view_man and view_woman are bound as plain View with no cast, so any view type in the layout
    // is accepted.
    target.view_man = Utils.findRequiredView(source, R.id.view_man, "field 'view_man'");
    target.view_woman = Utils.findRequiredView(source, R.id.view_woman, "field 'view_woman'");
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    target.tv_woman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tv_woman'", TextView.class);
    // A clickable view is looked up once, cast into its field, kept privately for unbind, then
    // given a listener; the description names both the field and OnClick so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.layout_dashang1, "field 'layout_dashang1' and method 'OnClick'");
    target.layout_dashang1 = Utils.castView(view, R.id.layout_dashang1, "field 'layout_dashang1'", RelativeLayout.class);
    viewDashang1 = view;
    // The clicked view is passed through, so OnClick must tell the seven sources apart by their
    // ids; the debouncing listener suppresses a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang1_big, "field 'layout_dashang1_big' and method 'OnClick'");
    target.layout_dashang1_big = Utils.castView(view, R.id.layout_dashang1_big, "field 'layout_dashang1_big'", RelativeLayout.class);
    viewDashang1Big = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang2, "field 'layout_dashang2' and method 'OnClick'");
    target.layout_dashang2 = Utils.castView(view, R.id.layout_dashang2, "field 'layout_dashang2'", RelativeLayout.class);
    viewDashang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang2_big, "field 'layout_dashang2_big' and method 'OnClick'");
    target.layout_dashang2_big = Utils.castView(view, R.id.layout_dashang2_big, "field 'layout_dashang2_big'", RelativeLayout.class);
    viewDashang2Big = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_money_yuan1 = Utils.findRequiredViewAsType(source, R.id.tv_money_yuan1, "field 'tv_money_yuan1'", TextView.class);
    target.tv_money_huamei1 = Utils.findRequiredViewAsType(source, R.id.tv_money_huamei1, "field 'tv_money_huamei1'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    // view_quit is bound as a plain View and gets no listener, unlike layout_quitgroup just below.
    target.view_quit = Utils.findRequiredView(source, R.id.view_quit, "field 'view_quit'");
    view = Utils.findRequiredView(source, R.id.layout_quitgroup, "field 'layout_quitgroup' and method 'OnClick'");
    target.layout_quitgroup = Utils.castView(view, R.id.layout_quitgroup, "field 'layout_quitgroup'", LinearLayout.class);
    viewQuitgroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // layout_tochat and layout_dashang get only a listener; the activity has no field for them, so
    // the private field is the only reference.
    view = Utils.findRequiredView(source, R.id.layout_tochat, "method 'OnClick'");
    viewTochat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang, "method 'OnClick'");
    viewDashang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchmakerDetailsActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the activity's references into the view tree.
    target.rv = null;
    target.ptr = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_num_singer = null;
    target.tv_num_matchmaking = null;
    target.tv_count_fans = null;
    target.tv_join = null;
    target.headerimg = null;
    target.layout_man = null;
    target.layout_woman = null;
    target.view_man = null;
    target.view_woman = null;
    target.tv_man = null;
    target.tv_woman = null;
    target.layout_dashang1 = null;
    target.layout_dashang1_big = null;
    target.layout_dashang2 = null;
    target.layout_dashang2_big = null;
    target.tv_money_yuan1 = null;
    target.tv_money_huamei1 = null;
    target.tv_title = null;
    target.edit_number = null;
    target.view_quit = null;
    target.layout_quitgroup = null;

    // Listeners are detached before the references are dropped, so these views no longer forward
    // clicks to the activity after unbind.
    viewDashang1.setOnClickListener(null);
    viewDashang1 = null;
    viewDashang1Big.setOnClickListener(null);
    viewDashang1Big = null;
    viewDashang2.setOnClickListener(null);
    viewDashang2 = null;
    viewDashang2Big.setOnClickListener(null);
    viewDashang2Big = null;
    viewQuitgroup.setOnClickListener(null);
    viewQuitgroup = null;
    viewTochat.setOnClickListener(null);
    viewTochat = null;
    viewDashang.setOnClickListener(null);
    viewDashang = null;
  }
}
