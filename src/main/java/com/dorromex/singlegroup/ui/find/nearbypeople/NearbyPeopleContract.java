/*
 * Declares both sides of the nearby-people screen: the view receives a page of results, and the
 * presenter fetches a page for coordinates passed as strings.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class NearbyPeopleContract {

    interface View extends BaseView {


        void showData(List<NearbyPeopleBean> list);
    void refresh(int pos);
    }

    interface Presenter extends BasePresenter<NearbyPeopleContract.View> {

        void getNearbyPeopleLists(int page,String lng,String lat);
    }
}
