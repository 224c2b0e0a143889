/*
 * Runs the login screen, which offers phone-and-password sign-in and WeChat sign-in through
 * ShareSDK and sends both to the same presenter login call. A WeChat result comes back in an SDK
 * listener, is saved in weChatData and handed to the Handler as message 1, which parses it and
 * calls presenter.login with the WeChat user ID. The presenter is attached in loadViewLayout
 * before any click can reach it, and it drives navigation back through toMain, toRegister,
 * showLoading and hideLoading. Location permission is requested at startup, and the current
 * coordinates are sent with every login.
 */
package com.dorromex.singlegroup.ui.mine.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.findpwd.FindPwdActivity;
import com.dorromex.singlegroup.ui.mine.login.register.RegisterActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.WXLoginRsModel;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Holds the trimmed WeChat user ID from the last successful WeChat login, and is null until
     * then; toRegister forwards it to RegisterActivity.
     */
    public String wxuid;

    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.bkliner)
    LinearLayout bkliner;
    @BindView(R.id.loginLiner)
    LinearLayout loginLiner;
    @BindView(R.id.changeMobileBtn)
    Button changeMobileBtn;
    @BindView(R.id.btn_wxregist)
    ImageView btn_wxregist;
    @BindView(R.id.wxLoginLiner)
    RelativeLayout wxLoginLiner;
    @BindView(R.id.btn_regist)
    TextView btn_regist;

    LoginContract.Presenter presenter;
    /**
     * Request code that onRequestPermissionsResult matches to find the answer to the location
     * request.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 530;

    /**
     * Written by the WeChat listener just before message 1 is posted, then read by the Handler, so
     * the text travels between them through this field.
     */
    private String weChatData = "";
    /**
     * Built without an explicit Looper, so it is bound to the thread that creates the activity,
     * and QQWeChatBind runs on that thread rather than in the SDK callback.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    QQWeChatBind("weixin", weChatData);
                    break;
            }
        }
    };

    @Override
    protected void loadViewLayout() {
        // Has to come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Bound after setContentView so that the @BindView fields find their views; before this
        // they are null.
        ButterKnife.bind(this);
        // The presenter exists and is attached before the listeners below are set, so a login
        // click always finds a view to report to.
        presenter = new LoginPresenter(ctx);
        presenter.attachView(this);
        initPermission();
        // Shows the phone and password form and hides the WeChat panel, which undoes the
        // btn_regist case in onViewClicked.
        changeMobileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginLiner.setVisibility(View.VISIBLE);
                wxLoginLiner.setVisibility(View.GONE);
                bkliner.setBackground(getResources().getDrawable(R.mipmap.bg_login));
            }
        });
        btn_wxregist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginWeChat();
            }
        });
        // Initialises ShareSDK last; loginWeChat can only run later from a click, after this call.
        ShareSDK.initSDK(LoginActivity.this);
    }

    //微信登录
    private void loginWeChat() {
        // Clears any stored WeChat authorization first, so each tap goes through authorization
        // again rather than reusing an old session.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("=====", "onComplete: ");
                // Exports the platform's stored account data as text; the Handler parses it as
                // JSON into WXLoginRsModel.
                weChatData = platform.getDb().exportData();
                if (weChatData != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }

            // Errors and cancels are only logged, so the screen gives the user no feedback and
            // stays as it is.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("=====", "onError: ");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("=====", "onCancel: ");
            }
        });
        plat.SSOSetting(false);
        // Asks for the authorized user's info; the result arrives in the listener set above, not
        // as a return value.
        plat.showUser(null);
    }

    /**
     * Uses the WeChat user ID as the account with a fixed password and the current coordinates,
     * longitude before latitude as in Presenter.login. wxuid is set first, so toRegister has the
     * ID if the presenter sends the user on to registration.
     */
    private void QQWeChatBind(String type, final String data) {
        Gson gson = new Gson();
        WXLoginRsModel model = gson.fromJson(data, WXLoginRsModel.class);
        Log.e("====model", model.getUserID());
        wxuid = model.getUserID().toString().trim();
        presenter.login(model.getUserID().toString().trim(), "1111111", String.valueOf(AccountUtils.getMyLng()), String.valueOf(AccountUtils.getMyLat()));

    }

    @Override
    protected void processLogic() {
        try {
            LoginBean user = AccountUtils.getUser(this.ctx);
            if (user != null) {
                String fristLoginPhone = user.getUser_phone();
                if (fristLoginPhone != null && !TextUtils.isEmpty(fristLoginPhone)) {
                    editAccount.setText(AccountUtils.getUser(this.ctx).getUser_phone());
                    editAccount.setSelection(AccountUtils.getUser(this.ctx).getUser_phone().length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void toMain() {
        // The "greet" extra is true on every path into MainActivity from here, and finish()
        // removes login from the back stack.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("greet", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void findPassword() {
        Intent intent = new Intent(getApplicationContext(), FindPwdActivity.class);
        startActivity(intent);
    }

    @Override
    public void toRegister() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        // wxuid is null here unless a WeChat login has completed in this activity.
        intent.putExtra("wxuid", wxuid);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // progressDialog comes from BaseActivity; the presenter pairs this call with hideLoading.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @OnClick({R.id.btn_login, R.id.btn_regist, R.id.tv_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Fields are only trimmed, so empty input still reaches the presenter, which is
                // left to reject it.
                presenter.login(editAccount.getText().toString().trim(), editPassword.getText().toString().trim(), String.valueOf(AccountUtils.getMyLng()), String.valueOf(AccountUtils.getMyLat()));
                break;
            case R.id.btn_regist:
                // Switches to the WeChat panel and its background, the reverse of changeMobileBtn.
                loginLiner.setVisibility(View.GONE);
                wxLoginLiner.setVisibility(View.VISIBLE);
                bkliner.setBackground(getResources().getDrawable(R.mipmap.loginbknew));
                break;
            case R.id.tv_find_pwd:
                findPassword();
                break;
        }
    }

    /**
     * Runs once from loadViewLayout; it does nothing when the permission is already granted.
     */
    private void initPermission() {
        //进行动态授权
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要解释权限（如果第一次拒绝了，就该解释为什么需要该权限给用户看，表示尊重用户）
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Shown only after an earlier denial; "关闭" just closes the dialog and sends no
                // request.
                showMessageOKCancel("请允许定位权限，否则无法使用定位功能", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //再次申请权限
                        ActivityCompat.requestPermissions(LoginActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                    }
                });
            } else {
                //第一次申请
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            }
        }
    }

    /**
     * The negative button has a null listener, so it only dismisses the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage(message)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("关闭", null)
                .create()
                .show();
    }

    /**
     * Only the first result is checked, because the request asks for a single permission; other
     * request codes fall through without action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //用户同意给权限了

                } else {

                    //用户拒绝权限了
                    ToastUtils.showLongToast("您没有授予定位权限，无法使用与定位有关功能");
                }
                // A grant leaves the screen unchanged; only a denial or an empty result shows the
                // toast.
                return;
            }
        }
    }
}
