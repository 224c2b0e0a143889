/*
 * Payment screen that lets the user choose a payment method for a product or for a typed amount,
 * asks PayPresenter to create the order, launches the matching payment SDK and routes any success
 * to a follow-up screen. Intent extras set type, id, name and money. The presenter's
 * payment-method list fills the adapter through showPayMentDate, a list click sets paytype, and
 * the confirm button dispatches on the (paytype, type) pair to a presenter call. The presenter
 * answers through aliPay, wxPay or upPay, and results come back through mHandler for Alipay, the
 * WXPayCastReceiver broadcast for WeChat and onActivityResult for UnionPay. Every success path
 * ends in onPaySuccess, which uses type and jump to pick the next screen.
 */
package com.dorromex.singlegroup.ui.mine.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.mypoints.MyPointsActivity;
import com.dorromex.singlegroup.ui.mine.vipprivilege.WechatPayHelper;
import com.dorromex.singlegroup.util.FastClickUtil;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.payali.AuthResult;
import com.dorromex.singlegroup.util.payali.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayListActivity extends BaseActivity implements PayContract.View {


    /**
     * Fields marked BindView are filled by PayListActivity_ViewBinding when ButterKnife.bind runs
     * in loadViewLayout and are null before that call.
     */
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnEdit)
    Button btnRight;
    @BindView(R.id.btn_confirm_payment)
    Button btn_payment;
    @BindView(R.id.rv_pay)
    RecyclerView recyclerView;

    @BindView(R.id.ll_goodsname)
    LinearLayout ll_goodsname;
    @BindView(R.id.tv_vipgoods_name)
    TextView tv_vipgoods_name;
    private String name;
    @BindView(R.id.tv_vipgoods_price)
    TextView tv_vipgoods_price;
    /**
     * Kept as the raw intent string and parsed only at confirm time for types 1 and 3, so "30"
     * becomes 30.0f in the presenter call.
     */
    private String money;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    /**
     * Product id from the intent, -1 if absent; only the type 1 and type 3 branches pass it to the
     * presenter.
     */
    private int id;
    @BindView(R.id.ll_input_price)
    LinearLayout ll_input_price;
    @BindView(R.id.et_amount_of_money)
    EditText et_amount_of_money;

    PayListAdapter payListAdapter;
    /**
     * The adapter is built on this same list instance, so showPayMentDate changes it in place and
     * never replaces it.
     */
    List<PaymentDataBean> paymentDataBeans;
    PayPresenter payPresenter;

    /**
     * Overwritten in loadViewLayout from the "type" extra with default -1; a value other than 1, 2
     * or 3 matches no confirm branch, so the button then does nothing.
     */
    int type = 1;  //1 vip购买 2点数购买 3话梅糖购买

    WXPayCastReceiver wxPayCastReceiver;
    /**
     * Taken from the id of the clicked list item, not its position; it keeps 1 until the user
     * clicks an item.
     */
    int paytype = 1;  // 1是支付宝 2是微信 3是银联

    /**
     * Values of Message.what that mHandler switches on; aliPay posts SDK_PAY_FLAG with the raw
     * result string in obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private int vip_type_id;
    /**
     * Extra "jump", default 0; when it is 1, onPaySuccess goes to MainActivity with type 1
     * whatever was bought.
     */
    int jump;

    /**
     * Read once in loadViewLayout; every WeChat confirm branch checks this cached value and does
     * not query again.
     */
    boolean isWeChatinstalled;  //是否安装了微信
    IWXAPI iwxapi;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pay);
        // Must follow setContentView, because the binding looks up views from the window's decor
        // view.
        ButterKnife.bind(this);
        setActivityTitleName("商品支付");
        jump = getIntent().getIntExtra("jump", 0);
        paymentDataBeans = new ArrayList<>();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        // Types 1 and 3 show a fixed product, with the currency sign after the amount, so money
        // "30" displays as "30￥".
        if (type == 1) {
            id = intent.getIntExtra("id", -1);
            vip_type_id = intent.getIntExtra("vip_type_id", -1);
            name = intent.getStringExtra("name");
            money = intent.getStringExtra("money");
            tv_vipgoods_name.setText(name);
            tv_vipgoods_price.setText(money + "￥");
        } else if (type == 2) {
            ll_goodsname.setVisibility(View.GONE);
            ll_price.setVisibility(View.GONE);
            ll_input_price.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            id = intent.getIntExtra("id", -1);
            vip_type_id = intent.getIntExtra("vip_type_id", -1);
            name = intent.getStringExtra("name");
            money = intent.getStringExtra("money");
            tv_vipgoods_name.setText(name);
            tv_vipgoods_price.setText(money + "￥");
        }
        iwxapi = WechatPayHelper.getInstence().regToWx();
        isWeChatinstalled = iwxapi.isWXAppInstalled();
        // Only type 2 reads the amount field, so the watcher is attached only then.
        if (type == 2) {
            et_amount_of_money.addTextChangedListener(new MoneyTextWatcher(et_amount_of_money));
        }
        // The view is attached before the data request, so the presenter's answer can reach
        // showPayMentDate, which fills the list shared with the adapter.
        payPresenter = new PayPresenter(this);
        payPresenter.attachView(this);
        payPresenter.getPaymentData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payListAdapter = new PayListAdapter(R.layout.item_paymethod, paymentDataBeans);
        // Every case does the same single-choice update: clear every selected item, then select
        // the clicked one. A position above 2 skips that step but still sets paytype from its
        // item. Example: clicking position 1 whose bean id is 2 sets paytype to 2, so confirm
        // takes a WeChat branch.
        payListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PaymentDataBean> pbs = adapter.getData();
                switch (position) {
                    case 0:
                        for (PaymentDataBean paymentDataBean : pbs) {
                            if (paymentDataBean.isSelected()) {
                                paymentDataBean.setSelected(false);
                            }
                        }
                        pbs.get(position).setSelected(true);
                        break;
                    case 1:
                        for (PaymentDataBean paymentDataBean : pbs) {
                            if (paymentDataBean.isSelected())
                                paymentDataBean.setSelected(false);
                        }
                        pbs.get(position).setSelected(true);
                        break;
                    case 2:
                        for (PaymentDataBean paymentDataBean : pbs) {
                            if (paymentDataBean.isSelected())
                                paymentDataBean.setSelected(false);
                        }
                        pbs.get(position).setSelected(true);
                        break;
                }
                paytype = pbs.get(position).getId();
                // A full refresh redraws the cleared and newly selected rows together.
                adapter.notifyDataSetChanged();
            }
        });
        payListAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void processLogic() {
        // Listens for the action "com.dorromex.wxpay" that carries the WeChat outcome; this
        // registration is paired with unregisterReceiver in onDestroy.
        wxPayCastReceiver = new WXPayCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorromex.wxpay");
        registerReceiver(wxPayCastReceiver, intentFilter);
    }

    @Override
    public void showPayMentDate(List<PaymentDataBean> paymentDataBeans) {
        // The parameter shadows the field, which is why the field is reached through
        // PayListActivity.this. The shared list is cleared and refilled, with the first incoming
        // item marked selected; an empty result leaves the list empty with nothing selected.
        PayListActivity.this.paymentDataBeans.clear();
        if (null != paymentDataBeans && paymentDataBeans.size() > 0) {
            paymentDataBeans.get(0).setSelected(true);
        }
        PayListActivity.this.paymentDataBeans.addAll(paymentDataBeans);
        payListAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_confirm_payment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_payment:
                // Drops a rapid second tap so one click cannot start two orders.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (paytype == 1 && type == 1) {                      //支付宝支付vip
                    payPresenter.doAliPay(type, id, Float.parseFloat(money));

                } else if (paytype == 2 && type == 1) {                 //微信支付vip

                    // Without the WeChat app no order is requested; a toast is shown instead.
                    if (isWeChatinstalled) {
                        payPresenter.doWeChatPay(type, id, Float.parseFloat(money));
                    } else {
                        ToastUtils.showShortToast("您还未安装微信客户端");
                    }
                } else if (paytype == 1 && type == 2) {                // 支付宝支付,点数任意金额

                    // A blank field after trimming gives a toast asking for an amount and no
                    // presenter call.
                    if (!TextUtils.isEmpty(et_amount_of_money.getText().toString().trim())) {
                        float money = Float.parseFloat(et_amount_of_money.getText().toString().trim());
                        payPresenter.doAliPay(type, money);
                    } else {
                        ToastUtils.showShortToast("请输入购买金额");
                    }

                } else if (paytype == 2 && type == 2) {          //微信支付，点数任意金额

                    if (isWeChatinstalled) {
                        if (!TextUtils.isEmpty(et_amount_of_money.getText().toString().trim())) {
                            float money = Float.parseFloat(et_amount_of_money.getText().toString().trim());
                            payPresenter.doWeChatPay(type, money);
                        } else {
                            ToastUtils.showShortToast("请输入购买金额");
                        }
                    } else
                        ToastUtils.showShortToast("您还未安装微信客户端");

                } else if (paytype == 3 && type == 1) {      //银联支付vip

                    payPresenter.doUPpay(type, id, Float.parseFloat(money));

                } else if (paytype == 3 && type == 2) {  //银联支付点数任意金额

                    if (!TextUtils.isEmpty(et_amount_of_money.getText().toString().trim())) {
                        float money = Float.parseFloat(et_amount_of_money.getText().toString().trim());
                        payPresenter.doUPpay(type, money);
                    } else {
                        ToastUtils.showShortToast("请输入购买金额");
                    }

                } else if (paytype == 1 && type == 3) { //支付宝支付话梅糖
                    payPresenter.doAliPay(type, id, Float.parseFloat(money));

                } else if (paytype == 2 && type == 3) { //微信支付话梅糖
                    if (isWeChatinstalled) {
                        payPresenter.doWeChatPay(type, id, Float.parseFloat(money));
                    } else
                        ToastUtils.showShortToast("您还未安装微信客户端");

                } else if (paytype == 3 && type == 3) { // 银联支付话梅糖

                    payPresenter.doUPpay(type, id, Float.parseFloat(money));
                }

                break;
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string; status "9000" reaches onPaySuccess through
                    // paySucess, "8000" only shows a pending toast, and any other status goes to
                    // payFailer.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("支付结果", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySucess();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayListActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            payFailer();
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayListActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayListActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayListActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void wxPay(WXBean wxBean) {
        // Uses the app id from the presenter's WXBean, not the helper's iwxapi, and registers it
        // before sending.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, wxBean.getAppid(), true);
        api.registerApp(wxBean.getAppid());
        Log.d(TAG, "wxPay: " + wxBean.getAppid());
        PayReq request = new PayReq();
        request.appId = wxBean.getAppid();
        request.partnerId = wxBean.getPartnerid();
        request.prepayId = wxBean.getPrepayid();
        request.packageValue = wxBean.getPackageX();
        request.nonceStr = wxBean.getNoncestr();
        // The timestamp is turned into a string by concatenation, because PayReq holds it as text.
        request.timeStamp = wxBean.getTimestamp() + "";
        request.sign = wxBean.getSign();
        // Returns at once; this activity learns the outcome only through the broadcast that
        // WXPayCastReceiver handles.
        api.sendReq(request);
    }

    /**
     * Return codes of UPPayAssistEx.startPay that doStartUnionPayPlugin compares against.
     */
    public final static int PLUGIN_VALID = 0;
    public final static int PLUGIN_NOT_INSTALLED = -1;
    public final static int PLUGIN_NEED_UPGRADE = 2;

    @Override
    public void upPay(String tn) {
        // A null or empty order number gives an "order error" toast and does not start the plugin.
        if (!TextUtils.isEmpty(tn))
            doStartUnionPayPlugin(tn, mMode);
        else
            ToastUtils.showShortToast("订单错误");
    }

    private void doStartUnionPayPlugin(String tn, String mMode) {
        // When startPay reports the plugin missing or too old, a dialog offers to install it. Its
        // negative-slot button carries the confirm text and installs; the positive-slot button
        // carries the cancel text and only dismisses.
        int ret = UPPayAssistEx.startPay(PayListActivity.this, null, null, tn, mMode);
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            Log.e("paylog", " plugin not found or need upgrade!!!");
            // 插件不存在或者需要升级
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(PayListActivity.this);
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        Log.e("paylog", "" + ret);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String msg = "";
        // "success", "fail" and "cancel" each set the dialog text; any other value leaves msg
        // empty, but the dialog is still shown.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    // The result_data JSON must hold both "sign" and "data"; a missing key throws
                    // JSONException, which is caught and skips onPaySuccess, leaving only the
                    // dialog.
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verify(dataOrg, sign, mMode);
                    if (ret) {
                        onPaySuccess();
                    }
                } catch (JSONException e) {
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    // No signature check is done here; every result is accepted
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    /**
     * Passed unchanged to startPay and verify.
     */
    private final String mMode = "00";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in processLogic.
        unregisterReceiver(wxPayCastReceiver);
    }

    public class WXPayCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only ERR_OK acts: it sets RESULT_OK for the caller and runs onPaySuccess. A cancel
            // or any other code leaves the activity open.
            int result = intent.getIntExtra("response", 0);
            switch (result) {
                case BaseResp.ErrCode.ERR_OK:
                    PayListActivity.this.setResult(RESULT_OK);
                    onPaySuccess();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the next screen. jump 1 goes to MainActivity with type 1. Otherwise type 1 goes to
     * MainActivity with type 3, type 3 goes to MatchmakerMainActivity with type 3, and any other
     * type goes to MyPointsActivity with no extra. REORDER_TO_FRONT brings an existing instance
     * forward, and each branch finishes this screen.
     */
    public void onPaySuccess() {
        if (jump == 1) {
            ToastUtils.showShortToast("会员服务购买支付成功");
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        } else {
            if (type == 1) {
                ToastUtils.showShortToast("会员服务购买支付成功");
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
            } else if (type == 3) {
                ToastUtils.showShortToast("话梅糖购买支付成功");
                Intent intent = new Intent(this, MatchmakerMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("type", 3);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShortToast("狗粮购买支付成功");
                Intent intent = new Intent(this, MyPointsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        }
    }

    private void payFailer() {
    }

    /**
     * Entry point for the Alipay "9000" status.
     */
    private void paySucess() {
        onPaySuccess();
    }
}
