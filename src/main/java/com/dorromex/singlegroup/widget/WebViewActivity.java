/*
 * Sets up the WebView once in processLogic: JavaScript is on, and a plain WebViewClient makes
 * links open inside this view rather than in an outside browser.
 */
package com.dorromex.singlegroup.widget;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the page of extra "url", with the extra "title" as its title when given.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title gives an empty bar title, never null.
        setActivityTitleName(TextUtils.isEmpty(title) ? "" : title);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
