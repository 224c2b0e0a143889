/*
 * Second page of the follow pager, with the same code as FellowingFragment. It inflates
 * fragment_visited, binds its RecyclerView, gives it a vertical list, creates its own
 * FellowPresenter and requests page 1. Each showData call binds a fresh FellowAdapter using the
 * item_footprint row. Both pages use a FellowPresenter that returns fixed sample data, so both
 * show the same two entries. The error, empty and refresh callbacks do nothing.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;

import java.util.List;

/**
 * 关注我
 */

public class FellowmeFragment extends BaseFragment implements FellowContract.View{


    @BindView(R.id.rv_visited)
    RecyclerView recyclerView;
    FellowPresenter footPrintPresenter;
    List<FellowBean> list;
    FellowAdapter footPrintAdapter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        // Inflating without a parent means the root's layout params from the XML are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_visited, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void processLogic() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footPrintPresenter = new FellowPresenter();
        footPrintPresenter.attachView(this);
        footPrintPresenter.lists(1);
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showData(List<FellowBean> list) {
        this.list = list;
        footPrintAdapter = new FellowAdapter(R.layout.item_footprint, list);
        footPrintAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void refresh(int pos) {

    }
}
