package com.zaltatec.plus.activities;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zaltatec.plus.R;
import com.zaltatec.plus.manger.NestedWebView;

import ui.ActivityHost;

/**
 * Plays a web video: loads the intent's video_url in a NestedWebView with JavaScript on.
 */
public class WebviewPlayer extends ActivityHost {
    public NestedWebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_player);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("video_url"));
    }
}
