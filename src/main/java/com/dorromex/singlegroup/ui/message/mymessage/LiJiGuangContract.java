/*
 * Pairs the advert list view, which receives each page through showData, with a presenter whose
 * advert(p, type) requests that page.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;

import java.util.List;

public class LiJiGuangContract {
    interface View extends BaseView{
        void showData(List<AdvertBean> list);
    }
    interface Presenter extends BasePresenter<View>{
        void advert(int p,int type);
    }
}
