/*
 * Wallet screen that shows the balance, with links to recharge and the wallet log, a balance note
 * dialog and an exchange-code field. onCreate wires the views and sends a wallet request, which
 * WalletInfoCallback handles. onResume redraws the balance from the user info held by the
 * application object, so the figure updates each time the screen returns.
 */
package com.dravodor.mobile.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.manager.ActivityUtils;
import app.format.PriceFormatter;
import app.member.WalletInfoCallback;
import app.ui.dialog.OptionDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public UserInfo userInfo;

    public TextView exchangeButton;
    public TextView rechargeButton;
    public TextView balanceText;
    public TextView logButton;
    public EditText exchangeCodeInput;
    public RelativeLayout balanceHintLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        initViews();
        loadWallet();
    }

    /**
     * Sends no parameters; the callback receives this activity.
     */
    private void loadWallet() {
        HashMap<String, String> params = new HashMap<String, String>();

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://www.shop.example/API/index.php?r=wallet/index", new WalletInfoCallback(this));
    }

    private void initViews() {
        context = this;
        // ActivityUtils is set up with this activity before any click can run.
        ActivityUtils.init(context);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        balanceHintLayout = (RelativeLayout) findViewById(R.id.rl_balance_hint);
        exchangeButton = (TextView) findViewById(R.id.tv_duihuan);
        rechargeButton = (TextView) findViewById(R.id.btn_recharge);
        exchangeCodeInput = (EditText) findViewById(R.id.et_duihuan);
        logButton = (TextView) findViewById(R.id.tv_log);

        rechargeButton.setOnTouchListener(UiUtil.touchListener);
        rechargeButton.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        balanceHintLayout.setOnClickListener(this);
        logButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                Intent iRecharge = new Intent(context, RechargeActivity.class);
                startActivity(iRecharge);
                break;
            case R.id.rl_balance_hint:
                // Shows fixed text in a dialog; no request is made.
                OptionDialog.descriptionDialog(context, "余额说明", "钱包余额可用来支付萌宠所有的商品和服务，暂时不可提现").show();
                break;
            case R.id.tv_duihuan:
                // The code is never sent anywhere. An empty field asks for a code, and any other
                // text gets the code-not-found toast.
                if (exchangeCodeInput.getText().toString().equals("")) {
                    UiUtil.showToast(context, "请填写兑换码");
                } else {
                    UiUtil.showToast(context, "兑换码不存在");
                }
                break;
            case R.id.tv_log:
                Intent iLog = new Intent(context, WalletLogActivity.class);
                startActivity(iLog);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first balance shown comes from cached user info,
        // before the wallet request returns.
        refreshBalance();
    }

    /**
     * Rereads the application's user info on every call, so the balance follows any update stored
     * there. The user info must not be null here.
     */
    public void refreshBalance() {
        userInfo = YMApplication.getInstance().getUserInfo();
        balanceText.setText(PriceFormatter.format(userInfo.getWallet_balance()));
    }
}
