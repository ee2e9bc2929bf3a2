/*
 * Receives the outcome of the product-list request and posts it to the activity's UI thread. A
 * failure becomes an error task carrying the message, and a success becomes a parse task carrying
 * the raw JSON; the code argument is not used.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.MallProductListActivity;

import app.api.ResultCallback;

/**
 * API callback for product list requests.
 */
public class MallProductListCallback implements ResultCallback<String> {

    public final MallProductListActivity activity;

    public MallProductListCallback(MallProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new MallProductListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new MallProductListParseTask(this, json));
    }
}
