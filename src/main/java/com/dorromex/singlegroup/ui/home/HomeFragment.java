/*
 * Hosts the home screen, which shows three child fragments in a ViewPager that the user switches
 * by tapping one of three header tabs or by swiping. Views are bound with ButterKnife when the
 * layout is inflated and released in onDestroyView, so the bound fields are valid only between
 * those two points. Tab taps and page changes apply the same styling, which keeps the highlighted
 * tab in step with the visible page however the page changed. The search entry opens
 * SearchActivity.
 */
package com.dorromex.singlegroup.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;
import com.dorromex.singlegroup.ui.home.collect.HomeCollectFragment;
import com.dorromex.singlegroup.ui.home.freelove.HomeAllFragment;
import com.dorromex.singlegroup.ui.home.hot.HomeHotFragment;
import com.dorromex.singlegroup.ui.home.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_hometop_all)
    TextView tv_hometop_all;
    @BindView(R.id.tv_hometop_hot)
    TextView tv_hometop_hot;
    @BindView(R.id.tv_hometop_collect)
    TextView tv_hometop_collect;
    @BindView(R.id.viewpager_type)
    ViewPager viewpager_type;
    @BindView(R.id.layout_hometop1)
    LinearLayout layout_hometop1;
    @BindView(R.id.layout_hometop2)
    LinearLayout layout_hometop2;
    @BindView(R.id.layout_hometop3)
    LinearLayout layout_hometop3;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    /**
     * Kept from bind so onDestroyView can clear the bound view fields and click listeners; it is
     * null until getLayout has run.
     */
    Unbinder unbinder;

    private HomeAllFragment homeAllFragment;
    private HomeHotFragment homeHotFragment;
    private HomeCollectFragment homeCollectFragment;
    /**
     * List order fixes the tab mapping: index 0 is the all tab, 1 is hot and 2 is collect, and
     * both the click handler and the page-selected handler rely on these same indices.
     */
    private List<Fragment> fragmentList;
    private FragmentViewPagerAdapter viewPagerAdapter;
    HomeContract.Presenter presenter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_home,null);
        // Binding has to come before anything touches viewpager_type or the tab views, because
        // those fields stay null until bind fills them.
        unbinder = ButterKnife.bind(this,rootView);
        presenter = new HomePresenter(context);
        viewpager_type.setCurrentItem(0);

        initViewPager();
        return rootView;
    }

    private void initViewPager() {
        homeAllFragment = new HomeAllFragment();
        homeHotFragment = new HomeHotFragment();
        homeCollectFragment = new HomeCollectFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(homeAllFragment);
        fragmentList.add(homeHotFragment);
        fragmentList.add(homeCollectFragment);
        // The adapter takes the fragments in list order, so adding or reordering fragments here
        // also means updating the index cases in OnClickView and onPageSelected.
        viewPagerAdapter = new FragmentViewPagerAdapter(getActivity().getSupportFragmentManager(),getActivity(),fragmentList);
        viewpager_type.setAdapter(viewPagerAdapter);
        // Without this listener a swipe would change the page but leave the previous tab
        // highlighted.
        viewpager_type.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing false skips the scroll animation, so the first page appears directly.
        viewpager_type.setCurrentItem(0,false);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches the click listeners; a second call on the same
        // binding throws, so each view creation must be matched by exactly one unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_hometop_all,R.id.tv_hometop_hot,R.id.tv_hometop_collect,R.id.layout_search})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.layout_search://搜索
                // Search opens a new activity and leaves the tab styling and the current page as
                // they are.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hometop_all://免费
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_text));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_white));
                layout_hometop1.setBackground(getResources().getDrawable(R.drawable.shape_hometop1));
                layout_hometop2.setBackground(null);
                layout_hometop3.setBackground(null);
                viewpager_type.setCurrentItem(0);
                break;
            case R.id.tv_hometop_hot:
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_text));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_white));
                layout_hometop2.setBackground(getResources().getDrawable(R.drawable.shape_hometop2));
                layout_hometop1.setBackground(null);
                layout_hometop3.setBackground(null);
                viewpager_type.setCurrentItem(1);
                break;
            case R.id.tv_hometop_collect://收藏
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_text));
                layout_hometop3.setBackground(getResources().getDrawable(R.drawable.shape_hometop3));
                layout_hometop1.setBackground(null);
                layout_hometop2.setBackground(null);
                viewpager_type.setCurrentItem(2);
                break;
        }
    }

    //ViewPager滑动监听器
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            viewpager_type.setCurrentItem(position);
            if (position == 0){
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_text));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_white));
                layout_hometop1.setBackground(getResources().getDrawable(R.drawable.shape_hometop1));
                layout_hometop2.setBackground(null);
                layout_hometop3.setBackground(null);
                viewpager_type.setCurrentItem(0);
            }else if (position == 1){
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_text));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_white));
                layout_hometop2.setBackground(getResources().getDrawable(R.drawable.shape_hometop2));
                layout_hometop1.setBackground(null);
                layout_hometop3.setBackground(null);
                viewpager_type.setCurrentItem(1);
            }else if (position == 2){
                tv_hometop_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_hot.setTextColor(getResources().getColor(R.color.color_white));
                tv_hometop_collect.setTextColor(getResources().getColor(R.color.color_text));
                layout_hometop3.setBackground(getResources().getDrawable(R.drawable.shape_hometop3));
                layout_hometop1.setBackground(null);
                layout_hometop2.setBackground(null);
                viewpager_type.setCurrentItem(2);
            }
        }

    }
}
