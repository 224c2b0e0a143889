/*
 * Connects VipMemberServiceActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id in the given root and stores it in the activity's field. For the top
 * image and the charge button, it also installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing every field it set, removing the two listeners
 * and dropping the activity reference, so it can run only once per binding.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class VipMemberServiceActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null from construction until unbind, and unbind uses null to detect a
   * second call.
   */
  private VipMemberServiceActivity target;

  /**
   * The top image and charge button are kept here only so unbind can remove their click listeners.
   */
  private View ivTopView;

  private View tvChargeView;

  @UiThread
  public VipMemberServiceActivity_ViewBinding(VipMemberServiceActivity target) {
    // Binds against the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMemberServiceActivity_ViewBinding(final VipMemberServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, so the layout and the activity must change together.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread after a handled click, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also checks the view's class against the declared type, so a mismatch fails here
    // at bind time rather than later at use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVip'", ImageView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    target.rgVipType = Utils.findRequiredViewAsType(source, R.id.rg_vip_type, "field 'rgVipType'", RadioGroup.class);
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rb_red, "field 'rbRed'", RadioButton.class);
    target.rbViolet = Utils.findRequiredViewAsType(source, R.id.rb_violet, "field 'rbViolet'", RadioButton.class);
    target.rbReal = Utils.findRequiredViewAsType(source, R.id.rb_real, "field 'rbReal'", RadioButton.class);
    target.rbFree = Utils.findRequiredViewAsType(source, R.id.rb_free, "field 'rbFree'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_period_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_period_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_period_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_period_four, "field 'rbFour'", RadioButton.class);
    target.cbMoney = Utils.findRequiredViewAsType(source, R.id.cb_money, "field 'cbMoney'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    // This uses the same pattern as the top image: both clickable views share onViewClicked, which
    // receives the clicked view so it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    tvChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberServiceActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity no longer holds views of its old layout, and any
    // later use of them throws NullPointerException.
    target.ivTop = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvVipType = null;
    target.tvPeriod = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llVip = null;
    target.rgVipType = null;
    target.rbRed = null;
    target.rbViolet = null;
    target.rbReal = null;
    target.rbFree = null;
    target.rgTime = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.cbMoney = null;
    target.tvMoney = null;
    target.rgPay = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.tvCharge = null;

    // Removing the listeners means the views no longer reference this binding or the activity
    // through the anonymous listeners.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
