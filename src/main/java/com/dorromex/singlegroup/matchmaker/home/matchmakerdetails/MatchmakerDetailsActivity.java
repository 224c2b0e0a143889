/*
 * Shows one matchmaker's profile above a paged two-column grid of the singles they recommend,
 * filtered by sex, and lets the user join or quit the group, open a chat or send a reward.
 * Pull-to-refresh and load-more both call presenter.matchmakerDetails with the user_id extra, the
 * current sex and the page p, and the view callbacks showData, onEmpty and onNetError take the
 * results. Those callbacks share p, sex and mCurrentCounter to decide whether a page replaces or
 * extends singleGroupBeans, the list the adapter draws from. Chat and reward actions read
 * matchmakerDetailsBean, set by showData, and the type field records which reward endpoint a later
 * confirmation posts to.
 */
package com.dorromex.singlegroup.matchmaker.home.matchmakerdetails;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContactService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.GridSpacingItemDecoration;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.DialogWidget;
import com.dorromex.singlegroup.widget.PayPasswordView;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchmakerDetailsActivity extends BaseActivity implements MatchmakerDetailsContract.View {
    /**
     * Assigned and attached in processLogic; every profile load and the quit request go through
     * it.
     */
    MatchmakerDetailsContract.Presenter presenter;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Page number, starting at 1: refresh resets it to 1, load-more adds one, and a failed
     * load-more takes one back. Page 1 is the only page that fills the header and replaces the
     * list.
     */
    private int p = 1;
    /**
     * Total rows in the adapter after the last non-empty page. Load-more compares it with p * 40
     * to tell whether the last page was full.
     */
    int mCurrentCounter = 0;
    /**
     * Sex filter sent with every request: the man tab sets 1 and the woman tab sets 2, the same
     * value it starts with.
     */
    int sex = 2;
    /**
     * Backing list handed to the adapter at construction and again through setNewData, so clearing
     * or appending here changes the grid once the adapter is notified.
     */
    List<MatchmakerDetailsBean.SingleGroupBean> singleGroupBeans = new ArrayList<>();
    MatchmakerDetailsAdapter adapter;
    @BindView(R.id.headerimg)
    CircleImageView headerimg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_num_singer)
    TextView tv_num_singer;
    @BindView(R.id.tv_num_matchmaking)
    TextView tv_num_matchmaking;
    @BindView(R.id.tv_count_fans)
    TextView tv_count_fans;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.layout_man)
    LinearLayout layout_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.layout_woman)
    LinearLayout layout_woman;
    @BindView(R.id.tv_join)
    TextView tv_join;
    /**
     * Last profile received in showData; it stays null until the first success, and the join, chat
     * and reward handlers return early while it is null.
     */
    MatchmakerDetailsBean matchmakerDetailsBean;
    @BindView(R.id.view_man)
    View view_man;
    @BindView(R.id.view_woman)
    View view_woman;
    @BindView(R.id.view_quit)
    View view_quit;
    @BindView(R.id.layout_quitgroup)
    LinearLayout layout_quitgroup;
    @BindView(R.id.layout_dashang1)
    RelativeLayout layout_dashang1;
    @BindView(R.id.layout_dashang1_big)
    RelativeLayout layout_dashang1_big;
    @BindView(R.id.layout_dashang2)
    RelativeLayout layout_dashang2;
    @BindView(R.id.layout_dashang2_big)
    RelativeLayout layout_dashang2_big;
    @BindView(R.id.tv_money_yuan1)
    TextView tv_money_yuan1;
    @BindView(R.id.tv_money_huamei1)
    TextView tv_money_huamei1;
    /**
     * Reward path selector: 1 for the chat path (layout_tochat, layout_dashang1), 2 for the
     * matchmaker reward path (layout_dashang, layout_dashang2). showDialog reads it to pick the
     * endpoint and again when the response arrives.
     */
    private int type;
    @BindView(R.id.edit_number)
    EditText edit_number;
    /**
     * Both password-view listeners dismiss and clear this, so it must hold the dialog showing that
     * view when they fire.
     */
    DialogWidget mDialogWidget;
    /**
     * IM kit for the logged-in user's second chat account; chat intents for the matchmaker are
     * built from it.
     */
    private YWIMKit mIMKit;
    IYWContactService contactService;

    @Override
    protected void loadViewLayout() {
        //布局
        try {
            setContentView(R.layout.activity_matchmakerdetail);
            ButterKnife.bind(this);
            // Two columns, laid out vertically; the decoration spaces the cells in a two-column
            // grid.
            GridLayoutManager layout = new GridLayoutManager(this, 2, OrientationHelper.VERTICAL, false);
            rv.setLayoutManager(layout);
            rv.addItemDecoration(new GridSpacingItemDecoration(2, 25, true));
            rv.setHasFixedSize(true);
            adapter = new MatchmakerDetailsAdapter(singleGroupBeans);
            // Binding the adapter to the RecyclerView lets it inflate the empty_layout resource
            // and run load-more against rv.
            adapter.bindToRecyclerView(rv);
            // Load-more fires once the list is scrolled to within one item of its end.
            adapter.setAutoLoadMoreSize(1);
            // When the first page does not fill the screen, load-more is turned off, so a short
            // first page never triggers a request for page 2.
            adapter.disableLoadMoreIfNotFullPage(rv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void processLogic() {
        //初始化
        presenter = new MatchmakerDetailsPresenter(this);
        presenter.attachView(this);
        //刷新
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every refresh restarts at page 1, so showData rebuilds both the header and the
                // list.
                p = 1;
                presenter.matchmakerDetails(getIntent().getStringExtra("user_id"), sex, p);
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page holds 40 rows. For example, 40 rows after page 1 means 40 < 40 is
                // false, so page 2 is requested; if page 2 adds only 25, 65 < 80 ends load-more.
                if (mCurrentCounter < p * 40) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.matchmakerDetails(getIntent().getStringExtra("user_id"), sex, p);
                }
            }
        }, rv);
        // The first load starts 100 ms later through autoRefresh, which calls onRefreshBegin with
        // p = 1.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // lower_level holds the single's user id. When it matches the logged-in user, a
                // toast is shown instead of opening the profile.
                if (AccountUtils.getUser(ctx).getUser_id().equals(singleGroupBeans.get(position).getLower_level())) {
                    ToastUtils.showShortToast("不能查看自己的资料");
                } else {
                    Intent intent = new Intent(MatchmakerDetailsActivity.this, SingleDetailsActivity.class);
                    intent.putExtra("user_id", singleGroupBeans.get(position).getLower_level());
                    startActivity(intent);
                }
            }
        });
        //男
        layout_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_man.setVisibility(View.VISIBLE);
                // Switches the filter to sex 1. autoRefresh reloads page 1 through the refresh
                // handler, and the list is emptied at once so rows of the other sex are not shown
                // while the request runs.
                sex = 1;
                tv_man.setTextColor(Color.rgb(137, 80, 255));
                tv_woman.setTextColor(Color.rgb(51, 51, 51));
                view_woman.setVisibility(View.INVISIBLE);
                ptr.autoRefresh(true);
                singleGroupBeans.clear();
                adapter.notifyDataSetChanged();
            }
        });
        //女
        layout_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_man.setVisibility(View.INVISIBLE);
                // Mirror of the man tab: selects sex 2, swaps the colours and underline, then
                // reloads from page 1.
                sex = 2;
                tv_man.setTextColor(Color.rgb(51, 51, 51));
                tv_woman.setTextColor(Color.rgb(137, 80, 255));
                view_woman.setVisibility(View.VISIBLE);
                ptr.autoRefresh(true);
                singleGroupBeans.clear();
                adapter.notifyDataSetChanged();
            }
        });
        //加入单身团
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite target is the matchmaker's user_id, so nothing is sent until a
                // profile has loaded.
                if (matchmakerDetailsBean == null) {
                    return;
                }
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(MatchmakerDetailsActivity.this));
                httpParams.put("type", 1);
                httpParams.put("user_friend_id", matchmakerDetailsBean.getUser_id());
                // On success the server's info message is toasted whatever its status.
                OkGoRequest.post("https://api.host.example/Matchmaker/User/inviteSingleGroup", this, httpParams, new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        ToastUtils.showShortToast(been.getInfo());
                    }
                });
            }
        });
        // Needs a logged-in user, because the chat account name comes from AccountUtils.getUser.
        mIMKit = YWAPI.getIMKitInstance(AccountUtils.getUser(this).getSecond_user_emchat_name(), Constants.APPKEY);
        contactService = mIMKit.getContactService();
    }

    @Override
    public void onEmpty() {
        // Stops the pull-to-refresh header whichever page came back empty.
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // On page 1 an empty result clears the list and shows the empty view; on later
        // pages it only ends load-more and keeps the rows already shown.
        if (this.singleGroupBeans != null && adapter != null && p == 1) {
            this.singleGroupBeans.clear();
            adapter.setNewData(this.singleGroupBeans);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (this.singleGroupBeans != null) {
            if (adapter != null && p > 1) {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A failure on page 1 empties the list as in onEmpty. A failed load-more is stepped back
        // and asked again; a failed quit request, also reported here, leaves paging alone.
        if (this.singleGroupBeans != null && adapter != null && p == 1) {
            this.singleGroupBeans.clear();
            adapter.setNewData(this.singleGroupBeans);
            adapter.setEmptyView(R.layout.empty_layout);
        } else if (this.singleGroupBeans != null) {
            // isLoading tells a failed load-more apart from other errors. loadMoreFail shows the
            // adapter's retry footer, and a retry calls onLoadMoreRequested, which adds one to p
            // again, so the same page is asked for.
            if (adapter != null && p > 1 && adapter.isLoading()) {
                p--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void showData(MatchmakerDetailsBean bean) {
        // Kept for the join, chat and reward handlers, which read the matchmaker's ids from it.
        matchmakerDetailsBean = bean;
        Log.e("TAG", "user_id:" + matchmakerDetailsBean.getUser_id());

        // Header fields are set only from the first page; later pages only add rows.
        if (p == 1) {
            tv_name.setText(bean.getUser_nick_name());
            tv_type.setText(bean.getOccupation());
            tv_num_singer.setText(bean.getSingle_group_count());
            tv_num_matchmaking.setText(bean.getPairing_number());
            tv_count_fans.setText(bean.getLove_count());
            tv_title.setText(bean.getUser_nick_name() + "正在推荐他们");
            XImage.loadImage2(headerimg, bean.getUser_logo_thumb());
            // A display_button of "0" hides the join button; any other value shows it.
            if (bean.getDisplay_button().equals("0")) {
                tv_join.setVisibility(View.GONE);
            } else {
                tv_join.setVisibility(View.VISIBLE);
            }

            // The quit row and its divider appear only when is_my_matchmaker is 1.
            if (bean.getIs_my_matchmaker() == 1) {
                view_quit.setVisibility(View.VISIBLE);
                layout_quitgroup.setVisibility(View.VISIBLE);
            } else {
                view_quit.setVisibility(View.GONE);
                layout_quitgroup.setVisibility(View.GONE);
            }
            // The same chat_money value is shown twice, with two different unit suffixes.
            tv_money_yuan1.setText(bean.getChat_money() + "元");
            tv_money_huamei1.setText(bean.getChat_money() + "话梅糖");

        }
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A missing or empty single_group on any page ends load-more; on page 1 it also clears the
        // local list, so the empty view shows.
        if (bean.getSingle_group() == null || bean.getSingle_group() == null || bean.getSingle_group().size() == 0) {
            adapter.loadMoreEnd();
            if (p == 1) {
                singleGroupBeans.clear();
                adapter.setEmptyView(R.layout.empty_layout);
            }
            // Needed so a list cleared above is redrawn. On later pages it only refreshes the rows
            // already shown.
            adapter.notifyDataSetChanged();
        } else {
            if (p == 1) {
                // Page 1 replaces the rows; later pages append to what is already there.
                singleGroupBeans.clear();
            }
            singleGroupBeans.addAll(bean.getSingle_group());
            adapter.setNewData(singleGroupBeans);
            // Counts rows across every page loaded so far. For example, pages 1 and 2 with 40 rows
            // each give 80 at p = 2; 80 < 80 is false, so page 3 is requested.
            mCurrentCounter = adapter.getData().size();
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    /**
     * ButterKnife wires this to every id listed; each case below handles one of them.
     */
    @OnClick({R.id.layout_quitgroup, R.id.layout_tochat, R.id.layout_dashang,
            R.id.layout_dashang1, R.id.layout_dashang1_big, R.id.layout_dashang2, R.id.layout_dashang2_big})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_quitgroup://退出单身团

                // Quitting needs a confirmation in a non-cancelable dialog. The negative button
                // only closes it, and the positive button calls presenter.quitSingleGroup.
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("确定要退出吗?")
                        .setNegative("取消", null)
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //退出单身团
                                presenter.quitSingleGroup();
                            }
                        })
                        .show();
                break;
            case R.id.layout_tochat://发送消息
                // Set before the null check, so type is 1 even when no profile has loaded yet.
                type = 1;
                if (matchmakerDetailsBean == null) {
                    break;
                }
                // Friends go straight to the IM chat with the matchmaker's chat name. Otherwise
                // the layout_dashang1_big panel is shown in place of the chat.
                if (matchmakerDetailsBean.getIs_friend() == 1) {

                    String target = matchmakerDetailsBean.getUser_emchat_name();

                    //跳转到单聊页面
                    Intent intentt = mIMKit.getChattingActivityIntent(target);
                    startActivity(intentt);
                    layout_dashang1_big.setVisibility(View.GONE);
                } else {
                    layout_dashang1_big.setVisibility(View.VISIBLE);
                }

                break;
            // The matchmaker reward panel opens only after the profile has loaded, and the click
            // selects reward path 2.
            case R.id.layout_dashang:
                if (matchmakerDetailsBean == null) {
                    break;
                }
                layout_dashang2_big.setVisibility(View.VISIBLE);
                type = 2;
                break;
            // Clicking the small panels opens the confirmation for their path; clicking the big
            // panels hides them and keeps the same path.
            case R.id.layout_dashang1:
                type = 1;
                showDialog();
                break;
            case R.id.layout_dashang1_big:
                layout_dashang1_big.setVisibility(View.GONE);
                type = 1;
                break;
            case R.id.layout_dashang2:
                type = 2;
                showDialog();
                break;
            case R.id.layout_dashang2_big:
                layout_dashang2_big.setVisibility(View.GONE);
                type = 2;
                break;
        }
    }

    /**
     * Non-cancelable confirmation whose positive button posts the reward. The token and the
     * matchmaker's user_id are always sent, and the endpoint and extra fields depend on type.
     */
    private void showDialog() {
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("确定要打赏吗?")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(MatchmakerDetailsActivity.this));
                        httpParams.put("user_id", matchmakerDetailsBean.getUser_id());
                        Log.e("TAG", "user_id:==" + matchmakerDetailsBean.getUser_id());
                        // Every caller sets type to 1 or 2 just before, so one of the two branches
                        // below fills url.
                        String url = "";
                        if (type == 1) {
                                url = "https://api.host.example/Matchmaker/Task/reward";

                        } else if (type == 2) {
                            // The amount is sent exactly as typed in edit_number, with no parsing
                            // or range check.
                            httpParams.put("money", edit_number.getText().toString());
                                url = "https://api.host.example/Matchmaker/Task/reward_matchmaker";                        }
                        OkGoRequest.post(url, MatchmakerDetailsActivity.this, httpParams, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // The progress dialog is dismissed on both success and error.
                                progressDialog.dismiss();
                                // A body that is not valid JSON is only printed; the user sees no
                                // message.
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // Status 1 means success. Any other status only toasts the
                                    // server's info text and leaves the panels as they are.
                                    if (jsonObject.optInt("status") == 1) {
                                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                        // A successful chat payment hides its panel, opens the IM
                                        // chat with the matchmaker and closes this screen. A
                                        // matchmaker reward only hides its panel.
                                        if (type == 1) {
                                            layout_dashang1_big.setVisibility(View.GONE);
                                            String target = matchmakerDetailsBean.getUser_emchat_name();

                                            //跳转到单聊页面
                                            Intent intentt = mIMKit.getChattingActivityIntent(target);
                                            startActivity(intentt);
                                            finish();
                                            Log.e("TAG", "执行联系媒婆结果：" + jsonObject.optString("info"));

                                        } else if (type == 2) {
                                            layout_dashang2_big.setVisibility(View.GONE);
                                            Log.e("TAG", "执行打赏媒婆结果：" + jsonObject.optString("info"));

                                        }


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
                .show();

    }

    /**
     * Builds a pay-password view for the chat payment. Submitting posts the password to the reward
     * endpoint with the matchmaker's user_id. Status 1 opens the chat and finishes this screen,
     * status 2 offers to open ChangePayPwdActivity, and any other status toasts the info text.
     */
    protected View getDecorViewDialog_chat() {

        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                // The dialog closes before the request is sent, so the progress dialog is the only
                // feedback while the request runs.
                mDialogWidget.dismiss();
                mDialogWidget = null;

                //调支付接口
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(MatchmakerDetailsActivity.this));
                httpParams.put("user_pay_pwd", password);
                // matchmakerDetailsBean must already be loaded, since its user_id is read without
                // a check.
                httpParams.put("user_id", matchmakerDetailsBean.getUser_id());
                OkGoRequest.post("https://api.host.example/Matchmaker/Task/reward", MatchmakerDetailsActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang1_big.setVisibility(View.GONE);
                                String target = matchmakerDetailsBean.getUser_emchat_name();

                                //跳转到单聊页面
                                Intent intentt = mIMKit.getChattingActivityIntent(target);
                                startActivity(intentt);
                                finish();
                            } else if (jsonObject.optInt("status") == 2) {
                                // Status 2 means no pay password is set yet. The positive button
                                // opens ChangePayPwdActivity, and the negative button just closes
                                // the dialog.
                                new CircleDialog.Builder(MatchmakerDetailsActivity.this)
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
                        // Errors only dismiss the progress dialog after the default handling; the
                        // password view is already gone and is not reopened.
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancelPay() {
                // Cancelling just closes and clears the dialog; nothing is sent.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }

    /**
     * Same flow as getDecorViewDialog_chat, but it posts to the matchmaker reward endpoint with
     * the amount typed in edit_number. Status 1 only hides the reward panel and keeps this screen
     * open.
     */
    protected View getDecorViewDialog_chat2() {

        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                mDialogWidget.dismiss();
                mDialogWidget = null;

                //调支付接口
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(MatchmakerDetailsActivity.this));
                httpParams.put("user_pay_pwd", password);
                // The amount is read when the password is submitted, so any edit made while the
                // password view is open is included.
                httpParams.put("money", edit_number.getText().toString());
                httpParams.put("user_id", matchmakerDetailsBean.getUser_id());
                OkGoRequest.post("https://api.host.example/Matchmaker/Task/reward_matchmaker", MatchmakerDetailsActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang2_big.setVisibility(View.GONE);

                            } else if (jsonObject.optInt("status") == 2) {
                                // Same status 2 handling as the chat payment: the user is offered
                                // the pay-password setup screen.
                                new CircleDialog.Builder(MatchmakerDetailsActivity.this)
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
                // Cancelling closes the dialog without sending anything.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }

}
