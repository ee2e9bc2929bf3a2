/*
 * Receives the result of the shop-detail request and moves both outcomes onto the activity's UI
 * thread. A failure becomes a ShopDetailErrorTask carrying the message, a success a
 * ShopDetailResultTask carrying the raw response, and the HTTP code is dropped.
 */
package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopDetailActivity;

import app.api.ResultCallback;

public class ShopDetailCallback implements ResultCallback<String> {
    public final ShopDetailActivity activity;

    public ShopDetailCallback(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new ShopDetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopDetailResultTask(this, response));
    }
}
