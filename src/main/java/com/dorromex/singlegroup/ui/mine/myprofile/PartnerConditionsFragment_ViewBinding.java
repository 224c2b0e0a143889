/*
 * Binds PartnerConditionsFragment's layout views to its fields and sends clicks on fourteen row
 * views to its single onViewClicked method. The constructor looks up each view by id in the source
 * view and stores twelve LinearLayout rows and fourteen TextViews in the target's fields. It also
 * keeps the fourteen clickable views in its own fields, because unbind needs them to remove the
 * listeners again. The constructor has to run against the inflated layout before the fragment
 * touches any bound field, and unbind may run only once.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class PartnerConditionsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, where null marks the bindings as already
   * cleared.
   */
  private PartnerConditionsFragment target;

  /**
   * Each of these fields holds one clickable view so unbind can detach its listener; the number in
   * a name only tells the fields apart, and nothing reads it.
   */
  private View view2131297020;

  private View view2131296976;

  private View view2131296989;

  private View view2131297061;

  private View view2131297051;

  private View view2131297055;

  private View view2131296984;

  private View view2131297050;

  private View view2131296993;

  private View view2131296998;

  private View view2131296997;

  private View view2131297065;

  private View view2131297004;

  private View view2131297028;

  /**
   * Runs on the main thread. Each required lookup throws if the id is missing or the view has the
   * wrong type, and the description string names the field or method in that error.
   */
  @UiThread
  public PartnerConditionsFragment_ViewBinding(final PartnerConditionsFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is copied into a fragment field and a
    // private field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_shenggao, "field 'shengGao' and method 'onViewClicked'");
    target.shengGao = Utils.castView(view, R.id.ll_shenggao, "field 'shengGao'", LinearLayout.class);
    view2131297020 = view;
    // Butterknife's debouncing listener drops clicks that arrive before it re-enables itself on a
    // later main-thread pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the clicked view through, so the shared handler must tell rows apart by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "field 'diZhi' and method 'onViewClicked'");
    target.diZhi = Utils.castView(view, R.id.ll_dizhi, "field 'diZhi'", LinearLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hunyin, "field 'hunYin' and method 'onViewClicked'");
    target.hunYin = Utils.castView(view, R.id.ll_hunyin, "field 'hunYin'", LinearLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yueshouru, "field 'yueShouRu' and method 'onViewClicked'");
    target.yueShouRu = Utils.castView(view, R.id.ll_yueshouru, "field 'yueShouRu'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaohai, "field 'hasXiaohai' and method 'onViewClicked'");
    target.hasXiaohai = Utils.castView(view, R.id.ll_xiaohai, "field 'hasXiaohai'", LinearLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiyan, "field 'isXiyan' and method 'onViewClicked'");
    target.isXiyan = Utils.castView(view, R.id.ll_xiyan, "field 'isXiyan'", LinearLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hejiu, "field 'heJIu' and method 'onViewClicked'");
    target.heJIu = Utils.castView(view, R.id.ll_hejiu, "field 'heJIu'", LinearLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiangxiaohai, "field 'wantXiaohai' and method 'onViewClicked'");
    target.wantXiaohai = Utils.castView(view, R.id.ll_xiangxiaohai, "field 'wantXiaohai'", LinearLayout.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaoyuchengdu, "field 'jiaoYuChengDu' and method 'onViewClicked'");
    target.jiaoYuChengDu = Utils.castView(view, R.id.ll_jiaoyuchengdu, "field 'jiaoYuChengDu'", LinearLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maifangqingkuang, "field 'maiFangQingKuang' and method 'onViewClicked'");
    target.maiFangQingKuang = Utils.castView(view, R.id.ll_maifangqingkuang, "field 'maiFangQingKuang'", LinearLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maicheqingkuang, "field 'maiCheQingKuang' and method 'onViewClicked'");
    target.maiCheQingKuang = Utils.castView(view, R.id.ll_maicheqingkuang, "field 'maiCheQingKuang'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhiye, "field 'll_zhiye' and method 'onViewClicked'");
    target.ll_zhiye = Utils.castView(view, R.id.ll_zhiye, "field 'll_zhiye'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These TextViews are only bound, with no listener, so unbind just nulls them and keeps no
    // private reference to them.
    target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
    target.tv_nianLing = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianLing'", TextView.class);
    target.tv_tiZhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tv_tiZhong'", TextView.class);
    target.tv_shengGao = Utils.findRequiredViewAsType(source, R.id.tv_shenggao, "field 'tv_shengGao'", TextView.class);
    target.tv_diZhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_diZhi'", TextView.class);
    target.tv_hunYin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tv_hunYin'", TextView.class);
    target.tv_yueShouRu = Utils.findRequiredViewAsType(source, R.id.tv_yueshouru, "field 'tv_yueShouRu'", TextView.class);
    target.tv_hasXiaohai = Utils.findRequiredViewAsType(source, R.id.tv_xiaohai, "field 'tv_hasXiaohai'", TextView.class);
    target.tv_Xiyan = Utils.findRequiredViewAsType(source, R.id.tv_xiyan, "field 'tv_Xiyan'", TextView.class);
    target.tv_heJIu = Utils.findRequiredViewAsType(source, R.id.tv_hejiu, "field 'tv_heJIu'", TextView.class);
    target.tv_wantXiaohai = Utils.findRequiredViewAsType(source, R.id.tv_xiangxiaohai, "field 'tv_wantXiaohai'", TextView.class);
    target.tv_jiaoYuChengDu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyuchengdu, "field 'tv_jiaoYuChengDu'", TextView.class);
    target.tv_maiFangQingKuang = Utils.findRequiredViewAsType(source, R.id.tv_maifangqingkuang, "field 'tv_maiFangQingKuang'", TextView.class);
    target.tv_maiCheQingKuang = Utils.findRequiredViewAsType(source, R.id.tv_maicheqingkuang, "field 'tv_maiCheQingKuang'", TextView.class);
    // The ll_nianling and ll_tizhong rows are bound only for clicks and have no fragment field,
    // but their views are still kept so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_nianling, "method 'onViewClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tizhong, "method 'onViewClicked'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor; because of CallSuper, a subclass that overrides this must call the
   * super version.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerConditionsFragment target = this.target;
    // A null target means unbind has already run, and a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the nulling below means that even a partial failure leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to a view hierarchy that may already be
    // destroyed.
    target.shengGao = null;
    target.diZhi = null;
    target.hunYin = null;
    target.yueShouRu = null;
    target.hasXiaohai = null;
    target.isXiyan = null;
    target.heJIu = null;
    target.wantXiaohai = null;
    target.jiaoYuChengDu = null;
    target.maiFangQingKuang = null;
    target.maiCheQingKuang = null;
    target.ll_zhiye = null;
    target.tv_zhiye = null;
    target.tv_nianLing = null;
    target.tv_tiZhong = null;
    target.tv_shengGao = null;
    target.tv_diZhi = null;
    target.tv_hunYin = null;
    target.tv_yueShouRu = null;
    target.tv_hasXiaohai = null;
    target.tv_Xiyan = null;
    target.tv_heJIu = null;
    target.tv_wantXiaohai = null;
    target.tv_jiaoYuChengDu = null;
    target.tv_maiFangQingKuang = null;
    target.tv_maiCheQingKuang = null;

    // Removing each listener breaks the chain from the view through the anonymous listener back to
    // the fragment; the field is then nulled so the binding holds no view either.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
  }
}
