/*
 * Lets the user edit one text value, prefilled from the "original" extra, and hands it back by
 * posting an InfoEvent on the default EventBus before closing. The "type" extra (default 1) is
 * carried into the event; only type 1 sets a title, hint and a 10-character limit. Submitting with
 * blank text shows a toast and keeps the screen open.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo.input;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

public class MineInfoInputActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;


    private int type;
    private String original = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_detail_input);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        try {
            original = getIntent().getStringExtra("original");
        } catch (Exception e) {
            e.printStackTrace();
            original = "";
        }
        if (type == 1) {
            tvTitle.setText("昵称");
            etContent.setHint("请输入昵称");
            // The length filter also applies to the setText call below, so an original value
            // longer than 10 characters is shown cut to its first 10.
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            etContent.setFilters(filters);

        }


        // Set after the filters so the length limit already covers the prefilled text.
        etContent.setText(original);
    }

    @Override
    protected void processLogic() {
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Trimming here rejects whitespace-only input such as "   ", even though the
                // posted value is not trimmed.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showShortToast("昵称不能为空");
                } else {
                    // The typed text is posted exactly as entered.
                    EventBus.getDefault().post(new InfoEvent(type, etContent.getText().toString()));
                    // The screen closes only after a value was posted.
                    finish();
                }
                break;

        }
    }
}
