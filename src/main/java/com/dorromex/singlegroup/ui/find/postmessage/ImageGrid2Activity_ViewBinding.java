/*
 * Connects the activity's container view and later releases it. The constructors find the required
 * FrameLayout by id under the given root, which is the window's decor view by default, and store
 * it in the activity. unbind clears it again.
 */
package com.dorromex.singlegroup.ui.find.postmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.singlegroup.R;

public class ImageGrid2Activity_ViewBinding implements Unbinder {
    private ImageGrid2Activity target;

    @UiThread
    public ImageGrid2Activity_ViewBinding(ImageGrid2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageGrid2Activity_ViewBinding(ImageGrid2Activity target, View source) {
        this.target = target;

        target.flCotainer = Utils.findRequiredViewAsType(source, R.id.fl_cotainer, "field 'flCotainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGrid2Activity target = this.target;
        // A second unbind call fails here because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flCotainer = null;
    }
}
