/*
 * This screen takes a search keyword and opens AddTwoFriendActivity with it. When Enter is pressed
 * in mSearch, it hides the soft keyboard, trims the text and passes it as the "name" extra; empty
 * text shows a toast instead. The screen title depends on the "type" extra. mSearch is bound in
 * loadViewLayout, and the listener set up in processLogic relies on that binding.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

/**
 * 添加好友（一）
 */

public class AddFriendsActivity extends BaseActivity {


    @BindView(R.id.m_search)
    EditText mSearch;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_friends);
        ButterKnife.bind(this);
        // A type of 1 gives the search title. Any other value gives the add-friend title,
        // including a missing extra, which defaults to 0.
        if (getIntent().getIntExtra("type", 0)==1){
            setActivityTitleName("搜索");
        }else setActivityTitleName("添加好友");

    }

    @Override
    protected void processLogic() {
        mSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled, so one key press starts one search
                // rather than one for the press and one for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //收起键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)) .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //点击搜索你的操作
                    String s = mSearch.getText().toString().trim();
                    // Input made only of spaces trims to an empty string, so it gets the toast
                    // too.
                    if (TextUtils.isEmpty(s)){
                        Toast.makeText(AddFriendsActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent=new Intent(AddFriendsActivity.this,AddTwoFriendActivity.class);
                        intent.putExtra("name",s);
                        startActivity(intent);
                    }

                }

                // Returning false leaves the key event unconsumed, so the EditText still does its
                // own Enter handling.
                return false;
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void back(View view) {
        super.back(view);
        // After the base back handling, the keyboard is hidden using the window token of mSearch.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
    }
}
