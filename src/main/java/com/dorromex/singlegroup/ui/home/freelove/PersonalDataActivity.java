/*
 * Asks PersonalDataPresenter for a profile by user_id or IM name. showData fills the page and
 * keeps the bean for later clicks. Clicks open chat, the avatar or photos in LookHisPhotoActivity,
 * or more posts; they can also follow the user or open a menu for a remark or a complaint. A
 * remark is typed in PersonalDetailInputActivity, which posts a UserDetailsEvent. This page is
 * registered on EventBus while alive, and sends the remark with addAlias only if it opened that
 * input; refreshUsernick then shows the new name.
 */
package com.dorromex.singlegroup.ui.home.freelove;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.CommonResult;
import com.dorromex.singlegroup.util.StringUtil;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ScreenUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile page, opened with extra "user_id" or "user_emchat_name": data, photos, the
 * latest post, follow, say hello, remark and complaint.
 */
public class PersonalDataActivity extends BaseActivity implements PersonalDataContract.View {

    ImageView imgright;
    LinearLayout layout_photos;
    TagFlowLayout tf_personaldata;
    TagFlowLayout tf_selection_standard;
    RecyclerView rv_dongtai;
    LinearLayout layout_tochat;
    ImageView imageSex;
    RoundImageView imageview;
    ImageView iv_morephotos;
    LinearLayout llSex;
    RelativeLayout layout_hisphoto;
    TextView name;
    TextView tv_age;
    TextView tv_id;
    TextView tv_phone_num;
    TextView tv_qq_num;
    TextView tv_wechat_num;
    TextView tv_shengji1;
    TextView tv_shengji2;
    TextView tv_shengji3;
    TextView tv_look1;
    TextView tv_look2;
    TextView tv_look3;
    LinearLayout layout_dynamics;
    LinearLayout layout_video;
    ImageView iv_house;
    ImageView iv_idcard;
    ImageView iv_car;
    ImageView iv_zhima;
    ImageView iv_school;
    ImageView iv_phone;
    ImageView iv_video;
    TextView tv_chat;
    CircleImageView iv_isvip;
    TextView tv_community_content;
    TextView focusTv;
    LinearLayout focusLy;

    PersonalDataContract.Presenter presenter;
    /**
     * Null until showData runs; onClick ignores every tap before then.
     */
    PersonalDataBean bean;
    /**
     * Starts as the extra and is replaced by the id in the reply. A page opened by IM name
     * therefore still has an id for chat, follow, remark and complaint.
     */
    String user_id;
    /**
     * The remark last sent; refreshUsernick puts it in place of the name.
     */
    String alias;
    /** Whether this page opened the remark input: only that page applies its event. */
    boolean remarking;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personal_data);
        ButterKnife.bind(this);
        setActivityTitleName("个人资料");
        // The latest post's images are shown in one horizontal row.
        rv_dongtai.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void processLogic() {
        // Registered for the activity's whole life and unregistered in onDestroy, so the bus stops
        // delivering to a closed page.
        EventBus.getDefault().register(this);
        presenter = new PersonalDataPresenter(this);
        presenter.attachView(this);
        user_id = getIntent().getStringExtra("user_id");
        // Either extra may be absent; the presenter is given both and one is enough.
        presenter.getUserInfo(user_id, getIntent().getStringExtra("user_emchat_name"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the remark input: its event, if it was submitted, came before this
        remarking = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showData(PersonalDataBean personalDataBean) {
        bean = personalDataBean;
        user_id = bean.getUser_id();
        name.setText(bean.getUser_nick_name());
        tv_age.setText(bean.getAge());
        // The account name follows the nickname in brackets.
        tv_id.setText("(账号:" + bean.getUser_name() + ")");
        XImage.loadImage(imageview, bean.getUser_logo_thumb());
        // Sex "2" picks the woman icon; any other value, null included, gives the man icon.
        imageSex.setImageResource("2".equals(bean.getUser_sex()) ? R.mipmap.icon_woman : R.mipmap.icon_man);
        // The VIP badge shows only when buy_vip_state is "1".
        iv_isvip.setVisibility("1".equals(bean.getBuy_vip_state()) ? View.VISIBLE : View.GONE);
        // An unproven item is shown faded.
        iv_house.setAlpha("1".equals(bean.getHouse_card_state()) ? 1f : .3f);
        iv_idcard.setAlpha("1".equals(bean.getReal_name_state()) ? 1f : .3f);
        iv_car.setAlpha("1".equals(bean.getCar_state()) ? 1f : .3f);
        iv_zhima.setAlpha("1".equals(bean.getSesame_credit_state()) ? 1f : .3f);
        iv_school.setAlpha("1".equals(bean.getEducation_state()) ? 1f : .3f);
        // Phone and video proof depend on whether a value is present, not on a state flag.
        iv_phone.setAlpha(TextUtils.isEmpty(bean.getUser_phone()) ? .3f : 1f);
        iv_video.setAlpha(TextUtils.isEmpty(bean.getVideo_auth_url()) ? .3f : 1f);
        // Contacts are shown to paying members (my_type 1); others are offered the upgrade.
        boolean vip = bean.getMy_type() == 1;
        tv_phone_num.setText(vip ? bean.getUser_phone() : "******");
        tv_qq_num.setText(vip ? bean.getQq_code() : "******");
        tv_wechat_num.setText(vip ? bean.getWei_code() : "******");
        // Upgrade prompts and "look" labels are shown in opposite cases: members see the labels,
        // others see the prompts.
        for (TextView tv : new TextView[]{tv_shengji1, tv_shengji2, tv_shengji3}) {
            tv.setVisibility(vip ? View.GONE : View.VISIBLE);
        }
        for (TextView tv : new TextView[]{tv_look1, tv_look2, tv_look3}) {
            tv.setVisibility(vip ? View.VISIBLE : View.GONE);
        }
        // Both tag lists are drawn with the same plain text style.
        tf_personaldata.setAdapter(tags(bean.getSelf_info()));
        tf_selection_standard.setAdapter(tags(bean.getSelect_spouses_condition()));

        // Cleared so that a second showData does not stack extra thumbnails.
        layout_photos.removeAllViews();
        // The whole photo section is hidden when the list is empty.
        layout_hisphoto.setVisibility(bean.getPhoto().isEmpty() ? View.GONE : View.VISIBLE);
        // Shows at most five thumbnails, each a square one seventh of the screen width, with a 15
        // px left margin. On a 1080 px screen, 1080 / 7 gives 154 px each.
        for (int i = 0; i < bean.getPhoto().size() && i < 5; i++) {
            RoundImageView photo = new RoundImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 7, ScreenUtils.getScreenWidth() / 7);
            params.leftMargin = 15;
            photo.setLayoutParams(params);
            // Photo entries go through StringUtil.formatUrl before loading, while the avatar is
            // loaded as given.
            XImage.loadImage(photo, StringUtil.formatUrl(bean.getPhoto().get(i)));
            layout_photos.addView(photo);
        }
        tv_community_content.setText(bean.getCommunity_content());
        // The post images reuse the album adapter in the horizontal row.
        rv_dongtai.setAdapter(new HisAlbumAdapter(bean.getCommunity_img()));
    }

    private TagAdapter<String> tags(List<String> list) {
        // Each tag is a padded TextView holding the string; the list goes to TagAdapter unchanged.
        return new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(PersonalDataActivity.this);
                tv.setPadding(20, 6, 20, 6);
                tv.setText(s);
                return tv;
            }
        };
    }

    public void onClick(View view) {
        // Nothing works before the profile has loaded, because the handlers below read bean or
        // rely on user_id from it.
        if (bean == null) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.imgright:
                // Item 0 opens remark input and item 1 opens complaint reasons; which follows this
                // order.
                new AlertDialog.Builder(this).setItems(new String[]{"修改备注", "举报"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent input = new Intent(PersonalDataActivity.this, PersonalDetailInputActivity.class);
                            input.putExtra("type", 1);
                            // The name now shown is passed as the starting text.
                            input.putExtra("original", name.getText().toString());
                            // Set before the input opens, so the event it posts is accepted by
                            // this page; onResume clears it again.
                            remarking = true;
                            startActivity(input);
                        } else {
                            complain();
                        }
                    }
                }).show();
                break;
            case R.id.layout_tochat:
                intent = new Intent(this, ChatActivity.class);
                // Chat is opened with the profile's user id.
                intent.putExtra("user_friend_id", user_id);
                startActivity(intent);
                break;
            case R.id.imageview:
                // The avatar opens the full user_logo, not the thumbnail, as a one-item list in
                // the photo viewer.
                if (TextUtils.isEmpty(bean.getUser_logo())) {
                    ToastUtils.showShortToast("暂无头像");
                    break;
                }
                ArrayList<String> logo = new ArrayList<>();
                logo.add(bean.getUser_logo());
                intent = new Intent(this, LookHisPhotoActivity.class);
                intent.putStringArrayListExtra("photo", logo);
                startActivity(intent);
                break;
            case R.id.iv_morephotos:
                intent = new Intent(this, LookHisPhotoActivity.class);
                // This passes every photo, not just the five thumbnails shown.
                intent.putStringArrayListExtra("photo", bean.getPhoto());
                startActivity(intent);
                break;
            case R.id.focus_ly:
                presenter.addFocus(user_id);
                break;
            case R.id.iv_moredongtai:
                intent = new Intent(this, MoreDynamicActivity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
                break;
        }
    }

    private void complain() {
        final String[] reasons = {"广告", "诈骗", "色情", "骚扰", "虚假信息"};
        new AlertDialog.Builder(this).setTitle("举报").setItems(reasons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sends kind 2 with the reason text; which indexes the same array the dialog
                // shows.
                presenter.complaintCommunity(user_id, 2, reasons[which]);
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDetailsEvent(UserDetailsEvent event) {
        // Type 1 is a remark. Without the remarking check, another page's event would rename this
        // user.
        if (event.getType() == 1 && remarking) {
            alias = event.getContent();
            presenter.addAlias(user_id, alias);
        }
    }

    @Override
    public void refreshUsernick() {
        // Shows the alias stored when the remark was sent.
        name.setText(alias);
    }

    @Override
    public void tipUser() {
    }

    @Override
    public void liftFocusData(CommonResult commonResult) {
        ToastUtils.showShortToast(commonResult.getInfo());
        // The server's message is toasted either way; only status 1 changes the label to followed.
        if (commonResult.getStatus() == 1) {
            focusTv.setText("已关注");
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }
}
