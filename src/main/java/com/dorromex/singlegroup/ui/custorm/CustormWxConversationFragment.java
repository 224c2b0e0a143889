package com.dorromex.singlegroup.ui.custorm;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter.FilterListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.IYWMiscMsgListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.AspectConversationFragment;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.appmonitor.ResourceUtil;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshBase;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshBase.OnRefreshListener2;
import com.alibaba.mobileim.fundamental.widget.refreshlist.PullToRefreshListView;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;
import com.alibaba.mobileim.kit.chat.adapter.SearchFilter;
import com.alibaba.mobileim.kit.common.IMPushNotificationHandler;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.StateTitleHelper;
import com.alibaba.mobileim.lib.model.httpmodel.NetWorkState;
import com.alibaba.mobileim.lib.model.httpmodel.NetWorkState.INetWorkStateChangeListener;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.contact.IContactListListener;
import com.alibaba.mobileim.lib.presenter.contact.IContactManager;
import com.alibaba.mobileim.lib.presenter.conversation.Conversation;
import com.alibaba.mobileim.lib.presenter.conversation.ConversationManager;
import com.alibaba.mobileim.lib.presenter.conversation.TribeConversation;
import com.alibaba.mobileim.lib.presenter.message.MsgPacker;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.ui.IYWConversationFragment;
import com.alibaba.mobileim.ui.WxChattingActvity;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.LeakCanaryHandler;
import com.alibaba.mobileim.utility.TaskReceiverMgr;
import com.alibaba.mobileim.utility.UIThreadArrayList;
import com.alibaba.mobileim.utility.UIUtils;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.track.Tracker;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.RequestPermissionUtil;
import com.alibaba.wxlib.util.ut.UTWrapper;
import com.dorromex.singlegroup.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表的Fragment
 *
 */
public abstract class CustormWxConversationFragment extends AspectConversationFragment implements
        OnItemClickListener, OnItemLongClickListener, OnScrollListener,
        IContactListListener, Pointcut,IYWConversationFragment {
    /**
     * Delay in milliseconds before a pull-down sync starts and before the list is refreshed after
     * a sync succeeds.
     */
    protected final static long POST_DELAYED_TIME = 300;
    private static final String TAG = "WxConversationFragment";
    private Activity mContext;
    private ListView mMessageListView;
    private CustormConversationAdapter adapter;
    private IYWConversationService mConversationService;
    private IContactManager mContactManager;
    private final Handler handler = new Handler();
    /**
     * Index into the adapter, not the ListView, so header views are excluded; -1 means the unread
     * search starts from the top of the list.
     */
    private int mFirstVisibleItem;// 记录滚动查找未读会话时的起始位置


    private SearchFilter mFilter;

    private ListView mSearchListView;

    private EditText mSearchText;
    private View mSearchConversationLayout;

    private boolean hasInited;
    private Button mCancelBtn;
    private View mProgress;
    /**
     * Only ever grows, so the adapter keeps the largest number of rows seen on screen at once.
     */
    private int max_visible_item_count = 0;
    private BaseAdvice baseAdvice = AdviceObjectInitUtil.initAdvice(PointCutEnum.CONVERSATION_FRAGMENT_POINTCUT,
            this);
    private BaseAdvice baseAdviceUI = AdviceObjectInitUtil.initAdvice(
            PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, this);
    private BaseAdvice baseAdviceOperation = AdviceObjectInitUtil.initAdvice(
            PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT,this);
    private String mCallerFlag;
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs whenever the conversation service reports a change. It refreshes @ state, the search
     * copy and the list, then clears the push notification when nothing is unread.
     */
    private IYWConversationListener mCvsListListener = new IYWConversationListener() {

        @Override
        public void onItemUpdated() {
            if (IMChannel.DEBUG) {
                WxLog.d(TAG, "onItemUpdated");
            }

            updateConversationListUI();
            updateSearchAdapterIfNecessary();
            refreshAdapter();
            int count = getTotalUnreadCount();
            // A total of zero across all conversations means no unread message is left, so the
            // notification is cancelled.
            if (count == 0) {
                IMPushNotificationHandler.getInstance(mUserContext).cancelNotification();
            }
            // Shows the empty view for both a null list and an empty list; it is hidden again only
            // where the caller's own code does it.
            if ((mConversations == null || mConversations.size() == 0) && mMessageListView.getEmptyView() != null) {
                WxLog.d(TAG, "onItemUpdated: show empty");
                mMessageListView.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    };

    private IYWConnectionListener mConnectionListener = new IYWConnectionListener() {

        @Override
        public void onReConnected() {
        }

        @Override
        public void onDisconnect(int reasonCode, String errorInfo) {
            // Only reason code 0 triggers a list refresh; every other disconnect reason is ignored
            // here.
            if (reasonCode == 0) {
                refreshAdapter();
            }
        }

        @Override
        public void onReConnecting() {

        }
    };
    private List<YWConversation> mConversations;
    private boolean mIsPullListviewInited = false;
    private View mHeadView;
    private boolean onViewCreatedDid;
    private Map<String, Integer> tribeUnreadCountMap = new HashMap<String, Integer>();
    /**
     * 群@我提示
     */
    private boolean isAtEnable;
    private boolean isVisible;
    private int mAccountType;
    private boolean hasShownPCOnlineNotifyView; // 标志是否已显示《电脑在线》模块
    private TextView mPCOnlineNotifyLabel;
    private StateTitleHelper titleHelper;

    private boolean ableToLoadMore = true;
    private int originConversationSize = 0;

    private View titleSelfState;
    private View view;

    /**
     * May be called again for the same fragment. The view inflated the first time is then returned
     * instead of building a new one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WxLog.d(TAG, "onCreateView");
        // A view can have only one parent, so the cached view is detached from its old container
        // before being returned. Adding it again while still attached would throw.
        if (onViewCreatedDid && view!=null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            WxLog.d(TAG, "parent = " + viewGroup);
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            return view;
        }
        // A fresh inflate resets all init flags, so init() and initPullToRefreshView() run again
        // against the new views.
        onViewCreatedDid = false;
        hasInited = false;
        mIsPullListviewInited = false;
        mContext = this.getActivity();
        view = View.inflate(mContext, R.layout.aliwx_message, null);
        // Only a positive resource id is applied; 0 or a negative value keeps the layout's own
        // background.
        if (getCustomBackgroundResId() > 0) {
            view.setBackgroundResource(getCustomBackgroundResId());
        }

        mProgress = view.findViewById(R.id.progress);
        mProgress.setVisibility(View.VISIBLE);

        mAccountType = 0;
        Bundle arguments = getArguments();
        if(arguments != null){
            // Falls back to 0 when there are no arguments or the key is absent.
            mAccountType = arguments.getInt(YWAccountType.class.getSimpleName(), 0);
        }
        isAtEnable = YWAPI.getYWSDKGlobalConfig().enableTheTribeAtRelatedCharacteristic();
        titleSelfState = view.findViewById(R.id.title_self_state);
        RequestPermissionUtil.requestPermissions(this, null);
        mNetworkState = YWChannel.getInstance().getNetWorkState();
        WxLog.d(TAG, "onCreateView end");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WxLog.d(TAG, "onActivityCreated: ");
        onActivityCreated_(savedInstanceState, this);
        // When the view was not reused, or the user id is not known yet, login is polled off the
        // main thread. The progress bar is hidden after 5 seconds whether or not login finished.
        if (!onViewCreatedDid || TextUtils.isEmpty(mUserContext.getShortUserId())) {
            WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
                @Override
                public void run() {
                    checkLoginState();
                }
            });

            //5秒后仍未登录成功，则隐藏进度条显示空白界面。
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mProgress.setVisibility(View.GONE);
                }
            }, 5000);
        }
        // Order matters: initPullToRefreshView() sets mMessageListView, and init() needs it for
        // the adapter and header views. init() may already have run from checkLoginState();
        // hasInited makes the second call do nothing.
        initTitle();
        initPullToRefreshView();
        init();
        WxLog.d(TAG, "onActivityCreated: end");
    }

    /**
     * Polls up to 30 times, one second apart, so it gives up after about 30 seconds. It stops
     * early when the activity is finishing. Once a user id appears, init and resume work are
     * posted to the main thread and the loop ends.
     */
    private void checkLoginState() {
        for (int i = 0; i < 30; i++) {
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }

            if (!TextUtils.isEmpty(mUserContext.getShortUserId())) {
                WxLog.d(TAG, "mUserId = " + mUserContext.getShortUserId());
                // 通知到UI线程显示
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The fragment may have finished during the wait, so the UI is touched
                        // only if it has not.
                        if (!CustormWxConversationFragment.this.isFinished()) {
                            mProgress.setVisibility(View.GONE);
                            init();
                            viewOnResume();
                            // Marks the view as fully set up, so a later onCreateView() reuses it
                            // instead of inflating again.
                            onViewCreatedDid = true;
                        }
                    }
                });
                break;
            } else {
                WxLog.d(TAG, "user not login, i = " + i);
            }

            if (titleHelper != null && mAccountType != YWAccountType.open.getValue()) {
                titleHelper.showReceiverLayout(true);
            }
            try {
                // An interrupt only shortens the current wait; the loop carries on with the next
                // attempt.
                Thread.sleep(1 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sum of unread counts over all conversations, or 0 when the list is null.
     */
    private int getTotalUnreadCount() {
        // 返回红圈数字
        int count = 0;
        if (mConversations != null) {
            for (YWConversation conversation : mConversations
                    ) {
                count += conversation.getUnreadCount();
            }
        }
        return count;
    }

    /**
     * Runs once until hasInited is reset. Services come first because initAdapters() reads
     * mConversationService. initStateManagers() must come before initView(), which uses
     * mSearcherStateManager. The tribe listener is created before it is registered.
     */
    protected void init() {
        if (!hasInited) {
            mConversationService = mIMKit.getConversationService();
            mContactManager = mIMKit.getIMCore().getWXContactManager();
            if (mContactManager != null) {
                mContactManager.registerContactsListener(this);
            }

            if (IMUtility.isThirdAppActivity(mContext)) {
                mContext.getWindow().setWindowAnimations(0); // 此处为隐藏切换会话动画
            }

            initStateManagers();
            initAdapters();
            initMsgListView();
            initView();
            // Removing before adding keeps the listener registered once, even though onResume()
            // registers it too.
            mConversationService.removeConversationListener(mCvsListListener);
            mConversationService.addConversationListener(mCvsListListener);
            initTribeChangeListener();
            mIMKit.getTribeService().addTribeListener(mTribeChangeListener);
            hasInited = true;
            onInitFinished(this);
        }
    }

    @SuppressWarnings("deprecation")
    synchronized private void initPullToRefreshView() {
        if (!mIsPullListviewInited) {
            mIsPullListviewInited = true;
            mPullToRefreshListView = (PullToRefreshListView) getView().findViewById(R.id.message_list);
            mPullToRefreshListView.setVisibility(View.VISIBLE);
            mPullToRefreshListView.setLongUserId(mUserContext.getLongUserId());
            mMessageListView = mPullToRefreshListView.getRefreshableView();

            if (getCustomEmptyViewInConversationUI(getActivity()) != null) {
                mMessageListView.setEmptyView(getCustomEmptyViewInConversationUI(getActivity()));
                mMessageListView.getEmptyView().setVisibility(View.GONE);
            }

            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            mPullToRefreshListView.setPullToRefreshEnabled(getPullToRefreshEnabled());
            mPullToRefreshListView.setShowIndicator(false);
            mPullToRefreshListView.setDisableScrollingWhileRefreshing(false);

            mPullToRefreshListView.setRefreshingLabel(getResources().getString(
                    R.string.aliwx_pull_to_refresh_contact_pull_label));
            mPullToRefreshListView.setPullLabel(getResources().getString(
                    R.string.aliwx_pull_to_refresh_contact_pull_label));
            mPullToRefreshListView.setReleaseLabel(getResources().getString(
                    R.string.aliwx_pull_to_refresh_contact_release_label));

            // The advice can turn pull-to-refresh off, overriding getPullToRefreshEnabled().
            if (mCommonWidgetAdvice != null) {
                boolean ret = mCommonWidgetAdvice.needHidePullToRefreshView(getActivity(), null,
                        2);
                mPullToRefreshListView.setPullToRefreshEnabled(ret ? false : true);
            }

            mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener2() {

                @Override
                public void onPullDownToRefresh() {
                    // Without a user id nothing is synced, and the indicator is closed by the
                    // 3-second timeout. Otherwise the last 20 conversations are synced after
                    // POST_DELAYED_TIME. The same timeout is queued as a fallback, and
                    // PresenterResult(false) removes it when the sync answers.
                    if (!TextUtils.isEmpty(mUserContext.getShortUserId())) {
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (mIMKit.getConversationService() != null) {
                                    mIMKit.getConversationService().syncRecentConversations(new PresenterResult(false), 20);
                                }
                                handler.postDelayed(cancelRefresh, 3 * 1000);
                            }
                        }, POST_DELAYED_TIME);
                    } else {
                        handler.postDelayed(cancelRefresh, 3 * 1000);
                    }
                }

                @Override
                public void onPullUpToRefresh() {
                }
            });

            advInit(getActivity(), mMessageListView);
        }
    }

    private void resetTitleBar() {

        String backBtnText;
        // Falls back to a second string resource, then to an empty label, if a string lookup
        // throws.
        try {
            backBtnText = getString(R.string.aliwx_title_back);
        } catch (Exception e) {
            try {
                backBtnText = getString(R.string.aliwx_back);
            } catch (Exception e1) {
                backBtnText = "";
            }
        }
        if (titleHelper != null) {
            titleHelper.setLeftButtonListener(backBtnText, new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mContext.finish();
                    mContext.overridePendingTransition(0, 0); // 此处为隐藏切换会话动画

                }
            });
        }
    }

    private void initTitle() {
        titleHelper = new StateTitleHelper(mUserContext, this, titleSelfState, mContext, true);
        int customTitle = R.string.aliwx_conversation_title;
        // The value is a resource id, so the check only guards against id 0.
        if (customTitle != 0) {
            String title = YWChannel.getResources().getString(customTitle);
            if (!TextUtils.isEmpty(title)) {
                titleHelper.setName(title);
            }
        }
        // The shadow view is looked up on the fragment's root view, so it exists only after
        // onCreateView() has run.
        if (needHideTitleView(this)) {
            view.findViewById(R.id.title_bar_shadow_view).setVisibility(View.GONE);
        }
    }


    private void initMsgListView() {
        if (mMessageListView != null) {
            mMessageListView.setAdapter(adapter);
            adapter.setTopConversationDividerEnable(true);
            mMessageListView.setOnItemClickListener(this);
            mMessageListView.setOnItemLongClickListener(this);
            mMessageListView.setOnScrollListener(this);
            // 点击标题栏回到列表顶部
            if (titleSelfState != null) {
                titleSelfState.setOnClickListener(new OnClickListener() {

                    @Override
                    @TargetApi(11)
                    public void onClick(View v) {
                        if (mMessageListView != null && mMessageListView.getAdapter() != null) {
                            if (mMessageListView != null && mMessageListView.getAdapter() != null) {
                                mMessageListView.setSelection(0);
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Deletes the conversation and cancels the push notification first if it still had unread
     * messages. The position argument is not used.
     */
    protected void messgeListItemLongClick(YWConversation converstation, int position) {

        if (converstation != null && converstation.getUnreadCount() > 0) {
            IMPushNotificationHandler.getInstance(mUserContext).cancelNotification();
        }
        mConversationService.deleteConversation(converstation);
        if (converstation != null) {
            TaskReceiverMgr.getInstance().beginTask(5,
                    converstation.getConversationId(), null);
        }
    }

    /**
     * 会话列表单击处理
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int itemPosition, long id) {
        WxLog.d(TAG, "onItemClick: position = " + itemPosition);
        Tracker.startSession("openChattingActivity");
        Object step = Tracker.beginStep("openChattingActivity", "clickConversationItem");
        List<YWConversation> localConversations = mConversations;
        int position = 0;
        if (parent == mMessageListView) {
            position = itemPosition - mMessageListView.getHeaderViewsCount();
            localConversations = mConversations;
        } else if (parent == mSearchListView) {
            position = itemPosition - mSearchListView.getHeaderViewsCount();
            localConversations = mSearchList;
        }

        // The main adapter's mapping is applied to positions from the search list as well.
        position = adapter.getRealPosition(position);
        // Clicks on header rows give a negative position, and stale rows can be past the end; both
        // are ignored.
        if (position < 0 || position >= localConversations.size()) {
            return;
        }
        YWConversation conversation = localConversations.get(position);
        if (conversation == null) {
            return;
        }
        checkNeedLoadAtMsg(conversation);
        // A true result from the customisation hook means the click has been handled, and nothing
        // is opened.
        if (onItemClick(this,conversation)) {
            WxLog.d(TAG, "onItemClick: onItemClick is true " + conversation.getConversationId());
            return;
        }else{
            WxLog.d(TAG, "onItemClick: onItemClick is false " + conversation.getConversationId()
                + " type = " + conversation.getConversationType());
        }
        conversation.getConversationType().getValue();
        Intent intent = new Intent(mContext, WxChattingActvity.class);
        intent.putExtra("caller", mCallerFlag);
        if (getConversationItemClickIntent(this,conversation) != null) {
            intent = getConversationItemClickIntent(this,conversation);
        }
        intent.putExtra(YWAccountType.class.getSimpleName(),mAccountType);
        // For P2P, SHOP and Tribe conversations the intent is replaced by the kit's chatting
        // intent.
        if (conversation.getConversationType() == YWConversationType.P2P
                || conversation.getConversationType() == YWConversationType.SHOP) {// 单聊
            String targetUserId = AccountInfoTools.getShortUserID(conversation.getConversationId());
            String appKey = AccountInfoTools.getAppkeyFromUserId(conversation.getConversationId());
            intent = mIMKit.getChattingActivityIntent(targetUserId, appKey);
            // CLEAR_TOP reuses a chatting activity already on the back stack instead of stacking a
            // second one.
            intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("conversationId", conversation.getConversationId());
            startActivity(intent);
        } else if (conversation.getConversationType() == YWConversationType.Tribe) { // 群聊
            long tribeId = ((YWTribeConversationBody) conversation.getConversationBody()).getTribe()
                    .getTribeId();
            intent = mIMKit.getTribeChattingActivityIntent(tribeId);
            // Passes the id of the latest unread @ message so the chat can open at it.
            if (conversation.hasUnreadAtMsg()) {
                intent.putExtra("atMsgId",
                        conversation.getLatestUnreadAtMsg());
            }
            intent.putExtra("conversationId", conversation.getConversationId());
            startActivity(intent);
        } else if (conversation.getConversationType() == YWConversationType.Custom) {
            WxLog.d(TAG, "onItemClick: Custom Conversation");
            onCustomConversationItemClick(conversation);
        }
        // Reached only when no early return happened, so those clicks leave the tracking step
        // open.
        Tracker.endStep(step, 0, "openChattingActivity");
    }

    /**
     * Stores the conversation object's hashCode under its id in the "ConversationEnterSign"
     * preferences. When the stored value differs (0 if none was stored), up to 20 @ messages are
     * loaded and the new value is saved. Only tribe conversations are checked.
     */
    private void checkNeedLoadAtMsg(YWConversation conversation) {
        if (conversation != null && conversation.getConversationType() == YWConversationType.Tribe) {
            int hashCode = conversation.hashCode();
            SharedPreferences sp = IMPrefsTools.getPreferences(getContext(), "ConversationEnterSign");
            if (sp.getInt(conversation.getConversationId(), 0) != hashCode) {
                WxLog.d(TAG, "第一次打开会话:" + conversation.getConversationId());
                conversation.getMessageLoader().loadAtMessages(20, new SyncAtMessageCallback(conversation));
                sp.edit().putInt(conversation.getConversationId(), hashCode).apply();
            }
        }
    }


    @Override
    public void onStop() {
        WxLog.d(TAG, "onStop: ");
        super.onStop();
        // Cleared here so the @ message task and its callbacks stop touching the UI while hidden.
        isVisible = false;
        if (adapter != null) {
            adapter.recycle();
        }
        if (mContactManager != null) {
            mContactManager.unRegisterContactsListener(this);
        }

        desotryAdv();

        mConversationService.removeConversationListener(mCvsListListener);
        mIMKit.getIMCore().removeConnectionListener(mConnectionListener);// 移除链接监听

        // After the first stop the account no longer counts as a first login, which ends the
        // forced @ re-query in updateConversationListUI().
        if ( null != mIMKit.getIMCore().getWxAccount()) {
            mIMKit.getIMCore().getWxAccount().setFirstLogin(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mConversationService != null) {
            // Drafts are saved even if init never ran; only the service reference is checked.
            mConversationService.saveConversationDrafts();
        }

        onDestory_(this);
        WxLog.d(TAG, "ondestroy");
        LeakCanaryHandler.getInstance().watch(this);
        if (mTribeChangeListener != null) {
            mIMKit.getTribeService().removeTribeListener(mTribeChangeListener);
        }

        if (titleHelper != null) {
            titleHelper.recycle();
        }
    }

    @Override
    public void onStart() {
        WxLog.d(TAG, "onStart: ");
        super.onStart();
        advPlay();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        WxLog.d(TAG, "onResume: ");
        super.onResume();
        // Must be set before checkUnreadAtMsgAndUpdateUI(), which does nothing while isVisible is
        // false.
        isVisible = true;
        checkUnreadAtMsgAndUpdateUI();
        updatePCOnlineNotifyLabel();
        onResume_(this);
        isAtEnable = YWAPI.getYWSDKGlobalConfig().enableTheTribeAtRelatedCharacteristic();

        Bundle arguments = getArguments();
        if(arguments != null){
            mCallerFlag = arguments.getString("caller");
        }

        mProgress.setVisibility(View.GONE);
        if (mConversations!=null){
            if (IMChannel.DEBUG) {
                WxLog.d(TAG + "@kiked off", " mConversations: " + mConversations.toString());
                for (YWConversation conversation : mConversations) {
                    WxLog.d("ConversationBean", " type: " + conversation.getConversationType() + "\nauthId:" + conversation.getLatestMessageAuthorId() + "\nconversationId:" + conversation.getConversationId() + "\nmessagecontent:" + conversation.getLatestContent());

                }

            }

            if (IMChannel.DEBUG) {
                WxLog.d(TAG + "@kiked off", "  mConversations.hashCode(): " + Integer.toHexString(mConversations.hashCode()));
            }
        }

        if (adapter!=null){
            List<YWConversation>  conversationListAdapter=adapter.getList();
            List<YWConversation> conversationListService=mConversationService.getConversationList();
            //对比是否相同，如果不同再更新
            if (conversationListAdapter==null || conversationListService==null || conversationListAdapter.hashCode()!=conversationListService.hashCode()) {
                mConversations = mConversationService.getConversationList();
                updateAdapter();
            }
        }

        updateSearchAdapterIfNecessary();
        viewOnResume();
        getLoginUserProfile(mUserContext);// 获取自己信息
        // Each listener is removed before it is added so repeated resumes never register it twice.
        // The profile, misc and network listeners are removed again in onPause().
        mConversationService.removeConversationListener(mCvsListListener);
        mConversationService.addConversationListener(mCvsListListener);
        mIMKit.getIMCore().removeConnectionListener(mConnectionListener);// 移除链接监听
        mIMKit.getIMCore().addConnectionListener(mConnectionListener);// 添加链接监听
        if (adapter != null) {
            mIMKit.getContactService().addProfileUpdateListener(adapter);
        }

        mConversationService.addMiscMsgListener(miscMsgListener);
        mNetworkState.removeNetWorkChangeListener(mNetListener);
        mNetworkState.addNetWorkChangeListener(mNetListener);

    }


    /**
     * 用最新的会话列表刷新适配器
     */
    private void updateAdapter(){
        if(adapter != null){
            adapter.setList(mConversations);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the adapter only when it has no list yet; an existing list is kept and just redrawn.
     */
    private void viewOnResume() {
        if (adapter != null) {
            if (adapter.getList() == null) {
                if (mConversations == null) {
                    mConversations = mConversationService.getConversationList();
                }
                adapter.setList(mConversations);
            }
            adapter.notifyDataSetChanged();
        }

        if (titleHelper != null) {
            titleHelper.helperOnrefresh();
            resetTitleBar();
        }
    }





    @Override
    public void onPause() {
        super.onPause();
        mIMKit.getContactService().removeProfileUpdateListener(adapter);
        mConversationService.removeMiscMsgListener(miscMsgListener);
        mNetworkState.removeNetWorkChangeListener(mNetListener);
        desotryAdv();
        WxLog.d(TAG, "onPause: ");
    }


    @Override
    public void refreshAdapter() {

        // The advertisement is shown only when there are no conversations at all.
        if (mConversations!=null && mConversations.size()>0){
            advHidden();
        }else{
            advShow();
        }

        if (adapter != null) {
            // Adapter changes must happen on the main thread; calls from other threads are posted
            // to it.
            if (IMUtil.isMainThread()) {
                adapter.notifyDataSetChangedWithAsyncLoad();
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }

        }
    }


    /**
     * Kept in a field because the dialog's click handler reads it after onItemLongClick() has
     * returned.
     */
    List<YWConversation> tempLocalConversations;
    /**
     * 长按会话列表项
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int positionItem, long id) {
        if (mPullToRefreshListView.isRefreshing()) {
            return true;
        }

        tempLocalConversations = mConversations;
        int tempPosition = 0;

        if (parent == mMessageListView) {
            tempPosition = positionItem - mMessageListView.getHeaderViewsCount();
            tempLocalConversations = mConversations;
        } else if (parent == mSearchListView) {
            tempPosition = positionItem - mSearchListView.getHeaderViewsCount();
            tempLocalConversations = mSearchList;
        }
        final int position = adapter.getRealPosition(tempPosition);
        if (position >= tempLocalConversations.size() || position < 0) {
            return true;
        }
        final YWConversation c = tempLocalConversations.get(position);

        if (c == null) {
            return true;
        }

        String title = null;
        if(c.getConversationType() == YWConversationType.Custom){
            title = getCustomConversationName(c);
        }else if (c.getConversationType() == YWConversationType.P2P) {
            IYWContact yWcontact = ((YWP2PConversationBody) c.getConversationBody()).getContact();
            // 先取昵称
            String userId = yWcontact.getUserId();
            // The title falls back from the profile's show name, to the contact's user id, to the
            // raw user id from the conversation.
            title = userId;// 名字可以为空，如果为空显示userId
            IYWContact contact = IMUtility.getContactProfileInfo(mUserContext, userId,
                    yWcontact.getAppKey()); // userId
            if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
                title = contact.getShowName();
            } else {
                contact = mIMKit.getContactService().getWXIMContact(userId);
                if (contact != null) {
                    title = contact.getUserId();// 如果昵称为空，显示阿里旺旺号
                }
            }
        } else if (c.getConversationType() == YWConversationType.Tribe) { // 群聊
            title = ((Conversation) c).getConversationName();
        }
        ArrayList<String> menulist = new ArrayList<>();

        // A true result from the hook means the long press has been handled, and no menu is shown.
        if (onConversationItemLongClick(this,c)) {
            return true;
        }

        // Custom menu entries come first, then pin or unpin, then delete.
        if (c.getConversationType() == YWConversationType.Custom) {
            List<String> customList =  getCustomConversationLongClickMenuList(c);
            if(customList != null){
                menulist.addAll(customList);
            }
        }

        if (c.isTop()) {
            menulist.add(getString(R.string.aliwx_conversation_cancel_top));
        } else {
            menulist.add(getString(R.string.aliwx_conversation_top));
        }

        menulist.add(getString(R.string.aliwx_conversation_del));

        final String[] items = new String[menulist.size()];
        menulist.toArray(items);
        Dialog alertDialog = new WxAlertDialog.Builder(mContext,
                1001, c ,null).setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Entries are matched by their text. A custom entry whose label equals a
                        // built-in one therefore also runs the built-in action.
                        if (TextUtils.equals(items[whichButton],
                                getString(R.string.aliwx_conversation_del))) {
                            // The list may have shrunk while the dialog was open, so the position
                            // is checked again before deleting.
                            if (position < tempLocalConversations.size()) {
                                messgeListItemLongClick(c, position);
                            }
                        } else if (TextUtils.equals(items[whichButton],
                                getString(R.string.aliwx_conversation_top))) {
                            WxLog.v(TAG, "top:置顶会话");
                            mConversationService.setTopConversation(c);
                        } else if (TextUtils.equals(items[whichButton],
                                getString(R.string.aliwx_conversation_cancel_top))) {
                            mConversationService.removeTopConversation(c);
                        }
                        // Custom conversations get the callback for every entry, built-in ones
                        // included.
                        if(c.getConversationType() == YWConversationType.Custom){
                            onCustomConversationItemLongClick(CustormWxConversationFragment.this,c,items[whichButton]);
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.aliwx_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).create();
        if (!alertDialog.isShowing())
            alertDialog.show();

        return true;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Items are loaded asynchronously only once scrolling stops, and again on every scroll
        // callback below.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (adapter != null) {
                adapter.loadAsyncTask();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        max_visible_item_count = visibleItemCount > max_visible_item_count ? visibleItemCount : max_visible_item_count;
        if (adapter != null) {
            adapter.setMax_visible_item_count(max_visible_item_count);
            adapter.loadAsyncTask();
        }

        //自动加载更多
        int lastItem = firstVisibleItem + visibleItemCount - 1;
        if (view.equals(mMessageListView) && lastItem >= totalItemCount - 2) {
            if (mConversationService != null) {
                // Cleared before the request so the many scroll callbacks trigger one load only.
                // PresenterResult decides whether it is set again.
                if (ableToLoadMore) {
                    ableToLoadMore = false;
                    WxLog.d(TAG, "auto load more");
                   mConversationService.loadMoreConversations(new PresenterResult(false, true));
                }
            }
        }


    }

    /**
     * Returns true when it closed an open search, meaning the back press was used up; otherwise
     * false lets the host handle it.
     */
    public boolean onBackPressed() {
        if (mSearchConversationLayout != null && mSearchConversationLayout.getVisibility() == View.VISIBLE &&  mSearcherStateManager !=null) {
             mSearcherStateManager.hideSearch();
            return true;
        }

        return false;
    }
  public void onShow() {
    }



    /**
     * Both adapters share one type but hold separate lists, so filtering the search copy never
     * changes mConversations.
     */
    private List<YWConversation> mSearchList = new UIThreadArrayList<YWConversation>();
    private CustormConversationAdapter mSearchAdapter;



    public void initStateManagers() {
        if (enableSearchConversations(this)) {
            mSearcherStateManager = new SearcherStateManager(this);
        }
    }

    private long mConversationListTimeStamp;

    public void initAdapters() {
        mConversations = mConversationService.getConversationList();
        adapter = new CustormConversationAdapter(this, mContext, mConversations,mIMKit);
        adapter.asyncPreLoadConversationName();
        mIMKit.getContactService().addProfileUpdateListener(adapter);
        // The search list starts as a copy of the conversations, or empty when the service
        // returned null.
        if (enableSearchConversations(this)) {
            if (mConversations != null) {
            mSearchList = new ArrayList<>(mConversations);
        } else {
            mSearchList = new ArrayList<>();
        }
        mSearchAdapter = new CustormConversationAdapter(this, mContext, mSearchList,mIMKit);
        updateSearchAdapterIfNecessary();
    }
    }

    /**
     * 如果有新增会话，需要重新更新适配数据
     */
    private void updateSearchAdapterIfNecessary() {
        // The manager's static timestamp moves forward when its list changes. The search copy is
        // rebuilt only when it is newer than the last one seen here.
        if (enableSearchConversations(this) && mSearchAdapter!= null && mSearcherStateManager != null) {
            if ( mConversationListTimeStamp<ConversationManager.mConversationListTimeStamp) {
                mConversationListTimeStamp=ConversationManager.mConversationListTimeStamp;
                 mSearcherStateManager.updateSearchAdapter();
            }
        }
    }


    /**
     * initSearchLayout() adds the search header first, so the PC-online header added by
     * initPCOnlineNotifyView() sits below it.
     */
    public void initView() {

        if (enableSearchConversations(this)) {
            initSearchLayout();
             mSearcherStateManager.initSearchListView();
        }

        initPCOnlineNotifyView();

    }



    /**
     * 添加搜索联系人界面
     */
    private void initSearchLayout() {
        // The header is added only once, even if init runs again on the same list view.
        if (mHeadView == null) {

            View custorSearchView=getCustomSearchView(this, mSearcherStateManager);
            if (custorSearchView!=null){
                mHeadView = custorSearchView;
            }else{
                mHeadView=mContext.getLayoutInflater().inflate(R.layout.aliwx_contacts_header_layout, null);
                // The click listener is attached only to the default header; a custom search view
                // must open the search itself.
                mHeadView.setOnClickListener( mSearcherStateManager);
            }



            mMessageListView.addHeaderView(mHeadView, null, false);
        }
    }

    /**
     * Runs only for the group app id, and only if the customisation supplies a view; otherwise the
     * method returns with nothing added.
     */
    private void initPCOnlineNotifyView() {
        // 在添加搜索View之后添加《电脑在线》的模块
        if (!pcOnlineNotifyViewAdded && AccountUtils.isAliGroupAppId(IMChannel.getAppId())) {
            if (mPCOnlineNotifyView == null) {
                mPCOnlineNotifyView = getCustomPCOnlineNotifyView(getActivity());
                if (mPCOnlineNotifyView == null) {
                    return;
                }
                mPCOnlineNotifyLabel = mPCOnlineNotifyView.findViewById(ResourceUtil.getIdByName(getContext(), "pc_online_label"));
            }
            if (mPCOnlineNotifyView != null) {
                // The view is wrapped in a container so hiding it leaves the list header in place.
                RelativeLayout container = new RelativeLayout(getContext());
                container.addView(mPCOnlineNotifyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mMessageListView.addHeaderView(container, null, false);
                mPCOnlineNotifyView.setMinimumHeight(DensityUtil.dip2px(getContext(), 44));
                pcOnlineNotifyViewAdded = true;
            }
            // The initial state follows the account's PC-online flag; a missing account hides the
            // view.
            if (!isAccountNull() && mUserContext.getIMCore().getWxAccount().isPCOnline()) {
                showPCOnlineNotifyView();
            } else {
                removePCOnlineNotifyView();
            }
        }
    }

    private SearcherStateManager mSearcherStateManager;

    private boolean pcOnlineNotifyViewAdded;

    private View mPCOnlineNotifyView;

    /**
     * 会话搜索管理
     */
    @SuppressWarnings("NullableProblems")
    public class SearcherStateManager implements OnClickListener {

        private CustormWxConversationFragment context;

        public SearcherStateManager(CustormWxConversationFragment context) {
            this.context = context;
        }


        /**
         * 初始化搜索框及搜索结果列表
         */
        private void initSearchListView() {
            mSearchText = view.findViewById(R.id.aliwx_search_key);
            mSearchText.addTextChangedListener(new SearchTextChangeWatcher());

            mCancelBtn = view.findViewById(R.id.aliwx_cancel_search);
            mCancelBtn.setVisibility(View.VISIBLE);
            mCancelBtn.setOnClickListener(this);
            mSearchConversationLayout = view.findViewById(R.id.aliwx_search_contacts_layout);
            mSearchConversationLayout.setOnClickListener(this);
            mSearchListView = view.findViewById(R.id.aliwx_search_contacts_listview);
            mSearchListView.setAdapter(mSearchAdapter);
            if (Build.VERSION.SDK_INT >= 9) {
                mSearchListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            mSearchListView.setOnScrollListener(context);
            mSearchListView.setOnItemClickListener(context);
            mSearchListView.setOnItemLongClickListener(context);
            mSearchListView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SearcherStateManager.this.hideKeyBoard();

                    String msg = mSearchText.getText().toString();
                    if (TextUtils.isEmpty(msg)) {
                        SearcherStateManager.this.hideSearch();
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * 在给会话列表做任何appendData之后，都需要重新setData，主要是因为之前会话列表的reference变了 所以要重新设置一下
         */
        private void updateSearchAdapter() {
            // A new copy is made so later changes to mConversations do not leak into the filtered
            // results.
            if (mSearchAdapter != null && mFilter != null) {
                if (mConversations != null) {
                    mSearchList = new UIThreadArrayList<>(mConversations);
                    List<YWConversation> filterList=new ArrayList<>(mConversations);
                    mSearchAdapter.setList(mSearchList);
                    mSearchAdapter.notifyDataSetChanged();
                }
            }
        }

        private void hideSearch() {
            mSearchConversationLayout.setVisibility(View.GONE);
            hideKeyBoard();
        }



        private void searchFriends() {
            if (mSearchText != null) {
                String searchWord = mSearchText.getText().toString();
                mFilter.filter(searchWord, new FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        mSearchAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                });
            }
        }

        private void showKeyBoard() {
            View focuses = mContext.getCurrentFocus();
            if (focuses != null) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(focuses, 0);
            }
        }

        protected void hideKeyBoard() {
            View focuses = mContext.getCurrentFocus();
            if (focuses != null) {
                InputMethodManager imm = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focuses.getWindowToken(), 0);
            }
        }

        @Override
        public void onClick(View v) {

            if(v.getId() == R.id.aliwx_cancel_search){
                hideSearch();
            }else{
                // A true result from onBeginSearch() means the caller opens its own search, and
                // the built-in layout stays hidden.
                if(!onBeginSearch(CustormWxConversationFragment.this)){
                    if (mSearchConversationLayout != null) {
                        mSearchConversationLayout.setVisibility(View.VISIBLE);
                        mSearchConversationLayout.invalidate();
                    }
                    // The text is cleared before showing the keyboard, so the search always starts
                    // empty.
                    mSearchText.setText("");
                    mSearchText.requestFocus();
                    mSearchAdapter.notifyDataSetChanged();
                    showKeyBoard();
                }
            }

        }


        /**
         * 搜索文本框中输入文字监听器类
         */
        private class SearchTextChangeWatcher implements TextWatcher {
            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString();
                if (TextUtils.isEmpty(msg)) {
                    mSearchConversationLayout.setBackgroundColor(getResources().getColor(
                            R.color.aliwx_halftransparent));
                } else {
                    mSearchConversationLayout.setBackgroundColor(getResources().getColor(
                            R.color.aliwx_common_bg_color));
                }
                searchFriends();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        }
    }

    private IYWMiscMsgListener miscMsgListener = new IYWMiscMsgListener() {

        @Override
        public void onEServiceStatusUpdate(byte sStatus) {

        }

        @Override
        public void onOtherPlatformLoginStateChange(int appId, int devType, final int status) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        showPCOnlineNotifyView();
                    } else if (status == 0) {
                        removePCOnlineNotifyView();
                    }
                }
            });

        }
    };

    public BaseAdvice getBaseAdvice() {
        return baseAdvice;
    }


    private void getLoginUserProfile(UserContext userContext) {
        IYWContactService contactService = mIMKit.getContactService();
        if (contactService != null) {
            contactService.getContactProfileInfo(userContext.getShortUserId(),
                    userContext.getAppkey());
        }
    }

    private IYWTribeChangeListener mTribeChangeListener;
    private void initTribeChangeListener() {
        mTribeChangeListener = new IYWTribeChangeListener() {

            @Override
            public void onInvite(YWTribe tribe, YWTribeMember invitor) {
            }

            @Override
            public void onUserJoin(YWTribe tribe, YWTribeMember invitor) {
            }

            @Override
            public void onUserQuit(YWTribe tribe, YWTribeMember invitor) {
            }

            @Override
            public void onUserRemoved(YWTribe tribe, YWTribeMember invitor) {
            }

            @Override
            public void onTribeDestroyed(YWTribe tribe) {
            }

            @Override
            public void onTribeInfoUpdated(YWTribe tribe) {
                refreshAdapter();
            }

            @Override
            public void onTribeManagerChanged(YWTribe tribe, YWTribeMember invitor) {

            }

            @Override
            public void onTribeRoleChanged(YWTribe tribe, YWTribeMember invitor) {

            }

        };
    }

    /**
     * 滑动到下一个未读会话的位置
     */
    public void scrollToNextUnread() {
        if(mConversations == null || mConversations.isEmpty()){
            return;
        }
        boolean hasUnread = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            Object indexObject = adapter.getItem(i);
            if (indexObject instanceof YWConversation) {

                if (UIUtils.hasUnread((YWConversation) indexObject)) {
                    if (Math.max(0,mMessageListView.getFirstVisiblePosition() - mMessageListView.getHeaderViewsCount()) < i) {
                    hasUnread = true;
                    break;
                }
            }
        }
        }

        // If one does and the list is not already showing its last row, the search starts after
        // the first visible row. Otherwise it starts from -1 and wraps to the first unread from
        // the top.
        int lastVisiblePosition=mMessageListView.getAdapter().getCount()-1;
        if (mMessageListView.getLastVisiblePosition()!=lastVisiblePosition && hasUnread){
            mFirstVisibleItem = Math.max(0,mMessageListView.getFirstVisiblePosition() - mMessageListView.getHeaderViewsCount());
        }else{
            mFirstVisibleItem = -1;
        }
        for (int i = 0; i < adapter.getCount(); i++) {

            Object indexObject = adapter.getItem(i);
            if (indexObject instanceof YWConversation) {
                if (UIUtils.hasUnread((YWConversation) indexObject)) {
                    // Example: with one header and first visible position 5, mFirstVisibleItem is
                    // 4, so the first unread at index 5 or later is chosen. Adding the header
                    // count back converts it to a list position.
                    if (mFirstVisibleItem < i) {

                        mMessageListView.smoothScrollToPositionFromTop(i + mMessageListView.getHeaderViewsCount(), -3);
                        break;
                    }
                }
            }
        }

    }
    private NetWorkState mNetworkState;
    /**
     * True when any link from the user context down to the account's context is missing.
     */
    private boolean isAccountNull() {
        return (mUserContext == null || mUserContext.getIMCore() == null || mUserContext.getIMCore()
                .getWxAccount() ==null|| mUserContext.getIMCore().getWxAccount().getWXContext() == null);
    }


    private void showPCOnlineNotifyView() {
        // hasShownPCOnlineNotifyView makes show and remove run only on a real change, so the
        // tracking event fires once per show.
        if (mPCOnlineNotifyView != null && !hasShownPCOnlineNotifyView) {
            mPCOnlineNotifyView.setVisibility(View.VISIBLE);
            hasShownPCOnlineNotifyView = true;

            UTWrapper.controlClick(IMUtil.getActivityPageName(getActivity()), "PconlineShow");
        }
    }

    private void removePCOnlineNotifyView() {
        if (mPCOnlineNotifyView != null && hasShownPCOnlineNotifyView ) {
            mPCOnlineNotifyView.setVisibility(View.GONE);
            hasShownPCOnlineNotifyView = false;
        }
    }

    private void updatePCOnlineNotifyLabel() {
        if (isAccountNull()) {
            removePCOnlineNotifyView();
        } else {
            // The flag is set to the opposite state first, so the following call is never skipped
            // by its own guard.
            if (mUserContext.getIMCore().getWxAccount().isPCOnline() && ! mNetworkState.isNetWorkNull()) {
                hasShownPCOnlineNotifyView = false;
                showPCOnlineNotifyView();
            } else {
                hasShownPCOnlineNotifyView = true;
                removePCOnlineNotifyView();
            }
        }
    }


    private INetWorkStateChangeListener mNetListener = new INetWorkStateChangeListener() {
        @Override
        public void onNetWorkChange() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The state object is read again on every change instead of reusing the one
                    // cached in onCreateView().
                    mNetworkState = YWChannel.getInstance().getNetWorkState();
                    if (mNetworkState != null && mNetworkState.isNetWorkNull()) {
                        removePCOnlineNotifyView();
                    } else {
                        if (isAccountNull()) {
                            return;
                        }
                        if (mUserContext.getIMCore().getWxAccount().isPCOnline()) {
                            showPCOnlineNotifyView();
                        }
                    }
                }
            });
        }
    };

    /**
     * mAuto false marks a manual pull, whose 3-second timeout is removed when the answer arrives.
     * The constructor with isPullDown is the one used by auto load-more.
     */
    private class PresenterResult implements IWxCallback {

        private boolean mAuto;
        private boolean mIsPullDown;

        public PresenterResult(boolean auto) {

            mAuto = auto;
        }

        public PresenterResult(boolean auto, boolean isPullDown){

            mAuto = auto;
            mIsPullDown = isPullDown;
        }
        @Override
        public void onSuccess(Object... result) {
            ableToLoadMore = true;

            // A sync records the list size as the baseline for the next load-more.
            if (!mIsPullDown){
                originConversationSize = mConversations.size();
                WxLog.d(TAG, "size = " + originConversationSize);
            } else {
                WxLog.d(TAG, "size = " + mConversations.size() + " origin " + originConversationSize);
                // If a load-more added nothing, for example 40 before and 40 after, ableToLoadMore
                // stays false and scrolling stops requesting more.
                if (mConversations.size() == originConversationSize) {
                    ableToLoadMore = false;
                } else {
                    originConversationSize = mConversations.size();
                }
            }


            if (!mAuto) {
                handler.removeCallbacks(cancelRefresh);
            }

            handler.post(new Runnable() {

                @Override
                public void run() {
                    checkUnreadAtMsgAndUpdateUI();
                }
            });

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshAdapter();
                    if (mPullToRefreshListView != null) {
                        mPullToRefreshListView.onRefreshComplete(false, true, R.string.aliwx_sync_success);
                    }
                    //  记录本次同步时间；
                    IMPrefsTools.setLongPrefs(getActivity(),
                            "lastAutoSyncRecentContact" + mUserContext.getShortUserId(), System.currentTimeMillis());
                    IMPrefsTools.setBooleanPrefs(getActivity(), "contacts_sync_state", true);
                    // Keeps the list at its last row only when the load-more actually added
                    // conversations.
                    if (mIsPullDown&&ableToLoadMore){
                        mMessageListView.setSelection(mConversations.size());
                    }


                    WxLog.d(TAG, "下拉刷新成功：@" + mUserContext.getShortUserId() + "@"
                            + System.currentTimeMillis());

                }
            }, POST_DELAYED_TIME);

        }

        @Override
        public void onError(int errCode, String description) {
            // An error always re-enables load-more, so the next scroll to the end tries again.
            ableToLoadMore = true;
            if (handler != null && !mAuto) {
                handler.removeCallbacks(cancelRefresh);
            }
            IMPrefsTools.setBooleanPrefs(getActivity(), "contacts_sync_state", true);

            WxLog.d(TAG, "下拉刷新失败：@" + mUserContext.getShortUserId() + "@"
                    + System.currentTimeMillis() );
            if (!mAuto) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mPullToRefreshListView != null) {
                            mPullToRefreshListView.onRefreshComplete(false, false, R.string.aliwx_sync_failed);
                        }
                    }
                });

            }
        }

        @Override
        public void onProgress(int progress) {
        }
    }

    @Override
    public void onChange(int type) {
        refreshAdapter();
    }

    @Override
    public void onSyncContactsComplete() {

    }

    @Override
    public void onDeleteContact(String[] ids) {

        // Only the first id is used; any further ids in the array are ignored.
        String contactId = ids[0];// 只可能返回单个删除
        YWConversation c = mConversationService.getConversationByUserId(AccountUtils.getShortUserID(contactId), AccountInfoTools.getAppKey(AccountUtils.getPrefixFromUserId(contactId)));
        if (c != null) {
            if (c.getUnreadCount() > 0) {
                IMPushNotificationHandler.getInstance(mUserContext).cancelNotification();
            }
            mConversationService.deleteConversation(c);
        }
    }

    private void refreshAdapterWithDelay(long delay) {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAdapter();
                }
            }, delay);
        }
    }

    /**
     * 下拉刷新超时机制
     */
    private Runnable cancelRefresh = new Runnable() {

        @Override
        public void run() {
            if (mPullToRefreshListView != null) {
                mPullToRefreshListView.onRefreshComplete(false, false, R.string.aliwx_sync_failed);
            }
        }
    };


    private void checkUnreadAtMsgAndUpdateUI() {
        // Needs both the @ feature and a visible fragment; otherwise the @ state is left as it
        // was.
        if (isAtEnable) {
            if (isVisible) {
                new AsyncGetUnReadAtMsgTask(mConversations).execute();
            }
        }
    }

    class AsyncGetUnReadAtMsgTask extends AsyncTask<Void, Void, Void> {
        private List<YWConversation> conversationList;
        private List<YWMessage> unReadAtMsgList;

        public AsyncGetUnReadAtMsgTask(List<YWConversation> conversationList) {
            this.conversationList = conversationList;
        }

        /**
         * For each tribe, records its current unread count, then walks its unread @ messages.
         * Messages older than the read timestamp are skipped. Each remaining one becomes the
         * latest, and the walk stops at the first with atFlag 1.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            if (conversationList != null) {
                for (int i = 0; i < conversationList.size(); i++) {
                    YWConversation conv = conversationList.get(i);
                    if (conv != null && conv.getConversationType() == YWConversationType.Tribe) {
                        tribeUnreadCountMap.put(conv.getConversationId(), conv.getUnreadCount());
                        unReadAtMsgList = conv
                                .getUnreadAtMsgInConversation(mUserContext.getLongUserId());
                        if (unReadAtMsgList != null && unReadAtMsgList.size() > 0) {
                            for (YWMessage message : unReadAtMsgList) {
                                // 跳过已读时间之前的消息
                                if ( message.getTime()<((TribeConversation) conv).getMsgReadTimeStamp()){
                                    continue;
                                }
                                ((TribeConversation) conv).setHasUnreadAtMsg(true);
                                ((TribeConversation) conv).setLatestUnreadAtMsgId(message
                                        .getMsgId());
                                ((TribeConversation) conv).setLatestUnreadAtMessage(message);
                                // 遇到@我的消息即停止，否则继续取后面的消息
                                if (message.getAtFlag() == 1) {
                                    break;
                                }
                            }
                            // An @ message older than the read timestamp was read elsewhere, so
                            // the flag, id and message are cleared. An id of -1 means none.
                            if (conv.getLatestUnreadAtMsg()!=null &&  conv.getLatestUnreadAtMsg().getTime()<((TribeConversation) conv).getMsgReadTimeStamp()){
                                WxLog.d(TAG,"@消息在别的端已读");
                                ((TribeConversation) conv).setHasUnreadAtMsg(false);
                                ((TribeConversation) conv).setLatestUnreadAtMsgId(-1L);
                                ((TribeConversation) conv).setLatestUnreadAtMessage(null);
                            }
                        } else {
                            ((TribeConversation) conv).setHasUnreadAtMsg(false);
                            ((TribeConversation) conv).setLatestUnreadAtMsgId(-1L);
                            ((TribeConversation) conv).setLatestUnreadAtMessage(null);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips the redraw if the fragment was hidden while the task ran.
            if (isVisible) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void updateConversationListUI() {
        if (isAtEnable) {
            if (isVisible) {
                /**
                 * 计算接下来要查询的群列表
                 *
                 */
                if (mConversations != null) {
                    // Only tribes with a pending @ message, or all tribes on a first login, are
                    // considered.
                    for (YWConversation conv : mConversations) {
                        if (conv.getConversationType() == YWConversationType.Tribe) {
                            // 如果@消息已读，这里重新查询了@读取状态并刷新
                            if (!isAccountNull() && ((conv.hasUnreadAtMsg() && conv.getLatestUnreadAtMsg() != null) || mUserContext.getIMCore().getWxAccount().isFirstLogin())) {
                                if (IMChannel.DEBUG) {
                                    WxLog.i(TAG, "tribeUnreadCountMap.get(): " + tribeUnreadCountMap.get(conv.getConversationId()) + ", conversation.getUnreadCount(): " + conv.getUnreadCount());
                                }
                                // A tribe not yet seen starts at count 0.
                                if (tribeUnreadCountMap.get(conv.getConversationId()) == null) {
                                    tribeUnreadCountMap.put(conv.getConversationId(), 0);
                                }
                                // Unchanged unread count since the last check means the @ state
                                // may be stale. It is queried again for that one tribe after 25
                                // ms. A changed count is only recorded.
                                if (tribeUnreadCountMap.get(conv.getConversationId()) == conv.getUnreadCount()) {
                                    final List<YWConversation> conversationList = new ArrayList<YWConversation>(1);
                                    conversationList.add(conv);
                                    mUIHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            new AsyncGetUnReadAtMsgTask(conversationList).execute();
                                        }
                                    }, 25);
                                } else {
                                    tribeUnreadCountMap.put(conv.getConversationId(), conv.getUnreadCount());
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Taken from the first tribe conversation that loads @ messages and reused for all later ones.
     */
    private Account account;

    /**
     * 加载群@消息后，更新群会话的未读@状态
     */
    class SyncAtMessageCallback implements IWxCallback {
        private YWConversation conversation;

        public SyncAtMessageCallback(YWConversation conversation) {
            this.conversation = conversation;
        }

        @Override
        public void onSuccess(Object... result) {
            // The first result element is taken as the list of raw messages. A missing or empty
            // result leaves the conversation unchanged.
            if (result != null && result.length >= 1) {
                boolean hasAtMsg = false;
                List<IMsg> imsgList = (List<IMsg>) result[0];
                if (account == null) {
                    account = ((TribeConversation) conversation).mWxAccount;
                }
                MsgPacker msgPacker = new MsgPacker(mContext, account.getLid());
                for (IMsg imsg : imsgList) {
                    Message message = (Message) msgPacker.unpackMessage(imsg, imsg.getAuthorId());
                    // Direction 1 with an unread @ marks the conversation. When several match, the
                    // last one in the list becomes the latest.
                    if (message.getDirection() == 1 &&
                            !message.isAtMsgHasRead()) {
                        hasAtMsg = true;
                        ((TribeConversation) conversation).setHasUnreadAtMsg(true);
                        ((TribeConversation) conversation).setLatestUnreadAtMsgId(imsg.getMsgId());
                        ((TribeConversation) conversation).setLatestUnreadAtMessage(message);
                    }
                }
                // With no match the flag and message are cleared; the stored message id is left
                // untouched.
                if (!hasAtMsg) {
                    ((TribeConversation) conversation).setHasUnreadAtMsg(false);
                    ((TribeConversation) conversation).setLatestUnreadAtMessage(null);
                }
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
                WxLog.d(TAG,"更新adapter");
            }
        }

        @Override
        public void onError(int code, String info) {
        }

        @Override
        public void onProgress(int progress) {

        }
    }





    @Override
    public YWIMKit getIMKit() {
        return mIMKit;
    }

    /**
     * Implemented by the hosting subclass.
     */
    public abstract YWAccountType getAccountType();

}
