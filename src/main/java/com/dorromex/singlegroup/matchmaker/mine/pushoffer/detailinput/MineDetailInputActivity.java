/*
 * Shows one text box and, on submit, posts its contents with the screen's type as an InputEvent on
 * the default EventBus, then closes. The type and the starting text come from intent extras. Only
 * type 1 gets a title, a hint and a 150-character limit.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入个人信息详情。
 */
public class MineDetailInputActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private int type;
    private String original="";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_detail_input);
        ButterKnife.bind(this);

        // When no type extra is given, it defaults to 1, which turns on the settings below.
        type=getIntent().getIntExtra("type", 1);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        try {
            // Without an "original" extra this is null and length() throws. The catch then resets
            // original to empty text.
            original=getIntent().getStringExtra("original");
            etContent.setText(original);
            // Places the cursor after the starting text, so typing appends to it.
            etContent.setSelection(original.length());
        }catch (Exception ex){
            ex.printStackTrace();
            original="";
        }

        // Every other type keeps the layout's own title and hint and has no length limit.
        if (type==1){
            tvTitle.setText("我想对媒婆说");
            etContent.setHint("请输入内容");
            InputFilter[] filter=new InputFilter[]{new InputFilter.LengthFilter(150)};
            etContent.setFilters(filter);
        }

    }


    @Override
    protected void processLogic(){

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The text is posted as typed, together with
                // type so receivers can tell which field it belongs to.
                EventBus.getDefault().post(new InputEvent(type,
                        etContent.getText().toString()));
                // Closes the screen right after posting, so the receiver gets the text once per
                // submit.
                finish();
                break;
        }
    }

}
