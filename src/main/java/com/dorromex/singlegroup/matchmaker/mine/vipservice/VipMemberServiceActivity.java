/*
 * Lets the signed-in user pick a membership tier, a period and a payment method, then starts an
 * Alipay or WeChat payment for the chosen item. The presenter loads the service list into
 * showData, which sorts it into four per-tier lists. Three radio-group listeners keep the shared
 * fields vipType, timeType, id, mMoney and paytype in step with what is checked. The charge button
 * passes type, id and mMoney to the presenter, which answers through aliPay or wxPay. The Alipay
 * result returns through mHandler and the WeChat result through a broadcast receiver, and both
 * reach onPaySuccess, which navigates away and finishes.
 */
package com.dorromex.singlegroup.matchmaker.mine.vipservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.mypoints.MyPointsActivity;
import com.dorromex.singlegroup.ui.mine.pay.PaymentDataBean;
import com.dorromex.singlegroup.ui.mine.pay.WXBean;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipServiceBean;
import com.dorromex.singlegroup.ui.mine.vipprivilege.WechatPayHelper;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.FastClickUtil;
import com.dorromex.singlegroup.util.StringUtil;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.payali.AuthResult;
import com.dorromex.singlegroup.util.payali.PayResult;
import com.dorromex.singlegroup.widget.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements VipView so the presenter can push back the service list and the signed order data (an
 * Alipay order string or a WeChat WXBean).
 */
public class VipMemberServiceActivity extends BaseActivity implements RechargeContract.VipView {


    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.rb_red)
    RadioButton rbRed;
    @BindView(R.id.rb_violet)
    RadioButton rbViolet;
    @BindView(R.id.rb_real)
    RadioButton rbReal;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.rg_vip_type)
    RadioGroup rgVipType;
    @BindView(R.id.rb_period_one)
    RadioButton rbOne;
    @BindView(R.id.rb_period_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_period_three)
    RadioButton rbThree;
    @BindView(R.id.rb_period_four)
    RadioButton rbFour;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.btnLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cb_money)
    CheckBox cbMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    /**
     * Read once in loadViewLayout; the charge button checks it before any WeChat order is
     * requested, so installing WeChat while this screen is open has no effect until it is
     * recreated.
     */
    boolean isWeChatinstalled;

    /**
     * Chooses the branch in onPaySuccess; at its initial 1 a payment returns to MainActivity with
     * extra type 1, and the other value branches on type instead.
     */
    int jump = 1;

    /**
     * Sent to the presenter as the first argument of both pay calls; the charge button only starts
     * a payment when it is 1, and onPaySuccess uses it when jump is not 1.
     */
    int type = 1;

    /*--------------------------数据部分---------------------*/
    RechargeContract.VipPresenter presenter;
    /**
     * Message code that tags the Alipay result string posted from the pay thread; mHandler
     * switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Payment channel: 1 means Alipay and 2 means WeChat, set by the rgPay listener and defaulting
     * to Alipay to match rbAlipay being checked.
     */
    int paytype = 1;
    /**
     * Price of the selected item, parsed from the bean's money string and sent to the presenter
     * together with id.
     */
    float mMoney;
    /**
     * Server id of the selected tier-and-period item; each listener and showData reparse it from
     * the bean, so a non-numeric id throws NumberFormatException.
     */
    int id;

    /***
     * 数据部分
     ***/
    private List<VipServiceBean> reds = new ArrayList<>();
    /**
     * This list and its neighbours reds, reals and frees hold one tier's items each, filled only
     * by showData; index 0 to 3 maps to period buttons one to four, so every tier needs at least
     * four entries before any listener fires.
     */
    private List<VipServiceBean> violets = new ArrayList<>();
    private List<VipServiceBean> reals = new ArrayList<>();
    private List<VipServiceBean> frees = new ArrayList<>();
    /**
     * Tier code used by the listeners: 1 red, 2 violet, 3 free, 4 real, which picks the matching
     * list.
     */
    private int vipType;
    /**
     * Selected period, 1 to 4; the list index is timeType minus one.
     */
    private int timeType = 1;
    @BindView(R.id.head)
    ImageView ivHead;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.iv_vip_level)
    ImageView ivVip;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    /**
     * Obtained from WechatPayHelper and used here only for the installed check; wxPay builds its
     * own API object from the server's app id.
     */
    IWXAPI iwxapi;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        // Binds views, fills the header from the cached login user, presets the default choices
        // and only then attaches the listeners.
        setContentView(R.layout.activity_vip_member_service);
        ButterKnife.bind(this);
        tvTitle.setText("会员服务");
        // Registers with WeChat so isWXAppInstalled can be queried immediately on the next line.
        iwxapi = WechatPayHelper.getInstence().regToWx();
        isWeChatinstalled = iwxapi.isWXAppInstalled();//微信客户端是否安装
        LoginBean user1 = AccountUtils.getUser(this);
        String user_logo = user1.getUser_logo();
        XImage.loadImageAvatar(ivHead, user_logo);
        // Defaults are set before initListener runs, so checking violet, period one and Alipay
        // fires no listener; that matters because the tier lists are still empty at this point and
        // get(0) would throw.
        vipType = 2;
        paytype = 1;
        rbViolet.setChecked(true);
        rbOne.setChecked(true);
        rbAlipay.setChecked(true);
        tvName.setText(user1.getUser_nick_name());
        // The user type picks the badge label, icon and which of the four VIP end times is shown;
        // for any other value the header stays as laid out.
        String user_type = user1.getUser_type();
        if ("1".equals(user_type)) {
            tvVipType.setText("红钻会员");
            ivVip.setImageResource(R.mipmap.icon_vip_red);
            tvPeriod.setText("有效期至" + StringUtil.stampToDate(user1.getVip_end_time_1()));

        } else if ("2".equals(user_type)) {
            tvVipType.setText("紫钻会员");
            ivVip.setImageResource(R.mipmap.icon_vip_blue);
            tvPeriod.setText("有效期至" + StringUtil.stampToDate(user1.getVip_end_time_2()));

        } else if ("3".equals(user_type)) {
            tvVipType.setText("真实相亲");
            ivVip.setImageResource(R.mipmap.icon_like);
            tvPeriod.setText("有效期至" + StringUtil.stampToDate(user1.getVip_end_time_3()));

        } else if ("4".equals(user_type)) {
            tvVipType.setText("自由恋爱");
            ivVip.setImageResource(R.mipmap.icon_vip_red2);
            tvPeriod.setText("有效期至" + StringUtil.stampToDate(user1.getVip_end_time_4()));
        }
        String buy_vip_state = user1.getBuy_vip_state();//是否续费过
        // When the state is 0 the current-membership block is hidden and the button reads as a
        // first purchase; any other value, including null, shows the renew wording.
        if ("0".equals(buy_vip_state)) {
            llVip.setVisibility(View.GONE);
            tvCharge.setText("立即付款");
        } else {
            tvCharge.setText("立即续费");
        }
        initListener();
    }

    /**
     * Each listener writes only to shared fields and labels; the charge button later reads id,
     * mMoney and paytype, so these must be current at the moment of tapping.
     */
    private void initListener() {
        rgVipType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing tier relabels all four period buttons from the new tier's list and
                // re-prices at the period already selected, so the user's period choice survives a
                // tier switch.
                if (R.id.rb_red == checkedId) {
                    vipType = 1;
                    rbOne.setText(reds.get(0).getName());
                    rbTwo.setText(reds.get(1).getName());
                    rbThree.setText(reds.get(2).getName());
                    rbFour.setText(reds.get(3).getName());
                    if (timeType == 1) {
                        String money = reds.get(0).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 2) {
                        String money = reds.get(1).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 3) {
                        String money = reds.get(2).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 4) {
                        String money = reds.get(3).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    }
                } else if (R.id.rb_violet == checkedId) {
                    vipType = 2;
                    rbOne.setText(violets.get(0).getName());
                    rbTwo.setText(violets.get(1).getName());
                    rbThree.setText(violets.get(2).getName());
                    rbFour.setText(violets.get(3).getName());
                    if (timeType == 1) {
                        String money = violets.get(0).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 2) {
                        String money = violets.get(1).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 3) {
                        String money = violets.get(2).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 4) {
                        String money = violets.get(3).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    }
                } else if (R.id.rb_real == checkedId) {
                    vipType = 4;
                    rbOne.setText(reals.get(0).getName());
                    rbTwo.setText(reals.get(1).getName());
                    rbThree.setText(reals.get(2).getName());
                    rbFour.setText(reals.get(3).getName());
                    if (timeType == 1) {
                        String money = reals.get(0).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 2) {
                        String money = reals.get(1).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 3) {
                        String money = reals.get(2).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 4) {
                        String money = reals.get(3).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    }
                } else if (R.id.rb_free == checkedId) {
                    vipType = 3;
                    rbOne.setText(frees.get(0).getName());
                    rbTwo.setText(frees.get(1).getName());
                    rbThree.setText(frees.get(2).getName());
                    rbFour.setText(frees.get(3).getName());
                    if (timeType == 1) {
                        String money = frees.get(0).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                    } else if (timeType == 2) {
                        String money = frees.get(1).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 3) {
                        String money = frees.get(2).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    } else if (timeType == 4) {
                        String money = frees.get(3).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);

                    }
                }
                // Picks the list by tier code and takes the item for the current period; for
                // example, vipType 4 with timeType 2 reads reals.get(1) and stores its id.
                List<VipServiceBean> goods = vipType == 1 ? reds : vipType == 2 ? violets : vipType == 3 ? frees : reals;
                id = Integer.parseInt(goods.get(timeType - 1).getId());
            }
        });

        // Changing period keeps the tier and updates timeType, price and id together from the same
        // bean, so the amount and the item id never disagree.
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_period_one == checkedId) {
                    timeType = 1;
                    if (vipType == 1) {
                        String money = reds.get(0).getMoney();
                        tvMoney.setText(money);
                        mMoney = Float.parseFloat(money);
                        id = Integer.parseInt(reds.get(0).getId());
                    } else if (vipType == 2) {
                        String money = violets.get(0).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(violets.get(0).getId());
                    } else if (vipType == 3) {
                        String money = frees.get(0).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(frees.get(0).getId());
                    } else if (vipType == 4) {
                        String money = reals.get(0).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reals.get(0).getId());
                    }
                } else if (R.id.rb_period_two == checkedId) {
                    timeType = 2;
                    if (vipType == 1) {
                        String money = reds.get(1).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reds.get(1).getId());

                    } else if (vipType == 2) {
                        String money = violets.get(1).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(violets.get(1).getId());
                    } else if (vipType == 3) {
                        String money = frees.get(1).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(frees.get(1).getId());
                    } else if (vipType == 4) {
                        String money = reals.get(1).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reals.get(1).getId());
                    }
                } else if (R.id.rb_period_three == checkedId) {
                    timeType = 3;
                    if (vipType == 1) {
                        String money = reds.get(2).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reds.get(2).getId());
                    } else if (vipType == 2) {
                        String money = violets.get(2).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(violets.get(2).getId());
                    } else if (vipType == 3) {
                        String money = frees.get(2).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(frees.get(2).getId());
                    } else if (vipType == 4) {
                        String money = reals.get(2).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reals.get(2).getId());
                    }
                } else if (R.id.rb_period_four == checkedId) {
                    timeType = 4;
                    if (vipType == 1) {
                        String money = reds.get(3).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reds.get(3).getId());
                    } else if (vipType == 2) {
                        String money = violets.get(3).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(violets.get(3).getId());
                    } else if (vipType == 3) {
                        String money = frees.get(3).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(frees.get(3).getId());
                    } else if (vipType == 4) {
                        String money = reals.get(3).getMoney();
                        mMoney = Float.parseFloat(money);
                        tvMoney.setText(money);
                        id = Integer.parseInt(reals.get(3).getId());
                    }
                }

            }
        });

        // Only records the channel; nothing is sent until the charge button is tapped.
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_alipay == checkedId) {
                    paytype = 1;
                } else if (R.id.rb_wechat == checkedId) {
                    paytype = 2;
                }
            }
        });

    }

    @Override
    protected void processLogic() {
        // Creates and attaches the presenter before requesting the list, since the answer arrives
        // through this view's showData.
        presenter = new VipChargPresent(this);
        presenter.attachView(this);
        presenter.getVipServiceList();

        // Listens for the WeChat payment result broadcast; it is unregistered in onDestroy, so
        // registration here and removal there must stay paired.
        wxPayCastReceiver = new WXPayCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorromex.wxpay");
        registerReceiver(wxPayCastReceiver, intentFilter);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showData(List<VipServiceBean> services) {
        if (services == null) {
            ToastUtils.showShortToastSafe("暂无数据");
        } else {
            reds.clear();
            violets.clear();
            reals.clear();
            frees.clear();
            // Sorts by vip_type_id: 1 goes to violets, 2 to reds, 3 to frees, 4 to reals, and any
            // other id is dropped; the order inside each list follows the server order and sets
            // which period button each item maps to.
            for (int i = 0; i < services.size(); i++) {
                VipServiceBean vipServiceBean = services.get(i);
                if ("1".equals(vipServiceBean.getVip_type_id())) {
                    violets.add(vipServiceBean);
                } else if ("2".equals(vipServiceBean.getVip_type_id())) {
                    reds.add(vipServiceBean);
                } else if ("3".equals(vipServiceBean.getVip_type_id())) {
                    frees.add(vipServiceBean);
                } else if ("4".equals(vipServiceBean.getVip_type_id())) {
                    reals.add(vipServiceBean);
                }
            }
            // Fills the period buttons from the violet list to match the preset violet and
            // period-one choices, so that list must hold at least four items.
            VipServiceBean vipServiceBean1 = violets.get(0);
            VipServiceBean vipServiceBean11 = violets.get(1);
            VipServiceBean vipServiceBean12 = violets.get(2);
            VipServiceBean vipServiceBean13 = violets.get(3);
            rbOne.setText(vipServiceBean1.getName());
            rbTwo.setText(vipServiceBean11.getName());
            rbThree.setText(vipServiceBean12.getName());
            rbFour.setText(vipServiceBean13.getName());
            mMoney = Float.parseFloat(vipServiceBean1.getMoney());
            // Shows the parsed float rather than the raw string, so a money value of "198" appears
            // here as "198.0", while the listeners later show the raw "198".
            tvMoney.setText(mMoney + "");
            id = Integer.parseInt(violets.get(0).getId());
        }
    }

    @Override
    public void aliPay(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipMemberServiceActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                // The raw result string travels in obj and is parsed by PayResult in
                // handleMessage.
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
        // Creates an API object from the app id in the server's answer rather than reusing iwxapi,
        // and registers it before sending the request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxBean.getAppid(), true);
        api.registerApp(wxBean.getAppid());
        Log.d(TAG, "wxPay: " + wxBean.getAppid());
        //创建支付请求实体
        PayReq request = new PayReq();
        //appid
        request.appId = wxBean.getAppid();
        //商户号
        request.partnerId = wxBean.getPartnerid();
        //预支付交易会话ID
        request.prepayId = wxBean.getPrepayid();
        //扩展字段
        request.packageValue = wxBean.getPackageX();
        //随机数
        request.nonceStr = wxBean.getNoncestr();
        //时间戳
        request.timeStamp = wxBean.getTimestamp() + "";
        //签名值
        request.sign = wxBean.getSign();
        //发起请求
        api.sendReq(request);
    }

    @Override
    public void showPayMentDate(List<PaymentDataBean> paymentDataBeans) {
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds the activity and runs handleMessage there, where touching views and starting
     * activities is allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw Alipay string; only resultStatus decides the
                    // outcome here.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("支付结果", resultStatus);
                    // Status 9000 leads to onPaySuccess, 8000 only shows a pending toast and keeps
                    // the screen open, and every other status goes to payFailer, which does
                    // nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySucess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(VipMemberServiceActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        payFailer();
                    }
                    break;
                }
                // Builds an AuthResult from a Map in obj and shows a toast; success needs both
                // status 9000 and result code 200.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(VipMemberServiceActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(VipMemberServiceActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.iv_top, R.id.tv_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("url", "http://app.example/Home/Index/vipdetail");
                intent3.putExtra("title", "开通会员快速脱单");
                startActivity(intent3);
                break;
            case R.id.tv_charge:
                // Swallows a second tap that comes too soon after the first, which keeps a double
                // tap from placing two orders.
                if (FastClickUtil.isFastDoubleClick()) {
                    return;
                }
                Log.e("TAG", "mid:" + id + " money:" + mMoney);
                // Both branches require type 1; with paytype 1 an Alipay order is requested, and
                // with paytype 2 a WeChat order is requested only if WeChat was installed when the
                // screen was built.
                if (paytype == 1 && type == 1) {
                    presenter.doAliPay(type, id, mMoney);
                } else if (paytype == 2 && type == 1) {
                    if (isWeChatinstalled) {
                        presenter.doWeChatPay(type, id, mMoney);
                    } else {
                        ToastUtils.showShortToast("您还未安装微信客户端");
                    }
                }
                break;
        }
    }

    /**
     * Alipay success routes through here into the same onPaySuccess used by the WeChat receiver.
     */
    private void paySucess() {
        onPaySuccess();
    }

    private void payFailer() {
    }

    /**
     * Every branch shows a toast, starts the next screen with FLAG_ACTIVITY_REORDER_TO_FRONT so an
     * existing instance of it is brought forward instead of stacked again, and finishes this
     * activity.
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
            // With jump not 1, type 1 returns to MainActivity with extra type 3, type 3 opens
            // MatchmakerMainActivity, and any other type opens MyPointsActivity without an extra.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayCastReceiver);
    }

    WXPayCastReceiver wxPayCastReceiver;

    /**
     * Inner class so it can call onPaySuccess, setResult and finish on the enclosing activity.
     */
    public class WXPayCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取支付错误码
            int resultCode = intent.getIntExtra("response", 0);
            // A missing response extra reads as 0 and so takes the success path; 0 sets RESULT_OK
            // before onPaySuccess runs, -2 (cancel) does nothing, and any other code is ignored,
            // leaving the screen open.
            switch (resultCode) {
                case 0:// 支付成功
                    VipMemberServiceActivity.this.setResult(Activity.RESULT_OK);
                    onPaySuccess();
                    finish();
                    break;
                case -2:// 取消支付
                    break;
            }
        }
    }
}
