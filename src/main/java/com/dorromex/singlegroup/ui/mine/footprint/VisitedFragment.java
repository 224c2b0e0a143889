package com.dorromex.singlegroup.ui.mine.footprint;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;

import java.util.List;

public class VisitedFragment extends BaseFragment implements FootPrintContract.View{
    FootPrintAdapter footPrintAdapter;
    List<FootPrintBean>list;
    FootPrintPresenter footPrintPresenter;
    @BindView(R.id.rv_visited)
    RecyclerView recyclerView;

    @Override
    protected void processLogic() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footPrintPresenter=new FootPrintPresenter(getActivity());
        footPrintPresenter.attachView(this);
        footPrintPresenter.getSeeLists(1,1);
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.fragment_visited,null);
        // recyclerView is bound here, so processLogic needs getLayout to have run first.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onEmpty() {

    }

    /**
     * On failure the presenter has already shown a toast, and the list stays as it was.
     */
    @Override
    public void onNetError() {

    }

    @Override
    public void showData(List<FootPrintBean> list) {
        this.list=list;
        // Each response gets a new adapter bound to the list, with no click listener, so rows open
        // nothing.
        footPrintAdapter=new FootPrintAdapter(R.layout.item_footprint,list);
        footPrintAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void refresh(int pos) {

    }
}
