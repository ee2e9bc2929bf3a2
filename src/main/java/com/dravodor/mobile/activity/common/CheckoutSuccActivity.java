/*
 * Shows the payment-success screen and, as soon as it opens, posts an empty parameter map to the
 * after-pay endpoint while a loading indicator is showing. The "is_recharge" extra changes the
 * result text to a recharge message. Closing the screen and handling the response are done by
 * listener classes that are given this activity.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;
import app.activity.callback.CheckoutCloseListener;
import app.activity.callback.CheckoutResponseCallback;
import app.api.ApiClient;

import com.dravodor.mobile.R;

import java.util.HashMap;

public class CheckoutSuccActivity extends BaseActivity {

    public Context context;
    public TextView resultText;
    public boolean isRecharge;

    private void requestAfterPay() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String url = "http://www.app-server.example/API/index.php?r=userInfo/afterPay";
        ApiClient apiClient = new ApiClient(this);
        // The request carries no parameters, so the server has to identify the user some other way
        // than this map.
        apiClient.postUrl(params, url, new CheckoutResponseCallback(this));
    }

    private void initViews() {
        context = this;
        isRecharge = getIntent().getBooleanExtra("is_recharge", false);
        resultText = (TextView) findViewById(R.id.tv_result);
        if (isRecharge) {
            resultText.setText("充值成功");
        }
        findViewById(R.id.btn_submit).setOnClickListener(new CheckoutCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_succ);
        initViews();
        // Runs after initViews, so context and resultText are already set when the request starts.
        requestAfterPay();
    }
}
