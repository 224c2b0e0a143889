/*
 * Shows the current user's "related to me" feed as a pull-to-refresh, paged list, and lets the
 * user open an entry, delete one, or clear them all. loadViewLayout wires the views and attaches
 * the presenter, then processLogic installs the refresh, load-more, clear and click handlers and
 * starts an automatic refresh. Refresh and load-more both call presenter.lists with page p. The
 * presenter answers through showData, onEmpty or onNetError, which read p to decide whether to
 * replace or append. been is the same list object the adapter holds, so changes to it followed by
 * setNewData or notifyDataSetChanged redraw the rows.
 */
package com.dorromex.singlegroup.ui.find.relatetome;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.CircleDetailActivity;
import com.dorromex.singlegroup.ui.find.postmessage.PostMessageActivity;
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

public class RelateToMeActivity extends BaseActivity implements RelateToMeContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;

    @BindView(R.id.activity_my_wallet)
    LinearLayout activityMyWallet;
    @BindView(R.id.imgright)
    ImageView imgright;
    @BindView(R.id.tv_right)
    TextView tvRight;

    RelateToMeAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; every handler below changes this list
     * and then tells the adapter to redraw.
     */
    List<RelateToMeBean> been;
    RelateToMeContract.Presenter presenter;
    /**
     * Number of rows held after the last successful page; it is compared with p times 10 to tell
     * whether the last page came back full.
     */
    int mCurrentCounter = 0;
    /**
     * One-based page number of the most recent request: set back to 1 on refresh, raised by
     * load-more, and lowered again when a later page fails.
     */
    int p = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_relate_to_me);
        ButterKnife.bind(this);
        setActivityTitleName("与我相关");

        // The presenter is attached a few lines below, before the first lists call, which comes
        // from the delayed auto refresh in processLogic.
        presenter=new RelateToMePresenter(ctx);
        // While the image stays GONE, its click handler below cannot fire.
        imgright.setVisibility(View.GONE);
        imgright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(),PostMessageActivity.class);
                startActivity(intent);
            }
        });
        // This right-hand text acts as the clear-all button wired in processLogic.
        tvRight.setText("清空");
        tvRight.setVisibility(View.VISIBLE);
        presenter.attachView(this);
        been = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RelateToMeAdapter(been, this);
        adapter.bindToRecyclerView(rv);
        // BaseQuickAdapter fires the load-more request once the list is scrolled to within this
        // many items of its end.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void processLogic() {
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If a load-more request is still running, the refresh ends at once, so two
                // requests never change p and been together.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Restarting at page 1 makes showData clear the old rows before adding the new
                // ones.
                p = 1;
                presenter.lists(p);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // fewer items than full pages loaded means no more data
                if (mCurrentCounter < p* 10) {
                    adapter.loadMoreEnd();
                } else {
                    // Example: page 1 returned 10 rows, so mCurrentCounter is 10 and 10 < 1*10 is
                    // false, p becomes 2 and page 2 is requested; had it returned 7 rows, 7 < 10
                    // would end load-more instead.
                    p++;
                    presenter.lists(p);
                }
            }
        }, rv);

        // The first load is started by posting an automatic refresh, which reaches onRefreshBegin
        // above about 100 ms after setup returns.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog cannot be closed by an outside touch or the back key, so
                // the user must pick cancel or confirm.
                new CircleDialog.Builder(RelateToMeActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定要清空全部记录吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.show();
                                HttpParams httpParams=new HttpParams();
                                // The clear-all request carries only the user's token, so the
                                // server decides which records are removed.
                                httpParams.put("token",AccountUtils.getUserToken(RelateToMeActivity.this));
                                OkGoRequest.post("http://app.example/Api/Community/delAll", RelateToMeActivity.this, httpParams, new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            JSONObject jsonObject=new JSONObject(s);
                                            // Only status 1 empties the local list; any other
                                            // status leaves the rows in place and just shows the
                                            // server's info message.
                                            if(jsonObject.optInt("status")==1){
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                been.clear();
                                                // been is cleared in place and passed back, so the
                                                // adapter keeps sharing the same list.
                                                adapter.setNewData(been);
                                                adapter.setEmptyView(R.layout.empty_layout);
                                            }else{
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Dismissing after the try block closes the progress
                                        // dialog even when the response is not valid JSON.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        progressDialog.dismiss();
                                    }
                                });


                            }
                        })
                        .show();
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is captured at the long press and used again when the request returns,
                // both to read the record's code and id and to remove that row.
                new CircleDialog.Builder(RelateToMeActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定要删除该条记录吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog.show();

                                HttpParams httpParams=new HttpParams();
                                httpParams.put("token",AccountUtils.getUserToken(ctx));
                                httpParams.put("code",been.get(position).getCode());
                                // The code plus comment_praise_reply_id pair names the single
                                // record to delete.
                                httpParams.put("comment_praise_reply_id",been.get(position).getComment_praise_reply_id());
                                OkGoRequest.post("http://app.example/Api/Community/delRelatedToMe", RelateToMeActivity.this, httpParams, new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        progressDialog.dismiss();
                                        try {
                                            JSONObject jsonObject=new JSONObject(s);
                                            if(jsonObject.optInt("status")==1){
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                // On success only the row at the captured position
                                                // is removed, and then the whole list is redrawn.
                                                RelateToMeActivity.this.been.remove(position);
                                                RelateToMeActivity.this.adapter.notifyDataSetChanged();
                                            }else{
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
                        })
                        .show();

                // Returning true consumes the long press, so the item click handler below does not
                // also fire.
                return true;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getApplicationContext(),CircleDetailActivity.class);
                // Opens the post detail for the community_id of the tapped row.
                intent.putExtra("community_id",been.get(position).getCommunity_id());
                startActivity(intent);
            }
        });


    }

    @Override
    public void showData(List<RelateToMeBean> list) {
        // The refresh indicator is stopped on every result, whether the request came from a
        // refresh or a load-more.
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (adapter == null) return;
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the rows and later pages append. Example: with 10 rows shown and p at 2,
        // ten new rows give 20, and mCurrentCounter becomes 20 for the next load-more check.
        if (p == 1) {
            been.clear();
        }
        been.addAll(list);
        Log.e("data",""+been.size());
        // setNewData is given the same list the adapter already holds, which makes it redraw every
        // row.
        adapter.setNewData(been);
        adapter.loadMoreComplete();
        mCurrentCounter = adapter.getData().size();
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (been == null) {
            return;
        }
        // An empty first page shows the empty layout; an empty later page ends load-more and keeps
        // the rows already shown.
        if (been != null && adapter != null && p == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (been != null && adapter != null && p > 1) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (been == null ) {
            return;
        }
        // A failed first page clears the list and shows the empty layout, the same as an empty
        // result.
        if (been != null && adapter != null && p == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (been != null && adapter != null && p > 1) {
            // Stepping p back makes the next load-more ask for the failed page again; for example,
            // p goes from 2 to 1 here and load-more raises it back to 2.
            p--;
            adapter.loadMoreFail();
        }
    }
}
