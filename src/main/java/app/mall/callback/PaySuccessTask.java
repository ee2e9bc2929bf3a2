/*
 * Handles the purchase response on the UI thread. When return_code is 1000, it closes the activity
 * stored as previousActivity, shows the success toast, sets the shared cart-pay flag, opens the
 * cart list and finishes checkout. Any other code shows the server's return_info.
 */
package app.mall.callback;

import android.content.Intent;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.CartListActivity;

import app.config.AppState;
import app.manager.ActivityUtils;
import app.util.UiUtil;

import org.json.JSONObject;

/**
 * @功能 购买成功
 *
 */
public class PaySuccessTask implements Runnable {

    public final PayCallback owner;

    public final String json;

    public PaySuccessTask(PayCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                ActivityUtils.getInstance().finishActivity(owner.activity.previousActivity);
                UiUtil.showToastResource(owner.activity.context, R.string.pay_success);

                // The cart list reached next opens the payment-success page on this flag.
                AppState.cartPaySuccess = true;

                // FLAG_ACTIVITY_CLEAR_TOP brings back a cart list already in the task and closes
                // every activity above it, rather than stacking a second cart list.
                Intent i = new Intent(owner.activity.context, CartListActivity.class);
                owner.activity.startActivity(i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                owner.activity.finish();
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key, such as no return_info, ends here with a generic
            // toast.
            UiUtil.showToast(owner.activity.context, "支付结果解析失败");
        }
        // Runs on every path, including a parse error, so loading is always hidden.
        owner.activity.hideLoading();
    }
}
