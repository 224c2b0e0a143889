/*
 * Empty view and presenter contracts for the message list; they add nothing beyond the base
 * interfaces.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

public class MyMessageContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }
}
