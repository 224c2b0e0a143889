/*
 * Pairs the view and presenter interfaces for reward details: the presenter takes an id or user
 * ids, and the view only receives loaded data through showData.
 */
package com.dorromex.singlegroup.matchmaker.message;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class RewardDetailsContract {
    interface View extends BaseView {
        void showData(RewardDetailsBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void rewardDetails(String id);
        void reward(String user_id,String user_pay_pwd);
        void recommend(String id,String recommend_user_id);
    }
}
