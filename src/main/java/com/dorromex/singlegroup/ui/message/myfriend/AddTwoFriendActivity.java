/*
 * This screen shows friend-search results for the keyword in the "name" extra. loadViewLayout
 * binds the views, creates and attaches the presenter, and sets up an adapter that shares the
 * lists object; processLogic then asks for page p. The presenter reports back through showData,
 * onEmpty or onNetError, each of which rebuilds the adapter contents from lists. Tapping a row
 * opens PersonalDataActivity with that user's id and also calls presenter.getMinePage.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友2
 */

public class AddTwoFriendActivity extends BaseActivity implements AddTwoFriendsContract.View{

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.m_search)
    TextView mSearch;
    private List<AddTwoFriendsBean> lists;
    private AddTwoFriendAdapter adapter;
    String name;
    /**
     * Nothing here changes p, so only page 1 is requested and every p==1 check passes.
     */
    private int p = 1;
    private int mCurrentCounter = 0;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_friendstwo);
        ButterKnife.bind(this);
        name= getIntent().getStringExtra("name");
        setActivityTitleName("添加好友");
        mSearch.setText(name);

        // processLogic calls this presenter, so it depends on it being created and attached here
        // first.
        presenter=new AddTwoFriendsPresenter(ctx);
        presenter.attachView(this);
        lists=new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        // The adapter is built on the same lists instance the callbacks change, so their clear and
        // addAll calls show up through setNewData(lists).
        adapter=new AddTwoFriendAdapter(lists,ctx);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(AddTwoFriendActivity.this, PersonalDataActivity.class);
                // position indexes lists, which is the adapter's data, so the tapped row and the
                // user id match.
                intent.putExtra("user_id", lists.get(position).getUser_id());
                startActivity(intent);
                presenter.getMinePage(lists.get(position).getUser_id());
            }
        });



    }

    AddTwoFriendsContract.Presenter presenter;

    @Override
    protected void processLogic() {

        presenter.lists(p,name);

    }

    @Override
    public void onEmpty() {
        // Only a page-1 result clears the rows and shows empty_layout.
        if (lists!=null&&adapter!=null&&p==1){
                lists.clear();
                adapter.setNewData(lists);
                adapter.setEmptyView(R.layout.empty_layout);
        }
    }

    @Override
    public void onNetError() {
        if (lists!=null&&adapter!=null&&p==1){
            lists.clear();
            adapter.setNewData(lists);
            adapter.setEmptyView(R.layout.empty_layout);
        }
    }

    @Override
    public void showData(List<AddTwoFriendsBean> data) {
        // Non-empty data skips this block and is appended below without clearing first. Null or
        // empty data clears lists and sets the empty view.
        if (lists!=null&&data!=null&&data.size()!=0){

        }else {
            lists.clear();
            if (p==1){
                adapter.setNewData(data);
            }
            adapter.setEmptyView(R.layout.empty_layout);
        }
        if (data!=null){
            lists.addAll(data);
        }
        // Whatever path was taken, the adapter ends up showing lists. For example, three results
        // leave three rows.
        adapter.setNewData(lists);
    }
}
