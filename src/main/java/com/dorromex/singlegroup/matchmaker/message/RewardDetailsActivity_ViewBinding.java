/*
 * Connects a RewardDetailsActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. For 15 views it also installs a click listener that
 * forwards to the activity's onClick. Four of those clickable views (layout_tochat, layout_lookwx,
 * layout_tuijian and layout_like) have no activity field and are kept only here. unbind reverses
 * everything once: it nulls the 37 activity fields, detaches every listener and drops its own
 * references; a second call throws IllegalStateException.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RewardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled first thing in unbind, which is how a
   * repeated unbind is detected.
   */
  private RewardDetailsActivity target;

  /**
   * Each view-prefixed field remembers a view that got a click listener, so unbind can remove that
   * listener even when the activity has no field for the view.
   */
  private View viewImageview;

  private View viewMorephotos;

  private View viewTvJoin;

  private View viewDashang1;

  private View viewDashang1Big;

  private View viewSelelct1;

  private View viewSelelct2;

  private View viewSelelct3;

  private View viewSelelct4;

  private View viewDashang2Big;

  private View viewDashang2;

  private View viewTochat;

  private View viewLookwx;

  private View viewTuijian;

  private View viewLike;

  @UiThread
  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable view, across its lookup, cast and listener
    // setup.
    View view;
    // The description string only appears in the error message when the id is absent or the view
    // cannot be cast to the given class.
    target.layout_photos = Utils.findRequiredViewAsType(source, R.id.layout_photos, "field 'layout_photos'", LinearLayout.class);
    target.tf_personaldata = Utils.findRequiredViewAsType(source, R.id.tf_personaldata, "field 'tf_personaldata'", TagFlowLayout.class);
    target.tf_selection_standard = Utils.findRequiredViewAsType(source, R.id.tf_selection_standard, "field 'tf_selection_standard'", TagFlowLayout.class);
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    // Clickable views take three steps: find the plain view, cast it into the activity field, then
    // keep the uncast view for unbind.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onClick'");
    // The layout view must be a RoundImageView or a subclass; any other class makes castView
    // throw.
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", RoundImageView.class);
    viewImageview = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same onClick, so the activity has to tell
        // clicks apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_morephotos, "field 'iv_morephotos' and method 'onClick'");
    target.iv_morephotos = Utils.castView(view, R.id.iv_morephotos, "field 'iv_morephotos'", ImageView.class);
    viewMorephotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not tracked by this
    // class.
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.layout_hisphoto = Utils.findRequiredViewAsType(source, R.id.layout_hisphoto, "field 'layout_hisphoto'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.iv_idcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'iv_idcard'", ImageView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_zhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'iv_zhima'", ImageView.class);
    target.iv_school = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_dashang1, "field 'layout_dashang1' and method 'onClick'");
    // layout_dashang1 must be a RelativeLayout, while layout_dashang2 below must be a
    // LinearLayout; changing either layout element's type means changing the activity field and
    // this cast together.
    target.layout_dashang1 = Utils.castView(view, R.id.layout_dashang1, "field 'layout_dashang1'", RelativeLayout.class);
    viewDashang1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang1_big, "field 'layout_dashang1_big' and method 'onClick'");
    target.layout_dashang1_big = Utils.castView(view, R.id.layout_dashang1_big, "field 'layout_dashang1_big'", RelativeLayout.class);
    viewDashang1Big = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_matchmaker_say = Utils.findRequiredViewAsType(source, R.id.tv_matchmaker_say, "field 'tv_matchmaker_say'", TextView.class);
    target.tv_money_yuan = Utils.findRequiredViewAsType(source, R.id.tv_money_yuan, "field 'tv_money_yuan'", TextView.class);
    target.tv_money_huamei = Utils.findRequiredViewAsType(source, R.id.tv_money_huamei, "field 'tv_money_huamei'", TextView.class);
    // Declared as CircleImageView, so the layout element must be that class or a subclass.
    target.iv_isvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'iv_isvip'", CircleImageView.class);
    // The four selelct layouts follow the same find, cast, track and listen pattern; their ids
    // keep the spelling used in the layout.
    view = Utils.findRequiredView(source, R.id.layout_selelct1, "field 'layout_selelct1' and method 'onClick'");
    target.layout_selelct1 = Utils.castView(view, R.id.layout_selelct1, "field 'layout_selelct1'", LinearLayout.class);
    viewSelelct1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct2, "field 'layout_selelct2' and method 'onClick'");
    target.layout_selelct2 = Utils.castView(view, R.id.layout_selelct2, "field 'layout_selelct2'", LinearLayout.class);
    viewSelelct2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct3, "field 'layout_selelct3' and method 'onClick'");
    target.layout_selelct3 = Utils.castView(view, R.id.layout_selelct3, "field 'layout_selelct3'", LinearLayout.class);
    viewSelelct3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct4, "field 'layout_selelct4' and method 'onClick'");
    target.layout_selelct4 = Utils.castView(view, R.id.layout_selelct4, "field 'layout_selelct4'", LinearLayout.class);
    viewSelelct4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four wx money text views are plain lookups with no listener.
    target.tv_wx_money1 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money1, "field 'tv_wx_money1'", TextView.class);
    target.tv_wx_money2 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money2, "field 'tv_wx_money2'", TextView.class);
    target.tv_wx_money3 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money3, "field 'tv_wx_money3'", TextView.class);
    target.tv_wx_money4 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money4, "field 'tv_wx_money4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dashang2_big, "field 'layout_dashang2_big' and method 'onClick'");
    target.layout_dashang2_big = Utils.castView(view, R.id.layout_dashang2_big, "field 'layout_dashang2_big'", RelativeLayout.class);
    viewDashang2Big = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang2, "field 'layout_dashang2' and method 'onClick'");
    target.layout_dashang2 = Utils.castView(view, R.id.layout_dashang2, "field 'layout_dashang2'", LinearLayout.class);
    viewDashang2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next three are bound only for clicks; no activity field is assigned, so
    // unbind clears only their listeners.
    view = Utils.findRequiredView(source, R.id.layout_tochat, "method 'onClick'");
    viewTochat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lookwx, "method 'onClick'");
    viewLookwx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tuijian, "method 'onClick'");
    viewTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_like, "method 'onClick'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, because the bindings were cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields means a failure partway through still leaves this
    // binding marked as cleared.
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be collected while the
    // activity object lives on.
    target.layout_photos = null;
    target.tf_personaldata = null;
    target.tf_selection_standard = null;
    target.imageSex = null;
    target.imageview = null;
    target.iv_morephotos = null;
    target.llSex = null;
    target.layout_hisphoto = null;
    target.name = null;
    target.tv_age = null;
    target.tv_id = null;
    target.tv_join = null;
    target.layout_video = null;
    target.iv_house = null;
    target.iv_idcard = null;
    target.iv_car = null;
    target.iv_zhima = null;
    target.iv_school = null;
    target.iv_phone = null;
    target.iv_video = null;
    target.layout_dashang1 = null;
    target.layout_dashang1_big = null;
    target.tv_like = null;
    target.tv_matchmaker_say = null;
    target.tv_money_yuan = null;
    target.tv_money_huamei = null;
    target.iv_isvip = null;
    target.layout_selelct1 = null;
    target.layout_selelct2 = null;
    target.layout_selelct3 = null;
    target.layout_selelct4 = null;
    target.tv_wx_money1 = null;
    target.tv_wx_money2 = null;
    target.tv_wx_money3 = null;
    target.tv_wx_money4 = null;
    target.layout_dashang2_big = null;
    target.layout_dashang2 = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable.
    viewImageview.setOnClickListener(null);
    viewImageview = null;
    viewMorephotos.setOnClickListener(null);
    viewMorephotos = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewDashang1.setOnClickListener(null);
    viewDashang1 = null;
    viewDashang1Big.setOnClickListener(null);
    viewDashang1Big = null;
    viewSelelct1.setOnClickListener(null);
    viewSelelct1 = null;
    viewSelelct2.setOnClickListener(null);
    viewSelelct2 = null;
    viewSelelct3.setOnClickListener(null);
    viewSelelct3 = null;
    viewSelelct4.setOnClickListener(null);
    viewSelelct4 = null;
    viewDashang2Big.setOnClickListener(null);
    viewDashang2Big = null;
    viewDashang2.setOnClickListener(null);
    viewDashang2 = null;
    viewTochat.setOnClickListener(null);
    viewTochat = null;
    viewLookwx.setOnClickListener(null);
    viewLookwx = null;
    viewTuijian.setOnClickListener(null);
    viewTuijian = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
  }
}
