/*
 * Shows a pull-to-refresh, paged list of users the current account likes; tapping a row or its
 * say-hi area opens a detail screen for that user. The fragment owns the page counter p and the
 * record list. A pull resets p to 1 and asks the presenter; reaching the end asks for p + 1 only
 * when the loaded count fills every page so far. The presenter answers through showData, onEmpty
 * or onNetError, and each of these stops the refresh indicator and then replaces or extends the
 * list depending on whether p is 1.
 */
package com.dorromex.singlegroup.matchmaker.mine.ilove;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ILoveFragment extends BaseFragment implements ILoveContract.View {

    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;

    List<LoveBean> been;

    ILoveContract.Presenter presenter;
    ILoveAdapter adapter;
    /**
     * Item count after the last showData, compared with p * 10 to decide whether another page can
     * exist.
     */
    int mCurrentCounter = 0;

    /**
     * 1-based page number, read by the result callbacks to tell a first page from an appended one.
     */
    int p = 1;


    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_ilove, null);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new ILovePresenter(context);
        presenter.attachView(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ILoveAdapter(been, getActivity());
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
        return rootView;
    }

    @Override
    protected void processLogic() {
        been = new ArrayList<>();
        ptr.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // While a load-more request is in flight the pull is cancelled, so a page-1 result
                // and a later-page result are not both answered against the same p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p = 1;
                presenter.lists(p, 1);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are taken to hold 10 records: with p = 1 and 10 items loaded, 10 < 10 is
                // false and page 2 is requested; with 7 items the last page was short, so loading
                // ends.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p, 1);
                }
            }

        }, rv);


        // Starts the first refresh shortly after setup, which runs onRefreshBegin and loads page
        // 1.
        ptr.postDelayed(new Runnable() {

            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), SingleDetailsActivity.class);
                intent.putExtra("user_id",been.get(position).getOther_user_id());
                startActivity(intent);
            }
        });
        //item子控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the say-hi view is registered as a child click target in the adapter; it
                // opens the same detail screen as a row tap.
                switch (view.getId()){
                    case R.id.ll_sayhi:
                        Intent intent=new Intent(getActivity(), SingleDetailsActivity.class);
                        intent.putExtra("user_id",been.get(position).getOther_user_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        // An empty reply for p == 1 clears the list and shows the empty layout; for a later page
        // it only marks loading as finished.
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
        // Page 1 errors are handled the same way as an empty result; a failed later page is
        // stepped back and asked again.
        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (been != null && adapter != null && p == 1) {

            been.clear();

            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {

            p--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void showData(List<LoveBean> bean) {
        if (ptr != null) {
            ptr.refreshComplete();
        }

        if (adapter == null) {

            return;
        }

        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }

        // A page-1 result replaces the list; later pages are appended to it.
        if (p == 1) {
            been.clear();
        }

        been.addAll(bean);
        adapter.setNewData(been);
        adapter.loadMoreComplete();

        // Kept for the next load-more check: two full pages give 20, so with p = 2 the test 20 <
        // 20 fails and page 3 is requested.
        mCurrentCounter = adapter.getData().size();

    }


}
