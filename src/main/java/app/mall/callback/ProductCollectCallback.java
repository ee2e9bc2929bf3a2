/*
 * Receives the reply to the product collect-toggle request and posts it to the activity's UI
 * thread, sending a failure to ProductCollectFailureTask with its message and a success to
 * ProductCollectResult with the raw reply.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.api.ResultCallback;

/**
 * @功能 切换状态请求回调
 *
 */
public class ProductCollectCallback implements ResultCallback<String> {

    /**
     * Both tasks reach the detail screen's views, context and isCollected flag through this field.
     */
    public final ProductDetailActivity activity;

    public ProductCollectCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // Both outcomes are routed to UI-thread tasks that end by stopping the refresh spinner.
        activity.runOnUiThread(new ProductCollectFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductCollectResult(this, result));
    }
}
