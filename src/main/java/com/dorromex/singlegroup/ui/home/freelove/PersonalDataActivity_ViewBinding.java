/*
 * Binds the views of the personal data screen to fields of a PersonalDataActivity and wires six
 * click listeners, then undoes both in unbind. The constructor finds each view by resource id
 * under a source view, casts it to the field's declared type and assigns it. For each clickable
 * view it also keeps the raw View in a private field, so unbind can detach the listener later.
 * Every click handler forwards to the activity's single onClick(View), which must tell the views
 * apart by the view it receives. unbind may run once per binding; a second call throws.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PersonalDataActivity target;

  /**
   * Views that received a click listener, kept only so unbind can remove the listener. Activity
   * fields alone would not be enough, because iv_moredongtai has no activity field.
   */
  private View imgrightView;
  private View layoutTochatView;
  private View imageviewView;
  private View ivMorephotosView;
  private View focusLyView;
  private View ivMoredongtaiView;

  /**
   * Searches the activity's whole window through its decor view. Call it after the content view is
   * set, or the required lookups fail.
   */
  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type. The
   * description string passed to each lookup names the field and method, and it ends up in that
   * exception message.
   */
  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, because both the cast field value and the raw View are
    // needed there.
    View view;
    view = Utils.findRequiredView(source, R.id.imgright, "field 'imgright' and method 'onClick'");
    target.imgright = Utils.castView(view, R.id.imgright, "field 'imgright'", ImageView.class);
    imgrightView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending in the same frame, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler take the one-step typed lookup and keep no extra reference here.
    target.layout_photos = Utils.findRequiredViewAsType(source, R.id.layout_photos, "field 'layout_photos'", LinearLayout.class);
    // Both tag layouts are plain field bindings; their tags and click behaviour are set up
    // elsewhere, not here.
    target.tf_personaldata = Utils.findRequiredViewAsType(source, R.id.tf_personaldata, "field 'tf_personaldata'", TagFlowLayout.class);
    target.tf_selection_standard = Utils.findRequiredViewAsType(source, R.id.tf_selection_standard, "field 'tf_selection_standard'", TagFlowLayout.class);
    target.rv_dongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rv_dongtai'", RecyclerView.class);
    // Chat entry layout: it is bound both as a field and as a click source, following the same
    // three steps as imgright.
    view = Utils.findRequiredView(source, R.id.layout_tochat, "field 'layout_tochat' and method 'onClick'");
    target.layout_tochat = Utils.castView(view, R.id.layout_tochat, "field 'layout_tochat'", LinearLayout.class);
    layoutTochatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Matching goes by R.id, not by name: the id image_sex fills the field imageSex.
    target.imageSex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'imageSex'", ImageView.class);
    // castView throws if the layout's view with this id is not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.imageview, "field 'imageview' and method 'onClick'");
    target.imageview = Utils.castView(view, R.id.imageview, "field 'imageview'", RoundImageView.class);
    imageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more-photos button reports to the same onClick as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.iv_morephotos, "field 'iv_morephotos' and method 'onClick'");
    target.iv_morephotos = Utils.castView(view, R.id.iv_morephotos, "field 'iv_morephotos'", ImageView.class);
    ivMorephotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.layout_hisphoto = Utils.findRequiredViewAsType(source, R.id.layout_hisphoto, "field 'layout_hisphoto'", RelativeLayout.class);
    // A long run of required text and image fields. If any of these ids is missing from the
    // layout, binding fails at construction rather than later when the field is used.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_qq_num = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tv_qq_num'", TextView.class);
    target.tv_wechat_num = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tv_wechat_num'", TextView.class);
    target.tv_shengji1 = Utils.findRequiredViewAsType(source, R.id.tv_shengji1, "field 'tv_shengji1'", TextView.class);
    target.tv_shengji2 = Utils.findRequiredViewAsType(source, R.id.tv_shengji2, "field 'tv_shengji2'", TextView.class);
    target.tv_shengji3 = Utils.findRequiredViewAsType(source, R.id.tv_shengji3, "field 'tv_shengji3'", TextView.class);
    target.tv_look1 = Utils.findRequiredViewAsType(source, R.id.tv_look1, "field 'tv_look1'", TextView.class);
    target.tv_look2 = Utils.findRequiredViewAsType(source, R.id.tv_look2, "field 'tv_look2'", TextView.class);
    target.tv_look3 = Utils.findRequiredViewAsType(source, R.id.tv_look3, "field 'tv_look3'", TextView.class);
    target.layout_dynamics = Utils.findRequiredViewAsType(source, R.id.layout_dynamics, "field 'layout_dynamics'", LinearLayout.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", LinearLayout.class);
    target.iv_house = Utils.findRequiredViewAsType(source, R.id.iv_house, "field 'iv_house'", ImageView.class);
    target.iv_idcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'iv_idcard'", ImageView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_zhima = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'iv_zhima'", ImageView.class);
    target.iv_school = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'iv_school'", ImageView.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    // Typed as CircleImageView, so the layout must declare this id with that class.
    target.iv_isvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'iv_isvip'", CircleImageView.class);
    target.tv_community_content = Utils.findRequiredViewAsType(source, R.id.tv_community_content, "field 'tv_community_content'", TextView.class);
    target.focusTv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focusTv'", TextView.class);
    // focusTv is bound just above as plain text; only the surrounding focusLy layout is clickable.
    view = Utils.findRequiredView(source, R.id.focus_ly, "field 'focusLy' and method 'onClick'");
    target.focusLy = Utils.castView(view, R.id.focus_ly, "field 'focusLy'", LinearLayout.class);
    focusLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click method is bound here. The view is required but never stored on the activity,
    // so this private field is its only reference for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_moredongtai, "method 'onClick'");
    ivMoredongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, then the activity fields, then the listeners. After this,
   * the binding object cannot be used again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A repeated call finds target already null and fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields releases its view references. Any later use of these fields in
    // the activity sees null.
    target.imgright = null;
    target.layout_photos = null;
    target.tf_personaldata = null;
    target.tf_selection_standard = null;
    target.rv_dongtai = null;
    target.layout_tochat = null;
    target.imageSex = null;
    target.imageview = null;
    target.iv_morephotos = null;
    target.llSex = null;
    target.layout_hisphoto = null;
    target.name = null;
    target.tv_age = null;
    target.tv_id = null;
    target.tv_phone_num = null;
    target.tv_qq_num = null;
    target.tv_wechat_num = null;
    target.tv_shengji1 = null;
    target.tv_shengji2 = null;
    target.tv_shengji3 = null;
    target.tv_look1 = null;
    target.tv_look2 = null;
    target.tv_look3 = null;
    target.layout_dynamics = null;
    target.layout_video = null;
    target.iv_house = null;
    target.iv_idcard = null;
    target.iv_car = null;
    target.iv_zhima = null;
    target.iv_school = null;
    target.iv_phone = null;
    target.iv_video = null;
    target.tv_chat = null;
    target.iv_isvip = null;
    target.tv_community_content = null;
    target.focusTv = null;
    target.focusLy = null;

    // Each anonymous listener captures the activity through the final target parameter. Removing
    // the listeners is what stops the views from keeping the activity reachable.
    imgrightView.setOnClickListener(null);
    imgrightView = null;
    layoutTochatView.setOnClickListener(null);
    layoutTochatView = null;
    imageviewView.setOnClickListener(null);
    imageviewView = null;
    ivMorephotosView.setOnClickListener(null);
    ivMorephotosView = null;
    focusLyView.setOnClickListener(null);
    focusLyView = null;
    ivMoredongtaiView.setOnClickListener(null);
    ivMoredongtaiView = null;
  }
}
