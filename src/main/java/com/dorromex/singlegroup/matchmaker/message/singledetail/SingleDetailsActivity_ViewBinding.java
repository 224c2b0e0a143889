/*
 * Connects a SingleDetailsActivity to the views of its layout and later clears that link. The
 * two-argument constructor looks up each required view by id and stores it in the matching
 * activity field. For each clickable view it also keeps a private reference and installs a
 * debouncing listener that forwards the click to the activity's onClick. unbind nulls the activity
 * fields and uses the kept references to remove every listener. It may run only once per binding,
 * after the constructor has filled those references.
 */
package com.dorromex.singlegroup.matchmaker.message.singledetail;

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

public class SingleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and checks it to detect a second call.
   */
  private SingleDetailsActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener. The last
   * two are the binding's only reference to their views, which have no activity field.
   */
  private View view2131296918;

  private View view2131296771;

  private View view2131296839;

  private View view2131296874;

  private View view2131296875;

  private View view2131296912;

  private View view2131296913;

  private View view2131296914;

  private View view2131296915;

  private View view2131297679;

  private View view2131296877;

  private View view2131296876;

  private View view2131296895;

  private View view2131296896;

  @UiThread
  public SingleDetailsActivity_ViewBinding(SingleDetailsActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleDetailsActivity_ViewBinding(final SingleDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: looked up, cast into the activity field, kept in its
    // view field, then given a listener.
    View view;
    // Views with no click handling are looked up and cast in one call.
    target.layout_photos = Utils.findRequiredViewAsType(source, R.id.layout_photos, "field 'layout_photos'", LinearLayout.class);
    target.tf_personaldata = Utils.findRequiredViewAsType(source, R.id.tf_personaldata, "field 'tf_personaldata'", TagFlowLayout.class);
    target.tf_selection_standard = Utils.findRequiredViewAsType(source, R.id.tf_selection_standard, "field 'tf_selection_standard'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_tochat, "field 'layout_tochat' and method 'onClick'");
    target.layout_tochat = Utils.castView(view, R.id.layout_tochat, "field 'layout_tochat'", LinearLayout.class);
    view2131296918 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's frame has
    // passed. The flag is shared by all such listeners, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which receives the clicked view
        // itself and must tell the views apart by it.
        target.onClick(p0);
      }
    });
    // imageSex and llSex are camel-case fields for snake-case ids. The quoted field name only
    // appears in the error message; the id is what is searched.
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onClick'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", RoundImageView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_morephotos, "field 'iv_morephotos' and method 'onClick'");
    target.iv_morephotos = Utils.castView(view, R.id.iv_morephotos, "field 'iv_morephotos'", ImageView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.layout_hisphoto = Utils.findRequiredViewAsType(source, R.id.layout_hisphoto, "field 'layout_hisphoto'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // The views from layout_video through iv_isvip are bound without listeners.
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.iv_idcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'iv_idcard'", ImageView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_zhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'iv_zhima'", ImageView.class);
    target.iv_school = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    // iv_isvip is cast to CircleImageView, so the layout must declare that view type or the cast
    // throws.
    target.iv_isvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'iv_isvip'", CircleImageView.class);
    // layout_dashang1 and layout_dashang1_big are separate views with separate listeners, and both
    // end in the same onClick.
    view = Utils.findRequiredView(source, R.id.layout_dashang1, "field 'layout_dashang1' and method 'onClick'");
    target.layout_dashang1 = Utils.castView(view, R.id.layout_dashang1, "field 'layout_dashang1'", RelativeLayout.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang1_big, "field 'layout_dashang1_big' and method 'onClick'");
    target.layout_dashang1_big = Utils.castView(view, R.id.layout_dashang1_big, "field 'layout_dashang1_big'", RelativeLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four layout_selelct views are wired identically; onClick must use the view's id to tell
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.layout_selelct1, "field 'layout_selelct1' and method 'onClick'");
    target.layout_selelct1 = Utils.castView(view, R.id.layout_selelct1, "field 'layout_selelct1'", LinearLayout.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct2, "field 'layout_selelct2' and method 'onClick'");
    target.layout_selelct2 = Utils.castView(view, R.id.layout_selelct2, "field 'layout_selelct2'", LinearLayout.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct3, "field 'layout_selelct3' and method 'onClick'");
    target.layout_selelct3 = Utils.castView(view, R.id.layout_selelct3, "field 'layout_selelct3'", LinearLayout.class);
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_selelct4, "field 'layout_selelct4' and method 'onClick'");
    target.layout_selelct4 = Utils.castView(view, R.id.layout_selelct4, "field 'layout_selelct4'", LinearLayout.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field names and ids differ: tv_chatmoney is filled from tv_money_yuan, and
    // tv_chatmoney_huamei from tv_money_huamei. Searching the layout for the field name finds
    // nothing.
    target.tv_chatmoney = Utils.findRequiredViewAsType(source, R.id.tv_money_yuan, "field 'tv_chatmoney'", TextView.class);
    target.tv_chatmoney_huamei = Utils.findRequiredViewAsType(source, R.id.tv_money_huamei, "field 'tv_chatmoney_huamei'", TextView.class);
    // The four tv_wx_money text views are bound without listeners.
    target.tv_wx_money1 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money1, "field 'tv_wx_money1'", TextView.class);
    target.tv_wx_money2 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money2, "field 'tv_wx_money2'", TextView.class);
    target.tv_wx_money3 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money3, "field 'tv_wx_money3'", TextView.class);
    target.tv_wx_money4 = Utils.findRequiredViewAsType(source, R.id.tv_wx_money4, "field 'tv_wx_money4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_dashang2_big is cast to RelativeLayout but layout_dashang2 to LinearLayout, unlike
    // the dashang1 pair. Each cast must match the type declared in the layout.
    view = Utils.findRequiredView(source, R.id.layout_dashang2_big, "field 'layout_dashang2_big' and method 'onClick'");
    target.layout_dashang2_big = Utils.castView(view, R.id.layout_dashang2_big, "field 'layout_dashang2_big'", RelativeLayout.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dashang2, "field 'layout_dashang2' and method 'onClick'");
    target.layout_dashang2 = Utils.castView(view, R.id.layout_dashang2, "field 'layout_dashang2'", LinearLayout.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_like has a click handler but no activity field, so view2131296895 is the binding's
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.layout_like, "method 'onClick'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_lookwechat is handled like layout_like: a listener only, reachable through
    // view2131296896.
    view = Utils.findRequiredView(source, R.id.layout_lookwechat, "method 'onClick'");
    view2131296896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDetailsActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the check above rejects any later call.
    this.target = null;

    // Nulls every activity field the constructor set. layout_like and layout_lookwechat have no
    // field and are released only through the listener references below.
    target.layout_photos = null;
    target.tf_personaldata = null;
    target.tf_selection_standard = null;
    target.layout_tochat = null;
    target.imageSex = null;
    target.imageview = null;
    target.iv_morephotos = null;
    target.llSex = null;
    target.layout_hisphoto = null;
    target.name = null;
    target.tv_age = null;
    target.tv_like = null;
    target.tv_id = null;
    target.layout_video = null;
    target.iv_house = null;
    target.iv_idcard = null;
    target.iv_car = null;
    target.iv_zhima = null;
    target.iv_school = null;
    target.iv_phone = null;
    target.iv_video = null;
    target.iv_isvip = null;
    target.layout_dashang1 = null;
    target.layout_dashang1_big = null;
    target.layout_selelct1 = null;
    target.layout_selelct2 = null;
    target.layout_selelct3 = null;
    target.layout_selelct4 = null;
    target.tv_chatmoney = null;
    target.tv_chatmoney_huamei = null;
    target.tv_wx_money1 = null;
    target.tv_wx_money2 = null;
    target.tv_wx_money3 = null;
    target.tv_wx_money4 = null;
    target.tv_join = null;
    target.layout_dashang2_big = null;
    target.layout_dashang2 = null;

    // Each listener captures target, so removing the listeners drops the views' hold on the
    // activity; the view reference is nulled afterwards.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    // The last two entries cover the views that had a listener but no activity field.
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296896.setOnClickListener(null);
    view2131296896 = null;
  }
}
