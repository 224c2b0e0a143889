/*
 * Pairs a view that receives lists of reward items with a presenter that is asked for one numbered
 * page of them.
 */
package com.dorromex.singlegroup.matchmaker.reward;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class MatchmakerRewardContract {
    interface View extends BaseView {
        void showData(List<RewardBean> bean);
    }

    interface Presenter extends BasePresenter<View> {
        void singleRewardList(int p);
    }
}
