/*
 * Lets the user report one post by tapping a category. onCreate takes the post's community_id from
 * the launching intent. Each category tap sends the token, that id and the category's label text
 * to the complaint endpoint, then shows the server's info message as a toast before the screen
 * closes. Tapping tv_send only closes the screen without reporting.
 */
package com.dorromex.singlegroup.ui.find.mynote;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends Activity {
    String community_id;
    @BindView(R.id.guanggao)
    TextView guanggao;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.zhapian)
    TextView zhapian;
    @BindView(R.id.seqing)
    TextView seqing;
    @BindView(R.id.saorao)
    TextView saorao;
    @BindView(R.id.xujia)
    TextView xujia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // community_id stays null if the launching intent carries no such extra.
            community_id = getIntent().getStringExtra("community_id");
        }
    }

    /**
     * Each of the five category views maps to one fixed label that is sent as complaint_classify.
     * tv_send is bound here as well but makes no request.
     */
    @OnClick({R.id.guanggao, R.id.zhapian, R.id.seqing, R.id.saorao, R.id.xujia, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanggao:
                report("广告");
                break;
            case R.id.zhapian:
                report("诈骗");
                break;
            case R.id.seqing:
                report("色情");
                break;
            case R.id.saorao:
                report("骚扰");
                break;
            case R.id.xujia:
                report("虚假信息");
                break;
            case R.id.tv_send:
                finish();
                break;
        }
    }

    /**
     * s is sent unchanged as complaint_classify, together with the stored token and the post id.
     */
    private void report(String s) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(ReportActivity.this));
        httpParams.put("id", community_id);
        httpParams.put("complaint_classify", s);
        OkGoRequest.post("http://app.example/Api/Community/complaintCommunity", ReportActivity.this, httpParams, new StringCallback() {
            @Override
            public void onSuccess(String o, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // Status 1 and any other status are handled alike: the server's info text is
                    // toasted and the screen closes, whether the report was accepted or refused.
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                        finish();
                    } else {
                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network error only the base callback runs, and the screen stays open so
                // another category can be tapped.
                super.onError(call, response, e);
            }
        });
    }
}
