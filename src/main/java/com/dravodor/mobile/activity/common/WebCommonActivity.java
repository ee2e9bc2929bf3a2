/*
 * Displays a web page in a WebView. The address comes from the "web_url" extra of the starting
 * intent and the header text from the "web_title" extra. A loading indicator is shown before the
 * load starts, and WebCommonClient and WebCommonChromeClient receive page events with this
 * activity. The back key steps through the page history before leaving the screen.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.activity.callback.WebCommonClient;
import app.activity.callback.WebCommonChromeClient;

/**
 * web页面
 */
public class WebCommonActivity extends BaseActivity {

  public Context	context;
  public TextView	titleView;
  public WebView	webView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_webview);
    initViews();
  }

  /**
   * init views
   */
  private void initViews() {
    context = this;
    titleView = (TextView) findViewById(R.id.web_title);
    webView = (WebView) findViewById(R.id.web_view);

    // 载入加载.....
    showLoading("加载中....");
    webView.loadUrl(getIntent().getStringExtra("web_url"));
    titleView.setText(getIntent().getStringExtra("web_title"));

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);

    webView.setWebViewClient(new WebCommonClient(this));
    webView.setWebChromeClient(new WebCommonChromeClient(this));

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back navigates inside the WebView only while it has history; otherwise, and for every other
    // key, the event goes to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

}
