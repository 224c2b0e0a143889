/*
 * Screen where the user types a greeting and sends a friend request to the user named by the
 * "user_friend_id" extra. The send goes through ChatPresenter. On success the screen closes. For
 * status 2 the presenter calls back into this screen to show a dialog.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.myfriend.FriendApplyActivity;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

public class ChatActivity extends BaseActivity implements ChatContract.View {
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    ChatContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setActivityTitleName("打招呼");

        presenter = new ChatPresenter(this);
        presenter.attachView(this);
    }

    @Override
    protected void processLogic() {
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and shows a toast
                // instead of sending.
                if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    ToastUtils.showShortToast("请输入打招呼内容");
                } else {
                    // The extra is read at click time. If it is missing, null is sent as
                    // user_friend_id.
                    presenter.post_apply_friend(getIntent().getStringExtra("user_friend_id"),
                            edt_content.getText().toString().trim());
                }
            }
        });
    }

    /**
     * No action on empty or network-error callbacks. A failed send leaves the screen open with the
     * text still in it.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void post_apply_friendSuccess() {
        finish();
    }

    @Override
    public void post_apply_friends_have_applied(String info) {
        // The dialog cannot be closed by touching outside or pressing back. Only its two buttons
        // end it.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText(info)
                .setNegative("取消", null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the friend-application list. This screen stays on the back stack.
                        Intent intent = new Intent(ChatActivity.this, FriendApplyActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }
}
