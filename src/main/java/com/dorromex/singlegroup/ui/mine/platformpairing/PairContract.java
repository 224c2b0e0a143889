/*
 * Declares the pairing screen's contract: the presenter's paged home_page request and the view's
 * showData callback, which receives one page of candidates together with the server's info text.
 */
package com.dorromex.singlegroup.ui.mine.platformpairing;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class PairContract {

    interface View extends BaseView{

        void showData(List<PairBean> list, String info);
    }
    interface Presenter extends BasePresenter<View>{
        void home_page(int p, int type, String user_address);
    }
}
