/*
 * Relays the attachment-page load result to the UI thread of ProductAttachActivity. The response
 * body goes to ProductParamLoadTask, and a failure message goes to ProductAttachFailTask.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import app.api.ResultCallback;

public class ProductAttachCallback implements ResultCallback<String> {

    public final ProductAttachActivity activity;

    public ProductAttachCallback(ProductAttachActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(String errCode, String msg) {
        activity.runOnUiThread(new ProductAttachFailTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductParamLoadTask(this, result));
    }
}
