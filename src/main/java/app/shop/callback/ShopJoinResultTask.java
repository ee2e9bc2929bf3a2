/*
 * Handles a join submission response on the UI thread. Return_code 1000 shows a fixed success
 * toast and finishes the activity; any other code shows return_info as a toast.
 */
package app.shop.callback;

import app.util.UiUtil;

import org.json.JSONObject;

public class ShopJoinResultTask implements Runnable {
    public final ShopJoinCallback callback;
    public final String response;

    public ShopJoinResultTask(ShopJoinCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                UiUtil.showToast(this.callback.activity.context, "提交成功");
                this.callback.activity.finish();
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // This runs after the try, so the loading indicator is hidden after a success, a server
        // error or a parse failure alike.
        this.callback.activity.hideLoading();
    }
}
