/*
 * Connects MyCertificationActivity's annotated fields and its click handler to views in the
 * inflated layout, following ButterKnife's Unbinder contract. The constructor looks up every id as
 * a required view and casts it to the field's type. For the seven tappable items, it also keeps
 * the view in a field and installs a debouncing listener that forwards taps to onViewClicked.
 * unbind reverses all of this and may be called only once.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class MyCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which then marks the binding as already cleared.
   */
  private MyCertificationActivity target;

  /**
   * Keeps the renzheng_fangchan (house) view so unbind can remove its click listener.
   */
  private View view2131297305;

  /**
   * Keeps the renzheng_cheliang (car) view for unbind.
   */
  private View view2131297304;

  /**
   * Keeps the renzheng_zhima (sesame) view for unbind.
   */
  private View view2131297310;

  /**
   * Keeps the renzheng_xueli (education) view for unbind.
   */
  private View view2131297309;

  /**
   * Keeps the renzheng_shouji (phone) view for unbind.
   */
  private View view2131297308;

  /**
   * Keeps the renzheng_shipin (video) view for unbind.
   */
  private View view2131297307;

  /**
   * Keeps the renzheng_shiming (real-name) view for unbind.
   */
  private View view2131297306;

  @UiThread
  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.btnLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tv_realname'", TextView.class);
    target.tv_realnamedesc = Utils.findRequiredViewAsType(source, R.id.tv_real_name_desc, "field 'tv_realnamedesc'", TextView.class);
    target.tv_housedesc = Utils.findRequiredViewAsType(source, R.id.tv_house_desc, "field 'tv_housedesc'", TextView.class);
    // A single lookup serves both the field and the click method, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.renzheng_fangchan, "field 'tv_housecardstate' and method 'onViewClicked'");
    target.tv_housecardstate = Utils.castView(view, R.id.renzheng_fangchan, "field 'tv_housecardstate'", TextView.class);
    view2131297305 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled. This keeps a double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cardesc = Utils.findRequiredViewAsType(source, R.id.tv_car_desc, "field 'tv_cardesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzheng_cheliang, "field 'tv_carstate' and method 'onViewClicked'");
    target.tv_carstate = Utils.castView(view, R.id.renzheng_cheliang, "field 'tv_carstate'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sesamedesc = Utils.findRequiredViewAsType(source, R.id.tv_sesame_desc, "field 'tv_sesamedesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzheng_zhima, "field 'tv_sesamecreditstate' and method 'onViewClicked'");
    target.tv_sesamecreditstate = Utils.castView(view, R.id.renzheng_zhima, "field 'tv_sesamecreditstate'", TextView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_educationdesc = Utils.findRequiredViewAsType(source, R.id.tv_education_desc, "field 'tv_educationdesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzheng_xueli, "field 'tv_educationstate' and method 'onViewClicked'");
    target.tv_educationstate = Utils.castView(view, R.id.renzheng_xueli, "field 'tv_educationstate'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phonedesc = Utils.findRequiredViewAsType(source, R.id.tv_phone_desc, "field 'tv_phonedesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzheng_shouji, "field 'tv_phonestate' and method 'onViewClicked'");
    target.tv_phonestate = Utils.castView(view, R.id.renzheng_shouji, "field 'tv_phonestate'", TextView.class);
    view2131297308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_videodesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tv_videodesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.renzheng_shipin, "field 'tv_videostate' and method 'onViewClicked'");
    target.tv_videostate = Utils.castView(view, R.id.renzheng_shipin, "field 'tv_videostate'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renzheng_shiming, "field 'tv_shiminstate' and method 'onViewClicked'");
    // Only this item is cast to Button. Because Button extends TextView, the activity's
    // setClickable(TextView) still accepts it.
    target.tv_shiminstate = Utils.castView(view, R.id.renzheng_shiming, "field 'tv_shiminstate'", Button.class);
    view2131297306 = view;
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
    MyCertificationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so that any later call hits the guard above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tv_realname = null;
    target.tv_realnamedesc = null;
    target.tv_housedesc = null;
    target.tv_housecardstate = null;
    target.tv_cardesc = null;
    target.tv_carstate = null;
    target.tv_sesamedesc = null;
    target.tv_sesamecreditstate = null;
    target.tv_educationdesc = null;
    target.tv_educationstate = null;
    target.tv_phonedesc = null;
    target.tv_phonestate = null;
    target.tv_videodesc = null;
    target.tv_videostate = null;
    target.tv_shiminstate = null;

    // The listeners capture target, so removing them stops the stored views from keeping the
    // activity reachable after unbind.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131297308.setOnClickListener(null);
    view2131297308 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
