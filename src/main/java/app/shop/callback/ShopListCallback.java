/*
 * Routes the shop-list request result to ShopIndexActivity's UI thread. A failure message is
 * wrapped in ShopListErrorTask and a raw success body in ShopListResultTask; the HTTP code is not
 * passed on.
 */
package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopIndexActivity;

import app.api.ResultCallback;

/**
 * Failure and success are both posted through runOnUiThread.
 */
public class ShopListCallback implements ResultCallback<String> {
    public final ShopIndexActivity activity;

    public ShopListCallback(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        this.activity.runOnUiThread(new ShopListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopListResultTask(this, response));
    }
}
