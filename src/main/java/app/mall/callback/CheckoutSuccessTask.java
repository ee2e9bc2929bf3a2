package app.mall.callback;

import com.dravodor.mobile.R;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Handles the WeChat pay-token reply of the checkout. The app has no WeChat pay client, so the
 * order stays unpaid; any other return code shows the server's return_info.
 */
public class CheckoutSuccessTask implements Runnable {

    public final CheckoutPayCallback owner;

    public final String json;

    public CheckoutSuccessTask(CheckoutPayCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.getInt("return_code") == 1000) {
                UiUtil.showToastResource(owner.activity.context, R.string.pay_failure);
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception e) {
        }
        owner.activity.hideLoading();
    }
}
