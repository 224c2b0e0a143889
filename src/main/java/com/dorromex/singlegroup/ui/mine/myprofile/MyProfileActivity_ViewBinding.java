/*
 * Binds a MyProfileActivity's fields to views in its layout and sends clicks from six of them to
 * target.OnViewClicked, then undoes both in unbind. The one-argument constructor searches from the
 * activity window's decor view, so the activity's content must already be inflated; the
 * two-argument form accepts any root. Each clickable view is kept in a private field so unbind can
 * detach its listener after the activity's fields are nulled.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.RoundImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    private MyProfileActivity target;

    /**
     * Raw handles for the six clickable views, used only by unbind; they mix an ImageView, a
     * Button, layouts and TextViews but are stored as plain View because only setOnClickListener
     * is needed on them.
     */
    private View btnLeftView;
    private View btnEditView;
    private View llTouxiangView;
    private View llWodexiangceView;
    private View tvJibenziliaoView;
    private View tvZhenyoutiaojianView;

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or wrong view type throws IllegalStateException naming the quoted field, and
     * fields bound before the failure stay set on target.
     */
    @UiThread
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        View view;
        // The id btnLeft is cast to ImageView into ivLeft and btnEdit to Button into btnRight, so
        // field names differ from the ids; all six listeners call OnViewClicked, with a capital O.
        view = Utils.findRequiredView(source, R.id.btnLeft, "field 'ivLeft' and method 'OnViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.btnLeft, "field 'ivLeft'", ImageView.class);
        btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnRight' and method 'OnViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btnEdit, "field 'btnRight'", Button.class);
        btnEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_touxiang, "field 'lltouXiang' and method 'OnViewClicked'");
        target.lltouXiang = Utils.castView(view, R.id.ll_touxiang, "field 'lltouXiang'", LinearLayout.class);
        llTouxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wodexiangce, "field 'woDeXiangCe' and method 'OnViewClicked'");
        target.woDeXiangCe = Utils.castView(view, R.id.ll_wodexiangce, "field 'woDeXiangCe'", LinearLayout.class);
        llWodexiangceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The avatar is bound as RoundImageView, so a layout that puts another view class at
        // iv_touxiang fails this cast at bind time.
        target.ivtouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivtouxiang'", RoundImageView.class);
        target.tvMyid = Utils.findRequiredViewAsType(source, R.id.tv_myid, "field 'tvMyid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jibenziliao, "field 'tvJiBenZiLiao' and method 'OnViewClicked'");
        target.tvJiBenZiLiao = Utils.castView(view, R.id.tv_jibenziliao, "field 'tvJiBenZiLiao'", TextView.class);
        tvJibenziliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhenyoutiaojian, "field 'tvXiangQinDaHui' and method 'OnViewClicked'");
        target.tvXiangQinDaHui = Utils.castView(view, R.id.tv_zhenyoutiaojian, "field 'tvXiangQinDaHui'", TextView.class);
        tvZhenyoutiaojianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // view1 and view2 are fetched with no cast and no listener, so any View subclass in the
        // layout satisfies them.
        target.viewpager_type = Utils.findRequiredViewAsType(source, R.id.viewpager_type, "field 'viewpager_type'", ViewPager.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    /**
     * Nulls target first so a repeat call throws; then clears all twelve activity fields and
     * detaches the six listeners, each of which holds the activity through its doClick closure.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.lltouXiang = null;
        target.woDeXiangCe = null;
        target.ivtouxiang = null;
        target.tvMyid = null;
        target.tvJiBenZiLiao = null;
        target.tvXiangQinDaHui = null;
        target.viewpager_type = null;
        target.view1 = null;
        target.view2 = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnEditView.setOnClickListener(null);
        btnEditView = null;
        llTouxiangView.setOnClickListener(null);
        llTouxiangView = null;
        llWodexiangceView.setOnClickListener(null);
        llWodexiangceView = null;
        tvJibenziliaoView.setOnClickListener(null);
        tvJibenziliaoView = null;
        tvZhenyoutiaojianView.setOnClickListener(null);
        tvZhenyoutiaojianView = null;
    }
}
