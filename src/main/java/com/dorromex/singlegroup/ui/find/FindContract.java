/*
 * Defines a view that displays an advert bean and a presenter whose getAdvert takes an int, both
 * built on the shared base types.
 */
package com.dorromex.singlegroup.ui.find;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;

public class FindContract {
    interface View extends BaseView{
        void showAdvert(AdvertBean advertBean);

    }

    interface Presenter extends BasePresenter<View> {
        void getAdvert(int i);
    }
}
