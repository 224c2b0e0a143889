/*
 * Shows another user's profile and runs the paid actions on it: liking, inviting to a group, and
 * paying a reward to unlock chat or the person's WeChat id. processLogic reads the target user
 * from the Intent extras and asks a SingleDetailsPresenter for the profile. showData receives a
 * SingleDetailsBean, keeps it in bean, and fills the badges, photo strip and tag lists. The click
 * handlers then read that stored bean, plus two fields: type, which says which reward is pending,
 * and select_wxmoney, the chosen WeChat amount. Rewards are confirmed in a dialog and posted with
 * OkGo. A successful chat reward opens an IM chat through the YWIMKit built in loadViewLayout and
 * closes the screen; a WeChat reward shows the id with a copy button and reloads the profile.
 */
package com.dorromex.singlegroup.matchmaker.message.singledetail;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the contract's View, so the presenter hands results to showData, onEmpty and onNetError.
 * The last two are empty, so an empty or failed load leaves the layout's default content on
 * screen.
 */
public class SingleDetailsActivity extends BaseActivity implements SingleDetailsContract.View {
    /**
     * Starts as the "user_id" Intent extra, and showData replaces it with the bean's own user_id.
     * The like request and the reload after a reward use whatever value it holds at that moment.
     */
    String user_id;
    /**
     * The "second_user_emchat_name" Intent extra, passed unchanged to every getUserInfo call. Chat
     * intents use the bean's copy of this name instead.
     */
    String second_user_emchat_name;
    /**
     * The avatar shows second_user_logo_thumb, but tapping it enlarges user_logo_thumb.
     */
    @BindView(R.id.imageview)
    RoundImageView imageview;
    @BindView(R.id.name)
    TextView name;
    /**
     * Verification badges. Each keeps its layout image unless showData finds a state of "0" (or an
     * empty phone number or video URL) and swaps in the matching "…1" drawable.
     */
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_house)
    ImageView iv_house;
    @BindView(R.id.iv_idcard)
    ImageView iv_idcard;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.iv_zhima)
    ImageView iv_zhima;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_school)
    ImageView iv_school;
    @BindView(R.id.iv_isvip)
    CircleImageView iv_isvip;
    /**
     * Opens the full photo list in LookHisPhotoActivity; the thumbnails in the strip open
     * LookBigImgActivity instead.
     */
    @BindView(R.id.iv_morephotos)
    ImageView iv_morephotos;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.image_sex)
    ImageView imageSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tf_personaldata)
    TagFlowLayout tf_personaldata;
    /**
     * Thumbnails are created in code and added here; the strip is cleared and rebuilt on every
     * showData.
     */
    @BindView(R.id.layout_photos)
    LinearLayout layout_photos;
    @BindView(R.id.tf_selection_standard)
    TagFlowLayout tf_selection_standard;

    /**
     * Chat reward panel. layout_tochat reveals it while is_friend_reward is not 1, and tapping it
     * asks to confirm a type 1 reward.
     */
    @BindView(R.id.layout_dashang1)
    RelativeLayout layout_dashang1;
    /**
     * Four WeChat reward tiers, matching indexes 0 to 3 of wx_money. The chosen tier is painted
     * #FFD2D6 and the other three white.
     */
    @BindView(R.id.layout_selelct1)
    LinearLayout layout_selelct1;


    @BindView(R.id.layout_selelct2)
    LinearLayout layout_selelct2;
    @BindView(R.id.layout_selelct3)
    LinearLayout layout_selelct3;
    @BindView(R.id.layout_selelct4)
    LinearLayout layout_selelct4;
    /**
     * Tier labels, filled from wx_money in list order.
     */
    @BindView(R.id.tv_wx_money1)
    TextView tv_wx_money1;
    @BindView(R.id.tv_wx_money2)
    TextView tv_wx_money2;
    @BindView(R.id.tv_wx_money3)
    TextView tv_wx_money3;
    @BindView(R.id.tv_wx_money4)
    TextView tv_wx_money4;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.layout_hisphoto)
    RelativeLayout layout_hisphoto;

    /**
     * Overlay for the WeChat reward. layout_lookwechat shows it; tapping it, or any reply from the
     * password-based WeChat reward, hides it again.
     */
    @BindView(R.id.layout_dashang2_big)
    RelativeLayout layout_dashang2_big;
    @BindView(R.id.layout_dashang2)
    LinearLayout layout_dashang2;
    /**
     * Both labels show the same chat_money number, once with the yuan unit and once with the candy
     * unit.
     */
    @BindView(R.id.tv_money_yuan)
    TextView tv_chatmoney;
    @BindView(R.id.tv_money_huamei)
    TextView tv_chatmoney_huamei;

    /**
     * Null until showData runs. Most click paths dereference it directly, so they rely on a
     * profile having loaded.
     */
    SingleDetailsBean bean;
    SingleDetailsContract.Presenter presenter;
    @BindView(R.id.layout_tochat)
    LinearLayout layout_tochat;


    /**
     * Overlay for the chat reward. Tapping it only hides it; a successful chat reward also hides
     * it before leaving the screen.
     */
    @BindView(R.id.layout_dashang1_big)
    RelativeLayout layout_dashang1_big;
    /**
     * Built for the logged-in account; every chat intent opened after a reward, or for an
     * already-rewarded friend, comes from this kit.
     */
    private YWIMKit mIMKit;
    IYWContactService contactService;
    /**
     * Inflates the tag views for both flow layouts.
     */
    LayoutInflater mInflater;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.avtivity_singledetails);
        ButterKnife.bind(this);
        setActivityTitleName(" 个人资料");
        mInflater = LayoutInflater.from(this);

        mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser(this).getSecond_user_emchat_name(), Constants.APPKEY);
        contactService = mIMKit.getContactService();
    }

    @Override
    protected void processLogic() {
        presenter = new SingleDetailsPresenter(this);
        presenter.attachView(this);
        user_id=getIntent().getStringExtra("user_id");
        second_user_emchat_name=getIntent().getStringExtra("second_user_emchat_name");
        // The third argument, 1, is passed through as is. The same call is repeated after a
        // successful reward so the reward flags and labels refresh.
        presenter.getUserInfo(user_id,second_user_emchat_name,1);
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }
    /**
     * Amount sent with a WeChat reward. showData sets it to tier one, and each tier click
     * overwrites it with its own entry.
     */
    String select_wxmoney;

    @Override
    public void showData(SingleDetailsBean been) {
        this.bean = been;
        // Any exception in this block is printed and skips the rest of the rendering, leaving
        // later widgets as they were. Examples are a wx_money list shorter than four, a null state
        // string, or a non-numeric user_sex.
        try {
            // Replaces the Intent value, so later like and reload requests use the id the server
            // returned.
            user_id=bean.getUser_id();
            tv_chatmoney.setText(bean.getChat_money() + "元");
            tv_chatmoney_huamei.setText(bean.getChat_money() + "颗话梅糖");
            // Needs at least four entries; indexes 0–3 map to tiers 1–4.
            tv_wx_money1.setText(bean.getWx_money().get(0));
            tv_wx_money2.setText(bean.getWx_money().get(1));
            tv_wx_money3.setText(bean.getWx_money().get(2));
            tv_wx_money4.setText(bean.getWx_money().get(3));
            // Defaults the amount to the first tier, so a WeChat reward confirmed without tapping
            // a tier sends wx_money[0].
            select_wxmoney = bean.getWx_money().get(0);
            // Only "0" changes anything here: the join button is hidden. Any other value leaves
            // its current visibility unchanged.
            if (bean.getDisplay_button().equals("0")) {
                tv_join.setVisibility(View.GONE);
            }
            // A love_state of 0 means already liked, the same convention the like toggle's reply
            // uses.
            if (bean.getLove_state() == 0) {
                // 已喜欢
                tv_like.setText("已喜欢");
            }else{
                tv_like.setText("喜欢");
            }
            tv_age.setText(bean.getAge());
            tv_id.setText("(账号:" + bean.getUser_name() + ")");

            // A click listener is attached only when a video URL exists; with an empty URL, only
            // the badge image changes.
            if(!TextUtils.isEmpty(bean.getVideo_auth_url())){
                layout_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only my_type 1 plays the video. Any other value gets a dialog (text:
                        // viewing the verification video is for paying members), whose confirm
                        // button opens the VIP page with jump=1.
                        if(bean.getMy_type()==1) {
                            Intent it = new Intent(SingleDetailsActivity.this,
                                    VideoPlayActivity.class);
                            // The stored URL is relative, and the fixed media host is prefixed to
                            // it.
                            it.putExtra("path", "http://media.example/" + bean.getVideo_auth_url());
                            startActivity(it);
                        }else{
                            new CircleDialog.Builder(SingleDetailsActivity.this)
                                    .setCanceledOnTouchOutside(true)
                                    .setCancelable(true)
                                    .setText("查看认证视频仅限于付费会员")
                                    .setNegative("取消",null)
                                    .setPositive("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(SingleDetailsActivity.this,VipMemberServiceActivity.class);
                                            intent.putExtra("jump",1);
                                            startActivity(intent);
                                        }
                                    }).show();

                        }
                    }
                });
            }else{
                  iv_video.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video1));
            }

            // Each state is compared with "0" using equals on the bean's value, so a null state
            // throws and ends rendering through the catch below.
            if(bean.getHouse_card_state().equals("0")) iv_house.setImageDrawable(getResources().getDrawable(R.mipmap.icon_house1));
            if(bean.getReal_name_state().equals("0")){
                iv_idcard.setImageDrawable(getResources().getDrawable(R.mipmap.icon_idcard1));
            }
            if(bean.getCar_state().equals("0"))iv_car.setImageDrawable(getResources().getDrawable(R.mipmap.icon_car1));
            if(bean.getSesame_credit_state().equals("0")){
                iv_zhima.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zhima1));
            }
            if(bean.getEducation_state().equals("0"))iv_school.setImageDrawable(getResources().getDrawable(R.mipmap.icon_school1));
            // Tests for an empty phone number rather than a state flag.
            if(TextUtils.isEmpty(bean.getUser_phone()))iv_phone.setImageDrawable(getResources().getDrawable(R.mipmap.icon_phone1));

            name.setText(bean.getSecond_user_nick_name());
            XImage.loadImage(imageview, bean.getSecond_user_logo_thumb());
            // 1 sets the male icon and background, 2 the female ones; any other number leaves the
            // layout defaults.
            int sex = Integer.parseInt(bean.getUser_sex());
            if (sex == 1) {
                imageSex.setImageResource(R.mipmap.icon_man);
                llSex.setBackgroundResource(R.drawable.shape_mine_age_linear);
            } else if (sex == 2) {
                imageSex.setImageResource(R.mipmap.icon_woman);
                llSex.setBackgroundResource(R.drawable.shape_mine_sex_woman);
            }

            // Photo count; p is 0 for an empty list, which hides the whole photo row.
            int p = bean.getPhoto().size();
            // Clearing first keeps a refresh, such as the one after a reward, from appending a
            // second set of thumbnails.
            layout_photos.removeAllViews();
            if (p <= 0) {
                layout_hisphoto.setVisibility(View.GONE);
            } else {
                layout_hisphoto.setVisibility(View.VISIBLE);
                // More than five photos shows only the first five; otherwise all of them are
                // shown. For example, 8 photos build five thumbnails, while 3 build three.
                if ((p > 5 || p < 1)) {
                    // at most five thumbnails are shown
                    for (int i = 0; i < 5; i++) {
                        final RoundImageView roundImageView = new RoundImageView(this);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // A square side of one seventh of the screen width, e.g. 1080 / 7 = 154
                        // px, with a 15 px left margin.
                        linearParams.width = ScreenUtils.getScreenWidth() / 7;
                        linearParams.height = (linearParams.width);
                        linearParams.leftMargin=15;
                        roundImageView.setLayoutParams(linearParams);
                        // Stores the thumbnail's index so the click listener can open the viewer
                        // at that photo.
                        roundImageView.setTag(R.id.image_key,i);
                        XImage.loadImage(roundImageView, StringUtil.formatUrl(bean.getPhoto().get(i)));

                        layout_photos.addView(roundImageView);
                        roundImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(SingleDetailsActivity.this, LookBigImgActivity.class);
                                List<PhotoEntity> imgBeen=new ArrayList<>();
                                // The viewer always gets every photo, not just the five shown.
                                // Tapping the third of 8 thumbnails opens an 8-entry list at
                                // position 2.
                                for (int ii = 0; ii< bean.getPhoto().size(); ii++) {
                                    PhotoEntity photo = new PhotoEntity();

                                    if (bean.getPhoto().get(ii) != null) {
                                        photo.setImg_url(bean.getPhoto().get(ii));
                                    }
                                    // Ids are the list indexes as strings. A null photo still gets
                                    // an entry, just without a URL, so indexes stay aligned with
                                    // the thumbnails.
                                    photo.setId(""+ii);
                                    imgBeen.add(photo);
                                }

                                intent.putExtra("imgBeen",(java.io.Serializable)imgBeen);
                                // Reads the stored index back from the tag and passes it as an
                                // int.
                                intent.putExtra("position",Integer.valueOf(roundImageView.getTag(R.id.image_key).toString()));
                                intent.putExtra("title","查看大图");
                                startActivity(intent);
                            }
                        });
                    }

                } else {
                    // One to five photos: one thumbnail each, built and wired the same way as
                    // above.
                    for (int i = 0; i < p; i++) {
                        final RoundImageView roundImageView = new RoundImageView(this);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearParams.width = ScreenUtils.getScreenWidth() / 7;
                        linearParams.height = (linearParams.width);
                        linearParams.leftMargin=15;
                        roundImageView.setLayoutParams(linearParams);
                        roundImageView.setTag(R.id.image_key,i);
                        XImage.loadImage(roundImageView, StringUtil.formatUrl(bean.getPhoto().get(i)));
                        layout_photos.addView(roundImageView);

                        roundImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(SingleDetailsActivity.this, LookBigImgActivity.class);
                                List<PhotoEntity> imgBeen=new ArrayList<>();
                                for (int ii = 0; ii< bean.getPhoto().size(); ii++) {
                                    PhotoEntity photo = new PhotoEntity();

                                    if (bean.getPhoto().get(ii) != null) {
                                        photo.setImg_url(bean.getPhoto().get(ii));
                                    }
                                    photo.setId(""+ii);
                                    imgBeen.add(photo);
                                }

                                intent.putExtra("imgBeen",(java.io.Serializable)imgBeen);
                                intent.putExtra("position",Integer.valueOf(roundImageView.getTag(R.id.image_key).toString()));
                                intent.putExtra("title","查看大图");
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
            // Trims each item's toString() and drops blank ones, so the tag list holds only
            // non-empty text.
            List<String> objects = new ArrayList<>();
            for (int i = 0; i < bean.getSelf_info().size(); i++) {
                if (!TextUtils.isEmpty(bean.getSelf_info().get(i).toString().trim())) {
                    objects.add(bean.getSelf_info().get(i).toString().trim());
                }
            }
            tf_personaldata.setAdapter(new TagAdapter<String>(objects) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    // Inflated without attaching to a parent, so the flow layout can add the
                    // returned view itself.
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tfl_tv, tf_selection_standard, false);
                    tv.setText(t);
                    return tv;
                }
            });

            // Same filtering as the personal data tags, applied to the partner criteria list.
            List<String> objects1 = new ArrayList<>();
            for (int i = 0; i < bean.getSelect_spouses_condition().size(); i++) {
                if (!TextUtils.isEmpty(bean.getSelect_spouses_condition().get(i).toString().trim())) {
                    objects1.add(bean.getSelect_spouses_condition().get(i).toString().trim());
                }
            }
            tf_selection_standard.setAdapter(new TagAdapter<String>(objects1) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_tfl_tv2, tf_selection_standard, false);
                    tv.setText(t);
                    return tv;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * ButterKnife binds this field like the others even though it is declared here; showData
     * attaches its click listener.
     */
    @BindView(R.id.layout_video)
    LinearLayout layout_video;

    // 1: chat reward, 2: WeChat reward
    private int type;
    @OnClick({R.id.iv_morephotos,R.id.imageview, R.id.layout_like, R.id.tv_join,R.id.layout_tochat,R.id.layout_lookwechat, R.id.layout_selelct1, R.id.layout_selelct2, R.id.layout_selelct3, R.id.layout_selelct4,R.id.layout_dashang1,R.id.layout_dashang1_big,R.id.layout_dashang2,R.id.layout_dashang2_big})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_morephotos:
                Intent intent=new Intent(SingleDetailsActivity.this,LookHisPhotoActivity.class);
                // The cast needs the bean's photo list to actually be an ArrayList; any other List
                // type throws ClassCastException here.
                intent.putStringArrayListExtra("photo",(ArrayList<String>)bean.getPhoto());
                startActivity(intent);
                break;
            case R.id.imageview:
                // An empty URL shows a "no avatar" toast; otherwise a one-photo list opens at
                // position 0.
                if(bean.getUser_logo_thumb().toString().length()>0){
                    Intent intent3=new Intent(SingleDetailsActivity.this, LookBigImgActivity.class);
                    List<PhotoEntity> imgBeen=new ArrayList<>();
                    PhotoEntity photo = new PhotoEntity();
                    photo.setImg_url(bean.getUser_logo_thumb());
                    photo.setId("0");
                    imgBeen.add(photo);
                    intent3.putExtra("imgBeen",(java.io.Serializable)imgBeen);
                    intent3.putExtra("position",0);
                    startActivity(intent3);
                }else{
                    ToastUtils.showShortToast("暂无头像");
                }

                break;
            case R.id.layout_like:
                // Toggles like on the server for user_id; the label follows the returned data, not
                // the previous label.
                HttpParams httpParams=new HttpParams();
                httpParams.put("token",AccountUtils.getUserToken(SingleDetailsActivity.this));
                httpParams.put("other_user_id",user_id);
                OkGoRequest.post("https://app.example/Matchmaker/Task/addDelLike", SingleDetailsActivity.this, httpParams, new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                        super.onSuccess(stringLazyResponse, call, response);
                        // "0" in the reply means liked, matching love_state in showData; any other
                        // value shows the unliked label.
                        if(stringLazyResponse.getData().equals("0")){
                            tv_like.setText("已喜欢");
                        }else{
                            tv_like.setText("喜欢");
                        }
                    }
                });
                break;
            // Tapping the overlay dismisses it without paying. It still records type 1.
            case R.id.layout_dashang1_big:
                type = 1;
                layout_dashang1_big.setVisibility(View.GONE);
                break;
            // Confirms a chat reward; the request is sent only from showDialog's positive button.
            case R.id.layout_dashang1:
                type = 1;
                showDialog();
                break;
            case R.id.layout_dashang2_big:
                type = 2;
                layout_dashang2_big.setVisibility(View.GONE);
                break;
            case R.id.layout_dashang2:


                type = 2;
                showDialog();

                break;
            // If WeChat has already been rewarded, shows the id at once; otherwise it reveals the
            // WeChat reward panel and its overlay.
            case R.id.layout_lookwechat:

                type = 2;
                // is_wx_reward must be exactly 1 to skip payment; any other value leads to the
                // reward flow.
                if (bean.getIs_wx_reward() == 1) {

                    new CircleDialog.Builder(SingleDetailsActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(true)
                            .setText("对方的微信号是" + bean.getWei_code())
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(bean.getWei_code())) {
                                        // Copies the id as plain text with a null label; an empty
                                        // id shows a failure toast instead.
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                                        cm.setPrimaryClip(ClipData.newPlainText(null, bean.getWei_code()));
                                        ToastUtils.showLongToast("微信号已经复制到粘贴板，快去加好友吧");
                                    } else {
                                        ToastUtils.showShortToast("微信号为空，复制失败!");
                                    }
                                }
                            })
                            .show();

                } else {
                    layout_dashang2.setVisibility(View.VISIBLE);
                    layout_dashang2_big.setVisibility(View.VISIBLE);

                }


                break;
            // Picking a tier highlights it, stores its amount and opens the confirm dialog
            // straight away; tiers 2–4 do the same with their own indexes.
            case R.id.layout_selelct1:
                type = 2;
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Index 0 pairs with tv_wx_money1; the other tiers use 1, 2 and 3.
                select_wxmoney = bean.getWx_money().get(0);
                showDialog();
                break;
            case R.id.layout_selelct2:
                type = 2;
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(1);
                showDialog();
                break;
            case R.id.layout_selelct3:
                type = 2;
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(2);
                showDialog();
                break;
            case R.id.layout_selelct4:
                type = 2;
                layout_selelct4.setBackgroundColor(Color.parseColor("#FFD2D6"));
                layout_selelct1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_selelct3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                select_wxmoney = bean.getWx_money().get(3);
                showDialog();
                break;
            // Sends a group invitation for the profile's user and shows the server's info message
            // whatever the outcome.
            case R.id.tv_join:

                HttpParams httpParams1=new HttpParams();
                httpParams1.put("token",AccountUtils.getUserToken(SingleDetailsActivity.this));
                // type here is a request parameter with the value 2, separate from the type field.
                httpParams1.put("type",2);
                httpParams1.put("user_friend_id",bean.getUser_id());
                OkGoRequest.post("https://app.example/Matchmaker/User/inviteSingleGroup", SingleDetailsActivity.this, httpParams1, new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                        super.onSuccess(voidLazyResponse, call, response);
                        ToastUtils.showShortToast(voidLazyResponse.getInfo());
                    }
                });
                break;
            // Records type 1, then either opens chat directly or asks for the reward first.
            case R.id.layout_tochat:

                type = 1;
                try {
                    // When is_friend_reward is 1, chat opens with the bean's emchat name.
                    // Otherwise the chat reward panel and its overlay appear. Failures while
                    // building the intent are printed and ignored.
                    if(bean.getIs_friend_reward()==1){
                        String target = bean.getSecond_user_emchat_name();
                        Intent intentt = mIMKit.getChattingActivityIntent(target);
                        startActivity(intentt);
                    }else{
                        layout_dashang1.setVisibility(View.VISIBLE);
                        layout_dashang1_big.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


        }

    }

    /**
     * Confirm dialog that cannot be cancelled or closed by touching outside. On confirm it posts
     * the reward that matches type at that moment.
     */
    private void showDialog(){
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("确定要打赏吗?")
                .setNegative("取消", null)
                .setPositive("确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HttpParams httpParams = new HttpParams();

                                httpParams.put("token", AccountUtils.getUserToken(SingleDetailsActivity.this));
                                httpParams.put("user_id", bean.getUser_id());
                                // Every caller sets type to 1 or 2 first, so one of the two URLs
                                // is always chosen.
                                String url = "";
                                if (type == 1) {
                                    url = "https://app.example/Matchmaker/Task/reward";
                                } else if (type == 2) {
                                    // Only the WeChat reward sends an amount; the chat reward
                                    // sends just the token and user id.
                                    httpParams.put("money", select_wxmoney);
                                    url = "https://app.example/Matchmaker/User/weChatReward";
                                }
                                OkGoRequest.post(url, SingleDetailsActivity.this, httpParams, new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // The progress dialog is dismissed on both success and
                                        // error before the reply is examined.
                                        progressDialog.dismiss();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            // A status of 1 means paid. Any other status just
                                            // shows the server's info text, and a body that isn't
                                            // JSON is printed with no visible change.
                                            if (jsonObject.optInt("status") == 1) {
                                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                // type is read when the reply arrives, so a click
                                                // that changed it in the meantime would change which
                                                // branch runs.
                                                if (type == 1) {

                                                    layout_dashang1_big.setVisibility(View.GONE);
                                                    String target = bean.getSecond_user_emchat_name();
                                                    Intent intentt = mIMKit.getChattingActivityIntent(target);
                                                    startActivity(intentt);
                                                    // Leaves this screen once the chat has been opened.
                                                    finish();
                                                } else {
                                                    layout_dashang2_big.setVisibility(View.GONE);
                                                    new CircleDialog.Builder(SingleDetailsActivity.this)
                                                            .setCanceledOnTouchOutside(false)
                                                            .setCancelable(true)
                                                            .setText("对方的微信号是" + bean.getWei_code())
                                                            .setPositive("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    if (!TextUtils.isEmpty(bean.getWei_code())) {
                                                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                                        cm.setPrimaryClip(ClipData.newPlainText(null, bean.getWei_code()));
                                                                        ToastUtils.showLongToast("微信号已经复制到粘贴板，快去加好友吧");
                                                                    } else {
                                                                        ToastUtils.showShortToast("微信号为空，复制失败!");
                                                                    }
                                                                }
                                                            })
                                                            .show();

                                                }

                                                // Reloads with the same arguments as processLogic so
                                                // the reward flags and labels reflect the payment;
                                                // user_id now holds the bean's id.
                                                presenter.getUserInfo(user_id,second_user_emchat_name,1);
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
                        })
                .show();  // 显示

    }

    /**
     * Opens the VIP page without the jump extra the video dialog adds.
     */
    public void toLook(View view) {
        startActivity(new Intent(SingleDetailsActivity.this, VipMemberServiceActivity.class));
    }

    /**
     * The pay-password callbacks below dismiss it and set it to null, so it must already hold the
     * showing dialog before the user confirms or cancels.
     */
    DialogWidget mDialogWidget;

    /**
     * Builds a pay-password view whose confirm button sends a WeChat reward that includes the
     * entered password and select_wxmoney.
     */
    protected View getDecorViewDialog2() {
        //返回自定义的DecorView
        PayPasswordView inputPwdView = PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // The password dialog is closed and cleared first, and the progress dialog is
                // shown while the request runs.
                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(SingleDetailsActivity.this));
                httpParams.put("user_pay_pwd", password);
                // Uses the tier stored by the most recent tier click, or tier one from showData.
                httpParams.put("money", select_wxmoney);
                httpParams.put("user_id", bean.getUser_id());
                OkGoRequest.post("https://app.example/Matchmaker/User/weChatReward", SingleDetailsActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));

                                layout_dashang2_big.setVisibility(View.GONE);
                                new CircleDialog.Builder(SingleDetailsActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(true)
                                        .setText("对方的微信号是" + bean.getWei_code())
                                        .setPositive("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!TextUtils.isEmpty(bean.getWei_code())) {
                                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                    cm.setPrimaryClip(ClipData.newPlainText(null, bean.getWei_code()));
                                                    ToastUtils.showLongToast("微信号已经复制到粘贴板，快去加好友吧");
                                                } else {
                                                    ToastUtils.showShortToast("微信号为空，复制失败!");
                                                }
                                            }
                                        })
                                        .show();


                            } else {
                                // On a failed status the overlay is hidden as well, and the
                                // server's info text is shown.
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
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        });

        return inputPwdView.getView();
    }

    /**
     * Builds a pay-password view whose confirm button sends a chat reward with the entered
     * password; no amount is included.
     */
    protected View getDecorViewDialog() {
        //返回自定义的DecorView
        PayPasswordView inputPwdView = PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {

                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(SingleDetailsActivity.this));
                httpParams.put("user_pay_pwd", password);
                httpParams.put("user_id", bean.getUser_id());
                OkGoRequest.post("https://app.example/Matchmaker/Task/reward", SingleDetailsActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang1_big.setVisibility(View.GONE);
                                String target = bean.getSecond_user_emchat_name();
                                Intent intentt = mIMKit.getChattingActivityIntent(target);
                                startActivity(intentt);
                                finish();
                            } else if (jsonObject.optInt("status") == 2) {
                                new CircleDialog.Builder(SingleDetailsActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("您还没有设置支付密码?")
                                        .setNegative("取消", null)
                                        .setPositive("去设置", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Started from the application context rather than
                                                // the activity.
                                                Intent intent = new Intent(getApplicationContext(), ChangePayPwdActivity.class);
                                                startActivity(intent);
                                            }
                                        }).show();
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
                mDialogWidget.dismiss();
                mDialogWidget = null;

            }
        });

        return inputPwdView.getView();
    }
}
