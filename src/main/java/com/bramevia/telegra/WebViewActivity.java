/*
 * Loads the URL saved under web_view_url in the default shared preferences into the layout's
 * WebView, after installing InAppWebViewClient. The layout must be set before findViewById, or
 * web_view would not be found.
 */
package com.bramevia.telegra;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import app.guide.BaseActivity;
import app.guide.InAppWebViewClient;

/**
 * Shows the stored web_view_url; links followed from it load in the same view.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.loadUrl(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("web_view_url", ""));
    }
}
