/*
 * Shows the foster-care agreement web page in a WebView with JavaScript enabled. If
 * AppState.fosterApply says the agreement has not been accepted, it also shows a button. Pressing
 * that button posts is_agreement=1 to the apply update endpoint, and WebAgreeCallback handles the
 * response.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import app.foster.task.ApWebViewClient;
import app.foster.task.ApWebChromeClient;
import app.foster.task.WebAgreeCallback;
import app.api.ApiClient;
import app.config.AppState;

import java.util.HashMap;

public class FosterApWebActivity extends BaseActivity implements View.OnClickListener {

    //说明页
    public static int DEFAULT_TYPE = 1;

    public WebView webView;
    public Context context;
    public UserInfo userInfo;
    public int pageType = DEFAULT_TYPE;
    public TextView pageTitleText, actionButton;


    private void initViews() {
        context = this;
        userInfo = YMApplication.getInstance().getUserInfo();

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ApWebViewClient(this));
        webView.setWebChromeClient(new ApWebChromeClient(this));

        actionButton = findViewById(R.id.btn_action);
        pageTitleText = findViewById(R.id.tv_page_title);

        actionButton.setOnClickListener(this);

        //说明页
        if (pageType == DEFAULT_TYPE) {
            // The button is made visible only when is_agreement is 0; otherwise it keeps the
            // visibility set in the layout.
            if(AppState.fosterApply.getIs_agreement() == 0) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("阅读并同意家庭寄养协议");
            }
            pageTitleText.setText("家庭寄养协议说明");

            webView.loadUrl("http://www.homestay.example/index.php/Index/mobile/fosterApply");
        }

        // The loading indicator appears after the load starts; the web clients created above
        // receive the activity.
        showLoading(getString(R.string.loading));
    }

    /**
     * 提交是否阅读协议
     */
    private void submitAgreement() {
        HashMap<String, String> defaultParams = new HashMap<String, String>();
        // With any other pageType the request would be sent with no parameters.
        if (pageType == DEFAULT_TYPE) {
            defaultParams.put("is_agreement", "1");
        }

        new ApiClient(this).postUrl(defaultParams,
                "http://www.homestay.example/API/index.php?r=fosterApply/update", new WebAgreeCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_apweb);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                submitAgreement();
                break;

        }
    }
}
