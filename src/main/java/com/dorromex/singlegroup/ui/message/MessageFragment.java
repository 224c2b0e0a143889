/*
 * Builds a two-page message screen inside a ViewPager: page 0 is a conversation fragment based on
 * the IM kit, and page 1 is a friend list fragment. getLayout inflates the layout, binds views
 * through ButterKnife and creates a presenter before building the pager, because initViewPager
 * uses the bound viewpager_type1. Taps on the two tab labels and swipes both switch pages. The
 * page listener recolours the labels, swaps the tab backgrounds and calls onResume on the page
 * being shown. The unbinder saved in getLayout is released in onDestroyView.
 */
package com.dorromex.singlegroup.ui.message;

import android.os.Bundle;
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

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;
import com.dorromex.singlegroup.ui.custorm.CustormConversationFragment;
import com.dorromex.singlegroup.ui.message.myfriend.MyFriendFragment;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_myfriend)
    TextView tv_myfriend;
    @BindView(R.id.viewpager_type1)
    ViewPager viewpager_type1;
    MessageContract.Presenter presenter;
    /**
     * Holds exactly two pages, in order: the conversation page at index 0 and the friend page at
     * index 1.
     */
    private List<Fragment> fragmentList;
    /**
     * Kept as a field so onPageSelected can call onResume on the same instance the pager shows.
     */
    Fragment conversationFragment;
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Must be set before getConversationFragment runs, because that method reads it.
     */
    private YWIMKit mIMKit;
    @BindView(R.id.layout_mymessage)
    LinearLayout layout_mymessage;

    @BindView(R.id.layout_myfriend)
    LinearLayout layout_myfriend;

    private MyFriendFragment myFriendFragment;

    @Override
    protected void processLogic() {

    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, rootView);
        // A new presenter is created on each getLayout call and replaces any earlier one.
        presenter = new MessagePresenter(context);
        // No adapter is set yet at this point; the start page is set again at the end of
        // initViewPager.
        viewpager_type1.setCurrentItem(0);
        initViewPager();
        return rootView;
    }

    Unbinder unbinder;

    private void initViewPager() {
        myFriendFragment = new MyFriendFragment();
        fragmentList = new ArrayList<>();
        // The IM kit instance is keyed by the current user's account name together with the app
        // key.
        mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser_BaichuanName(getActivity()), Constants.APPKEY);
        conversationFragment = getConversationFragment();
        fragmentList.add(conversationFragment);
        fragmentList.add(myFriendFragment);
        // The pages are handed to the hosting activity's support fragment manager, not to this
        // fragment's child manager.
        viewPagerAdapter = new FragmentViewPagerAdapter(getActivity().getSupportFragmentManager(), getActivity(), fragmentList);
        viewpager_type1.setAdapter(viewPagerAdapter);
        // onPageSelected keeps the label colours and backgrounds in step when the user swipes.
        viewpager_type1.setOnPageChangeListener(new MessageFragment.MyOnPageChangeListener());
        // Passing false skips the scroll animation, so page 0 appears at once.
        viewpager_type1.setCurrentItem(0, false);
    }

    public Fragment getConversationFragment() {
        // The SDK fragment is used only as a source of arguments and is never placed in the pager.
        Fragment fragment = mIMKit.getConversationFragment();
        CustormConversationFragment custormConversationFragment=new CustormConversationFragment();
        Bundle bundle = fragment.getArguments();
        // The SDK fragment's arguments are copied onto the custom fragment; if the SDK fragment
        // has none, the custom fragment receives null.
        custormConversationFragment.setArguments(bundle);
        return custormConversationFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is assigned in getLayout, so this call relies on getLayout having run
        // first.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_mymessage, R.id.tv_myfriend})
    public void OnClickView(View view) {
        switch (view.getId()) {
            // Only the label colours change here; backgrounds are updated in onPageSelected, which
            // runs when setCurrentItem actually changes the page.
            case R.id.tv_mymessage:
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                viewpager_type1.setCurrentItem(0);
                break;
            case R.id.tv_myfriend:
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                viewpager_type1.setCurrentItem(1);
                break;
        }
    }
    /**
     * An inner class, so it can reach the fragment's views and both page fragments directly.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

            // The selected page is already current, so this call and the ones below leave the page
            // unchanged.
            viewpager_type1.setCurrentItem(arg0);
            // The pager has only two pages, so indexes 0 and 1 cover every selection.
            if (arg0 == 0) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                layout_mymessage.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_hometop1));
                layout_myfriend.setBackground(null);
                // Calls onResume directly on the page being shown, so it runs its resume work each
                // time that page is selected.
                conversationFragment.onResume();
                viewpager_type1.setCurrentItem(0);
            } else if (arg0 == 1) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                layout_mymessage.setBackground(null);
                layout_myfriend.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_hometop3));
                // Calls onResume on the friend page in the same way when index 1 is selected.
                myFriendFragment.onResume();
                viewpager_type1.setCurrentItem(1);
            }
        }
    }
}
