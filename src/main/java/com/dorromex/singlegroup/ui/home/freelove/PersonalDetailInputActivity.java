/*
 * Shows one text field for editing a detail value, prefilled from the "original" intent extra. On
 * submit it posts a UserDetailsEvent carrying the type extra and the typed text over the default
 * EventBus, then closes. Only type 1, which is also the default when the extra is absent, sets the
 * remark title, the hint and a 14-character limit.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PersonalDetailInputActivity extends BaseActivity {

    /**
     * Kind of detail being edited, read from the intent and passed back unchanged in the event.
     */
    private int type;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_right)
    TextView tvRight;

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
        }catch (Exception e){
            e.printStackTrace();
            original = "";
        }
        if (type == 1) {
            setActivityTitleName("修改备注");
            etContent.setHint("请输入备注");
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        }
        etContent.setText(original);
    }

    @Override
    protected void processLogic() {

    }


    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Listeners on the default EventBus receive the text, and the screen finishes
                // right after posting.
                EventBus.getDefault().post(new UserDetailsEvent(type, etContent.getText().toString()));
                finish();
                break;
        }
    }

}
