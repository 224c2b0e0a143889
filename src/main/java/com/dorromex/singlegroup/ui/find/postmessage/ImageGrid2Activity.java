/*
 * Hosts the image grid screen: it inflates a layout with one container, sets a title, and places
 * an ImageGrid2Fragment in that container under a fixed tag.
 */
package com.dorromex.singlegroup.ui.find.postmessage;

import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

public class ImageGrid2Activity extends BaseActivity {
    private static final String TAG = "ImageGridActivity";
    @BindView(R.id.fl_cotainer)
    FrameLayout flCotainer;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_image_gridview);
        ButterKnife.bind(this);
        setActivityTitleName("请选择");
        // The tag lookup stops a second fragment from being added on top of one that the fragment
        // manager has already restored after the activity is recreated.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_cotainer,
                    new ImageGrid2Fragment(), TAG).commit();
    }

    @Override
    protected void processLogic() {

    }

}
