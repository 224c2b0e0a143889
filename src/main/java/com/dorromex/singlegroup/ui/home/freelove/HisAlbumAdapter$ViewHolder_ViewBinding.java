/*
 * Binds HisAlbumAdapter.ViewHolder's imageAlbumItem field to the image_album_item view, and clears
 * it on unbind. A second unbind throws IllegalStateException, because target is null after the
 * first.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.widget.SquareImageView;

public class HisAlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HisAlbumAdapter.ViewHolder target;

  @UiThread
  public HisAlbumAdapter$ViewHolder_ViewBinding(HisAlbumAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or the view is not a SquareImageView.
    target.imageAlbumItem = Utils.findRequiredViewAsType(source, R.id.image_album_item, "field 'imageAlbumItem'", SquareImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisAlbumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAlbumItem = null;
  }
}
