/*
 * Pairs the mine-screen view, which receives a MatchMakerBean via showData, with a presenter whose
 * single request fetches that bean.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class MatchmakerMineContract {
    interface View extends BaseView{
        void showData(MatchMakerBean matchMakerBean);
    }
    interface Presenter extends BasePresenter<View>{
        void haveNewApplyInviteRecord();
    }
}
