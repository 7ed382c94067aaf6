package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tlink.prinerix.R;

import app.ui.listener.HtmlCloseClickListener;
import app.ui.listener.HtmlReopenClickListener;

/**
 * Shows one web page: the "url" extra in a WebView, with the "title" extra above it. Links opened
 * by the page stay inside this screen.
 */
public class HtmlActivity extends BaseActivity {

    public ImageView mBackIv;
    public TextView mTitleTv;
    public ImageView mRefreshIv;
    public WebView mWebView;

    public String url;
    public String title;

    // Static accessors used by the listener classes
    public static String getUrl(HtmlActivity activity) {
        return activity.url;
    }

    public static String getPageTitle(HtmlActivity activity) {
        return activity.title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        initView2();
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv = (ImageView) findViewById(R.id.iv_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRefreshIv = (ImageView) findViewById(R.id.iv_refresh);
        mWebView = (WebView) findViewById(R.id.wv_html);

        mBackIv.setOnClickListener(new HtmlCloseClickListener(this));
        mRefreshIv.setOnClickListener(new HtmlReopenClickListener(this));

        // Without a title extra the title row stays empty.
        mTitleTv.setText(title == null ? "" : title);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Goes back inside the page history first; only the first page closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
