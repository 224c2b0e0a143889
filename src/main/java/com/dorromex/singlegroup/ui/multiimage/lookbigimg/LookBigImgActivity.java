/*
 * Full-screen pager over the list of photos passed as a serializable intent extra. Each page is a
 * new ImageView. A photo with bendi 1 is loaded from a local file with Glide, and any other is
 * loaded from its URL with XImage. The title shows the one-based page number and the total; it is
 * set once for the start page and again on every page change. The list is read before the adapter
 * is set, because every adapter method reads it.
 */
package com.dorromex.singlegroup.ui.multiimage.lookbigimg;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.XImage;

import java.io.File;
import java.util.List;

/**
 * Pictures full size, one a page: extra "imgBeen" the pictures, "position" the first one shown.
 */
public class LookBigImgActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<PhotoEntity> photos;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_look_big_img);
        ButterKnife.bind(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void processLogic() {
        // An unchecked cast: the extra must be a serializable List of PhotoEntity.
        photos = (List<PhotoEntity>) getIntent().getSerializableExtra("imgBeen");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so checking identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigImgActivity.this);
                PhotoEntity photo = photos.get(position);
                if (photo.bendi == 1) {
                    Glide.with(LookBigImgActivity.this).load(new File(photo.getImg_url())).into(imageView);
                } else {
                    XImage.loadImage(imageView, photo.getImg_url());
                }
                // Added here and removed in destroyItem, as ViewPager expects of instantiateItem
                // and destroyItem.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For example, the third of five pages shows 3/5.
                setActivityTitleName((position + 1) + "/" + photos.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Selecting page 0 when 0 is already current fires no page change, so the next line sets
        // the title for any start page.
        viewPager.setCurrentItem(position);
        setActivityTitleName((position + 1) + "/" + photos.size());
    }
}
