/*
 * Renders the signed-in user's own profile page: a presenter fetches user info, and showUserInfo
 * stores the returned bean and redraws the header, check-in button, VIP block, notice marquee and
 * envelope banner from it. getLayout binds the views and creates the presenter, then processLogic
 * sets up the marquee and asks for the first load. onResume and onHiddenChanged ask again, so the
 * page is redrawn each time it comes back into view. One annotated click handler routes the bound
 * views to their screens, starts check-in through the presenter, or logs into a second chat
 * account before opening the matchmaker screen. Fields such as isVip, avatarPath and
 * invitation_link carry values from the last refresh into the intents those clicks build.
 */
package com.dorromex.singlegroup.ui.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.matchmaker.MatchmakerMainActivity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.ui.dialog.ShareDialog;
import com.dorromex.singlegroup.ui.home.freelove.MyAlbumActivity;
import com.dorromex.singlegroup.ui.message.mymessage.SysMessageListActivity;
import com.dorromex.singlegroup.ui.mine.feedback.FeedBackActivity;
import com.dorromex.singlegroup.ui.mine.footprint.FootPrintActivity;
import com.dorromex.singlegroup.ui.mine.mycertification.MyCertificationActivity;
import com.dorromex.singlegroup.ui.mine.mypoints.MyPointsActivity;
import com.dorromex.singlegroup.ui.mine.myprofile.MyProfileActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.AboutUsActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.MySettingActivity;
import com.dorromex.singlegroup.ui.mine.platformpairing.PairActivity;
import com.dorromex.singlegroup.ui.mine.vipprivilege.VipPrivilegeActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.WebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MineContract view itself, so the presenter it creates calls straight back into
 * showUserInfo and showAttendanceStatus on this instance.
 */
public class MineFragmentMe extends BaseFragment implements MineContract.View {

    @BindView(R.id.photo)
    ImageView avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_change)
    LinearLayout tv_change;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_qiandao)
    TextView tv_qd;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.tv_vip_end_time)
    TextView tv_vip_end_time;
    @BindView(R.id.tv_auth_state)
    TextView tv_authstate;
    @BindView(R.id.ll_wokanguoshui)
    LinearLayout ll_wkgs;
    @BindView(R.id.tv_vip_state)
    TextView tv_vip_state;
    @BindView(R.id.tv_user_self_state)
    TextView tv_user_self_state;
    @BindView(R.id.ll_shuikanguowo)
    LinearLayout ll_skgw;
    @BindView(R.id.ll_wodeziliao)
    LinearLayout ll_wdzl;
    @BindView(R.id.ll_wodexiangce)
    LinearLayout ll_wdxc;
    @BindView(R.id.ll_woderenzheng)
    LinearLayout ll_wdrz;
    @BindView(R.id.ll_wodejifen)
    LinearLayout ll_wdjf;
    @BindView(R.id.ll_huiyuanfuwu)
    LinearLayout ll_hyfw;
    @BindView(R.id.ll_huiyuangonggao)
    LinearLayout ll_hygg;
    @BindView(R.id.ll_zhengyoutiaojian)
    LinearLayout ll_zytj;
    @BindView(R.id.ll_kefubangzhu)
    LinearLayout ll_kfbz;
    @BindView(R.id.ll_renggongkefu)
    LinearLayout ll_rgkf;
    @BindView(R.id.ll_xitongshezhi)
    LinearLayout ll_xtsz;
    @BindView(R.id.ll_yijianfankui)
    LinearLayout ll_yjfk;
    @BindView(R.id.ll_yaoqinghaoyou)
    LinearLayout ll_yqhy;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.iv_isvip)
    CircleImageView iv_isvip;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_platform_suggest)
    TextView tvPlatForm;
    @BindView(R.id.tv_who_seeme)
    TextView tvWhoSee;
    @BindView(R.id.tv_me_see)
    TextView tvMeSee;
    @BindView(R.id.tv_dog_food)
    TextView tvDogFood;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView<String> simpleMarqueeView;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_envelope)
    LinearLayout ll_envelope;
    @BindView(R.id.iv_close)
    ImageView close;
    @BindView(R.id.text)
    TextView envelopeText;
    /**
     * Overwritten on every initUserInfo call; the invite entry hands whatever it holds at tap time
     * to ShareDialog.
     */
    private String invitation_link = "";
    /**
     * Static, so the last check-in status is shared by every instance of this fragment and
     * outlives any one of them; it stays -1 until showAttendanceStatus first runs.
     */
    static int attendanceStatus = -1;
    /**
     * Set only by showUserInfo; initUserInfo and the envelope-text click read it from here.
     */
    MineUserInfoBean mineUserInfoBean;
    /**
     * Created and attached in getLayout, so every later call through it depends on getLayout
     * having run.
     */
    MineContract.Presenter presenter;
    /**
     * Backing list for the marquee, kept as one instance and refilled in place so each new notice
     * list can be compared against it.
     */
    List<String> notifyDatas;
    SimpleMF<String> marqueeFactory;
    Unbinder unbinder;
    Intent intent;
    /**
     * isVip becomes true when a load carries a non-empty VIP end time and is forwarded to
     * FootPrintActivity; isEnvelopeClosed records the close tap so later refreshes keep the banner
     * hidden.
     */
    boolean isVip = false, isEnvelopeClosed = false;
    /**
     * Thumbnail path from the last load, forwarded to MyProfileActivity by both profile entries.
     */
    String avatarPath;
    /**
     * Original color state list of the check-in button, kept so the not-signed state can restore
     * it after the button has been grayed.
     */
    ColorStateList qdTextColors;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must come before tv_qd is read on the next line; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        // Read immediately after binding, while the button still carries its layout colors and
        // before any code recolors it.
        qdTextColors = tv_qd.getTextColors();
        presenter = new MinePresenter(context);
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh if onResume runs before getLayout has created the presenter.
        if (presenter != null) {
            presenter.getUserInfo();
        }
    }

    /**
     * Copies the shown fields of mineUserInfoBean into the views on every load; the check-in and
     * envelope branches set both states of their views, because the data can change between loads.
     */
    private void initUserInfo() {
        avatarPath = mineUserInfoBean.getUser_logo_thumb();
        XImage.loadImageAvatar(avatar, mineUserInfoBean.getUser_logo_thumb());
        avatarPath = mineUserInfoBean.getUser_logo_thumb();
        // Selecting the view enables marquee scrolling if its layout uses marquee ellipsizing.
        envelopeText.setSelected(true);
        // Cleared before the envelope check so text from an earlier load does not linger.
        envelopeText.setText("");
        // Replaced with a fixed link on every load; the bean's own invitation_link value is not
        // read here.
        invitation_link = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dorromex.singlegroup";
        tv_nickname.setText(mineUserInfoBean.getUser_nick_name());
        tv_username.setText("账号:" + mineUserInfoBean.getUser_name());
        // Only the exact string "1" counts as signed: the button is grayed and made unclickable.
        // Any other value restores the saved colors and makes it clickable again.
        if (mineUserInfoBean.getIs_sign().equals("1")) {
            tv_qd.setText("已签到");
            tv_qd.setTextColor(Color.parseColor("#b5b5b6"));
            tv_qd.setClickable(false);
        } else {
            tv_qd.setText("签到(送狗粮)");
            tv_qd.setTextColor(qdTextColors);
            tv_qd.setClickable(true);
        }
        tv_authstate.setText(mineUserInfoBean.getAuth_state());
        tv_user_self_state.setText(mineUserInfoBean.getUser_self_state());
        // A non-empty VIP end time is the only VIP test here. It fills the name and end time,
        // shows the VIP badge and sets isVip; with a null or empty end time those views keep
        // whatever they showed before.
        if (!TextUtils.isEmpty(mineUserInfoBean.getVip_end_time())) {
            tv_vip_name.setText(mineUserInfoBean.getVip_name());
            tv_vip_end_time.setText(mineUserInfoBean.getVip_end_time());
            iv_isvip.setVisibility(View.VISIBLE);
            isVip = true;
        }
        tv_vip_state.setText(mineUserInfoBean.getVip_state());
        //刷新滚动广告
        if (!notifyDatas.equals(mineUserInfoBean.getNotice())) {
            // List.equals compares element by element, so the marquee is reset only when the
            // notices changed. Receiving ["a","b"] twice skips this block, while ["a"] followed by
            // ["a","b"] refills the shared list and pushes it to the factory.
            notifyDatas.clear();
            notifyDatas.addAll(mineUserInfoBean.getNotice());
            marqueeFactory.setData(notifyDatas);
        }
        //红包
        if (mineUserInfoBean.getEnvelope().getContent() != null) {
            // After the user has closed the banner, later loads leave it hidden even when content
            // is present; a null content hides it in every case.
            if (!isEnvelopeClosed) {
                ll_envelope.setVisibility(View.VISIBLE);
                envelopeText.setText(mineUserInfoBean.getEnvelope().getContent());
            }
        } else {
            ll_envelope.setVisibility(View.GONE);
        }
    }


    /**
     * Runs after getLayout, so the marquee view and presenter exist. The notice list and factory
     * are created before the first getUserInfo so that initUserInfo has a list to compare against.
     */
    @Override
    protected void processLogic() {
        notifyDatas = new ArrayList<>();
        marqueeFactory = new SimpleMF<String>(context);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        presenter.getUserInfo();
        simpleMarqueeView.startFlipping(); // 开始自动滚动
        // Tapping any marquee item or the more link opens the system message list with type_id 2,
        // the same screen as ll_huiyuangonggao.
        simpleMarqueeView.setOnItemClickListener(new OnItemClickListener<TextView, String>() {
            @Override
            public void onItemClickListener(TextView mView, String mData, int mPosition) {
                intent = new Intent(context, SysMessageListActivity.class);
                intent.putExtra("type_id", 2);
                startActivity(intent);
            }
        });
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, SysMessageListActivity.class);
                intent.putExtra("type_id", 2);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    /**
     * Releases the ButterKnife bindings; the bound view fields must not be touched after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Single handler for every id in the annotation, dispatched on view id; most branches build an
     * intent in the shared field with its extras and start it.
     */
    @OnClick({R.id.iv_setting, R.id.tv_qiandao, R.id.ll_wokanguoshui, R.id.tv_dog_food,
            R.id.tv_me_see, R.id.tv_who_seeme, R.id.tv_platform_suggest,
            R.id.ll_shuikanguowo, R.id.ll_wodeziliao, R.id.ll_wodexiangce, R.id.ll_woderenzheng,
            R.id.ll_wodejifen, R.id.ll_huiyuanfuwu, R.id.ll_huiyuangonggao,
            R.id.ll_zhengyoutiaojian, R.id.ll_kefubangzhu, R.id.ll_renggongkefu, R.id.ll_xitongshezhi,
            R.id.ll_pintaidanbaopeidui, R.id.ll_yijianfankui, R.id.ll_yaoqinghaoyou, R.id.rl_vip, R.id.tv_change,
            R.id.iv_close, R.id.text
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text:
                // Opens the envelope's detail page in the in-app web view only when a detail URL
                // is present; with a null or empty detail the tap does nothing.
                if (!TextUtils.isEmpty(mineUserInfoBean.getEnvelope().getDetail())) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", mineUserInfoBean.getEnvelope().getDetail());
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_change:
                // Switches to the user's second chat account. A cancelable progress dialog is
                // shown, the IM kit for the second account's chat name is fetched, and a login
                // with that account's name and password is started.
                final ProgressDialog pd = new ProgressDialog(getActivity());
                pd.setTitle("正在切换");
                pd.setMessage("正在加载中，请稍等...");
                pd.setCancelable(true);
                pd.show();
                YWIMKit imKit = YWAPI.getIMKitInstance(AccountUtils.getUser(context).getSecond_user_emchat_name(), Constants.APPKEY);
                final IYWLoginService loginService = imKit.getLoginService();
                YWLoginParam loginParam = YWLoginParam.createLoginParam(AccountUtils.getUser(context).getSecond_user_emchat_name(),
                        AccountUtils.getUser(context).getSecond_user_emchat_password());
                loginService.login(loginParam, new IWxCallback() {
                    @Override
                    public void onSuccess(Object... arg0) {
                        // getActivity returns null once the fragment is detached; in that case the
                        // callback returns before starting the next screen or dismissing the
                        // dialog.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The matchmaker main screen, with extra type 3, opens only after the
                        // login succeeds.
                        intent = new Intent(context, MatchmakerMainActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                        // Dismissal is posted with runOnUiThread so it runs on the main thread,
                        // whichever thread delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pd.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(final int i, final String s) {
                        // The error text and numeric code are logged, then shown together in a
                        // toast on the main thread, the same way as the dismissal in onSuccess.
                        Log.i("yunwang", "111" + s + "错误码：" + i);
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(s + "错误码：" + i);
                                pd.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.iv_close:
                // Makes the close sticky: initUserInfo checks this flag before showing the banner
                // again.
                isEnvelopeClosed = true;
                ll_envelope.setVisibility(View.GONE);
                break;
            case R.id.rl_vip:
                intent = new Intent(context, VipMemberServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_platform_suggest:
            case R.id.ll_pintaidanbaopeidui:
                intent = new Intent(context, PairActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_who_seeme:
            case R.id.ll_shuikanguowo:
                intent = new Intent(context, FootPrintActivity.class);
                // These two views pass status 2, while tv_me_see and ll_wokanguoshui pass status 1
                // to the same activity; isVip comes from the last load.
                intent.putExtra("status", 2);
                intent.putExtra("isVip",isVip);
                startActivity(intent);
                break;
            case R.id.tv_me_see:
            case R.id.ll_wokanguoshui:
                intent = new Intent(context, FootPrintActivity.class);
                intent.putExtra("status", 1);
                intent.putExtra("isVip",isVip);
                startActivity(intent);
                break;
            case R.id.tv_dog_food:
            case R.id.ll_wodejifen:
                intent = new Intent(context, MyPointsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wodexiangce:
                intent = new Intent(context, MyAlbumActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_woderenzheng:
                //我的认证
                intent = new Intent(context, MyCertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_qiandao:
                //签到
                presenter.attendance();
                break;
            case R.id.ll_wodeziliao:
                intent = new Intent(context, MyProfileActivity.class);
                intent.putExtra("avatarPath", avatarPath);
                startActivity(intent);
                break;
            case R.id.ll_huiyuanfuwu:
                intent = new Intent(context, VipPrivilegeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ll_huiyuangonggao:
                intent = new Intent(context, SysMessageListActivity.class);
                intent.putExtra("type_id", 2);
                startActivity(intent);
                break;
            // Same screen as ll_wodeziliao with the same avatar path, plus CurrentItem 1.
            case R.id.ll_zhengyoutiaojian:
                intent = new Intent(context, MyProfileActivity.class);
                intent.putExtra("avatarPath", avatarPath);
                intent.putExtra("CurrentItem",1);
                startActivity(intent);
                break;
            case R.id.ll_kefubangzhu:
                intent = new Intent(context, SysMessageListActivity.class);
                // Same list screen as the notice entries, but with type_id 3 instead of 2.
                intent.putExtra("type_id", 3);
                startActivity(intent);
                break;
            case R.id.ll_renggongkefu:
                intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_setting:
            case R.id.ll_xitongshezhi:
                //系统设置
                intent = new Intent(context, MySettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_yijianfankui:
                intent = new Intent(context, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_yaoqinghaoyou:
                // The dialog gets invitation_link as set by the last initUserInfo, together with
                // the int 1.
                ShareDialog shareDialog = new ShareDialog(getActivity(), invitation_link, 1);
                shareDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callback for a successful load. It stores the bean before redrawing, because
     * initUserInfo and the click handlers read it from the field.
     */
    @Override
    public void showUserInfo(MineUserInfoBean mineUserInfoBean) {
        this.mineUserInfoBean = mineUserInfoBean;
        initUserInfo();
    }

    /**
     * Stores the status in the shared static field, then acts on it. A status of 0 only shows a
     * toast that today's check-in is already done; 1 grays and disables the button and toasts
     * success; any other value changes nothing on screen.
     */
    @Override
    public void showAttendanceStatus(int status) {
        attendanceStatus = status;
        switch (attendanceStatus) {
            case 0:
                ToastUtils.showShortToast("您今天已签到啦");
                break;
            case 1:
                tv_qd.setText("已签到");
                tv_qd.setTextColor(Color.parseColor("#b5b5b6"));
                tv_qd.setClickable(false);
                ToastUtils.showShortToast("签到成功");
                break;
        }
    }

    /**
     * Show and hide transactions do not call onResume. Hiding stops the marquee; showing restarts
     * it and reloads user info so the page is refreshed there as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (simpleMarqueeView != null) {
                simpleMarqueeView.stopFlipping();
            }
        } else {
            simpleMarqueeView.startFlipping();
            presenter.getUserInfo();
        }
    }

}
