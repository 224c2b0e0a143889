/*
 * Shows a tip text handed in by the launching intent and offers two taps. One tap closes the
 * screen. The other opens VipMemberServiceActivity with a "jump" extra of 1 and then closes this
 * screen.
 */
package com.dorromex.singlegroup.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;

public class VipDialogActivity extends Activity {
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    String tip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openvip);
        ButterKnife.bind(this);
        // getStringExtra returns null when the launching intent has no "tip" extra.
        tip=getIntent().getStringExtra("tip");
        tv_tip.setText(tip);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_open})
    public void OnClick(View view){
        if(view.getId()==R.id.tv_cancel){
            finish();
        }
        if(view.getId()==R.id.tv_open){
            Intent intent = new Intent(VipDialogActivity.this, VipMemberServiceActivity.class);
            // Calling finish() after startActivity removes this screen, so going back from the VIP
            // screen does not return here.
            intent.putExtra("jump", 1);
            startActivity(intent);
            finish();
        }
    }
}
