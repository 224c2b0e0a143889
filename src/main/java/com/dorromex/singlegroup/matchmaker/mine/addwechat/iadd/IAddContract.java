/*
 * Pairs a view that receives pages of LoveBean rows with a presenter that loads page p of a given
 * list type.
 */
package com.dorromex.singlegroup.matchmaker.mine.addwechat.iadd;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.matchmaker.mine.ilove.LoveBean;

import java.util.List;

public class IAddContract {

    interface View extends BaseView{

        void showData(List<LoveBean> bean);
    }

    interface Presenter extends BasePresenter<View>{
        void lists(int p, int type);
    }

}
