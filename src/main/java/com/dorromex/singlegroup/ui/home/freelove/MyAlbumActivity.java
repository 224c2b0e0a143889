/*
 * Reuses the parent's photo grid but overrides processLogic. It asks PersonalDataPresenter for the
 * logged-in user's own profile and shows its photo list. Only showData and onNetError act; the
 * other view callbacks do nothing here.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import com.dorromex.singlegroup.net.CommonResult;
import com.dorromex.singlegroup.util.AccountUtils;

/**
 * 我的相册: the logged-in user's own photos, as the profile page holds them.
 */
public class MyAlbumActivity extends LookHisPhotoActivity implements PersonalDataContract.View {

    PersonalDataContract.Presenter presenter;

    @Override
    protected void processLogic() {
        setActivityTitleName("我的相册");
        presenter = new PersonalDataPresenter(this);
        presenter.attachView(this);
        // Assumes a user is logged in. The profile is asked for by user id alone, with no IM name.
        presenter.getUserInfo(AccountUtils.getUser(this).getUser_id(), null);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showData(PersonalDataBean personalDataBean) {
        // Only the photo list is used from the profile.
        showPhotos(personalDataBean.getPhoto());
    }

    @Override
    public void refreshUsernick() {
    }

    @Override
    public void tipUser() {
    }

    @Override
    public void liftFocusData(CommonResult commonResult) {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
        // A failed request shows the empty layout, like an empty album.
        showPhotos(null);
    }
}
