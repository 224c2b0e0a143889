/*
 * Shows two fragments in a swipeable ViewPager and keeps a pair of tab labels in step with the
 * visible page. processLogic must run after loadViewLayout, because initViewPager uses the
 * ViewPager that the binding step fills in. Page 0 is an ILoveFragment and page 1 is a
 * LoveIFragment. Swiping restyles both tabs through MyOnPageChangeListener. Tapping a tab label
 * recolors the text and moves the pager, and the back icon closes the screen.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiang.android.indicatordialog.IndicatorDialog;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.ilove.ILoveFragment;
import com.dorromex.singlegroup.matchmaker.mine.lovei.LoveIFragment;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ILoveActivity extends BaseActivity {
    String num;
    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_myfriend)
    TextView tv_myfriend;
    @BindView(R.id.viewpager_type1)
    ViewPager viewpager_type1;
    @BindView(R.id.layout_mymessage)
    LinearLayout layout_mymessage;
    @BindView(R.id.layout_myfriend)
    LinearLayout layout_myfriend;
    private FragmentViewPagerAdapter viewPagerAdapter;

    private ILoveFragment iLoveFragment;
    private LoveIFragment loveIFragment;
    private List<Fragment> fragmentList;
    IndicatorDialog dialog;
    private List<String> mLists = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_love);
        // ButterKnife.bind has to come after setContentView, because it looks up the ids in the
        // inflated layout. Binding any earlier would find no views.
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic() {
        viewpager_type1.setCurrentItem(0);
        initViewPager();

    }

    /**
     * Fragments are added in tab order, so a list index equals a page position. The checks for 0
     * (first tab) and 1 (second tab) in onPageSelected and OnClickView depend on this order.
     */
    private void initViewPager() {
        iLoveFragment = new ILoveFragment();
        loveIFragment = new LoveIFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(iLoveFragment);
        fragmentList.add(loveIFragment);

        // The adapter gets this activity's support fragment manager, so the activity's fragment
        // manager holds both pages.
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        viewpager_type1.setAdapter(viewPagerAdapter);
        // setOnPageChangeListener keeps a single listener and replaces any earlier one rather than
        // adding another.
        viewpager_type1.setOnPageChangeListener(new MyOnPageChangeListener());
        // Jumps to the first page without a scroll animation.
        viewpager_type1.setCurrentItem(0, false);

    }

    //ViewPager的监听事件
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Runs when a page becomes selected, whether by a swipe or by setCurrentItem. For position
         * 0, the first label gets color_text, its layout gets shape_hometop1, and the second
         * layout's background is cleared. For position 1 the roles swap and shape_hometop3 is
         * used. Any other position changes nothing.
         */
        @Override
        public void onPageSelected(int position) {
            viewpager_type1.setCurrentItem(position);
            if (position == 0) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                layout_mymessage.setBackground(getResources().getDrawable(R.drawable.shape_hometop1));
                // Clearing the other tab's background leaves only one tab showing a selected
                // shape.
                layout_myfriend.setBackground(null);
                viewpager_type1.setCurrentItem(0);
            } else if (position == 1) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                layout_myfriend.setBackground(getResources().getDrawable(R.drawable.shape_hometop3));
                layout_mymessage.setBackground(null);
                viewpager_type1.setCurrentItem(1);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    /**
     * Handles the three bound clicks by view id. The tab branches only recolor the text and move
     * the pager. Their background shapes are set by onPageSelected when the pager switches to the
     * new page.
     */
    @OnClick({R.id.tv_mymessage, R.id.tv_myfriend, R.id.iv_back})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_myfriend:
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                viewpager_type1.setCurrentItem(1);

                break;
            case R.id.tv_mymessage:
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                viewpager_type1.setCurrentItem(0);

                break;

        }
    }

}
