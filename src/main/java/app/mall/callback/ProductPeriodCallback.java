/*
 * Callback for the period request. A failure goes to ProductFailureTask with the message and a
 * success goes to ProductPeriodResult with the raw reply, each run on the detail screen's UI
 * thread.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.bean.ProductOption;

import app.api.ResultCallback;

/**
 * @功能 获取期号请求回调
 *
 */
public class ProductPeriodCallback implements ResultCallback<String> {

    /**
     * Holds the option and count that started the period request, so a successful reply can submit
     * that same option again.
     */
    public final ProductDetailActivity activity;

    public final ProductOption option;

    /**
     * Quantity chosen with the option, stored unchecked, so a zero or negative value passes
     * through as given.
     */
    public final int count;

    public ProductPeriodCallback(ProductDetailActivity activity, ProductOption option, int count) {
        this.activity = activity;
        this.option = option;
        this.count = count;
    }

    @Override
    public void onFailure(String code, String message) {
        // Both replies are moved onto the UI thread, since the tasks touch views and show toasts.
        activity.runOnUiThread(new ProductFailureTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductPeriodResult(this, result));
    }
}
