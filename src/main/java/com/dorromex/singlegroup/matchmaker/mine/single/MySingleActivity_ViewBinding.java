/*
 * Binds the seven views of the group screen's layout into the matching MySingleActivity fields by
 * id, and clears them again on unbind.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.CircleImageView;
import com.dorromex.singlegroup.widget.PtrLayout;

public class MySingleActivity_ViewBinding implements Unbinder {
  private MySingleActivity target;

  @UiThread
  public MySingleActivity_ViewBinding(MySingleActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySingleActivity_ViewBinding(MySingleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type; the quoted
    // field name goes into that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", PtrLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    target.tv_single_count = Utils.findRequiredViewAsType(source, R.id.tv_single_count, "field 'tv_single_count'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySingleActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ptr = null;
    target.photo = null;
    target.iv_back = null;
    target.btn_share = null;
    target.tv_single_count = null;
    target.tvCover = null;
  }
}
