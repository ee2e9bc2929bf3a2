package d.o.a.e.collect;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Receives the result of a product collection request and hands it to the UI thread through the
 * fragment's activity, because the tasks change the adapter and the views.
 */
public class ProductRequestCallback implements ResultCallback<String> {

    public final ProductCollectFragment fragment;

    public ProductRequestCallback(ProductCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) fragment.context).runOnUiThread(new ProductLoadTask(this, response));
    }

    /**
     * errCode is ignored, and only the message is shown.
     */
    @Override
    public void onFailure(String errCode, String message) {
        ((Activity) fragment.context).runOnUiThread(new ProductErrorTask(this, message));
    }
}
