/*
 * Stand-in for the Alibaba IM kit's customisable conversation-list fragment: it finds its kit from
 * the arguments of YWIMKit.getConversationFragment(); every hook keeps the kit's default
 * (no ads, no custom views, no search, plain clicks).
 */
package com.alibaba.mobileim.aop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.utility.UserContext;

import java.util.List;

/**
 * isFinished() counts a detached fragment as finished. Each hook has an empty body or returns a
 * fixed default, such as true for pull-to-refresh and 0 for the background. No code here sets
 * mCommonWidgetAdvice or mPullToRefreshListView.
 */
public abstract class AspectConversationFragment extends Fragment {

    protected YWIMKit mIMKit;
    protected UserContext mUserContext;
    protected PullToRefreshListView mPullToRefreshListView;
    /** No widget customisation is bound in the stand-in. */
    protected CommonWidgetAdvice mCommonWidgetAdvice;

    protected interface CommonWidgetAdvice {
        boolean needHidePullToRefreshView(Activity activity, Object object, int type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIMKit = YWAPI.getIMKitInstance(getArguments().getString("userId"), getArguments().getString("appKey"));
        mUserContext = new UserContext(mIMKit);
    }

    public boolean isFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public void onActivityCreated_(Bundle savedInstanceState, Fragment fragment) {
    }

    public void onResume_(Fragment fragment) {
    }

    public void onDestory_(Fragment fragment) {
    }

    public void onInitFinished(Fragment fragment) {
    }

    public void advInit(Activity activity, ListView listView) {
    }

    public void advPlay() {
    }

    public void advShow() {
    }

    public void advHidden() {
    }

    public void desotryAdv() {
    }

    public int getCustomBackgroundResId() {
        return 0;
    }

    public View getCustomEmptyViewInConversationUI(Context context) {
        return null;
    }

    public boolean getPullToRefreshEnabled() {
        return true;
    }

    public boolean needHideTitleView(Fragment fragment) {
        return false;
    }

    public View getCustomPCOnlineNotifyView(Context context) {
        return null;
    }

    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public Intent getConversationItemClickIntent(Fragment fragment, YWConversation conversation) {
        return null;
    }

    public void onCustomConversationItemClick(YWConversation conversation) {
    }

    public String getCustomConversationName(YWConversation conversation) {
        return null;
    }

    public boolean onConversationItemLongClick(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public List<String> getCustomConversationLongClickMenuList(YWConversation conversation) {
        return null;
    }

    public void onCustomConversationItemLongClick(Fragment fragment, YWConversation conversation, String item) {
    }

    public boolean enableSearchConversations(Fragment fragment) {
        return false;
    }

    public View getCustomSearchView(Fragment fragment, View.OnClickListener listener) {
        return null;
    }

    public boolean onBeginSearch(Fragment fragment) {
        return false;
    }
}
