/*
 * Shows one community post with its author, text, optional address, images or video, like and
 * comment counts, and its comment list, and lets the user like it, comment, reply to others or
 * delete their own comments. loadViewLayout asks the presenter for the post whose id came in the
 * intent. The presenter answers through showData, which keeps the bean in circleDetail and gives
 * its comment list to CommentAdapter. Tapping a comment sets reply_user_id, which the send button
 * later posts. A like updates circleDetail locally, while a new comment reloads the whole post.
 * Every request carries the stored user token.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.MyListView;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's view, so the presenter can deliver the loaded post through showData
 * and report empty results through onEmpty.
 */
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.View {

    @BindView(R.id.user_pic)
    RoundImageView userPic;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.view_content)
    TextView viewContent;
    @BindView(R.id.custom_gridview)
    NineGridView customGridview;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.group_item)
    LinearLayout groupItem;
    @BindView(R.id.layout_item)
    LinearLayout layoutItem;

    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.rel_video)
    RelativeLayout relVideo;


    @BindView(R.id.tv_delete2)
    TextView tvDelete2;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.sum_good)
    TextView sumGood;
    @BindView(R.id.sum_comment)
    TextView sumComment;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Post id read from the intent extra "community_id". It is null when the extra is absent, and
     * it is still sent as it is with the detail, like and comment requests.
     */
    String community_id;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    CircleDetailContract.Presenter presenter;
    CommentAdapter adapter;
    /**
     * Starts as an empty list and is replaced in showData by the bean's comment list. That is the
     * same object the adapter holds, so removing an entry and notifying the adapter drops the row
     * on screen.
     */
    List<CircleDetailBean.CommentBean> lists;

    /**
     * Null until showData runs, so the like handler does nothing before then. After a like it is
     * edited in place rather than reloaded.
     */
    CircleDetailBean circleDetail;
    /**
     * Target of a reply. It is null at start, holds a commenter's id after another user's comment
     * is tapped, and is reset to empty by the comment icon or a successful post. post_update sends
     * whatever it holds.
     */
    private String reply_user_id;
    /**
     * Copy of the reply hint last put in the input box.
     */
    String hint = "";

    /**
     * Order matters here. The layout must be set before ButterKnife binds the fields, and the
     * presenter must be attached before lists is called so its response can reach showData. The
     * request goes out even if no id arrived.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        setActivityTitleName("详情");
        presenter = new CircleDetailPresenter(ctx);
        presenter.attachView(this);
        adapter = new CommentAdapter(this);
        lists = new ArrayList<>();
        if (getIntent() != null) {
            community_id = getIntent().getStringExtra("community_id");
        }
        presenter.lists(community_id);
    }

    /**
     * Wires taps on comment rows. The rows come from the adapter that showData sets.
     */
    @Override
    protected void processLogic() {

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Only the comment's author gets the delete dialog. The comment's user id is
                // appended to an empty string, so for example 42 becomes "42" and can be compared
                // with the logged-in user's id string. A tap on anyone else's comment switches the
                // input into reply mode.
                if (AccountUtils.getUser(ctx).getUser_id().equals(lists.get(position).getUser_id() + "")) {

                    // Neither outside taps nor back close the dialog, so only its two buttons end
                    // it. The cancel button has no listener.
                    new CircleDialog.Builder(CircleDetailActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("确定要删除当前评论吗?")
                            .setNegative("取消", null)
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HttpParams httpParams = new HttpParams();
                                    httpParams.put("token", AccountUtils.getUserToken(ctx));
                                    // The captured position picks the comment both for the request
                                    // and, on success, for removal from lists.
                                    httpParams.put("community_comment_id", lists.get(position).getCommunity_comment_id());
                                    OkGoRequest.post("https://app.example/index.php/Api/CommunityComment/post_delete", CircleDetailActivity.this, httpParams, new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            progressDialog.dismiss();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // A status of 1 means the server accepted the
                                                // request. Any other value, including a missing
                                                // field that optInt reads as 0, only shows the
                                                // server's info message. A response that cannot be
                                                // parsed is printed and otherwise ignored.
                                                if (jsonObject.optInt("status") == 1) {
                                                    ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                    // lists is the adapter's own data list, so this
                                                    // removal plus notifyDataSetChanged drops the row
                                                    // without a reload.
                                                    lists.remove(position);
                                                    adapter.notifyDataSetChanged();
                                                } else {
                                                    ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // A network failure only closes the progress dialog
                                            // and leaves the list unchanged.
                                            super.onError(call, response, e);
                                            progressDialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .show();


                } else {

                    // Reply mode clears and focuses the input, puts the commenter's name in its
                    // hint, and keeps that commenter's id in reply_user_id for the next send.
                    edtComment.setText("");
                    edtComment.requestFocus();
                    edtComment.setHint("回复" + lists.get(position).getUser_nick_name() + "：");
                    hint = "回复" + lists.get(position).getUser_nick_name() + "：";
                    reply_user_id = lists.get(position).getUser_id() + "";
                    showSoftKeyboard(edtComment);

                }


            }
        });


    }


    /**
     * Handles the like icon, the comment icon and the send button, which ButterKnife binds to this
     * method.
     */
    @OnClick({R.id.iv_like, R.id.iv_comment, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:

                // Ignored until showData has stored the post, because the success path reads and
                // edits circleDetail.
                if (circleDetail == null) {
                    break;
                }
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(ctx));
                // No like or unlike flag is sent. The branch below picks the local direction from
                // the stored sign.
                httpParams.put("community_id", community_id);
                OkGoRequest.post("https://app.example/index.php/Api/CommunityLike/post_update", this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                // Sign "0" means not liked, so a success turns it into a like. Any
                                // other value is treated as liked, and the like is undone.
                                if (circleDetail.getSign().equals("0")) {
                                    //点赞
                                    circleDetail.setSign("1");
                                    ivLike.setBackgroundResource(R.drawable.social_icon_good_s);
                                    try {
                                        // The count is kept as a string: "5" is parsed, becomes 6
                                        // and is stored back as "6". If it is not a number, the
                                        // exception is swallowed, so the icon and sign still
                                        // change but the count text stays as it was.
                                        circleDetail.setLike_count((Integer.parseInt(circleDetail.getLike_count()) + 1) + "");
                                        sumGood.setText(circleDetail.getLike_count());
                                    } catch (Exception e) {
                                    }


                                } else {
                                    //取消点赞
                                    circleDetail.setSign("0");
                                    ivLike.setBackgroundResource(R.drawable.social_icon_good_n);
                                    try {
                                        // The same in reverse, for example "6" becomes "5".
                                        circleDetail.setLike_count((Integer.parseInt(circleDetail.getLike_count()) - 1) + "");
                                        sumGood.setText(circleDetail.getLike_count());
                                    } catch (Exception e) {

                                    }


                                }
                                adapter.notifyDataSetChanged();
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
                break;
            case R.id.iv_comment:

                // Top-level comment mode. Clearing reply_user_id means the next send is not
                // addressed to anyone.
                edtComment.setText("");
                edtComment.requestFocus();
                reply_user_id = "";
                edtComment.setHint("写评论");
                showSoftKeyboard(edtComment);

                break;
            case R.id.tv_comment:

                // Only an empty box is rejected, so a comment made only of spaces is sent.
                if (TextUtils.isEmpty(edtComment.getText().toString())) {
                    ToastUtils.showLongToastSafe("评论内容不能为空");
                } else {
                    post_update();
                }
                break;
        }
    }

    /**
     * Sends the typed text with the post id and the current reply target. The text is read here,
     * before a success clears the box. On success the input is reset and the whole post is fetched
     * again through the presenter, so the new comment and the counts come from the server.
     * reply_user_id is cleared last, so the next send is top-level unless another comment is
     * tapped. On failure the text and the reply target stay for another try.
     */
    private void post_update() {
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(ctx));
        httpParams.put("community_id", community_id);
        httpParams.put("reply_user_id", reply_user_id);
        httpParams.put("comment_content", edtComment.getText().toString());
        OkGoRequest.post("https://app.example/index.php/Api/CommunityComment/post_update", this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                        hideSoftKeyboard(edtComment);
                        edtComment.setText("");
                        edtComment.setHint("写评论");
                        presenter.lists(community_id);
                        reply_user_id = "";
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

    /**
     * Called by the presenter with the loaded post; a null bean leaves the screen unchanged. Each
     * call rebinds every field, so the same method also handles the reload after a comment is
     * posted.
     */
    @Override
    public void showData(CircleDetailBean bean) {
        if (bean == null) {
            return;
        }
        circleDetail = bean;
        // The delete label under the post is always hidden on this screen.
        tvDelete.setVisibility(View.GONE);
        userName.setText(bean.getUser_nick_name());
        itemTime.setText(bean.getCreate_time());
        viewContent.setText(bean.getCommunity_content());

        // The address row is shown only when the address is non-empty.
        if (TextUtils.isEmpty(bean.getCommunity_address())) {
            llAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getCommunity_address());

        }

        sumComment.setText(bean.getComment_count());
        sumGood.setText(bean.getLike_count());
        // Type "2" selects the video layout, with a thumbnail that plays the video when tapped.
        // Every other type uses the image grid, which is hidden when there are no images.
        if (bean.getCommunity_type().equals("2")) {
            relVideo.setVisibility(View.VISIBLE);
            customGridview.setVisibility(View.GONE);
            // Copied into final locals because the click listener below captures them. Tapping the
            // thumbnail opens the player with the video URL as the "path" extra.
            final String community_video_url = bean.getCommunity_video_url();

            final String community_video_thumb = bean.getCommunity_video_thumb();

            XImage.loadImage(imgVideo, community_video_thumb);

            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), VideoPlayActivity.class);
                    intent.putExtra("path", community_video_url);
                    startActivity(intent);
                }
            });

        } else {
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                customGridview.setVisibility(View.VISIBLE);

                // Each URL serves as both the thumbnail and the full-size image for the grid's
                // preview.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();


                for (String one : bean.getImages()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(one);
                    info.setBigImageUrl(one);
                    imageInfo.add(info);
                }

                customGridview.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
                // A ratio of 0.5 is the default. With exactly one image it is replaced by width
                // over height, so 600 and 400 give 1.5. Multiplying by 1.0f first keeps the
                // division from truncating to 1.
                customGridview.setSingleImageRatio(0.5f);
                if (bean.getImages() != null && bean.getImages().size() == 1) {
                    customGridview.setSingleImageRatio(Integer.parseInt(bean.getImages_width()) * 1.0f / Integer.parseInt(bean.getImages_height()));
                }

                // The loader is set through a static method of NineGridView, not on this grid. It
                // loads each URL through XImage and offers no cached bitmap, since getCacheImage
                // returns null.
                NineGridView.setImageLoader(new NineGridView.ImageLoader() {
                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String url) {
                        XImage.loadImage2(imageView, url);
                    }

                    @Override
                    public Bitmap getCacheImage(String url) {
                        return null;
                    }
                });

            } else {
                customGridview.setVisibility(View.GONE);
            }

        }

        // Sign "1" shows the filled like icon and any other value shows the empty one, which
        // matches the toggle in onViewClicked.
        if (bean.getSign().equals("1")) {
            //点赞
            ivLike.setBackgroundResource(R.drawable.social_icon_good_s);
        } else {
            ivLike.setBackgroundResource(R.drawable.social_icon_good_n);
        }

        XImage.loadImage(userPic, bean.getUser_logo());

        // A null comment list leaves the previous list and adapter as they were. Otherwise lists
        // and the adapter share this list, and the delete path relies on that.
        if (bean.getComment() != null) {
            lists = bean.getComment();
            adapter.setData(lists);
            Log.e("listslists", lists.size() + "");
            listview.setAdapter(adapter);
        }
    }

    /**
     * A no-op, so the screen keeps whatever it already shows.
     */
    @Override
    public void onNetError() {

    }

    /**
     * The presenter calls this when the response has no data. As a no-op, it leaves the screen
     * unchanged.
     */
    @Override
    public void onEmpty() {

    }
}
