/*
 * Shows one system notice. processLogic creates the presenter and asks it for the notice named by
 * the "push_history_id" extra. showInfo then renders the reply as HTML in a new WebView added to a
 * container. The presenter is detached in onDestroy, so replies that arrive after the screen is
 * gone are dropped.
 */
package com.dorromex.singlegroup.ui.message.mymessage;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.bean.SysMessageListModel;

/**
 * 系统消息详情: the notice push_history_id, its content shown as a web page.
 */
public class SysMessageInfoActivity extends BaseActivity implements SysMessageInfoContract.View {

    @BindView(R.id.sys_message_info)
    LinearLayout sys_webView;
    SysMessageInfoContract.Presenter presenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sys_message_info);
        ButterKnife.bind(this);
        setActivityTitleName("消息详情");
    }

    @Override
    protected void processLogic() {
        presenter = new SysMessageInfoPresenter(this);
        presenter.attachView(this);
        presenter.getSysMessageInfo(getIntent().getStringExtra("push_history_id"));
    }

    @Override
    public void showInfo(SysMessageListModel info) {
        WebView webView = new WebView(this);
        // Only the title is HTML-escaped. The creation time and the content are inserted as raw
        // markup, so any formatting in the content renders.
        webView.loadDataWithBaseURL(null, "<h3>" + TextUtils.htmlEncode(info.getTitle()) + "</h3><p>" + info.getCreate_time()
                + "</p>" + info.getContent(), "text/html", "utf-8", null);
        // Each showInfo call adds another WebView, so repeated replies stack in the container.
        sys_webView.addView(webView);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onNetError() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference; its callbacks check for null and then skip
        // showInfo and onNetError.
        presenter.detachView();
    }
}
