/*
 * Relays the result of saving an attachment to the UI thread of ProductAttachActivity. Success
 * goes to ProductAttachUpdateTask, which closes the page, and failure goes to
 * ProductAttachErrorTask with the server message.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import app.api.ResultCallback;

public class ProductAttachUpdateCallback implements ResultCallback<String> {

    public final ProductAttachActivity activity;

    public ProductAttachUpdateCallback(ProductAttachActivity act) {
        activity = act;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new ProductAttachErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductAttachUpdateTask(this, result));
    }
}
