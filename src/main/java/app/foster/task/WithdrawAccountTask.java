/*
 * Fills the withdraw screen from the account response on the UI thread. On return_code 1000 it
 * shows the balance, reveals the content layout and fills the Alipay account and name inputs from
 * data.withdraw_account. Otherwise it toasts return_info.
 */
package app.foster.task;

import android.view.View;

import com.dravodor.mobile.bean.WithdrawAccount;

import org.json.JSONObject;

import app.util.JsonUtil;

import static app.util.UiUtil.showToast;

public class WithdrawAccountTask implements Runnable {
    public final WithdrawRequestCallback callback;
    public final String response;

    public WithdrawAccountTask(WithdrawRequestCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                callback.activity.money = data.getString("balance");
                // The balance text is shown as is after a ¥ sign, so "12.50" becomes "¥12.50". The
                // money field keeps the string without the prefix.
                callback.activity.coinText.setText("¥" + callback.activity.money);
                // The content layout is made visible only on a successful load, so a refused or
                // unparsable response leaves it as it was.
                callback.activity.wrapLayout.setVisibility(View.VISIBLE);
                WithdrawAccount account = JsonUtil.parseObject(data.getString("withdraw_account"), new WithdrawAccount());
                callback.activity.accountInput.setText(account.getAlipay_account());
                callback.activity.accountNameInput.setText(account.getAlipay_name());
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {

        }
    }
}
