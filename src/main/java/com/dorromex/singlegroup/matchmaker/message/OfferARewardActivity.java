/*
 * Shows a paged, pull-to-refresh list of people recommended to the current user. From it the user
 * can delete one entry, clear the whole task, or pay a reward and then open a chat with a chosen
 * person. The presenter fetches pages and calls back showData, onEmpty or onNetError. Each of
 * these reads the shared page counter p to decide whether to replace the list or add to it.
 * Tapping a row's say-hi button stores that row in chosen. The reward button opens the
 * pay-password dialog only once chosen is set, and a paid reward opens the chat and closes the
 * activity.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.dialog.CenterActionDialog;
import com.dorromex.singlegroup.ui.mine.mysetting.changepwd.ChangePayPwdActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.DialogWidget;
import com.dorromex.singlegroup.widget.PayPasswordView;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferARewardActivity extends BaseActivity implements OfferARewardContract.View {
    /**
     * Row count the adapter held after the last showData. The load-more listener compares it with
     * p * 40 to tell whether the last page came back full.
     */
    int mCurrentCounter = 0;
    List<OfferARewardBean> been;
    OfferARewardAdapter adapter;
    Context context;
    /**
     * Page most recently requested, starting at 1. A refresh resets it, load more raises it, and a
     * failed later page lowers it again.
     */
    int p = 1;
    OfferARewardContract.Presenter presenter;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.layout_dashang1)
    RelativeLayout layout_dashang1;
    @BindView(R.id.layout_dashang1_big)
    RelativeLayout layout_dashang1_big;

    @BindView(R.id.tv_money_yuan)
    TextView tv_money_yuan;
    @BindView(R.id.tv_money_huamei)
    TextView tv_money_huamei;
    DialogWidget mDialogWidget;
    YWIMKit kit;//开启会话
    /**
     * Row whose say-hi button was tapped last. It stays null until then, which keeps the reward
     * dialog from opening.
     */
    OfferARewardBean chosen;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_offerareward);
        context = this;
        ButterKnife.bind(this);
        setActivityTitleName("媒婆给我推荐的Ta");
        tv_right.setText("清空");
        kit = (YWIMKit) YWAPI.getIMKitInstance(AccountUtils.getUser(this).getSecond_user_emchat_name(), Constants.APPKEY);
    }

    @Override
    protected void processLogic() {

        presenter = new OfferARewardPresenter(context);
        presenter.attachView(this);

        been = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OfferARewardAdapter(been, this);
        adapter.bindToRecyclerView(rv);
        // Load more fires when binding reaches the last row. disableLoadMoreIfNotFullPage turns it
        // off while the rows don't fill the RecyclerView.
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();

        ptr.setPtrHandler(new PtrDefaultHandler() {
                              @Override
                              public void onRefreshBegin(PtrFrameLayout frame) {
                                  // A pull during a load-more would reset p while a later page is
                                  // in flight. So the refresh ends at once and the load-more
                                  // carries on.
                                  if (adapter.isLoading()) {
                                      ptr.refreshComplete();
                                      return;
                                  }
                                  p = 1;
                                  presenter.lists(p);
                              }
                          }
        );

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Treats a full page as 40 rows. With p = 2 and 65 rows held, 65 < 80 means page 2
                // came back short, so loading ends. With 80 rows held, page 3 is requested.
                if (mCurrentCounter < p * 40) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.lists(p);
                }
            }
        }, rv);


        // The first load is a refresh started 100 ms later. onResume also triggers autoRefresh.
        ptr.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptr.autoRefresh(true);
                            }
                        }

                , 100);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, SingleDetailsActivity.class);
                // The detail screen gets the recommended person's user id and chat account name.
                intent.putExtra("user_id",been.get(position).getRecommend_user_id());
                intent.putExtra("second_user_emchat_name", been.get(position).getSecond_user_emchat_name());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_sayhi:
                        // Remembers this row for the reward flow, then opens the same detail
                        // screen as a plain row tap.
                        chosen = been.get(position);

                        Intent intent = new Intent(context, SingleDetailsActivity.class);
                        intent.putExtra("user_id",been.get(position).getRecommend_user_id());
                        intent.putExtra("second_user_emchat_name", been.get(position).getSecond_user_emchat_name());
                        startActivity(intent);
                        break;
                }
            }

        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press asks for confirmation, then deletes just this entry with type 1,
                // its id and its task id. On success the list reloads from page 1. Returning true
                // consumes the press so no row click follows.
                CenterActionDialog dialog = new CenterActionDialog(OfferARewardActivity.this);
                dialog.setActionString("您确定要删除吗？", "确定", "取消");
                dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                    @Override
                    public void sureAction() {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(context));
                        httpParams.put("id", been.get(position).getId());
                        httpParams.put("type", 1);
                        httpParams.put("task_id", been.get(position).getTask_id());
                        OkGoRequest.post("https://api.example/Matchmaker/Task/delRecommend", OfferARewardActivity.this, httpParams, new JsonCallback<LazyResponse<Void>>() {
                            @Override
                            public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                                super.onSuccess(voidLazyResponse, call, response);
                                ToastUtils.showShortToast(voidLazyResponse.getInfo());
                                ptr.autoRefresh(true);
                            }
                        });
                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                dialog.show();
                return true;
            }
        });

        // Clearing sends type 2 with the first row's task id and no entry id. Only a response
        // status of 1 refreshes the list and hides this button.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CenterActionDialog dialog = new CenterActionDialog(OfferARewardActivity.this);
                dialog.setActionString("您确定要清空吗？", "确定", "取消");
                dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
                    @Override
                    public void sureAction() {
                        // the task id is taken from the first entry, so there is nothing to clear without one
                        if (been.isEmpty()) {
                            return;
                        }

                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(context));
                        httpParams.put("type", 2);
                        httpParams.put("task_id", been.get(0).getTask_id());
                        OkGoRequest.post("https://api.example/Matchmaker/Task/delRecommend", OfferARewardActivity.this, httpParams, new JsonCallback<LazyResponse<Void>>() {
                            @Override
                            public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                                super.onSuccess(voidLazyResponse, call, response);
                                ToastUtils.showShortToast(voidLazyResponse.getInfo());
                                if (voidLazyResponse.getStatus() == 1) {
                                    ptr.autoRefresh(true);
                                    tv_right.setVisibility(View.GONE);
                                }
                            }
                        });

                    }

                    @Override
                    public void cancelAction() {

                    }
                });
                dialog.show();
            }
        });

    }

    @OnClick({R.id.layout_dashang1, R.id.layout_dashang1_big,})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_dashang1:
                // With no chosen row there is no user to reward, so the tap does nothing.
                if (chosen == null) {
                    break;
                }
                // getDecorViewDialog's callbacks dismiss mDialogWidget, so it must be assigned
                // before the user can confirm or cancel.
                mDialogWidget = new DialogWidget(this, getDecorViewDialog());
                mDialogWidget.show();
                break;
            case R.id.layout_dashang1_big:
                // Tapping the large reward panel only hides it.
                layout_dashang1_big.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the front, for example after the
        // detail or chat screen closes.
        ptr.autoRefresh(true);
    }

    @Override
    public void onEmpty() {
        // The presenter sends an empty result here only for page 1. Page 1 empties the list and
        // shows the empty layout. If p has moved past 1, loading is marked as ended.
        if (ptr != null) {
            ptr.refreshComplete();

        }

        if (been != null && adapter != null && p == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();

        }

        // Page 1 is emptied as in onEmpty; a failed later page is stepped back and asked again.
        if (been != null && adapter != null && p == 1) {
            been.clear();
            adapter.setNewData(been);
            adapter.setEmptyView(R.layout.empty_layout);

        } else if (been != null && adapter != null && p > 1) {
            p--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showData(List<OfferARewardBean> bean) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (adapter == null) {
            return;
        }
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        if (p == 1) {
            been.clear();
        }
        been.addAll(bean);
        // Shows the clear button again whenever rows exist, including after a clear hid it.
        if (been.size() > 0) {
            tv_right.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(been);
        adapter.loadMoreComplete();
        mCurrentCounter = adapter.getData().size();
    }


    protected View getDecorViewDialog() {
        // Builds the pay-password view. On confirm it closes the dialog, shows the progress dialog
        // and posts the password with the chosen person's user id to the reward endpoint. The JSON
        // status in the reply picks the outcome.
        return PayPasswordView.getInstance("", this, new PayPasswordView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                mDialogWidget.dismiss();
                mDialogWidget = null;
                progressDialog.show();
                HttpParams httpParams = new HttpParams();
                httpParams.put("token", AccountUtils.getUserToken(OfferARewardActivity.this));
                httpParams.put("user_pay_pwd", password);
                httpParams.put("user_id", chosen.getRecommend_user_id());
                OkGoRequest.post("https://api.example/Matchmaker/Task/reward", OfferARewardActivity.this, httpParams, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Status 1 means the reward went through. The kit opens a chat with
                            // the chosen person and this screen finishes.
                            if (jsonObject.optInt("status") == 1) {
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                                layout_dashang1_big.setVisibility(View.GONE);



                                String id = chosen.getSecond_user_emchat_name();
                                final Intent intentt = kit.getChattingActivityIntent(id);
                                startActivity(intentt);

                                finish();
                            } else if (jsonObject.optInt("status") == 2) {

                                new CircleDialog.Builder(OfferARewardActivity.this)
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
                                // Any other status only shows the server's message.
                                ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only the progress dialog needs hiding, since the pay dialog was already
                        // dismissed before the request.
                        progressDialog.dismiss();
                    }
                });

            }

            @Override
            public void onCancelPay() {
                // Cancelling only closes and drops the dialog; no request is sent.
                mDialogWidget.dismiss();
                mDialogWidget = null;
            }
        }).getView();
    }

}
