/*
 * Shows a paged, pull-to-refresh list of posts for the user whose id comes in the launching
 * intent's "user_id" extra, and lets the viewer like or delete each post. The activity asks the
 * presenter for a page with lists(page, user_id). The presenter answers through showData, onEmpty
 * or onNetError, and each of these ends the refresh spinner and then replaces or extends the
 * shared list been. The fields page and mCurrentCounter carry the paging state between those
 * callbacks and the refresh and load-more listeners. Like and delete taps post straight to the
 * server from the activity, then patch the row or reload page 1.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.ui.find.mynote.MyNoteAdapter;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreDynamicActivity extends BaseActivity implements MoreDynamicContract.View {

    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.activity_my_wallet)
    LinearLayout activityMyWallet;

    MoreDynamicContract.Presenter presenter;
    MyNoteAdapter adapter;
    /**
     * Number of rows held after the last showData; the load-more listener compares it with page *
     * 10 to decide whether another page can exist.
     */
    int mCurrentCounter = 0;
    /**
     * One-based index of the last page requested: reset to 1 by refresh and after a delete, raised
     * by load-more, and lowered again if that later page's request fails.
     */
    int page = 1;
    /**
     * Backing list passed to the adapter at construction and in every setNewData call, so the row
     * positions given to click callbacks index straight into it.
     */
    List<PostMessageBean> been;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_moredynamic);
        ButterKnife.bind(this);
        setActivityTitleName("更多动态");

        // The view must be attached before any lists call, because the presenter's callbacks reach
        // the screen only through the attached view.
        presenter = new MoreDynamicPresenter(ctx);
        presenter.attachView(this);

        been = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyNoteAdapter(been, this);
        adapter.bindToRecyclerView(rv);
        // Makes the adapter fire load-more once the list is scrolled to within one item of its
        // end.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling, so the returning screen must set a result intent for
        // the reload below to run.
        if (data == null) {
            return;
        }
        // Request code 1001 restarts paging at page 1 with a fresh list object before reloading.
        if (requestCode == 1001) {
            page = 1;
            been = new ArrayList<>();
            presenter.lists(page, getIntent().getStringExtra("user_id"));
        }
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a load-more request is in flight the refresh is cancelled at once, so page
                // is not reset to 1 underneath a pending later-page response.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                page = 1;
                presenter.lists(page, getIntent().getStringExtra("user_id"));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Assumes ten rows per full page. On page 2 with 17 rows held, 17 < 20, so no
                // further page is asked for. With 20 rows, page becomes 3 and is requested.
                if (mCurrentCounter < page * 10) {
                    adapter.loadMoreEnd();
                    return;
                }
                page++;
                presenter.lists(page, getIntent().getStringExtra("user_id"));
            }
        }, rv);
        // Starts the first load shortly after setup by triggering the refresh handler, which asks
        // for page 1.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_like:
                        // The dialog stays up until the request ends in either onSuccess or
                        // onError.
                        progressDialog.show();
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(ctx));
                        // position is used as an index into been, which relies on the adapter
                        // showing that same list.
                        httpParams.put("community_id", been.get(position).getCommunity_id());
                        OkGoRequest.post("https://api.appserver.example/index.php/Api/CommunityLike/post_update", MoreDynamicActivity.this, httpParams, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                progressDialog.dismiss();
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.optInt("status") == 1) {
                                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                        // A sign of "0" marks the post as not liked by this user.
                                        // A successful toggle flips it and moves like_count by
                                        // one, e.g. "0" with count "4" becomes "1" with "5".
                                        if (been.get(position).getSign().equals("0")){
                                            been.get(position).setSign("1");
                                            // A like_count that is not an integer is left
                                            // unchanged instead of aborting the update.
                                            try {
                                                been.get(position).setLike_count((Integer.parseInt(been.get(position).getLike_count())+1)+"");
                                            }catch (Exception e){

                                            }
                                        }else {
                                            been.get(position).setSign("0");
                                            try {
                                                been.get(position).setLike_count((Integer.parseInt(been.get(position).getLike_count())-1)+"");
                                            }catch (Exception e){

                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                progressDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.tv_delete2:
                        // Deletion only goes ahead after the user confirms, and the dialog cannot
                        // be dismissed by touching outside it or pressing back.
                        new CircleDialog.Builder(MoreDynamicActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("确定要删除该条动态吗?")
                                .setNegative("取消", null)
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        progressDialog.show();
                                        HttpParams httpParams = new HttpParams();
                                        httpParams.put("token", AccountUtils.getUserToken(ctx));
                                        httpParams.put("community_id", been.get(position).getCommunity_id());
                                        OkGoRequest.post("https://api.appserver.example/index.php/Api/Community/post_delete", MoreDynamicActivity.this, httpParams, new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                progressDialog.dismiss();
                                                try {
                                                    JSONObject jsonObject = new JSONObject(s);
                                                    if (jsonObject.optInt("status") == 1) {
                                                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                        // On page 1 the list is simply reloaded. Past page 1
                                                        // the row is first removed locally so it disappears
                                                        // at once; then paging restarts at page 1, and
                                                        // showData replaces the list.
                                                        if (page==1){
                                                            presenter.lists(page, getIntent().getStringExtra("user_id"));
                                                        }else {
                                                            been.remove(position);
                                                            adapter.notifyDataSetChanged();
                                                            page = 1;
                                                            presenter.lists(page, getIntent().getStringExtra("user_id"));
                                                        }
                                                    } else {
                                                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                progressDialog.dismiss();
                                            }
                                        });
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onEmpty() {
        // Every presenter callback first ends the pull-to-refresh spinner, whichever request
        // started it.
        if (ptr != null) ptr.refreshComplete();
        // An empty first page clears the list and shows the empty layout; an empty later page only
        // stops further load-more.
        if (been != null && adapter != null && page == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (been != null && adapter != null && page > 1) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null) ptr.refreshComplete();
        // A failed first page is shown the same way as an empty one.
        if (been != null && adapter != null && page == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (been != null && adapter != null && page > 1) {
            // Stepping page back makes the next load-more ask for the failed page again: if page 3
            // fails, page returns to 2 and the next attempt raises it to 3.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showData(List<PostMessageBean> bean) {
        if (ptr != null) ptr.refreshComplete();
        if (adapter == null) {
            return;
        }
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the held rows; any later page is appended to them.
        if (page == 1) {
            been.clear();
        }
        been.addAll(bean);
        adapter.setNewData(been);
        adapter.loadMoreComplete();
        // Recorded after the append, so the load-more check sees the total across all loaded
        // pages.
        mCurrentCounter = adapter.getData().size();
    }
}
