/*
 * Shows a pull-to-refresh, load-more list of ExamineBean items whose agree and refuse buttons send
 * a review through the presenter. Pull-to-refresh resets page p to 1 and asks for type 2.
 * Load-more asks for the next page only when the list already holds at least p*10 items. The
 * presenter answers through showData, onEmpty or onNetError, and each of them reads the shared
 * counter p to decide whether to replace the list or append to it. A successful review calls
 * refreshData, which reloads from page 1.
 */
package com.dorromex.singlegroup.matchmaker.mine.examinei;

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
import com.dorromex.singlegroup.matchmaker.mine.iexamine.ExamineBean;
import com.dorromex.singlegroup.matchmaker.mine.iexamine.IExamineAdapter;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamineIFragment extends BaseFragment implements ExamineIContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    ExamineIContract.Presenter presenter;
    IExamineAdapter adapter;
    List<ExamineBean>been;
    /**
     * Item count after the last showData; the load-more listener compares it with p*10 to tell
     * whether the last page was full.
     */
    int mCurrentCounter = 0;
    int p=1;   //页数
    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_ilove, null);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ExamineIPresenter(context);
        presenter.attachView(this);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // been is still null here; showData later installs the real list with setNewData.
        adapter = new IExamineAdapter(been,getActivity());
        adapter.bindToRecyclerView(rv);

        // Starts load-more when the last item comes into view.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();//不满一屏时禁止加载更多
        return view;
    }

    @Override
    protected void processLogic() {
        been =new ArrayList<>();
        //实现下拉刷新
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh is dropped while load-more is running, so p is not reset to 1 while
                // the next page is in flight.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                p=1;
                presenter.lists(p,2);
            }
        });

        //实现上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages hold 10 items. With p=2 and 17 items loaded, 17 < 20 shows the last page
                // was short, so loading ends. With 20 items it asks for page 3.
                if (mCurrentCounter < p * 10) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p,2);
                }
            }
        }, rv);

        // Starts the first load 100 ms after setup; this runs the refresh handler above.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The two ids differ, so at most one review is sent per click: 1 agrees, 2
                // refuses.
                if (view.getId()==R.id.tv_agree){
                    presenter.reviewedSingleGroup(been.get(position).getId(),1);
                } if (view.getId()==R.id.tv_refuse){
                    presenter.reviewedSingleGroup(been.get(position).getId(),2);
                }
            }
        });



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //条目点击事件
                Intent intent = new Intent(getActivity(), SingleDetailsActivity.class);
                intent.putExtra("user_id",been.get(position).getUser_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshData() {
        ptr.autoRefresh(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view so that responses arriving after the view is gone do
        // nothing.
        presenter.detachView();
    }

    @Override
    public void onEmpty() {
        if (ptr != null)
            ptr.refreshComplete();
        // On page 1 the list is emptied and the empty layout is set. On later pages only load-more
        // is closed.
        if (been != null&&adapter!=null && p == 1){
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if (been != null && adapter!=null&&p>1){
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onNetError() {
        if (ptr != null)
            ptr.refreshComplete();
        if (been != null&&adapter!=null && p == 1){
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);
        }else if (been != null && adapter!=null&&p>1){
            // Rolls p back so the next load-more retries the same page.
            p--;
            adapter.loadMoreFail();
        }

    }

    @Override
    public void showData(List<ExamineBean> bean) {
        if (ptr != null)
            ptr.refreshComplete();
        if (adapter == null){
            return;
        }
        // been is null only until processLogic has run.
        if (been==null){
            adapter.loadMoreEnd();
            return;
        }
        // A page 1 result replaces the list; later pages are appended to it.
        if (p==1){
            been.clear();
        }
        been.addAll(bean);
        adapter.setNewData(been);
        adapter.loadMoreComplete();
        // Kept for the p*10 check in the load-more listener.
        mCurrentCounter = adapter.getData().size();
    }

}
