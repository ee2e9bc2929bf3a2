/*
 * Handles the payment check response on the UI thread. Return_code 1000 sets the cart payment
 * flag, returns to the cart list and closes this screen. Other codes toast return_info, and a
 * parse error toasts a fixed message.
 */
package app.foster.task;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.CartListActivity;

import org.json.JSONObject;

import app.config.AppState;

import static app.util.UiUtil.showToast;
import static app.util.UiUtil.showToastResource;

public class PaySuccessTask implements Runnable {
    public final PayCheckCallback callback;
    public final String response;

    public PaySuccessTask(PayCheckCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                showToastResource(callback.activity.context, R.string.pay_success);
                // The cart list reached next opens the payment-success page on this flag.
                AppState.cartPaySuccess = true;
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing
                // CartListActivity in the task, so the cart list ends up on top.
                callback.activity.startActivity(new Intent(callback.activity.context, CartListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                callback.activity.finish();
            } else {
                showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
            showToast(callback.activity.context, "支付结果解析失败");
        }
        // Sits outside the try so loading is closed on every path, parse errors included.
        callback.activity.hideLoading();
    }
}
