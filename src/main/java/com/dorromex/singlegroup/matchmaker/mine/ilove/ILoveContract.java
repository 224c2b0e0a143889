/*
 * Pairs the liked-users presenter, which fetches one page by number and type, with a view that
 * receives the resulting records.
 */
package com.dorromex.singlegroup.matchmaker.mine.ilove;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class ILoveContract {

    //model与presenter的交互接口
    interface Presenter extends BasePresenter<View> {
        //我喜欢的
        void lists(int p, int type);
    }

    //presenter与view的交互接口
    interface View extends BaseView {
        void showData(List<LoveBean> been);
    }
}
