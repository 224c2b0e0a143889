/*
 * Connects the fields and click handler of a BasicProfileFragment to views found under a given
 * root view, and later removes those links again. The constructor looks up each view by resource
 * id and stores it on the fragment. For fifteen of the row layouts it also installs a debounced
 * click listener that passes the tapped view to target.onViewClicked, so that single handler must
 * tell the rows apart by view id. Each clickable view is also kept in a private field of this
 * object, and unbind uses those fields to clear the fragment's references and detach every
 * listener. Construct it once per inflated view and call unbind at most once, on the UI thread.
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

/**
 * Holds the fragment being bound plus one reference per clickable row; the row references are kept
 * only so unbind can remove the listeners the constructor installed.
 */
public class BasicProfileFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null here marks the binding as
     * spent, which is what makes a second unbind throw.
     */
    private BasicProfileFragment target;

    /**
     * Raw handles for the fifteen clickable rows, in binding order; each is non-null between
     * construction and unbind, and unbind dereferences every one of them without a null check.
     */
    private View llNichengView;
    private View llXingbieView;
    private View llShengriView;
    private View llTizhongView;
    private View llShenggaoView;
    private View llDizhiView;
    private View llHunyinView;
    private View llYueshouruView;
    private View llXiaohaiView;
    private View llXiyanView;
    private View llHejiuView;
    private View llXiangxiaohaiView;
    private View llZhiyeView;
    private View llQqView;
    private View llWechatView;

    /**
     * Expects source to be a root that contains every listed id. A missing id makes
     * Utils.findRequiredView throw IllegalStateException naming the field from the description
     * string, and a view of another type makes castView or findRequiredViewAsType throw.
     * Assignments happen one after another, so a failure partway leaves the earlier fields already
     * set on target.
     */
    @UiThread
    public BasicProfileFragment_ViewBinding(final BasicProfileFragment target, View source) {
        this.target = target;

        // Scratch variable reused for every clickable row: it holds the uncast view so the same
        // instance can be cast into the fragment field, remembered here and given a listener.
        View view;
        // Pattern for each clickable row: find the view, cast it to LinearLayout into the fragment
        // field, keep it in the matching private field, then attach a listener. The description
        // mentions both the field and onViewClicked, so an error message names both uses.
        view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'niCheng' and method 'onViewClicked'");
        target.niCheng = Utils.castView(view, R.id.ll_nicheng, "field 'niCheng'", LinearLayout.class);
        llNichengView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending on the main thread, so a quick double tap reaches onViewClicked once; doClick
        // passes on the actual view, whose id is what the fragment can switch on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text views are looked up and cast in one call and get no listener, so this object keeps
        // no handle for them.
        target.tvNiCheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNiCheng'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_xingbie, "field 'xingBie' and method 'onViewClicked'");
        target.xingBie = Utils.castView(view, R.id.ll_xingbie, "field 'xingBie'", LinearLayout.class);
        llXingbieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shengri, "field 'shengRi' and method 'onViewClicked'");
        target.shengRi = Utils.castView(view, R.id.ll_shengri, "field 'shengRi'", LinearLayout.class);
        llShengriView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tizhong, "field 'tiZhong' and method 'onViewClicked'");
        target.tiZhong = Utils.castView(view, R.id.ll_tizhong, "field 'tiZhong'", LinearLayout.class);
        llTizhongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shenggao, "field 'shengGao' and method 'onViewClicked'");
        target.shengGao = Utils.castView(view, R.id.ll_shenggao, "field 'shengGao'", LinearLayout.class);
        llShenggaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dizhi, "field 'diZhi' and method 'onViewClicked'");
        target.diZhi = Utils.castView(view, R.id.ll_dizhi, "field 'diZhi'", LinearLayout.class);
        llDizhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hunyin, "field 'hunYin' and method 'onViewClicked'");
        target.hunYin = Utils.castView(view, R.id.ll_hunyin, "field 'hunYin'", LinearLayout.class);
        llHunyinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yueshouru, "field 'yueShouRu' and method 'onViewClicked'");
        target.yueShouRu = Utils.castView(view, R.id.ll_yueshouru, "field 'yueShouRu'", LinearLayout.class);
        llYueshouruView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id ll_xiaohai goes into hasXiaohai and ll_xiangxiaohai into wantXiaohai; ids and
        // field names do not follow one pattern, so match rows by their R.id constant when
        // editing.
        view = Utils.findRequiredView(source, R.id.ll_xiaohai, "field 'hasXiaohai' and method 'onViewClicked'");
        target.hasXiaohai = Utils.castView(view, R.id.ll_xiaohai, "field 'hasXiaohai'", LinearLayout.class);
        llXiaohaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiyan, "field 'isXiyan' and method 'onViewClicked'");
        target.isXiyan = Utils.castView(view, R.id.ll_xiyan, "field 'isXiyan'", LinearLayout.class);
        llXiyanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hejiu, "field 'heJIu' and method 'onViewClicked'");
        target.heJIu = Utils.castView(view, R.id.ll_hejiu, "field 'heJIu'", LinearLayout.class);
        llHejiuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiangxiaohai, "field 'wantXiaohai' and method 'onViewClicked'");
        target.wantXiaohai = Utils.castView(view, R.id.ll_xiangxiaohai, "field 'wantXiaohai'", LinearLayout.class);
        llXiangxiaohaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three rows, and ll_phone further down, are bound without listeners, so taps on
        // them never reach onViewClicked and unbind has nothing to detach for them.
        target.jiaoYuChengDu = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyuchengdu, "field 'jiaoYuChengDu'", LinearLayout.class);
        target.maiFangQingKuang = Utils.findRequiredViewAsType(source, R.id.ll_maifangqingkuang, "field 'maiFangQingKuang'", LinearLayout.class);
        target.maiCheQingKuang = Utils.findRequiredViewAsType(source, R.id.ll_maicheqingkuang, "field 'maiCheQingKuang'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_zhiye, "field 'zhiYe' and method 'onViewClicked'");
        target.zhiYe = Utils.castView(view, R.id.ll_zhiye, "field 'zhiYe'", LinearLayout.class);
        llZhiyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Value labels for the rows above, each an independent required lookup cast to TextView; a
        // missing one fails the bind just like a missing row.
        target.tv_xingBie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tv_xingBie'", TextView.class);
        target.tv_shengRi = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengRi'", TextView.class);
        target.tv_tiZhong = Utils.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tv_tiZhong'", TextView.class);
        target.tv_shengGao = Utils.findRequiredViewAsType(source, R.id.tv_shenggao, "field 'tv_shengGao'", TextView.class);
        target.tv_diZhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_diZhi'", TextView.class);
        target.tv_hunYin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tv_hunYin'", TextView.class);
        target.tv_yueShouRu = Utils.findRequiredViewAsType(source, R.id.tv_yueshouru, "field 'tv_yueShouRu'", TextView.class);
        target.tv_hasXiaohai = Utils.findRequiredViewAsType(source, R.id.tv_xiaohai, "field 'tv_hasXiaohai'", TextView.class);
        target.tv_Xiyan = Utils.findRequiredViewAsType(source, R.id.tv_xiyan, "field 'tv_Xiyan'", TextView.class);
        target.tv_heJIu = Utils.findRequiredViewAsType(source, R.id.tv_hejiu, "field 'tv_heJIu'", TextView.class);
        target.tv_wantXiaohai = Utils.findRequiredViewAsType(source, R.id.tv_xiangxiaohai, "field 'tv_wantXiaohai'", TextView.class);
        target.tv_jiaoyuchengdu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyuchengdu, "field 'tv_jiaoyuchengdu'", TextView.class);
        target.tv_maifangqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_maifangqingkuang, "field 'tv_maifangqingkuang'", TextView.class);
        target.tv_maicheqingkuang = Utils.findRequiredViewAsType(source, R.id.tv_maicheqingkuang, "field 'tv_maicheqingkuang'", TextView.class);
        target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
        // ll_qq and ll_wechat are clickable, while ll_phone, bound right after them, is not.
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'll_qq' and method 'onViewClicked'");
        target.ll_qq = Utils.castView(view, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'll_wechat' and method 'onViewClicked'");
        target.ll_wechat = Utils.castView(view, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
        target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    }

    /**
     * Reads target into a local and nulls the field before anything else, so a second call sees
     * null and throws IllegalStateException instead of clearing views a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        BasicProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set on the fragment, clickable or not, so the
        // fragment keeps no references to views from the discarded layout.
        target.niCheng = null;
        target.tvNiCheng = null;
        target.xingBie = null;
        target.shengRi = null;
        target.tiZhong = null;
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
        target.zhiYe = null;
        target.tv_xingBie = null;
        target.tv_shengRi = null;
        target.tv_tiZhong = null;
        target.tv_shengGao = null;
        target.tv_diZhi = null;
        target.tv_hunYin = null;
        target.tv_yueShouRu = null;
        target.tv_hasXiaohai = null;
        target.tv_Xiyan = null;
        target.tv_heJIu = null;
        target.tv_wantXiaohai = null;
        target.tv_jiaoyuchengdu = null;
        target.tv_maifangqingkuang = null;
        target.tv_maicheqingkuang = null;
        target.tv_zhiye = null;
        target.ll_qq = null;
        target.ll_wechat = null;
        target.ll_phone = null;
        target.tv_qq = null;
        target.tv_wechat = null;
        target.tv_phone = null;

        // Each anonymous listener captures the fragment, so removing it breaks the link from a
        // still-living view back to the fragment; the handle is then nulled so this object holds
        // no views either.
        llNichengView.setOnClickListener(null);
        llNichengView = null;
        llXingbieView.setOnClickListener(null);
        llXingbieView = null;
        llShengriView.setOnClickListener(null);
        llShengriView = null;
        llTizhongView.setOnClickListener(null);
        llTizhongView = null;
        llShenggaoView.setOnClickListener(null);
        llShenggaoView = null;
        llDizhiView.setOnClickListener(null);
        llDizhiView = null;
        llHunyinView.setOnClickListener(null);
        llHunyinView = null;
        llYueshouruView.setOnClickListener(null);
        llYueshouruView = null;
        llXiaohaiView.setOnClickListener(null);
        llXiaohaiView = null;
        llXiyanView.setOnClickListener(null);
        llXiyanView = null;
        llHejiuView.setOnClickListener(null);
        llHejiuView = null;
        llXiangxiaohaiView.setOnClickListener(null);
        llXiangxiaohaiView = null;
        llZhiyeView.setOnClickListener(null);
        llZhiyeView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
    }
}
