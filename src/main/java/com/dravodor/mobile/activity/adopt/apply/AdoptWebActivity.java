/*
 * Shows one of three web pages picked by the "type" extra. When the "value" extra is 0, it also
 * reveals an action button that posts a pass flag for that page's step. initViews chooses the
 * title, button text and URL, then shows a loading indicator. A tap on the button goes through
 * submitAgreement to WebSubmitCallback. Both the page and the flag depend on the same type field,
 * so they always refer to the same step.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import adopt.apply.callback.AdoptWebChromeClient;
import adopt.apply.callback.AdoptWebViewClient;
import adopt.apply.callback.WebSubmitCallback;
import app.api.ApiClient;

import java.util.HashMap;

public class AdoptWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These constants are not final; callers must put one of these values in the "type" extra, or
     * no page, title or button is set.
     */
    public static int TYPE_CONDITION = 1;
    public static int TYPE_STUDY = 2;
    public static int TYPE_AGREEMENT = 3;
    public int type;
    public TextView actionButton;
    public TextView titleView;
    public Context context;
    public UserInfo userInfo;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adoption_web);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        userInfo = YMApplication.getInstance().getUserInfo();
        // A missing extra falls back to the condition page.
        type = getIntent().getIntExtra("type", TYPE_CONDITION);

        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled before any URL is loaded, so the first page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdoptWebViewClient(this));
        webView.setWebChromeClient(new AdoptWebChromeClient(this));

        actionButton = (TextView) findViewById(R.id.btn_action);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        actionButton.setOnClickListener(this);

        // The action button is only shown when the step is not yet passed ("value" == 0)
        if (type == TYPE_CONDITION) {
            if (getIntent().getIntExtra("value", 0) == 0) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("我符合领养条件");
            }
            titleView.setText(getString(R.string.adopt_term_condition));
            webView.loadUrl("http://www.adoption-service.example/index.php/Index/mobile/applyCondition");
        } else if (type == TYPE_STUDY) {
            if (getIntent().getIntExtra("value", 0) == 0) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("已经阅读完毕");
            }
            titleView.setText(getString(R.string.adopt_term_study));
            webView.loadUrl("http://www.adoption-service.example/index.php/Index/mobile/applyKnowledge");
        } else if (type == TYPE_AGREEMENT) {
            if (getIntent().getIntExtra("value", 0) == 0) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("同意《领喵领养协议》");
            }
            titleView.setText(getString(R.string.adopt_term_agreement));
            webView.loadUrl("http://www.adoption-service.example/index.php/Index/mobile/applyAgreement");
        }
        showLoading(getString(R.string.loading));
    }

    /**
     * Exactly one flag is set for each known type. For example, type 2 posts pass_is_study=1. Any
     * other type posts an empty map.
     */
    private void submitAgreement() {
        HashMap<String, String> params = new HashMap<String, String>();
        if (type == TYPE_CONDITION) {
            params.put("pass_is_condition", "1");
        } else if (type == TYPE_STUDY) {
            params.put("pass_is_study", "1");
        } else if (type == TYPE_AGREEMENT) {
            params.put("pass_is_agreement", "1");
        }
        ApiClient apiService = new ApiClient(this);
        String url = "http://www.adoption-service.example/API/index.php?r=adoption/applyUpdate";
        // The reply is handled by WebSubmitCallback, which receives this activity.
        apiService.postUrl(params, url, new WebSubmitCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_action:
                submitAgreement();
                break;
            default:
                break;
        }
    }
}
