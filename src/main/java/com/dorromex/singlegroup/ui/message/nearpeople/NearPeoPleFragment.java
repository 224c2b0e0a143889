/*
 * Inflates the nearby-people layout, binds it with ButterKnife, and creates a NearPeoPlePresenter
 * attached to this fragment; the remaining callbacks have empty bodies.
 */
package com.dorromex.singlegroup.ui.message.nearpeople;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;

public class NearPeoPleFragment extends BaseFragment implements NearPeoPleContract.View {


    /**
     * Holds the ButterKnife binding made over the view inflated in getLayout.
     */
    Unbinder unbinder;

    NearPeoPleContract.Presenter presenter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_nearfriend, null);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created and attached each time the layout is built, using the context
        // inherited from BaseFragment.
        presenter = new NearPeoPlePresenter(context);
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
