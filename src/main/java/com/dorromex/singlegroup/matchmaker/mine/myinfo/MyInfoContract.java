/*
 * Declares the view and presenter interfaces for the photo-info screen. The presenter loads photos
 * by ptype, saves user info and deletes a photo. The view receives the loaded data or is told to
 * refresh.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;
import com.lzy.okgo.model.HttpParams;

public class MyInfoContract {

    //View
    public interface View extends BaseView {

        void getPhotoSucess(InfoBean infoBean);

        void refreshActivity();
    }

    public interface Presenter extends BasePresenter<View> {

        void get_user_photo2(int ptype);

        void editUserInfo(HttpParams httpParams);

        void delUserPhoto(String id,int state);
    }
}
