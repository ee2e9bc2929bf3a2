/*
 * Shows a page of rehoming health requirements in a WebView with JavaScript enabled, plus a button
 * that opens PetPubBasicActivity and closes this page. Page events go to SendConfirmWebViewClient
 * and SendConfirmWebChromeClient, both given this activity. The loading indicator is shown right
 * after loadUrl is called, while the page loads.
 */
package com.dravodor.mobile.activity.adopt.sender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.bean.UserInfo;

import app.adopt.sender.callback.SendConfirmWebViewClient;
import app.adopt.sender.callback.SendConfirmWebChromeClient;
import app.base.BaseActivity;

/**
 * 宠物送养确认页面
 */
public class AdoptSendConfirmActivity extends BaseActivity implements View.OnClickListener {

    public int type;
    public UserInfo userInfo;
    public Context context;
    public TextView actionButton, titleView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_confirm);

        initViews();
    }


    private void initViews() {
        context = this;
        userInfo = YMApplication.getInstance().getUserInfo();

        // type defaults to 1 when the launching intent has no such extra.
        type = getIntent().getIntExtra("type", 1);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SendConfirmWebViewClient(this));
        webView.setWebChromeClient(new SendConfirmWebChromeClient(this));

        actionButton = (TextView) findViewById(R.id.btn_action);
        titleView = (TextView) findViewById(R.id.tv_page_title);

        actionButton.setOnClickListener(this);
        // The shared action button is made visible and relabelled here, since this page uses it as
        // the agreement button.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("猫咪符合要求并同意领养协议");
        webView.loadUrl("https://www.adoptcenter.example/index.php/Index/mobile/adoptSendHealthDesc");

        showLoading(getString(R.string.loading));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_action){
            Intent intent = new Intent(context, PetPubBasicActivity.class);
            startActivity(intent);
            // Finishing after starting the next page means Back from that page does not return to
            // this confirmation.
            finish();
        }
    }
}
