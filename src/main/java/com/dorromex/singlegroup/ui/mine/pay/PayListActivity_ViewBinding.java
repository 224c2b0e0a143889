/*
 * Fills each view field of PayListActivity from a source view and sends the confirm button's
 * clicks to onViewClicked through a debouncing listener. unbind reverses this by clearing every
 * field and removing the listener, and it may run only once.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class PayListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PayListActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View btnPaymentView;

  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails with an exception whose message names the field from
    // the description string.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnRight'", Button.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_input_price = Utils.findRequiredViewAsType(source, R.id.ll_input_price, "field 'll_input_price'", LinearLayout.class);
    target.et_amount_of_money = Utils.findRequiredViewAsType(source, R.id.et_amount_of_money, "field 'et_amount_of_money'", EditText.class);
    target.tv_vipgoods_name = Utils.findRequiredViewAsType(source, R.id.tv_vipgoods_name, "field 'tv_vipgoods_name'", TextView.class);
    target.tv_vipgoods_price = Utils.findRequiredViewAsType(source, R.id.tv_vipgoods_price, "field 'tv_vipgoods_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_payment, "field 'btn_payment' and method 'onViewClicked'");
    target.btn_payment = Utils.castView(view, R.id.btn_confirm_payment, "field 'btn_payment'", Button.class);
    btnPaymentView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_goodsname = Utils.findRequiredViewAsType(source, R.id.ll_goodsname, "field 'll_goodsname'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.ll_price = null;
    target.ll_input_price = null;
    target.et_amount_of_money = null;
    target.tv_vipgoods_name = null;
    target.tv_vipgoods_price = null;
    target.btn_payment = null;
    target.ll_goodsname = null;
    target.recyclerView = null;

    // Removing the listener drops the button's reference to the old target.
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
