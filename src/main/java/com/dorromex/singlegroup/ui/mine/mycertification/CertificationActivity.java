/*
 * Collects one certificate photo, plus an education text for type 4, and hands them with the user
 * token to CertificationPresenter. The "type" extra (default 1) picks the title and whether the
 * education field shows. TakePhoto delivers the picked image to takeSuccess, which stores it in
 * card, and commit is refused until card is set. onActivityResult must forward to TakePhoto, or
 * picks never arrive.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * House (type 1), car (type 2), sesame credit (type 3) or education (type 4) certification: a photo of the certificate,
 * plus the education for type 4, sent for review.
 */
public class CertificationActivity extends BaseActivity implements CertificationContract.View, TakePhoto.TakeResultListener {

    /**
     * Indexed directly by type, with index 0 as padding, so types 1 to 4 map to their titles. A
     * type outside 0 to 4 throws ArrayIndexOutOfBoundsException in loadViewLayout.
     */
    private static final String[] TITLES = {"", "房产认证", "车辆认证", "芝麻信用认证", "学历认证"};

    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.edt_education)
    EditText edtEducation;

    int type;
    File card;
    TakePhoto takePhoto;
    CertificationPresenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        setActivityTitleName(TITLES[type]);
        edtEducation.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        takePhoto = new TakePhotoImpl(this, this);
        // Passing the saved state lets TakePhoto restore a pick that was in progress when the
        // activity was recreated.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic() {
        presenter = new CertificationPresenter(this);
        presenter.attachView(this);
    }

    @OnClick({R.id.iv_card, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                // The pick limit is 1, and takeSuccess reads only the first image.
                takePhoto.onPickMultiple(1);
                break;
            case R.id.btn_commit:
                // The checks run in order: photo first, then education only for type 4. For types
                // 1 to 3 the hidden field's trimmed text is still passed to the presenter.
                if (card == null) {
                    ToastUtils.showShortToast("请上传证件照片");
                } else if (type == 4 && TextUtils.isEmpty(edtEducation.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入学历");
                } else {
                    presenter.realAuthentication(type, card, edtEducation.getText().toString().trim(), AccountUtils.getUserToken(this));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto finishes the pick from this result and then calls takeSuccess, takeFail or
        // takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Picking again replaces the previous photo and its preview.
        card = new File(result.getImages().get(0).getOriginalPath());
        Glide.with(this).load(Uri.fromFile(card)).into(ivCard);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void showLoading() {
        // progressDialog comes from BaseActivity; the presenter drives it through showLoading and
        // hideLoading.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }
}
