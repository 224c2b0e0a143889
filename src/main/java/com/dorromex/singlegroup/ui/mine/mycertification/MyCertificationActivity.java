/*
 * Shows the user's certification screen. On every resume, it posts the saved token to
 * authenticationState, receives a CertificationBean and writes its descriptions and states into
 * the bound labels. Each tappable item opens a submission screen: CertificationActivity with type
 * 1 for house, 2 for car, 3 for sesame and 4 for education, or separate screens for real-name and
 * video. After each state text is set, setClickable disables the items whose text marks them as
 * verified or pending.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class MyCertificationActivity extends BaseActivity {

    @BindView(R.id.btnLeft)
    ImageView ivLeft;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_user_real_name)
    TextView tv_realname;

    @BindView(R.id.tv_real_name_desc)
    TextView tv_realnamedesc;

    @BindView(R.id.tv_house_desc)
    TextView tv_housedesc;

    @BindView(R.id.renzheng_fangchan)
    TextView tv_housecardstate;

    @BindView(R.id.tv_car_desc)
    TextView tv_cardesc;

    @BindView(R.id.renzheng_cheliang)
    TextView tv_carstate;

    @BindView(R.id.tv_sesame_desc)
    TextView tv_sesamedesc;

    @BindView(R.id.renzheng_zhima)
    TextView tv_sesamecreditstate;

    @BindView(R.id.tv_education_desc)
    TextView tv_educationdesc;

    @BindView(R.id.renzheng_xueli)
    TextView tv_educationstate;

    @BindView(R.id.tv_phone_desc)
    TextView tv_phonedesc;

    @BindView(R.id.renzheng_shouji)
    TextView tv_phonestate;

    @BindView(R.id.tv_video_desc)
    TextView tv_videodesc;

    @BindView(R.id.renzheng_shipin)
    TextView tv_videostate;

    @BindView(R.id.renzheng_shiming)
    Button tv_shiminstate;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mycertification);
        ButterKnife.bind(this);
        tvTitle.setText("我的认证");
    }

    @Override
    protected void processLogic() {

    }
    /**
     * Holds the latest response and is replaced on each successful load. It is null until the
     * first load succeeds, so initTextView is only called once it has been checked as non-null.
     */
    CertificationBean certificationBean;
    /**
     * A new Intent is stored here on every tap, so its value only matters within a single click.
     */
    Intent intent;
    /**
     * One handler serves every listed id. The type extra it passes matches
     * CertificationPresenter's numbering, where 4 adds the education parameter and 5 is the
     * String-based overload.
     */
    @OnClick({R.id.renzheng_fangchan, R.id.renzheng_cheliang, R.id.renzheng_shiming, R.id.renzheng_xueli, R.id.renzheng_shouji, R.id.renzheng_shipin,R.id.renzheng_zhima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.renzheng_fangchan:
                intent=new Intent(MyCertificationActivity.this,CertificationActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.renzheng_cheliang:
                intent=new Intent(MyCertificationActivity.this,CertificationActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.renzheng_zhima:
                intent=new Intent(MyCertificationActivity.this,CertificationActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.renzheng_shiming:
                intent=new Intent(MyCertificationActivity.this,RealNameCertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.renzheng_xueli:
                intent=new Intent(MyCertificationActivity.this,CertificationActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                break;
            case R.id.renzheng_shipin:
                intent=new Intent(MyCertificationActivity.this,VideoCertificationActicity.class);
                startActivity(intent);
                break;
        }
    }

    private void initTextView() {
        // TextUtils.isEmpty treats null and "" the same, so either value falls back to the fixed
        // heading.
        if (!TextUtils.isEmpty(certificationBean.getUser_real_name())) {
            tv_realname.setText(certificationBean.getUser_real_name());
        }else {
            tv_realname.setText("实名认证");
        }
        if (!TextUtils.isEmpty(certificationBean.getUser_card())) {
            tv_realnamedesc.setText(certificationBean.getUser_card());
        } else {
            tv_realnamedesc.setText(certificationBean.getReal_name_desc());
        }
        // Each item's text must be set before setClickable, because setClickable decides by
        // reading the label's current text.
        tv_shiminstate.setText(certificationBean.getReal_name_state());
        setClickable(tv_shiminstate);
        tv_housedesc.setText(certificationBean.getHouse_desc());
        tv_housecardstate.setText(certificationBean.getHouse_card_state());
        setClickable(tv_housecardstate);
        tv_cardesc.setText(certificationBean.getCar_desc());
        tv_carstate.setText(certificationBean.getCar_state());
        setClickable(tv_carstate);
        tv_sesamedesc.setText(certificationBean.getSesame_desc());
        tv_sesamecreditstate.setText(certificationBean.getSesame_credit_state());
        setClickable(tv_sesamecreditstate);
        tv_educationdesc.setText(certificationBean.getEducation_desc());
        tv_educationstate.setText(certificationBean.getEducation_state());
        setClickable(tv_educationstate);
        tv_phonedesc.setText(certificationBean.getPhone_desc());
        // The phone item shows user_phone as its tappable text, not a state field.
        tv_phonestate.setText(certificationBean.getUser_phone());
        setClickable(tv_phonestate);
        tv_videodesc.setText(certificationBean.getVideo_desc());
        // A non-status value such as this one never matches the two status texts, so the video
        // item stays clickable.
        tv_videostate.setText(certificationBean.getVideo_auth_url());
        setClickable(tv_videostate);
    }




    private void authenticationState() {
        // The dialog is hidden on both success and error, so a load never leaves it showing.
        progressDialog.show();
        HttpParams httpParams=new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(this));
        OkGoRequest.post("https://api.example/User/User/authenticationState",this,httpParams,new JsonCallback<LazyResponse<CertificationBean>>() {
                    @Override
                    public void onSuccess(LazyResponse<CertificationBean> been, Call call, Response response) {
                        super.onSuccess(been, call, response);

                        // If getData returns null, the labels keep whatever text they had before
                        // and only a debug log line is written.
                        certificationBean =been.getData();
                        if (certificationBean!=null ){
                            initTextView();
                        }else {
                            Log.d(TAG, "certificationBean==null");
                        }
                        progressDialog.hide();


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.hide();
                        ToastUtils.showShortToast("加载错误");
                    }

                });
    }

    // Verified or pending items cannot be tapped again
    private void setClickable(TextView textView) {
        // This only ever disables an item; nothing re-enables it. A label disabled on one load
        // therefore stays unclickable even if a later load changes its text. A null state sets
        // empty text, which matches neither status.
        if (textView.getText().toString().equals("已认证")||textView.getText().toString().equals("正在审核")) {
            textView.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the states after the user returns from a submission
        // screen.
        authenticationState();

    }
}
