/*
 * Handles the server reply for an order that needs no payment. On code 1000 it shows the success
 * string, sets AppState.cartPaySuccess and returns to the cart list. Otherwise it toasts
 * return_info, or a fixed message on a parse exception. Loading is hidden on every path.
 */
package app.service.booking;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.CartListActivity;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

public class FreeOrderSuccessTask implements Runnable {
    public final FreeOrderCallback owner;
    public final String json;

    public FreeOrderSuccessTask(FreeOrderCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);

            int returnCode = result.getInt("return_code");
            if (returnCode == 1000) {
                UiUtil.showToastResource(owner.activity.context, R.string.pay_success);
                AppState.cartPaySuccess = true;
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity forward and closes the
                // activities above it in the task. finish then closes this checkout screen as
                // well.
                owner.activity.startActivity(new Intent(owner.activity.context, CartListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                owner.activity.finish();
            } else {
                // 失败
                String message = result.getString("return_info");
                UiUtil.showToast(owner.activity.context, message);
            }
        } catch (Exception e) {
            UiUtil.showToast(owner.activity.context, "支付结果解析失败");
        }
        // Outside the try, so loading closes after success, after an error code, and after a parse
        // exception.
        owner.activity.hideLoading();
    }
}
