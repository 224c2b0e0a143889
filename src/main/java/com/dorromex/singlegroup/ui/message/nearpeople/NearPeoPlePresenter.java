/*
 * Stores a context and the attached nearby-people view, which attachView sets and detachView
 * clears; it makes no requests.
 */
package com.dorromex.singlegroup.ui.message.nearpeople;

import android.content.Context;
import android.support.annotation.NonNull;

public class NearPeoPlePresenter implements NearPeoPleContract.Presenter{

    NearPeoPleContract.View mView;
    Context mContext;

    public NearPeoPlePresenter(Context context) {
mContext=context;
    }


    @Override
    public void attachView(@NonNull NearPeoPleContract.View view) {
mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }
}
