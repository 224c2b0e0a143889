/*
 * Two-tab screen: a ViewPager shows FellowingFragment on page 0 and FellowmeFragment on page 1,
 * under the tabs tv_wokanguode and tv_kanguowode with their underlines view1 and view2. Swipes
 * reach MyOnPageChangeListener and tab taps reach OnViewClicked. Both paths apply the same
 * colouring: the active tab's text and underline get color_home_toptext, the other tab gets
 * color_white, and then the page is selected. The colouring code is written out four times, so a
 * change to the scheme must be repeated in each copy.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表
 */

public class FellowActivity extends BaseActivity {

    @BindView(R.id.tv_wokanguode)
    TextView tv_wokanguode;
    @BindView(R.id.tv_kanguowode)
    TextView tv_kanguowode;
    @BindView(R.id.viewpager_type)
    ViewPager viewpager_type;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * The list order fixes the page index: 0 is FellowingFragment, 1 is FellowmeFragment.
     */
    private List<Fragment> fragmentList;
    private FellowingFragment fellowingFragment;
    private FellowmeFragment fellowmeFragment;
    private FragmentViewPagerAdapter viewPagerAdapter;

    @Override
    protected void loadViewLayout() {
        // Reuses the activity_footprint layout; every bound id must exist in it, or binding
        // throws.
        setContentView(R.layout.activity_footprint);
        ButterKnife.bind(this);
        initViewPager();
        viewpager_type.setCurrentItem(0);
    }

    @Override
    protected void processLogic() {

    }


    private void initViewPager() {
        fragmentList=new ArrayList<Fragment>();
        fellowingFragment = new FellowingFragment();
        fellowmeFragment= new FellowmeFragment();
        fragmentList.add(fellowingFragment);
        fragmentList.add(fellowmeFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), this,fragmentList);
        if(viewpager_type==null) {
            Log.d("TAG", "viewpager_type==null");
        }
        if(viewPagerAdapter==null) {
            Log.d("TAG", "viewPagerAdapter=null");
        }
        viewpager_type.setAdapter(viewPagerAdapter);
        // Keeps the tab colours in step when the user swipes between pages.
        viewpager_type.setOnPageChangeListener(new FellowActivity.MyOnPageChangeListener());
        viewpager_type.setCurrentItem(0, false);

    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            viewpager_type.setCurrentItem(position);

            // Only positions 0 and 1 exist, because fragmentList holds two fragments; page 0
            // highlights tv_wokanguode and view1.
            if (position==0) {

                tv_kanguowode.setTextColor(getResources().getColor(R.color.color_white));
                tv_wokanguode.setTextColor(getResources().getColor(R.color.color_home_toptext));
                view1.setBackgroundColor(getResources().getColor(R.color.color_home_toptext));
                view2.setBackgroundColor(getResources().getColor(R.color.color_white));
                viewpager_type.setCurrentItem(0);

            } else if (position==1) {
                tv_kanguowode.setTextColor(getResources().getColor(R.color.color_home_toptext));
                tv_wokanguode.setTextColor(getResources().getColor(R.color.color_white));
                view2.setBackgroundColor(getResources().getColor(R.color.color_home_toptext));
                view1.setBackgroundColor(getResources().getColor(R.color.color_white));
                viewpager_type.setCurrentItem(1);

            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1,int arg2) {}

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }


    @OnClick({R.id.btnLeft, R.id.tv_wokanguode, R.id.tv_kanguowode})
    public void OnViewClicked(View view){
        switch (view.getId()){
            case R.id.btnLeft:
                finish();
                break;

            // Tab for page 0, with the same colours as onPageSelected(0).
            case R.id.tv_wokanguode:

                tv_kanguowode.setTextColor(getResources().getColor(R.color.color_white));
                tv_wokanguode.setTextColor(getResources().getColor(R.color.color_home_toptext));
                view1.setBackgroundColor(getResources().getColor(R.color.color_home_toptext));
                view2.setBackgroundColor(getResources().getColor(R.color.color_white));
                // If this changes the page, onPageSelected also runs and applies the same colours
                // again.
                viewpager_type.setCurrentItem(0);
                break;

            // Tab for page 1, mirroring position 1 in the listener.
            case R.id.tv_kanguowode:

                tv_kanguowode.setTextColor(getResources().getColor(R.color.color_home_toptext));
                tv_wokanguode.setTextColor(getResources().getColor(R.color.color_white));
                view2.setBackgroundColor(getResources().getColor(R.color.color_home_toptext));
                view1.setBackgroundColor(getResources().getColor(R.color.color_white));
                viewpager_type.setCurrentItem(1);

                break;
        }
    }

}
