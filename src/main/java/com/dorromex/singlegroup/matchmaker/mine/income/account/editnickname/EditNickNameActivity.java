/*
 * Edits one line of text and returns it to the caller, and the mode comes from the "flag" int
 * extra. The flag chooses the title, label, hint and maximum length: 100 or a missing extra gives
 * nickname, up to 15; 101 gives real name, up to 20; 102 gives ID number, up to 18; any other
 * value gives group name, up to 15. A text watcher removes spaces as the user types. Submitting
 * non-empty text finishes with result code 100 and the text in the "nick_name" extra. In ID mode
 * the text must also pass a 15- or 18-character ID check first.
 */
package com.dorromex.singlegroup.matchmaker.mine.income.account.editnickname;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.currency.RegexUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.edt_name)
    EditText edtName;

    /**
     * Mode selector read from the intent; it falls back to 100, so a caller that sends no flag
     * gets the nickname mode.
     */
    int flag;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_edit_nick_name);
        ButterKnife.bind(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");

        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 100);
            // Any existing value is pre-filled before the length filter is set, so it is shown
            // even if it is longer than the new limit.
            edtName.setText(getIntent().getStringExtra("nick_name"));
        }


        if (flag == 100) {
            tvTitle.setText("修改昵称");
            tvHint.setText("昵称");
            edtName.setHint("15位以内");
            // The LengthFilter replaces any earlier filters and caps typed input at the same
            // number shown in the hint.
            edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else if (flag == 101) {
            tvTitle.setText("填写姓名");
            tvHint.setText("真实姓名");
            edtName.setHint("真实姓名");
            edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else if (flag == 102) {
            tvTitle.setText("填写身份证");
            tvHint.setText("身份证号码");
            edtName.setHint("身份证号码");
            edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        } else {
            tvTitle.setText("修改群名称");
            tvHint.setText("群名称");
            edtName.setHint("15位以内");
            edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
    }


    @OnClick({R.id.btnLeft, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finish();
                break;
            case R.id.tv_right:
                // This emptiness check runs on the untrimmed text; the space-stripping watcher
                // means spaces alone can never get this far.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ToastUtils.showLongToastSafe("内容不能为空");
                } else {
                    if (flag == 102) {
                        // The trimmed text is accepted if it matches either the 15-character or
                        // the 18-character ID pattern. On failure the method returns, leaving the
                        // screen open.
                        if (!RegexUtils.isIDCard15(edtName.getText().toString().trim()) && !RegexUtils.isIDCard18(edtName.getText().toString().trim())) {
                            ToastUtils.showShortToast("身份证号有误");
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("nick_name", edtName.getText().toString());
                            // Every mode returns result code 100 with the text under "nick_name",
                            // so the caller must already know which mode it asked for.
                            setResult(100, intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("nick_name", edtName.getText().toString());
                        setResult(100, intent);
                        finish();
                    }
                }


                break;
        }
    }

    @Override
    protected void processLogic() {
        // The watcher is added in processLogic, after loadViewLayout has pre-filled the field, so
        // the initial text is not filtered.
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any space is removed by splitting on spaces and joining the pieces: "a b c"
                // becomes "abc". The setText call fires this watcher again, but the new text has
                // no space, so the recursion stops after one level.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    edtName.setText(str1);
                    // The cursor moves back to where the edit began, so it stays near the point of
                    // typing instead of jumping to the start.
                    edtName.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
