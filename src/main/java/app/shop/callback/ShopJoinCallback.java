package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopJoinActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Failure hides the loading indicator in place; success is handed to the UI thread for parsing.
 */
public class ShopJoinCallback implements ResultCallback<String> {
    public final ShopJoinActivity activity;

    public ShopJoinCallback(ShopJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        UiUtil.showToast(this.activity.context, message);
        this.activity.hideLoading();
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopJoinResultTask(this, response));
    }
}
