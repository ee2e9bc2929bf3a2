/*
 * Relays the product-detail request result to the UI thread of ProductDetailActivity. The response
 * body goes to ProductDetailLoadTask, and a failure message goes to ProductDetailErrorTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

import app.api.ResultCallback;

public class ProductDetailCallback implements ResultCallback<String> {

    public final ProductDetailActivity activity;

    public ProductDetailCallback(ProductDetailActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new ProductDetailErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductDetailLoadTask(this, result));
    }
}
