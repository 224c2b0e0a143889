/*
 * Profile editing screen. processLogic builds the presenter, shows the avatar and user id, and
 * puts the basic-profile and partner-conditions fragments into a two-page ViewPager whose header
 * tabs follow the selected page. Saving sends both fragments' beans together to
 * ProfilePresenter.updateInfo. Changing the avatar crops the picked image square, uploads it to
 * OSS, then passes the object key to updateAvator. TakePhoto is created in loadViewLayout and fed
 * through onActivityResult, so both calls must stay for picks to arrive.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;
import com.dorromex.singlegroup.ui.home.freelove.MyAlbumActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.ossoperator.OSSOperUtils;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料: the avatar, then the basic profile and the partner conditions on two pages. Extras:
 * "avatarPath" the current avatar, "CurrentItem" the page to open (1 = partner conditions).
 */
public class MyProfileActivity extends BaseActivity implements ProfileContract.View, TakePhoto.TakeResultListener {

    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnEdit)
    Button btnRight;
    @BindView(R.id.ll_touxiang)
    LinearLayout lltouXiang;
    @BindView(R.id.ll_wodexiangce)
    LinearLayout woDeXiangCe;
    @BindView(R.id.iv_touxiang)
    RoundImageView ivtouxiang;
    @BindView(R.id.tv_myid)
    TextView tvMyid;
    @BindView(R.id.tv_jibenziliao)
    TextView tvJiBenZiLiao;
    @BindView(R.id.tv_zhenyoutiaojian)
    TextView tvXiangQinDaHui;
    @BindView(R.id.viewpager_type)
    ViewPager viewpager_type;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    ProfilePresenter presenter;
    BasicProfileFragment basicProfileFragment;
    PartnerConditionsFragment partnerConditionsFragment;
    TakePhoto takePhoto;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);
        tvTitle.setText("我的资料");
        takePhoto = new TakePhotoImpl(this, this);
        // Passing the saved state lets TakePhoto restore a pick that was in progress when the
        // activity was recreated.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic() {
        presenter = new ProfilePresenter(this);
        presenter.attachView(this);
        XImage.loadImageAvatar(ivtouxiang, getIntent().getStringExtra("avatarPath"));
        tvMyid.setText("ID:" + AccountUtils.getUser(this).getUser_id());
        basicProfileFragment = new BasicProfileFragment();
        partnerConditionsFragment = new PartnerConditionsFragment();
        // The list order fixes the page indices: 0 is the basic profile and 1 is the partner
        // conditions. selectTab, the tab clicks and the "CurrentItem" extra all rely on these
        // indices.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(basicProfileFragment);
        fragments.add(partnerConditionsFragment);
        viewpager_type.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), this, fragments));
        // Keeps the tab highlight in step with swipes as well as with tab taps.
        viewpager_type.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        int current = getIntent().getIntExtra("CurrentItem", 0);
        viewpager_type.setCurrentItem(current);
        // selectTab is also called directly, so the tabs are styled even if no page-change
        // callback fires for the initial page.
        selectTab(current);
    }

    /**
     * Only positions 0 and 1 light up a tab. Any other value turns both tabs off and hides both
     * underlines.
     */
    private void selectTab(int position) {
        int on = getResources().getColor(R.color.color_home_toptext);
        int off = getResources().getColor(R.color.color_text);
        tvJiBenZiLiao.setTextColor(position == 0 ? on : off);
        tvXiangQinDaHui.setTextColor(position == 1 ? on : off);
        // INVISIBLE rather than GONE keeps each underline's space, so the header does not shift
        // when the tabs switch.
        view1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.btnLeft, R.id.btnEdit, R.id.ll_touxiang, R.id.ll_wodexiangce, R.id.tv_jibenziliao, R.id.tv_zhenyoutiaojian})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btnEdit:
                // Saving proceeds only once the partner-conditions fragment can supply its bean.
                // While that is null the tap does nothing; the basic bean is not checked.
                if (partnerConditionsFragment.getPartnerConditionsBean() == null) {
                    break;
                }
                presenter.updateInfo(basicProfileFragment.getBasicProfileBean(), partnerConditionsFragment.getPartnerConditionsBean());
                break;
            case R.id.ll_touxiang:
                // Picks one image, cropped 1:1 with TakePhoto's own cropper, and the result
                // arrives in takeSuccess.
                takePhoto.onPickMultipleWithCrop(1, new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create());
                break;
            case R.id.ll_wodexiangce:
                startActivity(new Intent(this, MyAlbumActivity.class));
                break;
            case R.id.tv_jibenziliao:
                viewpager_type.setCurrentItem(0);
                break;
            case R.id.tv_zhenyoutiaojian:
                viewpager_type.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragments' region picker (request 1000) comes back through here too.
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the picked avatar to OSS under "avatar/", then saves its key.
     */
    @Override
    public void takeSuccess(TResult result) {
        final String path = result.getImages().get(0).getOriginalPath();
        // The key is avatar/<user id>_<epoch seconds>.jpg. For example, user 42 at
        // 1,700,000,000,000 ms gives avatar/42_1700000000.jpg, and two uploads within the same
        // second reuse one key.
        final String key = "avatar/" + AccountUtils.getUser(this).getUser_id() + "_" + System.currentTimeMillis() / 1000 + ".jpg";
        // Only the failure path below hides this dialog; the success path leaves it to whatever
        // follows updateAvator.
        showLoading();
        OSSOperUtils.newInstance(this).putObjectMethod(key, path, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The upload callback may run off the main thread, so the view update and the
                // presenter call are posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The local file is shown right away, while only the OSS key is sent to
                        // the server.
                        XImage.loadImageAvatar(ivtouxiang, path);
                        presenter.updateAvator(key);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils.showShortToast("头像上传失败");
                    }
                });
            }
        });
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
        // progressDialog comes from BaseActivity and is shared by the avatar upload and the
        // presenter's requests.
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
