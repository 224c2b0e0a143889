/*
 * Binds the views of the push-offer screen to fields of PushOfferActivity and sends clicks on
 * eight of them to its single OnClick method. The constructor must run after the activity's layout
 * is in place, because every lookup is required and fails when an id is missing. Each view that
 * gets a click handler is also kept in one of the view… fields, so that unbind can detach its
 * listener later. unbind clears the target's fields and those listeners, and it can succeed only
 * once per binding.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class PushOfferActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null on unbind, and a second unbind call
   * checks for that null.
   */
  private PushOfferActivity target;

  /**
   * Holds the layout_offer1 view, like the seven fields below for their own views, only so unbind
   * can remove the listener set here.
   */
  private View view2131296902;

  private View view2131296903;

  private View view2131296904;

  private View view2131296905;

  private View view2131296882;

  private View view2131296452;

  private View view2131296447;

  private View view2131296881;

  @UiThread
  public PushOfferActivity_ViewBinding(PushOfferActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window and not only inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushOfferActivity_ViewBinding(final PushOfferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.layout_offer1, "field 'layout_offer1' and method 'OnClick'");
    // castView checks that the found view really is a RelativeLayout before it is stored, and
    // fails with the same kind of message if it is not.
    target.layout_offer1 = Utils.castView(view, R.id.layout_offer1, "field 'layout_offer1'", RelativeLayout.class);
    view2131296902 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offer2, "field 'layout_offer2' and method 'OnClick'");
    target.layout_offer2 = Utils.castView(view, R.id.layout_offer2, "field 'layout_offer2'", RelativeLayout.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offer3, "field 'layout_offer3' and method 'OnClick'");
    target.layout_offer3 = Utils.castView(view, R.id.layout_offer3, "field 'layout_offer3'", RelativeLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offer4, "field 'layout_offer4' and method 'OnClick'");
    target.layout_offer4 = Utils.castView(view, R.id.layout_offer4, "field 'layout_offer4'", RelativeLayout.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a field only, with no click handler, so it has no view… field and unbind does not
    // touch its listener.
    target.tv_meiposay = Utils.findRequiredViewAsType(source, R.id.tv_meiposay, "field 'tv_meiposay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_editinfo, "field 'layout_editinfo' and method 'OnClick'");
    target.layout_editinfo = Utils.castView(view, R.id.layout_editinfo, "field 'layout_editinfo'", LinearLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_adreess = Utils.findRequiredViewAsType(source, R.id.tv_adreess, "field 'tv_adreess'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
    target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tv_xueli'", TextView.class);
    target.et_offer_success = Utils.findRequiredViewAsType(source, R.id.et_offer_success, "field 'et_offer_success'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_stop_push, "field 'btn_stop_push' and method 'OnClick'");
    target.btn_stop_push = Utils.castView(view, R.id.btn_stop_push, "field 'btn_stop_push'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Kept as a plain View with no cast, because no narrower type is asked for.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.btn_push_offer, "field 'btn_push_offer' and method 'OnClick'");
    target.btn_push_offer = Utils.castView(view, R.id.btn_push_offer, "field 'btn_push_offer'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
    // This layout gets a click handler but no target field, so the only reference to it is
    // view2131296881.
    view = Utils.findRequiredView(source, R.id.layout_edit_meiposay, "method 'OnClick'");
    view2131296881 = view;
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
    PushOfferActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding. Reading
    // any of them afterwards yields null.
    target.layout_offer1 = null;
    target.layout_offer2 = null;
    target.layout_offer3 = null;
    target.layout_offer4 = null;
    target.tv_meiposay = null;
    target.layout_editinfo = null;
    target.tv_adreess = null;
    target.tv_age = null;
    target.tv_height = null;
    target.tv_get = null;
    target.tv_xueli = null;
    target.et_offer_success = null;
    target.btn_stop_push = null;
    target.view = null;
    target.btn_push_offer = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.tv_type4 = null;

    // Each listener is an anonymous class that holds the activity. Removing it keeps the views
    // from keeping the activity alive.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
