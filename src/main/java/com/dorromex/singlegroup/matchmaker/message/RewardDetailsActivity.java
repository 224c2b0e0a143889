/*
 * Shows the profile behind one reward entry, which the presenter loads by the "id" extra of the
 * launching Intent, and lets the viewer like the user, invite them, chat with them or pay a
 * reward. loadViewLayout binds the views and gets the IM kit. processLogic creates the presenter
 * and asks for the details, which come back through showData; showData stores the bean that most
 * later click branches read. Clicks set dashangType and select_wxmoney and then open showDialog,
 * whose confirm button posts to one of two reward endpoints. On success, a view-contact reward
 * shows the copy dialog and reloads the details, while a chat reward opens the IM chat and
 * finishes this screen. The two PayPasswordView builders post to the same endpoints from a
 * password entry and send status 2 to the pay-password screen.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContactService;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.message.recommend.RecommendActivity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.ui.home.freelove.LookHisPhotoActivity;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.LookBigImgActivity;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.PhotoEntity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.StringUtil;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ScreenUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.DialogWidget;
import com.dorromex.singlegroup.widget.PayPasswordView;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 悬赏详情
 */

public class RewardDetailsActivity extends BaseActivity implements RewardDetailsContract.View {
    /**
     * These fields are null until ButterKnife.bind runs in loadViewLayout; the four tv_wx_money
     * and layout_selelct pairs are the four fixed amount slots of the view-contact reward panel.
     */
    @BindView(R.id.iv_phone)
    ImageView            iv_phone;
    @BindView(R.id.tv_wx_money1)
    TextView             tv_wx_money1;
    @BindView(R.id.tv_wx_money2)
    TextView             tv_wx_money2;
    @BindView(R.id.tv_wx_money3)
    TextView             tv_wx_money3;
    @BindView(R.id.tv_wx_money4)
    TextView             tv_wx_money4;
    @BindView(R.id.tv_money_yuan)
    TextView             tv_money_yuan;
    @BindView(R.id.tv_money_huamei)
    TextView             tv_money_huamei;
    @BindView(R.id.layout_selelct1)
    LinearLayout         layout_selelct1;
    @BindView(R.id.layout_selelct2)
    LinearLayout         layout_selelct2;
    @BindView(R.id.layout_selelct3)
    LinearLayout         layout_selelct3;
    @BindView(R.id.layout_selelct4)
    LinearLayout         layout_selelct4;
    @BindView(R.id.tv_matchmaker_say)
    TextView             tv_matchmaker_say;
    @BindView(R.id.layout_dashang2)
    LinearLayout         layout_dashang2;
    @BindView(R.id.layout_dashang2_big)
    RelativeLayout       layout_dashang2_big;
    @BindView(R.id.layout_dashang1)
    RelativeLayout       layout_dashang1;//陪聊打赏
    @BindView(R.id.layout_dashang1_big)
    RelativeLayout       layout_dashang1_big;
    @BindView(R.id.tv_age)
    TextView             tv_age;
    @BindView(R.id.tv_like)
    TextView             tv_like;
    @BindView(R.id.tv_join)
    TextView             tv_join;
    @BindView(R.id.layout_hisphoto)
    RelativeLayout       layout_hisphoto;
    @BindView(R.id.iv_zhima)
    ImageView            iv_zhima;
    @BindView(R.id.iv_idcard)
    ImageView            iv_idcard;
    @BindView(R.id.iv_school)
    ImageView            iv_school;
    @BindView(R.id.iv_morephotos)
    ImageView            iv_morephotos;
    @BindView(R.id.iv_video)
    ImageView            iv_video;
    @BindView(R.id.layout_photos)
    LinearLayout         layout_photos;
    @BindView(R.id.layout_video)
    LinearLayout         layout_video;
    @BindView(R.id.iv_car)
    ImageView            iv_car;
    @BindView(R.id.iv_house)
    ImageView            iv_house;
    @BindView(R.id.tv_id)
    TextView             tv_id;
    @BindView(R.id.ll_sex)
    LinearLayout         llSex;
    @BindView(R.id.image_sex)
    ImageView            imageSex;
    @BindView(R.id.name)
    TextView             name;
    @BindView(R.id.imageview)
    RoundImageView       imageview;
    @BindView(R.id.tf_personaldata)
    TagFlowLayout        tf_personaldata;
    @BindView(R.id.tf_selection_standard)
    TagFlowLayout        tf_selection_standard;
    @BindView(R.id.iv_isvip)
    CircleImageView      iv_isvip;
    /**
     * Created in processLogic; rewardDetails(id) is called again after a successful view-contact
     * reward, which runs showData once more.
     */
    RewardDetailsContract.Presenter presenter;
    /**
     * Both PayPasswordView listeners call dismiss on it and then set it to null, so it must hold a
     * widget by the time either callback runs.
     */
    DialogWidget         mDialogWidget;
    /**
     * Sent as "money" to the weChatReward endpoint; showData sets it to the first wx_money slot,
     * and each slot button replaces it with its own amount.
     */
    String               select_wxmoney;
    /**
     * Null until showData runs; several click branches return early while it is null.
     */
    RewardDetailsBean    bean;
    LayoutInflater       mInflater;
    /**
     * Built from the logged-in user's second_user_emchat_name and Constants.APPKEY; chat Intents
     * for the other user come from it.
     */
    YWIMKit              imKit;
    IYWContactService    contactService;

    /**
     * Reward id from the "id" extra; it is used for the presenter reloads and passed on to
     * RecommendActivity.
     */
    String id;
    /**
     * Set from the bean in showData and null before that; the like and reward requests send it as
     * the other user's id.
     */
    String user_id;

    @Override
    protected void loadViewLayout() {
        // bind has to follow setContentView, because the @BindView lookups search the layout just
        // inflated.
        setContentView(R.layout.activity_rewarddetails);
        ButterKnife.bind(this);
        setActivityTitleName("悬赏详情");
        mInflater = LayoutInflater.from(this);
        // The IM kit instance is keyed by the current user's IM account name, so every chat Intent
        // below opens within that account.
        imKit = YWAPI.getIMKitInstance(AccountUtils.getUser(this).getSecond_user_emchat_name(), Constants.APPKEY);
        contactService = imKit.getContactService();
    }

    @Override
    protected void processLogic() {
        // The presenter takes this activity as its view through attachView; results come back
        // through showData, onEmpty or onNetError.
        presenter = new RewardDeatilsPresenter(this);
        presenter.attachView(this);
        // When the extra is missing, id is null and is passed on to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        presenter.rewardDetails(id);
    }


    @Override
    public void showData(RewardDetailsBean bean) {
        // The whole bind runs in one try, so any exception, such as a null field, a short wx_money
        // list or a non-numeric sex, is printed and every view after the failing line keeps its
        // previous state.
        try {
            this.bean = bean;
            name.setText(bean.getUser_nick_name());
            user_id = bean.getUser_id();

            // There are four fixed slots, so wx_money needs at least four entries; with two
            // entries, slots 1 and 2 are filled, get(2) throws, and the rest of showData is
            // skipped.
            select_wxmoney = bean.getWx_money().get(0);
            tv_wx_money1.setText(bean.getWx_money().get(0));
            tv_wx_money2.setText(bean.getWx_money().get(1));
            tv_wx_money3.setText(bean.getWx_money().get(2));
            tv_wx_money4.setText(bean.getWx_money().get(3));
            // The same chat_money number is shown twice, once as yuan and once as candy: "20"
            // becomes "20元" and "20颗话梅糖".
            tv_money_yuan.setText(bean.getChat_money() + "元");
            tv_money_huamei.setText(bean.getChat_money() + "颗话梅糖");

            tv_matchmaker_say.setText(bean.getMessage_to_matchmaker());
            tv_age.setText(bean.getAge());

            // A display_button of "0" hides the invite button; any other value leaves it as the
            // layout set it.
            if (bean.getDisplay_button().equals("0")) {
                tv_join.setVisibility(View.GONE);
            }
            // A like value of "0" shows "已喜欢" (liked), and any other value shows "喜欢" (like); the
            // like request below uses the same mapping on its response data.
            if (bean.getLike().equals("0")) {
                tv_like.setText("已喜欢");
            } else {
                tv_like.setText("喜欢");
            }

            // A listener is attached only when a video URL exists; without one, only the icon
            // changes to icon_video1.
            if (!TextUtils.isEmpty(bean.getVideo_auth_url())) {
                layout_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // my_type 1 lets the viewer play the video; any other value opens a dialog
                        // saying that viewing the verification video is for paid members, and its
                        // confirm button opens the member screen.
                        if (bean.getMy_type() == 1) {
                            Intent intent = new Intent(RewardDetailsActivity.this, VideoPlayActivity.class);
                            intent.putExtra("path", bean.getVideo_auth_url());
                            startActivity(intent);//播放视频
                        } else {
                            //不允许，弹出提示
                            new CircleDialog.Builder(RewardDetailsActivity.this)
                                    .setCanceledOnTouchOutside(true)
                                    .setCancelable(true)
                                    .setText("查看认证视频仅限于付费会员")
                                    .setNegative("取消", null)
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //去购买会员
                                            Intent intent = new Intent(RewardDetailsActivity.this, VipMemberServiceActivity.class);
                                            // The jump flag of 1 is passed to
                                            // VipMemberServiceActivity unchanged.
                                            intent.putExtra("jump", 1);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();

                        }
                    }
                });
            } else {
                iv_video.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video1));
            }

            // For each verification flag, "0" swaps in the icon whose name ends in 1; "0".equals
            // tolerates null, so a missing flag keeps the layout's default icon.
            if ("0".equals(bean.getHouse_card_state())) {
                iv_house.setImageDrawable(getResources().getDrawable(R.mipmap.icon_house1));
            }

            if ("0".equals(bean.getReal_name_state())) {
                iv_idcard.setImageDrawable(getResources().getDrawable(R.mipmap.icon_idcard1));
            }

            if ("0".equals(bean.getCar_state())) {
                iv_car.setImageDrawable(getResources().getDrawable(R.mipmap.icon_car1));
            }

            if ("0".equals(bean.getSesame_credit_state())) {
                iv_zhima.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zhima1));
            }

            if ("0".equals(bean.getEducation_state())) {
                iv_school.setImageDrawable(getResources().getDrawable(R.mipmap.icon_school1));
            }

            // The phone icon goes by whether the phone field is empty, not by a "0" state like the
            // flags above.
            if (TextUtils.isEmpty(bean.getUser_phone())) {
                iv_phone.setImageDrawable(getResources().getDrawable(R.mipmap.icon_phone1));
            }

            // A user_id of "1024" is shown as "(账号:1024)".
            tv_id.setText("(账号:" + bean.getUser_id() + ")");
            XImage.loadImage(imageview, bean.getUser_logo_thumb());
            // parseInt throws on a null or non-numeric value, which sends control to the catch;
            // sexes other than 1 or 2 keep the layout's icon and background.
            int sex = Integer.parseInt(bean.getUser_sex());
            if (sex == 1) {
                imageSex.setImageResource(R.mipmap.icon_man);
                llSex.setBackgroundResource(R.drawable.shape_mine_age_linear);
            } else if (sex == 2) {
                imageSex.setImageResource(R.mipmap.icon_woman);
                llSex.setBackgroundResource(R.drawable.shape_mine_sex_woman);
            }

            // Clearing first matters because showData runs again after a reload; without it the
            // thumbnails would be added a second time.
            layout_photos.removeAllViews();
            int size = bean.getPhoto().size();
            // One to five photos get one thumbnail each, and more than five get only the first
            // five thumbnails; with eight photos, five thumbnails appear, and tapping the third
            // opens the viewer at position 2 with all eight.
            if (size > 0) {
                layout_hisphoto.setVisibility(View.VISIBLE);
                if (size <= 5 && size >= 1) {
                    for (int i = 0; i < size; i++) {
                        RoundImageView iv = new RoundImageView(RewardDetailsActivity.this);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Thumbnails are square at a seventh of the screen width by integer
                        // division, so 1080 px gives 154 px, each with a 15 px left margin.
                        params2.width = ScreenUtils.getScreenWidth() / 7;
                        params2.height = params2.width;
                        params2.leftMargin = 15;
                        iv.setLayoutParams(params2);
                        // The photo index is kept under R.id.image_key so the click handler can
                        // tell the viewer which position to open.
                        iv.setTag(R.id.image_key, i);
                        XImage.loadImage(iv, StringUtil.formatUrl(bean.getPhoto().get(i)));
                        layout_photos.addView(iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RewardDetailsActivity.this, LookBigImgActivity.class);
                                List<PhotoEntity> photoList = new ArrayList<>();
                                // The list is rebuilt from the whole photo list at click time; a
                                // null URL leaves img_url unset but keeps its index as the id, so
                                // positions stay aligned.
                                for (int i = 0; i < bean.getPhoto().size(); i++) {
                                    PhotoEntity entity = new PhotoEntity();
                                    if (bean.getPhoto().get(i) != null) {
                                        entity.setImg_url(bean.getPhoto().get(i));
                                    }
                                    entity.setId(i + "");
                                    photoList.add(entity);
                                }
                                intent.putExtra("imgBeen", (Serializable) photoList);
                                // The tag is read back through toString and Integer.valueOf, which
                                // gives the index stored above.
                                intent.putExtra("position", Integer.valueOf(v.getTag(R.id.image_key).toString()));
                                intent.putExtra("title", "查看大图");
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    for (int i = 0; i < 5; i++) {
                        RoundImageView iv = new RoundImageView(RewardDetailsActivity.this);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.width = ScreenUtils.getScreenWidth() / 7;
                        params2.height = params2.width;
                        params2.leftMargin = 15;
                        iv.setLayoutParams(params2);
                        iv.setTag(R.id.image_key, i);
                        XImage.loadImage(iv, StringUtil.formatUrl(bean.getPhoto().get(i)));
                        layout_photos.addView(iv);

                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(RewardDetailsActivity.this, LookBigImgActivity.class);
                                List<PhotoEntity> photoLists = new ArrayList<>();
                                for (int i = 0; i < bean.getPhoto().size(); i++) {
                                    PhotoEntity photos = new PhotoEntity();
                                    if (bean.getPhoto().get(i) != null) {
                                        photos.setImg_url(bean.getPhoto().get(i));
                                    }
                                    photos.setId(i + "");
                                    photoLists.add(photos);
                                }
                                intent.putExtra("imgBeen", (Serializable) photoLists);
                                intent.putExtra("position", Integer.valueOf(v.getTag(R.id.image_key).toString()));
                                intent.putExtra("title", "查看大图");
                                startActivity(intent);
                            }
                        });
                    }
                }
            } else {
                layout_hisphoto.setVisibility(View.GONE);
            }

            // Entries that are blank or only whitespace are dropped and the rest are trimmed, so
            // ["  a ", "", " "] becomes ["a"].
            List<String> selfList = new ArrayList<>();
            for (int i = 0; i < bean.getSelf_info().size(); i++) {
                if (!TextUtils.isEmpty(bean.getSelf_info().get(i).toString().trim())) {
                    selfList.add(bean.getSelf_info().get(i).toString().trim());
                }
            }
            tf_personaldata.setAdapter(new TagAdapter<String>(selfList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // With attachToRoot false, the parent only supplies layout params; the
                    // TagFlowLayout adds the returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tfl_tv,
                            tf_selection_standard, false);
                    tv.setText(o);
                    return tv;
                }
            });

            List<String> demandList = new ArrayList<>();
            for (int i = 0; i < bean.getDemand().size(); i++) {
                if (!TextUtils.isEmpty(bean.getDemand().get(i).toString().trim())) {
                    demandList.add(bean.getDemand().get(i).toString().trim());
                }
            }
            // Demand tags are filtered the same way as the personal tags and use the item_tfl_tv2
            // layout.
            tf_selection_standard.setAdapter(new TagAdapter<String>(demandList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tfl_tv2,
                            tf_selection_standard, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty result leaves the screen as it is.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * A network error leaves the screen as it is, with no message.
     */
    @Override
    public void onNetError() {

    }

    /**
     * 1 marks a chat reward and 2 marks a view-contact reward; the confirm button in showDialog
     * reads it to choose the endpoint, so it must be set before each showDialog call.
     */
    private int dashangType;

    /**
     * One handler serves every bound click target and branches on the view id.
     */
    @OnClick({R.id.imageview, R.id.tv_join, R.id.layout_tochat, R.id.iv_morephotos, R.id.layout_tuijian, R.id.layout_lookwx, R.id.layout_like, R.id.layout_dashang1, R.id.layout_dashang2,
            R.id.layout_dashang2_big, R.id.layout_selelct1, R.id.layout_selelct2, R.id.layout_selelct3, R.id.layout_selelct4, R.id.layout_dashang1_big})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview:
                // Opens the avatar alone in the big-image viewer at position 0; if there is no
                // bean or the thumbnail URL is empty, it only shows a "暂无头像" (no avatar) toast.
                if (bean != null && bean.getUser_logo_thumb().toString().length() > 0) {
                    Intent intent3 = new Intent(RewardDetailsActivity.this, LookBigImgActivity.class);
                    List<PhotoEntity> photoList = new ArrayList<>();
                    PhotoEntity entity = new PhotoEntity();
                    entity.setImg_url(bean.getUser_logo_thumb());
                    entity.setId("0");
                    photoList.add(entity);

                    intent3.putExtra("imgBeen", (Serializable) photoList);
                    intent3.putExtra("position", 0);
                    startActivity(intent3);
                } else {
                    ToastUtils.showShortToast("暂无头像");
                }
                break;
            case R.id.iv_morephotos:
                if (bean == null) {
                    break;
                }
                Intent intent2 = new Intent(RewardDetailsActivity.this, LookHisPhotoActivity.class);
                // putStringArrayListExtra needs an ArrayList, so if getPhoto returned another List
                // type, this cast would throw ClassCastException.
                intent2.putStringArrayListExtra("photo", (ArrayList<String>) bean.getPhoto());
                startActivity(intent2);
                break;
            case R.id.layout_tuijian:
                Intent intent1 = new Intent(RewardDetailsActivity.this, RecommendActivity.class);
                // The recommend screen gets the reward id, not the user id.
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.layout_lookwx:
                if (bean == null) {
                    break;
                }
                //查看微信
                dashangType = 2;
                // When chat is 1, the contact-ID dialog opens straight away; otherwise the amount
                // panel layout_dashang2 and its outer layout are shown so the viewer can pick a
                // slot.
                if (bean.getChat() == 1) {
                    showCopyWxDialog();
                } else {
                    //打赏
                    layout_dashang2.setVisibility(View.VISIBLE);
                    layout_dashang2_big.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout_like:
                //喜欢
                HttpParams params2 = new HttpParams();
                params2.put("token", AccountUtils.getUserToken(this));
                params2.put("other_user_id", user_id);
                // The label comes from the response data, not the old label, with the same "0" →
                // "已喜欢" mapping as showData; other_user_id is null if showData has not run.
                OkGoRequest.post("http://app.example/Matchmaker/Task/addDelLike", this, params2, new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(LazyResponse<String> bean, Call call, Response response) {
                        super.onSuccess(bean, call, response);
                        if (bean.getData().equals("0")) {
                            tv_like.setText("已喜欢");
                        } else {
                            tv_like.setText("喜欢");
                        }
                    }
                });
                break;
            case R.id.tv_join:
                if (bean == null) {
                    break;
                }
                //邀请加入单身团
                HttpParams params1 = new HttpParams();
                params1.put("token", AccountUtils.getUserToken(this));
                // Type 2 goes with the other user's id; whatever outcome the server reports, its
                // info text is shown as a toast, and only onSuccess is handled.
                params1.put("type", 2);
                params1.put("user_friend_id", bean.getUser_id());
                OkGoRequest.post("http://app.example/Matchmaker/User/inviteSingleGroup", this, params1, new JsonCallback<LazyResponse<Void>>() {

                    @Override
                    public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        ToastUtils.showShortToast(been.getInfo());
                    }
                });
                break;
            case R.id.layout_tochat:
                if (bean == null) {
                    break;
                }
                //直接聊天
                if (bean.getIs_friend() == 1) {
                    // When is_friend is 1, the IM chat with the other user's IM account opens at
                    // once; otherwise the chat-reward panel and its outer layout are shown.
                    String userId = bean.getSecond_user_emchat_name();
                    Intent intentt = imKit.getChattingActivityIntent(userId);
                    startActivity(intentt);
                } else {

                    //不是好友，需要打赏
                    layout_dashang1.setVisibility(View.VISIBLE);
                    layout_dashang1_big.setVisibility(View.VISIBLE);
                }
                break;
            // Tapping the chat-reward panel itself confirms it; dashangType 1 makes showDialog
            // post to Task/reward.
            case R.id.layout_dashang1:
                //陪聊打赏，点击确定按钮
                dashangType = 1;
                showDialog();
                break;
            // Cancel hides only the outer layout; layout_dashang1 keeps the VISIBLE state set
            // above.
            case R.id.layout_dashang1_big:
                //陪聊打赏，点击取消按钮
                layout_dashang1_big.setVisibility(View.GONE);
                break;
            case R.id.layout_dashang2:
                //给悬赏查看微信，点击确定按钮
                dashangType = 2;
                showDialog();
                break;
            case R.id.layout_dashang2_big:
                //给悬赏查看微信，点击取消按钮
                layout_dashang2_big.setVisibility(View.GONE);
                break;
            // Tapping a slot colours it pink (#FFD2D6), sets the other three to white, stores its
            // amount and opens the confirm dialog at once, so choosing a slot also starts the
            // payment; the four slot branches differ only in the index.
            case R.id.layout_selelct1:
                //悬赏微信，选择金额
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The amount is read from the bean again rather than from the slot's text.
                select_wxmoney = bean.getWx_money().get(0);


                dashangType = 2;
                showDialog();
                break;
            case R.id.layout_selelct2:
                //悬赏微信，选择金额
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(1);


                dashangType = 2;
                showDialog();
                break;
            case R.id.layout_selelct3:
                //悬赏微信，选择金额
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(2);


                dashangType = 2;
                showDialog();
                break;
            case R.id.layout_selelct4:
                //悬赏微信，选择金额
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(3);

                dashangType = 2;
                showDialog();
                break;
        }
    }

    /**
     * 查看微信号直接，复制到粘贴板
     */
    private void showCopyWxDialog() {
        // Back can close this dialog but an outside tap cannot; the message includes the other
        // user's contact ID from getWei_code, and the copy happens only on the confirm button.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setText("对方的微信号是" + bean.getWei_code())
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty code shows a copy-failed toast and leaves the clipboard as it
                        // was.
                        if (!TextUtils.isEmpty(bean.getWei_code())) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // The clip's label is null and its text is the raw code.
                            cm.setPrimaryClip(ClipData.newPlainText(null, bean.getWei_code()));
                            ToastUtils.showLongToast("微信号已经复制到粘贴板，快去加好友吧");
                        } else {
                            ToastUtils.showShortToast("微信号为空，复制失败!");
                        }
                    }
                })
                .show();
    }

    /**
     * Dialog提示是否打赏
     */
    private void showDialog() {
        // Neither back nor an outside tap closes this dialog, so the viewer has to choose cancel
        // or confirm.
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("确定要打赏吗?")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A type of 2 posts the selected amount to weChatReward; any other value
                        // posts only the token and the user id to Task/reward.
                        if (dashangType == 2) {
                            //查看微信，直接打赏
                            HttpParams params = new HttpParams();
                            params.put("token", AccountUtils.getUserToken(RewardDetailsActivity.this));
                            params.put("money", select_wxmoney);
                            params.put("user_id", bean.getUser_id());
                            OkGoRequest.post("https://app.example/Matchmaker/User/weChatReward", RewardDetailsActivity.this, params, new StringCallback() {

                                @Override
                                public void onSuccess(String result, Call call, Response response) {
                                    // progressDialog is dismissed on both success and error; this
                                    // path does not show it.
                                    progressDialog.dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        int status = jsonObject.optInt("status");
                                        //成功，需要改变页面内容,1为成功悬赏微信
                                        if (status == 1) {
                                            // Status 1 hides the amount panel, shows the copy
                                            // dialog and reloads through the presenter; the reload
                                            // runs showData again, which resets select_wxmoney to
                                            // the first slot.
                                            ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                            layout_dashang2_big.setVisibility(View.GONE);
                                            showCopyWxDialog();
                                            presenter.rewardDetails(id);//刷新数据
                                        } else {
                                            String str = jsonObject.optString("info");
                                            // For any other status, the info text is shown as a
                                            // toast, except the exact message "您已经打赏过了" (already
                                            // rewarded), which stays silent; the panel stays open.
                                            if (!"您已经打赏过了".equals(str)) {
                                                ToastUtils.showLongToastSafe(str);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    progressDialog.dismiss();
                                }
                            });
                        } else {
                            //提问陪聊，直接打赏
                            HttpParams params = new HttpParams();
                            params.put("token", AccountUtils.getUserToken(RewardDetailsActivity.this));
                            params.put("user_id", user_id);
                            OkGoRequest.post("https://app.example/Matchmaker/Task/reward", RewardDetailsActivity.this, params, new StringCallback() {
                                @Override
                                public void onSuccess(String result, Call call, Response response) {
                                    progressDialog.dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        int status = jsonObject.optInt("status");
                                        if (status == 1) {
                                            ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                            layout_dashang1_big.setVisibility(View.GONE);
                                            //切换页面聊天
                                            String userId = bean.getSecond_user_emchat_name();
                                            // A successful chat reward opens the IM chat and then
                                            // finishes, so going back does not return to this
                                            // screen; a failure only shows the info toast.
                                            Intent intentt = imKit.getChattingActivityIntent(userId);
                                            startActivity(intentt);
                                            finish();
                                        } else {
                                            ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    progressDialog.dismiss();
                                }
                            });
                        }
                    }
                })
                .show();
    }


    /**
     * dialog操作
     */
    protected View getDecorViewDialog_wx() {
        // Builds the password view for a view-contact reward; onSurePay posts the token,
        // select_wxmoney and user_id to weChatReward, and the caller must have set mDialogWidget
        // before either callback runs.
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {


            @Override
            public void onSurePay(String pwd) {
                // The widget is released before the request starts; progressDialog stays up until
                // onSuccess or onError dismisses it.
                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("token", AccountUtils.getUserToken(RewardDetailsActivity.this));
                params.put("money", select_wxmoney);
                params.put("user_id", user_id);
                OkGoRequest.post("https://app.example/Matchmaker/User/weChatReward", RewardDetailsActivity.this, params, new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            //成功，需要改变页面内容
                            if (status == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang2_big.setVisibility(View.GONE);
                                showCopyWxDialog();
                                presenter.rewardDetails(id);//刷新数据
                            }
                            //未设置支付密码
                            else if (status == 2) {
                                // Status 2, whose message says no pay password is set, offers a
                                // button to ChangePayPwdActivity; this dialog cannot be closed by
                                // back or an outside tap.
                                new CircleDialog.Builder(RewardDetailsActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("您还没有设置支付密码?")
                                        .setNegative("取消", null)
                                        .setPositive("去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getApplicationContext(), ChangePayPwdActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                // Unlike showDialog, any other status here hides the amount panel
                                // and shows every info text as a toast.
                                layout_dashang2_big.setVisibility(View.GONE);
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancelPay() {
                // Cancel dismisses and clears the widget without sending a request.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }


    /**
     * dialog操作
     */
    protected View getDecorViewDialog() {
        // Builds the password view for a chat reward; onSurePay sends the entered password as
        // user_pay_pwd together with the token and user_id to Task/reward.
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {


            @Override
            public void onSurePay(String pwd) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams params = new HttpParams();
                params.put("token", AccountUtils.getUserToken(RewardDetailsActivity.this));
                params.put("user_pay_pwd", pwd);
                params.put("user_id", user_id);
                // Success opens the IM chat and finishes the activity, status 2 offers the
                // pay-password screen, and other statuses show the info as a toast while the panel
                // stays open.
                OkGoRequest.post("https://app.example/Matchmaker/Task/reward", RewardDetailsActivity.this, params, new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang1_big.setVisibility(View.GONE);
                                //切换页面聊天
                                String userId = bean.getSecond_user_emchat_name();
                                Intent intentt = imKit.getChattingActivityIntent(userId);
                                startActivity(intentt);
                                finish();
                            }
                            //未设置支付密码
                            else if (status == 2) {
                                new CircleDialog.Builder(RewardDetailsActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("您还没有设置支付密码?")
                                        .setNegative("取消", null)
                                        .setPositive("去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getApplicationContext(), ChangePayPwdActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                        .show();
                            } else {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                    }
                });

            }

            @Override
            public void onCancelPay() {
                // Cancel dismisses and clears the widget, and no request is sent.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }
}
