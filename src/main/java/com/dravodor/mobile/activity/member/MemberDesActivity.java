/*
 * Shows one fixed web page. initViews, called once from onCreate, sets the title from a string
 * resource, turns on JavaScript and loads MEMBER_DES_URL into the WebView.
 */
package com.dravodor.mobile.activity.member;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

/**
 * The membership description (member prices and rights), a page of the web site.
 */
public class MemberDesActivity extends BaseActivity {

    public static final String MEMBER_DES_URL = "http://www.appsite.example/index.php/Index/mobile/memberDes";

    public TextView titleView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_des);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.web_title);
        webView = (WebView) findViewById(R.id.web_view);

        titleView.setText(R.string.member_des_title);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a plain WebViewClient, links open inside this WebView instead of being handed to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MEMBER_DES_URL);
    }
}
