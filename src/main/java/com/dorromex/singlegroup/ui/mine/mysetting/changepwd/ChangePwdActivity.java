/*
 * Screen for changing the login password. It reads the current, new and repeated password and
 * passes them to ChangePwdPresenter, which also drives the inherited progress dialog. On success
 * the presenter calls toLogin, which clears the saved token and restarts at the login screen in a
 * new task. There is no SMS step, so processLogic is left empty.
 */
package com.dorromex.singlegroup.ui.mine.mysetting.changepwd;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginActivity;
import com.dorromex.singlegroup.util.PreferencesUtils;

public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.View {
    ChangePwdContract.Presenter presenter;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_new_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_re_new_pwd)
    EditText editreNewPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        presenter = new ChangePwdPresenter(this);
        presenter.attachView(this);
        tvTitle.setText("\u4FEE\u6539\u5BC6\u7801");
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.btnLeft, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.btn_commit:
                // The current password is passed untrimmed and the new and repeated ones trimmed,
                // in the presenter's order.
                presenter.changepwd(editPwd.getText().toString(), editNewPwd.getText().toString().trim(), editreNewPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Writes an empty token under the key token before launching login. ChangePwdPresenter
        // does not clear it, so this is the only token reset in this flow.
        PreferencesUtils.putString(getApplicationContext(),"token","");
        startActivity(intent);
        // Finishing after startActivity closes this screen; CLEAR_TASK also removes it with the
        // rest of the task.
        onFinish();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
