package app.shop.callback;

import com.dravodor.mobile.activity.shop.ShopIndexActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Unlike the other callbacks, failure is handled directly here instead of being posted through
 * runOnUiThread.
 */
public class ShopListCallback implements ResultCallback<String> {
    public final ShopIndexActivity activity;

    public ShopListCallback(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String httpCode, String message) {
        UiUtil.showToast(this.activity.context, message);
        this.activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(String response) {
        this.activity.runOnUiThread(new ShopListResultTask(this, response));
    }
}
