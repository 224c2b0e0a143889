/*
 * Screen for publishing, updating or stopping a reward task, all through the releaseReward
 * endpoint. On start it posts type 1 to fetch four amounts for the tiles; when a task_id extra is
 * present it then loads rewardDetails to prefill demands, message, selected amount and bonus. The
 * shared httpParams gathers the submission. The two EventBus handlers fill "demand" and
 * "message_to_matchmaker", tile clicks set type, and the publish button adds money and
 * big_red_envelopes before posting. The activity is registered on EventBus in loadViewLayout and
 * unregistered in onDestroy.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.EditInfoEvent;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.EditInfoInputActivity;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.InputEvent;
import com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput.MineDetailInputActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushOfferActivity extends BaseActivity {
    @BindView(R.id.btn_push_offer)
    Button btn_push_offer;
    @BindView(R.id.btn_stop_push)
    Button btn_stop_push;
    @BindView(R.id.layout_offer1)
    RelativeLayout layout_offer1;
    @BindView(R.id.layout_offer2)
    RelativeLayout layout_offer2;
    @BindView(R.id.layout_offer3)
    RelativeLayout layout_offer3;
    @BindView(R.id.layout_offer4)
    RelativeLayout layout_offer4;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;
    /**
     * Accumulates the publish request across events and clicks. It is created in processLogic and
     * only read when the publish button posts it.
     */
    private HttpParams httpParams;
    /**
     * Stays 0 until a tile is clicked; values 1 to 4 map to tv_type1 to tv_type4.
     */
    private int type;
    @BindView(R.id.tv_adreess)
    TextView tv_adreess;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.et_offer_success)
    EditText et_offer_success;
    @BindView(R.id.layout_editinfo)
    LinearLayout layout_editinfo;
    @BindView(R.id.tv_meiposay)
    TextView tv_meiposay;
    @BindView(R.id.view)
    View view;
    /**
     * Empty or null means a new reward. Otherwise the existing task's details are loaded and the
     * stop button is kept.
     */
    String task_id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_pushoffer);
        // Registered here so that onInputEvent and onEditInfoEvent receive results from the input
        // screens; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setActivityTitleName("发布悬赏");
        task_id = getIntent().getStringExtra("task_id");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void processLogic() {
        // The first tile starts selected, matching the default money put at the first amount once
        // the amounts arrive.
        layout_offer1.setSelected(true);
        httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(ctx));
        // A separate parameter set, so the "type" key used for fetching amounts never leaks into
        // the publish request held in httpParams.
        HttpParams httpParam = new HttpParams();
        httpParam.put("token", AccountUtils.getUserToken(this));
        httpParam.put("type", 1);
        OkGoRequest.post("https://api.example/Matchmaker/Task/releaseReward", this, httpParam, new JsonCallback<LazyResponse<List<String>>>(this, true) {
            @Override
            public void onSuccess(LazyResponse<List<String>> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                // Status 1 means success. The data list must hold at least four amounts; with
                // fewer, get throws, the catch below swallows it, later tiles stay unset and the
                // detail load is skipped.
                if (been.getStatus() == 1) {
                    try {
                        // Each amount gets a one-character currency suffix; later code strips it
                        // with substring(0, length - 1), so "100" shows with the suffix and is
                        // read back as "100".
                        tv_type1.setText(been.getData().get(0) + "元");
                        httpParams.put("money", been.getData().get(0));
                        tv_type2.setText(been.getData().get(1) + "元");
                        tv_type3.setText(been.getData().get(2) + "元");
                        tv_type4.setText(been.getData().get(3) + "元");
                        // Details load only after the amounts are on the tiles, because the
                        // selected amount is found by comparing against that tile text.
                        if (!TextUtils.isEmpty(task_id)) {
                            HttpParams httpParam = new HttpParams();
                            httpParam.put("token", AccountUtils.getUserToken(PushOfferActivity.this));
                            httpParam.put("id", task_id);
                            OkGoRequest.post("https://api.example/Matchmaker/Task/rewardDetails", this, httpParam, new JsonCallback<LazyResponse<offerdetailbean>>(PushOfferActivity.this, true) {
                                @Override
                                public void onSuccess(LazyResponse<offerdetailbean> been, Call call, Response response) {
                                    super.onSuccess(been, call, response);
                                    if (been.getStatus() == 1) {
                                        try {
                                            // Demand entries are read by position in the same
                                            // order as the comma-joined "demand" string built in
                                            // onEditInfoEvent. Fewer than five entries throw, are
                                            // caught below, and leave the remaining fields
                                            // unfilled.
                                            tv_adreess.setText(been.getData().getDemand().get(0));
                                            tv_age.setText(been.getData().getDemand().get(1));
                                            tv_height.setText(been.getData().getDemand().get(2));
                                            tv_get.setText(been.getData().getDemand().get(3));
                                            tv_xueli.setText(been.getData().getDemand().get(4));
                                            tv_meiposay.setText(been.getData().getMessage_to_matchmaker());
                                            // State "1" hides the stop button and divider. State
                                            // "0" relabels the publish button and shows the
                                            // divider. Any other value changes neither.
                                            if (been.getData().getState().equals("1")) {
                                                btn_stop_push.setVisibility(View.GONE);
                                                view.setVisibility(View.GONE);
                                            } else if (been.getData().getState().equals("0")) {
                                                btn_push_offer.setText("更新悬赏");
                                                view.setVisibility(View.VISIBLE);
                                            }
                                            // All tiles are cleared first. If no tile text matches
                                            // the server amount, none stays selected and money
                                            // keeps the first amount put earlier.
                                            layout_offer1.setSelected(false);
                                            layout_offer2.setSelected(false);
                                            layout_offer3.setSelected(false);
                                            layout_offer4.setSelected(false);

                                            // The match is by exact string, so a server amount of
                                            // "100.00" does not match a tile showing "100" plus
                                            // its suffix.
                                            if (been.getData().getMoney().equals(tv_type1.getText().toString().substring(0, tv_type1.getText().toString().length() - 1))) {
                                                layout_offer1.setSelected(true);
                                                httpParams.put("money", tv_type1.getText().toString().substring(0, tv_type1.getText().toString().length() - 1));
                                            } else if (been.getData().getMoney().equals(tv_type2.getText().toString().substring(0, tv_type2.getText().toString().length() - 1))) {
                                                layout_offer2.setSelected(true);
                                                httpParams.put("money", tv_type2.getText().toString().substring(0, tv_type2.getText().toString().length() - 1));
                                            } else if (been.getData().getMoney().equals(tv_type3.getText().toString().substring(0, tv_type3.getText().toString().length() - 1))) {
                                                layout_offer3.setSelected(true);
                                                httpParams.put("money", tv_type3.getText().toString().substring(0, tv_type3.getText().toString().length() - 1));
                                            } else if (been.getData().getMoney().equals(tv_type4.getText().toString().substring(0, tv_type4.getText().toString().length() - 1))) {
                                                layout_offer4.setSelected(true);
                                                httpParams.put("money", tv_type4.getText().toString().substring(0, tv_type4.getText().toString().length() - 1));
                                            }
                                            // The bonus field is only overwritten when the server
                                            // returns a non-empty value.
                                            if (!TextUtils.isEmpty(been.getData().getBig_red_envelopes())) {
                                                et_offer_success.setText(been.getData().getBig_red_envelopes());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        ToastUtils.showShortToast(been.getInfo());
                                    }

                                }
                            });
                        } else {
                            btn_stop_push.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    ToastUtils.showShortToast(been.getInfo());
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputEvent(InputEvent event) {
        // Only type 1 events are handled; any other type is ignored.
        if (event.getType() == 1) {
            tv_meiposay.setText(event.getContext());
            httpParams.put("message_to_matchmaker", event.getContext());
        }
    }

    /**
     * Until this event arrives, httpParams has no "demand" key, even when the fields were
     * prefilled from rewardDetails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInfoEvent(EditInfoEvent event) {
        tv_adreess.setText(event.getAdreess());
        tv_age.setText(event.getAge());
        tv_height.setText(event.getHeight());
        tv_get.setText(event.getGet());
        tv_xueli.setText(event.getXueli());
        // Joined in the same order the detail load reads them, for example address A, age B,
        // height C, get D, xueli E give "A,B,C,D,E".
        httpParams.put("demand", event.getAdreess() + "," + event.getAge() + "," + event.getHeight() + "," + event.getGet() + "," + event.getXueli());
    }

    @OnClick({R.id.btn_push_offer, R.id.layout_offer1, R.id.layout_offer2, R.id.layout_offer3, R.id.layout_offer4, R.id.btn_stop_push, R.id.layout_editinfo, R.id.layout_edit_meiposay})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Each tile case selects only its own layout and records its index; the amount itself
            // is read from the tile text when publishing.
            case R.id.layout_offer1:
                layout_offer1.setSelected(true);
                layout_offer2.setSelected(false);
                layout_offer3.setSelected(false);
                layout_offer4.setSelected(false);
                type = 1;


                break;
            case R.id.layout_offer2:
                layout_offer1.setSelected(false);
                layout_offer2.setSelected(true);
                layout_offer3.setSelected(false);
                layout_offer4.setSelected(false);
                type = 2;

                break;
            case R.id.layout_offer3:
                layout_offer1.setSelected(false);
                layout_offer2.setSelected(false);
                layout_offer3.setSelected(true);
                layout_offer4.setSelected(false);
                type = 3;

                break;
            case R.id.layout_offer4:
                layout_offer1.setSelected(false);
                layout_offer2.setSelected(false);
                layout_offer3.setSelected(false);
                layout_offer4.setSelected(true);
                type = 4;

                break;
            case R.id.btn_push_offer:
                httpParams.put("token", AccountUtils.getUserToken(this));
                // If no tile was clicked, type is 0 and no branch runs, so the money put while
                // loading is sent: the first amount, or the matched amount for an existing task.
                if (type == 1) {
                    httpParams.put("money", tv_type1.getText().toString().substring(0, tv_type1.getText().toString().length() - 1));
                } else if (type == 2) {
                    httpParams.put("money", tv_type2.getText().toString().substring(0, tv_type2.getText().toString().length() - 1));
                } else if (type == 3) {
                    httpParams.put("money", tv_type3.getText().toString().substring(0, tv_type3.getText().toString().length() - 1));
                } else if (type == 4) {
                    httpParams.put("money", tv_type4.getText().toString().substring(0, tv_type4.getText().toString().length() - 1));
                }
                // Sent exactly as typed, including an empty string.
                httpParams.put("big_red_envelopes", et_offer_success.getText().toString());
                // This callback is built without the activity arguments the others pass. Only
                // status 1 shows a toast and closes; any other status leaves the screen open with
                // no message.
                OkGoRequest.post("https://api.example/Matchmaker/Task/releaseReward", this, httpParams, new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                        super.onSuccess(been, call, response);
                        if (been.getStatus() == 1) {
                            ToastUtils.showShortToast(been.getInfo());
                            finish();
                        }
                    }
                });
                break;

            case R.id.btn_stop_push:
                // The stop request carries only token and type 2, not task_id or any of the
                // collected httpParams.
                HttpParams httpParam = new HttpParams();
                httpParam.put("token", AccountUtils.getUserToken(this));
                httpParam.put("type", 2);
                OkGoRequest.post("https://api.example/Matchmaker/Task/releaseReward", this, httpParam, new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> been, Call call, Response response) {
                        super.onSuccess(been, call, response);

                        if (been.getStatus() == 1) {
                            try {
                                ToastUtils.showShortToast(been.getInfo());
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            ToastUtils.showShortToast(been.getInfo());
                        }
                    }
                });
                break;
            case R.id.layout_editinfo:
                // The current texts are passed trimmed; edited values come back through
                // onEditInfoEvent.
                Intent intent2 = new Intent(this, EditInfoInputActivity.class);
                intent2.putExtra("adreess", tv_adreess.getText().toString().trim());
                intent2.putExtra("age", tv_age.getText().toString().trim());
                intent2.putExtra("height", tv_height.getText().toString().trim());
                intent2.putExtra("get", tv_get.getText().toString().trim());
                intent2.putExtra("xueli", tv_xueli.getText().toString().trim());
                startActivity(intent2);
                break;
            case R.id.layout_edit_meiposay:
                // Type 1 is passed, which is the only InputEvent type onInputEvent acts on to
                // update the message.
                Intent intent = new Intent(PushOfferActivity.this, MineDetailInputActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("original", tv_meiposay.getText().toString().trim());
                startActivity(intent);
                break;
        }
    }
}
