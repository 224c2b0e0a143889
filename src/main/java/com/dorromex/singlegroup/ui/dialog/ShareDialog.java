/*
 * Offers sharing an invitation through QQ, QQ Zone, WeChat and WeChat Moments using ShareSDK, or
 * copying the invitation link to the clipboard. The constructor gathers the share text, target URL
 * and logo URL from the stored user account and initializes ShareSDK. onCreate sizes the window,
 * sets the layout, binds views and picks the title from type. Each button builds its platform's
 * share parameters from those fields and reports the outcome with a toast.
 */
package com.dorromex.singlegroup.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.util.HashMap;

public class ShareDialog extends AlertDialog {

    /**
     * Used after construction for resources, display metrics and the clipboard service.
     */
    Context context;
    /**
     * share, shareUrl and share_logoUrl come from the account; invitation_link is what the link
     * button copies.
     */
    String share, shareUrl, share_logoUrl, invitation_link;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * A value of 1 selects the invitation-reward title; any other value selects the recruiting
     * title.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Width becomes 80% of the screen, so a 1080 px wide screen gives 864 px. The height is
        // left as the window already had it.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(lp);

        // Views exist only after this, so ButterKnife binding and setting the title must come
        // after it.
        setContentView(R.layout.dialog_share);

        ButterKnife.bind(this);

        if (type==1) {
            tv_title.setText("邀请好友有奖励");
        }else {
            tv_title.setText("招募单身团");
        }
    }


    /**
     * The stored account is read once per field. link may be null or empty, and the link button
     * handles both.
     */
    public ShareDialog(@NonNull Context context, String link, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.share = AccountUtils.getUser(context).getShare();
        this.shareUrl = AccountUtils.getUser(context).getShare_url();
        this.share_logoUrl = AccountUtils.getUser(context).getShare_logo();
        this.invitation_link = link;
        this.type=type;
        // When the invitation link equals the fixed download page address written here, that
        // address replaces the account's share URL as the target of every platform share.
        if ("https://a.app.qq.com/o/simple.jsp?pkgname=com.dorromex.singlegroup".equals(invitation_link)) {
            shareUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dorromex.singlegroup";
        }
        // Initialized here so the platforms are ready by the time a button is tapped.
        ShareSDK.initSDK(context);
    }


    /**
     * ButterKnife binds this to the five share buttons. Each case configures one platform or the
     * clipboard, and none of them dismisses the dialog.
     */
    @OnClick({R.id.qq, R.id.qzone, R.id.link, R.id.wechatmoments, R.id.wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qq:

                //分享到QQ，这里也可以换成别的，参考分享类
                cn.sharesdk.tencent.qq.QQ.ShareParams qsp = new cn.sharesdk.tencent.qq.QQ.ShareParams();

                //用于QQ分享使用的title
                qsp.setTitle(context.getResources().getString(R.string.app_name));
                //用于QQ分享使用的内容
                qsp.setText(share);
                //用于分享跳转链接
                qsp.setTitleUrl(shareUrl);
                //用于分享展示的图片
                qsp.setImageUrl(share_logoUrl);

                //要分享的平台
                final Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //设置分享回调
                qq.setPlatformActionListener(new PlatformActionListener() {
                    // ShareSDK reports the outcome through these callbacks. Each one only shows a
                    // toast, and errors also print their stack trace.
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShortToast("QQ分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShortToast("QQ分享失败");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShortToast("QQ分享取消");
                    }
                });
                //开启分享
                qq.share(qsp);
                break;
            case R.id.qzone:

                //分享到QQ空间，这里也可以换成别的，参考分享类
                cn.sharesdk.tencent.qzone.QZone.ShareParams qzsp = new cn.sharesdk.tencent.qzone.QZone.ShareParams();

                //用于QQ空间分享使用的title
                qzsp.setTitle(context.getResources().getString(R.string.app_name));
                //用于QQ空间分享使用的内容
                qzsp.setText(share);
                //用于分享跳转链接
                qzsp.setTitleUrl(shareUrl);
                //用于分享展示的图片
                qzsp.setImageUrl(share_logoUrl);

                //站点信息
                qzsp.setSite(context.getResources().getString(R.string.app_name));
                // QQ Zone also takes a site name and address, here the app name and the same share
                // URL.
                qzsp.setSiteUrl(shareUrl);

                //要分享的平台
                final Platform qz = ShareSDK.getPlatform(QZone.NAME);
                //设置QQ空间分享回调
                qz.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShortToast("QQ空间分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShortToast("QQ空间分享失败");
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShortToast("QQ空间分享取消");
                    }
                });
                //开启QQ空间分享
                qz.share(qzsp);
                break;
            case R.id.wechatmoments:


                // Moments shares a web page card whose title is the account's share text, with
                // logo and link; no separate body text is set.
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);

                sp.setTitle(share);
                sp.setImageUrl(share_logoUrl);
                sp.setUrl(shareUrl);
                // The toasts mirror the QQ callbacks, worded for Moments.
                Platform wm = ShareSDK.getPlatform(WechatMoments.NAME);
                wm.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShortToast("微信朋友圈分享成功");

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShortToast("微信朋友圈分享失败");
                        throwable.printStackTrace();

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShortToast("微信朋友圈分享取消");

                    }
                });
                wm.share(sp);
                break;
            case R.id.wechat:
                //分享到微信，这里也可以换成别的，参考分享类

                Wechat.ShareParams spw = new Wechat.ShareParams();
                // This sends the same web page card as Moments, but to a WeChat chat; the log
                // records the three values used.
                spw.setTitle(share);
                spw.setShareType(Wechat.SHARE_WEBPAGE);
                spw.setImageUrl(share_logoUrl);
                spw.setUrl(shareUrl);
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                Log.e("TAG", "share是：" + share + "--share_logoUrl是：" + share_logoUrl + "--shareUrl是:" + shareUrl);
                wx.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtils.showShortToast("微信分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtils.showShortToast("微信分享失败");
                        throwable.printStackTrace();
                        Log.e("TAG", "失败信息是：" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.showShortToast("微信分享取消");
                    }
                });
                wx.share(spw);
                break;
            // Copies invitation_link, not shareUrl, as plain text with no label. isEmpty treats
            // null and empty alike, and either one shows the failure toast instead.
            case R.id.link:
                if (!TextUtils.isEmpty(invitation_link)) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, invitation_link));
                    ToastUtils.showLongToast("链接已经复制到粘贴板，现在可以去分享了");
                } else {
                    ToastUtils.showShortToast("链接为空复制失败");
                }
                break;
        }
    }

}
