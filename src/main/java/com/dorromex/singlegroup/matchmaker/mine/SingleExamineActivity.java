/*
 * Shows two fragment pages in a ViewPager under a two-tab header and keeps the header in step with
 * the visible page. loadViewLayout inflates the layout and binds the views. processLogic then
 * builds the pager through initViewPager, so the bound fields must already be set before the pager
 * is touched. Tapping a tab sets the text colours and moves the pager. The page-change listener
 * then repaints both colours and the tab backgrounds, so a tap and a swipe end in the same header
 * state; the back icon closes the screen.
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

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.examinei.ExamineIFragment;
import com.dorromex.singlegroup.matchmaker.mine.iexamine.IExamineFragment;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleExamineActivity extends BaseActivity{
    /**
     * Header label for page 0; it and tv_myfriend swap between color_text for the selected tab and
     * color_white for the other.
     */
    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_myfriend)
    TextView tv_myfriend;
    @BindView(R.id.viewpager_type1)
    ViewPager viewpager_type1;
    /**
     * Container behind the page-0 label; only the selected tab's container holds a drawable, and
     * the other one's background is set to null.
     */
    @BindView(R.id.layout_mymessage)
    LinearLayout layout_mymessage;
    @BindView(R.id.layout_myfriend)
    LinearLayout layout_myfriend;


    private List<String> mLists = new ArrayList<>();
    private IExamineFragment iExamineFragment;
    private ExamineIFragment examineIFragment;
    private FragmentViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragmentList;


    @Override
    protected void loadViewLayout() {
        // ButterKnife.bind has to come after setContentView, because it looks up every bound id in
        // the inflated view tree.
        setContentView(R.layout.activity_examine);
        ButterKnife.bind(this);
    }

       @Override
    protected void processLogic() {
           viewpager_type1.setCurrentItem(0);
           initViewPager();

    }
    /**
     * The order fragments are added fixes the page indices used by the click handler and listener:
     * index 0 is IExamineFragment and index 1 is ExamineIFragment.
     */
    private void initViewPager() {
        iExamineFragment = new IExamineFragment();
        examineIFragment = new ExamineIFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(iExamineFragment);
        fragmentList.add(examineIFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), this,
                fragmentList);
        viewpager_type1.setAdapter(viewPagerAdapter);
        viewpager_type1.setOnPageChangeListener(new MyOnPageChangeListener());
        // Selects page 0 without a scroll animation once the adapter is attached.
        viewpager_type1.setCurrentItem(0, false);
    }
    /**
     * One handler serves both tabs and the back icon, branching on the clicked view's id; any
     * other id falls to default and does nothing.
     */
    @OnClick({R.id.tv_mymessage, R.id.tv_myfriend, R.id.iv_back})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mymessage:

                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                // A page change also runs onPageSelected below, which sets the tab backgrounds
                // that this branch does not touch.
                viewpager_type1.setCurrentItem(0);
                break;
            case R.id.tv_myfriend:

                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                viewpager_type1.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            viewpager_type1.setCurrentItem(position);
            if (position==0) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                layout_mymessage.setBackground(getResources().getDrawable(R.drawable.shape_hometop1));
                layout_myfriend.setBackground(null);
                viewpager_type1.setCurrentItem(0);
            } else if (position ==1) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                layout_myfriend.setBackground(getResources().getDrawable(R.drawable.shape_hometop3));
                layout_mymessage.setBackground(null);
                viewpager_type1.setCurrentItem(1);
            }
        }
    }


}
