package com.melridor.xinfinance.commonres.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.jess.arms.di.component.AppComponent;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.util.ShareUtils;
import com.zyyoona7.popup.EasyPopup;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import me.jessyan.armscomponent.commonres.R;

/**
 * In-app web page. Started with {@link #start}, {@link #startWithShare} or an Intent whose extras
 * hold "link" (the url) and "title". The toolbar title is the given title, or the page's own
 * title when none was given. Back goes back in the page history first.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    private String link;
    private String title;
    // The share button shows when a share title is given.
    private String shareTitle;
    private String shareContent;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        launch(context, intent);
    }

    public static void startWithShare(Context context, String url, String title, String shareTitle, String shareContent) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        launch(context, intent);
    }

    // A receiver or the application context needs a new task to start an activity.
    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.public_activity_web;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        link = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        setTitle(title == null ? "" : title);

        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        View shareButton = findViewById(R.id.iv_web_share);
        shareButton.setVisibility(TextUtils.isEmpty(shareTitle) ? View.GONE : View.VISIBLE);
        shareButton.setOnClickListener(v -> showSharePopup());
        progressBar = findViewById(R.id.pb_web_progress);
        webView = findViewById(R.id.wv_web_content);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this page; other schemes (tel:, weixin:, ...) go to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    setTitle(pageTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        }
    }

    /**
     * 分享到微信好友 / 朋友圈 (web page). The session token the link may carry is not shared.
     */
    private void showSharePopup() {
        EasyPopup sharePopup = EasyPopup.create()
                .setContentView(this, R.layout.pop_strategy_share)
                .setFocusAndOutsideEnable(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .apply();
        android.net.Uri uri = android.net.Uri.parse(link);
        android.net.Uri.Builder shareUri = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!"token".equals(name)) {
                for (String value : uri.getQueryParameters(name)) {
                    shareUri.appendQueryParameter(name, value);
                }
            }
        }
        String shareUrl = shareUri.build().toString();
        sharePopup.findViewById(R.id.rl_pop_strategy_share_wx).setOnClickListener(v -> {
            ShareUtils.shareToWechat(this, "", Wechat.Name, 3, shareTitle, shareContent, shareUrl);
            sharePopup.dismiss();
        });
        sharePopup.findViewById(R.id.rl_pop_strategy_share_friend).setOnClickListener(v -> {
            ShareUtils.shareToWechat(this, "", WechatMoments.Name, 3, shareTitle, shareContent, shareUrl);
            sharePopup.dismiss();
        });
        sharePopup.findViewById(R.id.iv_pop_strategy_share_cancel).setOnClickListener(v -> sharePopup.dismiss());
        sharePopup.showAtLocation(getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onTitleChanged(CharSequence newTitle, int color) {
        super.onTitleChanged(newTitle, color);
        android.widget.TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(newTitle);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
