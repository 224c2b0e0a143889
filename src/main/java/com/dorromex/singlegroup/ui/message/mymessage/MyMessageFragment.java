/*
 * Shows the user's recent IM conversations from the Alibaba mobile IM SDK in a pull-to-refresh
 * list. processLogic obtains an IM kit for the account and then runs init. init creates an IM
 * core, takes the conversation service's list and gives it to ConversationListAdapter, and
 * registers a listener for updates. Both listener updates and pull-to-refresh sync results are
 * posted to a main-looper handler before they touch the adapter or the list view. The listener is
 * removed in onDestroyView. The presenter is attached but has no behavior of its own.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshBase;
import com.alibaba.mobileim.fundamental.widget.refreshlist.YWPullToRefreshListView;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.message.adapter.ConversationListAdapter;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;

import java.util.List;

/**
 * 信息视图
 */

public class MyMessageFragment extends BaseFragment implements MyMessageContract.View {
    Unbinder unbinder;
    MyMessageContract.Presenter presenter;
    @BindView(R.id.conversation_list)
    YWPullToRefreshListView mPullToRefreshListView;
    private List<YWConversation> mConversationList;

    private YWIMKit mIMKit;
    private IYWConversationService mConversationService;

    private ConversationListAdapter mAdapter;
    private ListView mListView;
    private YWIMCore mIMCore;
    /**
     * Bound to the main looper so that SDK callbacks can update the adapter and refresh header
     * from any thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * On any conversation change it only asks the adapter to redraw, so the rows show whatever the
     * adapter's list now holds.
     */
    IYWConversationListener mConversationListener = new IYWConversationListener() {
        @Override
        public void onItemUpdated() {
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    };

    @Override
    public android.view.View getLayout(LayoutInflater inflater) {
        android.view.View inflate = inflater.inflate(R.layout.fragment_mymessage, null);
        unbinder = ButterKnife.bind(this, inflate);
        presenter = new MyMessagePresenter(getActivity());
        presenter.attachView(this);
        return inflate;
    }

    @Override
    protected void processLogic() {
        // Any exception from getting the IM kit is only printed; init still runs, and mIMKit may
        // then stay null.
        try {
            mIMKit = (YWIMKit) YWAPI.getIMKitInstance
                    (AccountUtils.getUser_BaichuanName(getActivity()), Constants.APPKEY);
            mIMKit.getConversationFragment();
        } catch (Exception e) {
            e.printStackTrace();
        }
        init();
    }

    private void init() {
        // Allows only the pull-down gesture; the labels are shown while the list syncs.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mPullToRefreshListView.setShowIndicator(false);
        mPullToRefreshListView.setDisableScrollingWhileRefreshing(false);
        mPullToRefreshListView.setRefreshingLabel("同步群成员列表");
        mPullToRefreshListView.setReleaseLabel("松开同步群成员列表");
        mPullToRefreshListView.setDisableRefresh(false);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                syncRecentConversations();
            }
        });

        mListView = mPullToRefreshListView.getRefreshableView();
        // Created with the same account name and app key as the IM kit, so the conversation list
        // belongs to the signed-in user.
        mIMCore = YWAPI.createIMCore(AccountUtils.getUser_BaichuanName(getActivity()), Constants.APPKEY);
        mConversationService = mIMCore.getConversationService();
        mConversationList = mConversationService.getConversationList();
        mAdapter = new ConversationListAdapter(mConversationList,getActivity());
        mListView.setAdapter(mAdapter);
        // This registration has to be undone in onDestroyView, otherwise the listener would keep
        // posting redraws for a destroyed view.
        mConversationService.addConversationListener(mConversationListener);
    }
    private void syncRecentConversations(){
        // Pulling down starts a sync of recent conversations. On success the list is redrawn and
        // the refresh header is closed; on error only the header is closed.
        mConversationService.syncRecentConversations(new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                        mPullToRefreshListView.onRefreshComplete(false, true);
                    }
                });
            }

            @Override
            public void onError(int code, String info) {
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete(false, false);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {

            }
        },20);
    }
    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The service is null if init never assigned it, so removing the listener is skipped in
        // that case.
        if (mConversationService != null) {
            mConversationService.removeConversationListener(mConversationListener);
        }
    }
}
