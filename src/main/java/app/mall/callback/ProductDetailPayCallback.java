package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.api.ResultCallback;

/**
 * @功能 切换状态请求回调
 *
 */
public class ProductDetailPayCallback implements ResultCallback<String> {

    public final ProductDetailActivity activity;

    public ProductDetailPayCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // Both outcomes are routed to UI-thread tasks that end by stopping the refresh spinner.
        activity.runOnUiThread(new ProductDetailFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductToggleResult(this, result));
    }
}
