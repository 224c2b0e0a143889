/*
 * Shows the user's friends as a pinyin-sorted contact list with pull-to-refresh, paged load-more
 * and a badge for new friend applications. getLayout binds the views and creates and attaches a
 * MyFriendPresenter; processLogic wires the refresh and load-more listeners and starts an
 * automatic refresh. Each page request goes through the presenter, which answers with refreshData
 * or onNetError. refreshData merges pages into lists, rebuilds mylist with first-letter sort keys
 * and hands mylist to the adapter. The page counter p is shared by all these handlers and decides
 * whether a result replaces or extends the list.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.home.search.SearchActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的好友
 */

public class MyFriendFragment extends BaseFragment implements MyFriendContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Badge for new friend applications. It is hidden when showApplyRecordNum receives -1.
     */
    @BindView(R.id.tv_addfriendnotify)
    TextView tv_addfriendnotify;
    private ContactAdapter adapter;
    /**
     * Collects the raw friend entries across pages and is cleared when page 1 arrives. The adapter
     * is created over this list, but refreshData later gives the adapter mylist instead.
     */
    private List<SortModel> lists;

    MyFriendContract.Presenter presenter;

    /**
     * Current page, starting at 1. It is reset to 1 on resume and on pull-to-refresh, raised by
     * load-more, and lowered again by onNetError when a later page fails.
     */
    private int p = 1;
    Unbinder unbinder;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private Intent intent;
    private YWIMKit mIMKit;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_myfriend, null);
        unbinder = ButterKnife.bind(this, rootView);

        presenter = new MyFriendPresenter(context);
        // The IM kit is keyed by the stored account name and the app key from Constants. It builds
        // the chat intents for row taps.
        mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser_BaichuanName(getActivity()), Constants.APPKEY);

        intent = new Intent();

        presenter.attachView(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactAdapter(lists, getActivity());
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        // Load-more is not triggered while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The position indexes mylist, not lists, because refreshData gives the adapter
                // the sorted copy. The row's chat account name selects the chat to open.
                String target = mylist.get(position).getUser_emchat_name();
                Intent intent = mIMKit.getChattingActivityIntent(target);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Each resume reloads from page 1 and refetches the application count. The two calls
            // are wrapped separately, so an exception in the first does not skip the second.
            p = 1;
            presenter.lists(p);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            presenter.getApplyRecordNum();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of items the adapter held after the last non-empty refreshData. Load-more compares it
     * with p * 10.
     */
    int mCurrentCounter = 0;

    @Override
    protected void processLogic() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh is skipped while a load-more request is running, so the two do not
                // both change p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.lists(p);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full run of pages holds at least p * 10 items. Example: with p = 2 and 17
                // items shown, page 2 was short, so load-more ends; with 20 items, p becomes 3 and
                // page 3 is requested.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                    return;
                }
                p++;
                presenter.lists(p);
            }
        }, rv);

        // The first automatic refresh is posted 100 ms later. It goes through onRefreshBegin and
        // so loads page 1.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // On page 1 the list is cleared and the empty view is shown. On a later page an empty
        // result only ends load-more.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        // An empty query keeps the full mylist. Otherwise a friend matches when the nickname
        // contains the query or its pinyin starts with it.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mylist;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mylist) {
                String name = sortModel.getUser_nick_name();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The result goes both to setNewData and to the adapter's setdata, the same pair of calls
        // refreshData makes.
        adapter.setNewData(filterDateList);
        adapter.setdata(filterDateList);
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (lists != null && adapter != null && p > 1) {
            // Undoes the page increment made by load-more, so a retry asks for the same page.
            p--;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.layout_addfriend, R.id.layout_friends_apply})
    public void onClick(android.view.View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_addfriend:
                intent = new Intent(getActivity(), SearchActivity.class);
                break;
            case R.id.layout_friends_apply:
                intent = new Intent(getActivity(), FriendApplyActivity.class);
                break;
        }

        // The intent stays null for any view id not listed in the switch.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void refreshData(List<SortModel> been) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // For a null or empty page, page 1 hands that result to the adapter as its new data. On
        // any page, load-more then ends and the empty view is set.
        if (lists == null || been == null || been.size() == 0) {

            if (p == 1) {
                adapter.setNewData(been);
            }
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);

            return;
        }

        // Page 1 replaces earlier entries; later pages are appended.
        if (p == 1) {
            lists.clear();
        }
        lists.addAll(been);

        //这里需要储存一个原始数据用于搜索
        mylist = filledData(lists);
        // 根据a-z进行排序源数据
        Collections.sort(mylist, pinyinComparator);
        adapter.setNewData(mylist);
        adapter.setdata(mylist);
        // Kept for the p * 10 check in the load-more listener.
        mCurrentCounter = adapter.getData().size();
        adapter.loadMoreComplete();
    }

    @Override
    public void showApplyRecordNum(int num) {
        // -1 is the presenter's value for no new applications and hides the badge. Any other value
        // is shown as text.
        if (num == -1) {
            tv_addfriendnotify.setVisibility(android.view.View.GONE);
        } else {
            tv_addfriendnotify.setVisibility(android.view.View.VISIBLE);
            tv_addfriendnotify.setText(num + "");
        }
    }

    List<SortModel> mylist = new ArrayList<>();

    /**
     * 为列表填充数据，并计算拼音首字母
     */
    private List<SortModel> filledData(List<SortModel> date) {

        // Copies only the fields the list needs into new SortModel objects and adds the sort
        // letter. Example: a nickname whose pinyin begins "zhang" gets "Z"; one that begins with a
        // digit gets "#".
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.size(); i++) {
            try {
                SortModel sortModel = new SortModel();
                sortModel.setUser_nick_name(date.get(i).getUser_nick_name());
                sortModel.setUser_emchat_name(date.get(i).getUser_emchat_name());
                sortModel.setUser_logo_thumb(date.get(i).getUser_logo_thumb());
                sortModel.setFriend_id(date.get(i).getFriend_id());
                sortModel.setFriend_alias(date.get(i).getFriend_alias());
                sortModel.setUser_id(date.get(i).getUser_id());
                //汉字转换成拼音
                String pinyin = characterParser.getSelling(date.get(i).getUser_nick_name());
                // An entry whose conversion throws, for example an empty pinyin string where
                // substring fails, is logged and left out of the result.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return mSortList;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in getLayout.
        unbinder.unbind();
    }
}
