/*
 * Declares the nearby-people screen's view and presenter pair, neither adding methods beyond
 * BaseView and BasePresenter.
 */
package com.dorromex.singlegroup.ui.message.nearpeople;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class NearPeoPleContract {


    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
