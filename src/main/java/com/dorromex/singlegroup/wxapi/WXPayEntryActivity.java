package com.dorromex.singlegroup.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorromex.singlegroup.ui.mine.vipprivilege.WechatPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay's result screen, which WeChat starts by this name when a payment ends: it hands the
 * answer's code to the pay screens in the broadcast "com.dorromex.wxpay" (int extra "response").
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WechatPayHelper.getInstence().regToWx().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent("com.dorromex.wxpay").putExtra("response", resp.errCode));
        finish();
    }
}
