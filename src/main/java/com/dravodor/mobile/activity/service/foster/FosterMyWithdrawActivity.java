/*
 * Withdrawal request screen for a foster shop. onCreate binds the two account inputs and two
 * buttons, then posts an empty check request whose response goes to WithdrawRequestCallback. The
 * submit button's WithdrawSubmitListener gets this activity, and the public static submitFrom is
 * the way into the private submit from such helper classes. submit validates both inputs, shows a
 * loading indicator and posts the account, the holder name, money and the shop id from
 * AppState.fosterInfo.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.foster.task.WithdrawCallback;
import app.foster.task.WithdrawListOpenListener;
import app.foster.task.WithdrawRequestCallback;
import app.foster.task.WithdrawSubmitListener;
import app.api.ApiClient;
import app.api.ApiService;
import app.config.AppState;
import app.util.UiUtil;

import java.util.HashMap;

// 申请提现
public class FosterMyWithdrawActivity extends BaseActivity {

    /**
     * Set to this in initViews. The toasts in submit use it, so it is null until onCreate has run.
     */
    public Context context;

    public LinearLayout wrapLayout;

    public EditText accountInput;
    public EditText accountNameInput;
    public TextView coinText;
    public TextView withdrawListButton;

    /**
     * Read only by submit, and nothing in this class assigns it, so the code that fills it must do
     * so before the submit button is tapped or the money parameter is null.
     */
    public String money;

    /**
     * Public entry to the private submit, for classes outside this one that hold the activity.
     */
    public static void submitFrom(FosterMyWithdrawActivity activity) {
        activity.submit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foster_withdraw);

        initViews();

        // Runs after initViews so every public view field is already bound when the response
        // handler receives this activity.
        checkFoster();
    }

    private void checkFoster() {
        // Stays empty, so the check request carries no form fields.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(this);
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=withdraw/fosterCheck", new WithdrawRequestCallback(this));
    }

    private void initViews() {
        context = this;

        wrapLayout = (LinearLayout) findViewById(R.id.wrap_show);

        accountInput = (EditText) findViewById(R.id.et_account);
        accountNameInput = (EditText) findViewById(R.id.et_name);
        coinText = (TextView) findViewById(R.id.tv_coin);
        withdrawListButton = (TextView) findViewById(R.id.btn_withdraw_list);
        // setFlags replaces the whole flag set with the underline flag alone, which drops
        // anti-aliasing; the next line turns it back on.
        withdrawListButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        withdrawListButton.getPaint().setAntiAlias(true);

        withdrawListButton.setOnClickListener(new WithdrawListOpenListener(this));
        findViewById(R.id.btn_withdraw).setOnClickListener(new WithdrawSubmitListener(this));
    }

    private void submit() {
        // Only an exactly empty string is rejected, so input that is only spaces passes this check
        // and is sent as typed.
        if (accountInput.getText().toString().equals("")) {
            UiUtil.showToast(context, "请输入支付宝账号");
            return;
        }
        if (accountNameInput.getText().toString().equals("")) {
            UiUtil.showToast(context, "请输入支付宝账号姓名");
            return;
        }
        // Shown before the request; hiding it is left to whatever handles the response.
        showLoading(getResources().getString(R.string.waiting));

        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(this);
        params.put("account", accountInput.getText().toString());
        params.put("account_name", accountNameInput.getText().toString());
        params.put("money", money);
        params.put("shop_type", "1");
        // fosterInfo is dereferenced without a check, so it must already be set before a submit;
        // the int id is turned into a string by concatenating it with "".
        params.put("shop_id", AppState.fosterInfo.getFid() + "");
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=withdraw/create", new WithdrawCallback(this));
    }
}
