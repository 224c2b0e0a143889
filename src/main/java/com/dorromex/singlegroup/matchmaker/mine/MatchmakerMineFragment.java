/*
 * Shows the matchmaker's own profile page and sends each menu entry to its screen. getLayout binds
 * the views and attaches a MatchmakerMinePresenter. Each onResume asks the presenter to fetch the
 * summary again. showData fills in the nickname, avatar, status icons and badge, and keeps the ids
 * that onClick needs later. Most menu taps build an Intent that the end of onClick starts. The
 * invite entry opens a share dialog, and the switch entry logs the IM client out, then logs in
 * with another account before opening MainActivity.
 */
package com.dorromex.singlegroup.matchmaker.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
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
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.addwechat.AddWechatActivity;
import com.dorromex.singlegroup.matchmaker.mine.follow.FollowActivity;
import com.dorromex.singlegroup.matchmaker.mine.income.AccountIncomeActivity;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.MyInfoActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.PushOfferActivity;
import com.dorromex.singlegroup.matchmaker.mine.single.MySingleActivity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipServiceActivity;
import com.dorromex.singlegroup.ui.dialog.ShareDialog;
import com.dorromex.singlegroup.ui.main.MainActivity;
import com.dorromex.singlegroup.ui.message.mymessage.SysMessageListActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MatchmakerMineFragment extends BaseFragment implements MatchmakerMineContract.View {
    Unbinder unbinder;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.layout_edit_info)
    RelativeLayout layout_edit_info;
    MatchmakerMineContract.Presenter presenter;
    /**
     * Filled by showData and read by onClick. They stay null until the first response arrives, so
     * an early tap passes null extras.
     */
    String invitation_link;
    String user_id;
    @BindView(R.id.ll_xhwd)
    LinearLayout ll_xhwd;
    @BindView(R.id.tv_fanred)
    TextView tv_fanred;
    @BindView(R.id.image_user_photo_status)
    ImageView imageUserPhotoStatus;
    @BindView(R.id.image_user_photo_status4)
    ImageView imageUserPhotoStatus4;
    String task_id;
    private String user_nick_name;
    /**
     * A new one is created on each switch tap, and only its login service is used, for the logout.
     */
    private YWIMCore mIMCore;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_matchmine, null);
        // unbinder holds this binding of the inflated views.
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets the host activity as its context, which it uses to read the token and
        // send the request. It is attached here, before onResume triggers the first request, so
        // each response has a view to go to.
        presenter = new MatchmakerMinePresenter(getActivity());
        presenter.attachView(this);
        return view;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any child screen fetches the counts and ids
        // again.
        presenter.haveNewApplyInviteRecord();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    /**
     * Keeps the nickname, task id, user id and invitation link for onClick. It also writes
     * invitation_link, single_count, task_id and fee to preferences under those same key names
     * before loading the avatar.
     */
    @Override
    public void showData(MatchMakerBean matchMakerBean) {
        user_nick_name = matchMakerBean.getUser_nick_name();
        tv_nickname.setText(user_nick_name);
        task_id = matchMakerBean.getTask_id();
        user_id = matchMakerBean.getUser_id();
        invitation_link = matchMakerBean.getInvitation_link();
        PreferencesUtils.putString(getActivity(), "invitation_link", invitation_link);
        //保存单身数量
        PreferencesUtils.putString(getActivity(), "single_count", matchMakerBean.getSingle_count());
        PreferencesUtils.putString(getActivity(), "task_id", matchMakerBean.getTask_id());
        PreferencesUtils.putString(getActivity(), "fee", matchMakerBean.getFee());
        XImage.loadImageAvatar(photo, matchMakerBean.getUser_logo_thumb());

        // If anything in this block throws, the exception is printed and the rest of the block is
        // skipped. The fields and preferences written above stay as they are.
        try {
            // State 1 shows the first status icon and state 4 the second. Each branch hides the
            // other icon, so at most one icon is visible.
            if (matchMakerBean.getUser_logo_thumb_state() == 1) {
                imageUserPhotoStatus.setVisibility(View.VISIBLE);
                imageUserPhotoStatus4.setVisibility(View.GONE);
            } else if (matchMakerBean.getUser_logo_thumb_state() == 4) {
                imageUserPhotoStatus4.setVisibility(View.VISIBLE);
                imageUserPhotoStatus.setVisibility(View.GONE);
            } else {
                imageUserPhotoStatus.setVisibility(View.GONE);
                imageUserPhotoStatus4.setVisibility(View.GONE);
            }
            if (matchMakerBean.getApply_xyh_count() > 0) {
                tv_fanred.setVisibility(View.VISIBLE);
                // For example, a count of 3 shows the badge with the text "3". Joining the int to
                // "" turns it into text. Passing the bare int to setText would make it be read as
                // a string resource id.
                tv_fanred.setText("" + matchMakerBean.getApply_xyh_count());
            } else {
                tv_fanred.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two edit entries open MyInfoActivity with type 1. Most branches only prepare an Intent
     * for the single startActivity at the end.
     */
    @OnClick({R.id.layout_edit_info, R.id.ll_dssh, R.id.ll_myinfo, R.id.ll_xhwd, R.id.ll_addwechat, R.id.ll_follow, R.id.layout_vipservice, R.id.layout_mysingle, R.id.layout_pushoffer, R.id.ll_xsbangzhu, R.id.ll_wodemeipo, R.id.layout_account_income, R.id.ll_join, R.id.tv_change})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_edit_info:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                intent.putExtra("type", 1);

                break;
            case R.id.ll_myinfo:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                intent.putExtra("type", 1);
                break;
            case R.id.ll_dssh:
                intent = new Intent(getActivity(), SingleExamineActivity.class);
                break;
            case R.id.ll_xhwd://心动我的
                intent = new Intent(getActivity(), ILoveActivity.class);
                break;
            case R.id.ll_addwechat://添加微信
                intent = new Intent(getActivity(), AddWechatActivity.class);
                break;
            case R.id.ll_follow://我的关注
                intent = new Intent(getActivity(), FollowActivity.class);
                break;
            case R.id.layout_vipservice://VIP服务
                intent = new Intent(getActivity(), VipServiceActivity.class);
                break;
            case R.id.layout_mysingle://单身管理
                intent = new Intent(getActivity(), MySingleActivity.class);
                intent.putExtra("name", user_nick_name);
                break;
            case R.id.layout_pushoffer://发布任务
                intent = new Intent(getActivity(), PushOfferActivity.class);
                intent.putExtra("task_id", task_id);

                break;
            case R.id.layout_account_income://收入明细
                intent = new Intent(getActivity(), AccountIncomeActivity.class);
                break;
            case R.id.ll_xsbangzhu://系统信息
                intent = new Intent(getActivity(), SysMessageListActivity.class);
                intent.putExtra("type_id", 4);

                break;
            case R.id.ll_wodemeipo://我的媒婆
                // TextUtils.isEmpty is true for both null and "", so this branch shows the toast
                // until a response has supplied a user id.
                if (TextUtils.isEmpty(user_id)) {
                    ToastUtils.showShortToast("您当前没有媒婆");
                } else {
                    intent = new Intent(getActivity(), MatchmakerDetailsActivity.class);
                    intent.putExtra("user_id", user_id);
                }

                break;
            case R.id.ll_join://邀请
                // Shows the share dialog right away with the kept invitation link and 2, leaving
                // intent null so nothing else starts.
                ShareDialog shareDialog = new ShareDialog(getActivity(),invitation_link,2);

                shareDialog.show();
                break;
            case R.id.tv_change:
                // The dialog stays up across the asynchronous logout and login. Each of the three
                // final callbacks dismisses it on the UI thread. Because it is cancelable, the
                // user can also close it with back in the meantime.
                final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                progressDialog.setTitle("正在切换");
                progressDialog.setMessage("正在加载中，请稍等...");
                progressDialog.setCancelable(true);
                progressDialog.show();
                // The callbacks need a final reference to the activity. getActivity() on a
                // fragment returns null once the fragment has been detached.
                final Activity activity = getActivity();
                // The core is created for the stored user's getSecond_user_emchat_name value, and
                // its login service performs the logout.
                mIMCore = YWAPI.createIMCore(AccountUtils.getUser(getActivity()).getSecond_user_emchat_name(), Constants.APPKEY);
                IYWLoginService loginService = mIMCore.getLoginService();
                // 先登出当前账号，再以另一账号登录并回到主页
                loginService.logout(new IWxCallback() {
                    @Override
                    public void onSuccess(Object... objects) {
                        // This runs only after the logout succeeds. It gets a kit for the
                        // getUser_BaichuanName account and logs in with that name and
                        // getUser_BaichuanPass.
                        YWIMKit mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser_BaichuanName(activity), Constants.APPKEY);
                        IYWLoginService loginService = mIMKit.getLoginService();
                        YWLoginParam loginParam = YWLoginParam.createLoginParam(AccountUtils.getUser_BaichuanName(activity), AccountUtils.getUser_BaichuanPass(activity));
                        loginService.login(loginParam, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... results) {
                                // On login success, MainActivity opens with type 3. The dismissal
                                // is wrapped in runOnUiThread so it happens on the UI thread,
                                // whichever thread delivers the callback.
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("type", 3);
                                activity.startActivity(intent);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });

                            }

                            @Override
                            public void onProgress(int progress) {
                            }

                            @Override
                            public void onError(int errCode, String errorMessage) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showShortToast(errorMessage + "错误码：" + errCode);
                                        progressDialog.dismiss();
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onProgress(int i) {

                    }

                    @Override
                    public void onError(int i, String s) {
                        // If the logout fails, the switch stops there. No login is tried, and the
                        // toast shows the message followed by the error code.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(s + "错误码：" + i);
                                progressDialog.dismiss();
                            }
                        });
                    }
                });
                break;
        }
        // Only branches that built an Intent reach this call. The invite, switch and no-matchmaker
        // cases leave intent null.
        if (intent != null)
            startActivity(intent);
    }
}
