/*
 * The page type picks both the title and the query value of the URL. The URL passes through
 * OkGoRequest.toServer, so a configured server replaces the host just as it does for API calls.
 * The WebView is built in code and added to the layout's container.
 */
package com.dorromex.singlegroup.ui.find;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.OkGoRequest;

/**
 * The find tab's web pages: extra "type" 0 is 聊大学堂, 1 is 幸福圈, each a page of the backend.
 */
public class FindWebPageActivity extends BaseActivity {

    private static final String PAGE = "http://app.example/index.php/Api/Find/page?type=";

    @BindView(R.id.ll_webpage)
    LinearLayout webpage;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_find_web_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // A missing extra reads as 0. Any value other than 0 gets the 幸福圈 title but is still sent
        // as it is, for example 5 loads ...type=5.
        int type = getIntent().getIntExtra("type", 0);
        setActivityTitleName(type == 0 ? "聊大学堂" : "幸福圈");
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webpage.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(OkGoRequest.toServer(PAGE + type));
    }
}
