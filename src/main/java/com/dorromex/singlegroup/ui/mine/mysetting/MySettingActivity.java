/*
 * Settings menu that routes taps on its rows to other screens and logs out. ButterKnife binds the
 * five ids listed in @OnClick to onViewClicked. Its switch opens the password, phone, pay-password
 * or about-us screen, or runs log-out. processLogic has nothing to load.
 */
package com.dorromex.singlegroup.ui.mine.mysetting;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changephone.ChangePhoneActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePwdActivity;
import com.dorromex.singlegroup.util.PreferencesUtils;

/**
 * 系统设置: the password, phone and pay password screens, about us, and log-out.
 */
public class MySettingActivity extends BaseActivity {

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        setActivityTitleName("系统设置");
    }

    @Override
    protected void processLogic() {
    }

    /**
     * An id must be both listed here and handled in the switch below. Taps on an unlisted id never
     * reach this method, and a listed id with no case does nothing.
     */
    @OnClick({R.id.ll_change_pwd, R.id.ll_change_phone, R.id.ll_change_paypwd, R.id.ll_about_us, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                gotoActivity(ChangePwdActivity.class);
                break;
            case R.id.ll_change_phone:
                gotoActivity(ChangePhoneActivity.class);
                break;
            case R.id.ll_change_paypwd:
                gotoActivity(ChangePayPwdActivity.class);
                break;
            case R.id.ll_about_us:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.btn_logout:
                // Clears the cached user and its token, then back to the log-in screen alone.
                PreferencesUtils.putString(getApplicationContext(), "user", "");
                // AccountUtils.getUser treats the empty user string as no user and returns null.
                PreferencesUtils.putString(getApplicationContext(), "token", "");
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from the
                // log-in screen cannot return to logged-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
