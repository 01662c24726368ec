/*
 * Shows one web page: initView sets the heading from the title extra and prepares a WebView with
 * JavaScript enabled, and initData loads the url extra into it, so initData relies on mWebView
 * having been set in initView.
 */
package com.zendeto.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendeto.R;
import com.zendeto.base.BaseActivity;

/**
 * 网页：标题取 extra "title"，地址取 extra "url"
 */
public class WebViewActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // A missing url extra leaves the page blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }
}
