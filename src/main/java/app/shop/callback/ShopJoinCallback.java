package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopJoinActivity;

import app.api.ResultCallback;

/**
 * Failure hides the loading indicator on the UI thread; success is handed to the UI thread for
 * parsing.
 */
public class ShopJoinCallback implements ResultCallback<String> {
    public final ShopJoinActivity activity;

    public ShopJoinCallback(ShopJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new ShopJoinErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopJoinResultTask(this, response));
    }
}
