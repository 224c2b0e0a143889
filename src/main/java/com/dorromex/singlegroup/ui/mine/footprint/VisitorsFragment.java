/*
 * Shows page 1 of visit records of type 2 in a plain list, using FootPrintPresenter and
 * FootPrintAdapter like VisitedFragment does. getLayout inflates and binds the layout,
 * processLogic attaches the presenter and sends the single request, and showData shows the result.
 */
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

/**
 * Uses the same layout and view id as VisitedFragment (fragment_visited, rv_visited), but asks for
 * type 2 (who saw me), page 1.
 */
public class VisitorsFragment extends BaseFragment implements FootPrintContract.View{
    FootPrintAdapter footPrintAdapter;
    List<FootPrintBean> list;
    FootPrintPresenter footPrintPresenter;

    @BindView(R.id.rv_visited)
    RecyclerView recyclerView;

    @Override
    protected void processLogic() {
        // recyclerView comes from the binding in getLayout, so this runs only after that binding
        // is done.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        footPrintPresenter = new FootPrintPresenter(getActivity());
        footPrintPresenter.attachView(this);
        // Only type 2, page 1 is fetched. There is no paging or refresh.
        footPrintPresenter.getSeeLists(2,1);
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_visited, null);
        // Binds fields against the inflated view, not the activity window.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showData(List<FootPrintBean> list) {
        this.list = list;
        // A new adapter replaces any earlier one on every response, and the list it receives is
        // the response data as returned. The rows get no click listener, unlike FootPrintActivity.
        footPrintAdapter = new FootPrintAdapter(R.layout.item_footprint, list);
        footPrintAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    public void refresh(int pos) {

    }

    /**
     * On failure the presenter shows a toast, and the fragment keeps whatever it already shows.
     */
    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

}
