/*
 * Pairs the recommendation list view with its presenter. The presenter loads a page by number, and
 * the view receives the rows through showData.
 */
package com.dorromex.singlegroup.matchmaker.message;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class OfferARewardContract {
    interface Presenter extends BasePresenter<OfferARewardContract.View> {
        void lists(int p);
    }

    interface View extends BaseView {
        void showData(List<OfferARewardBean> bean);

    }
}
