/*
 * Passes the product detail request's result to the activity's UI thread. A failure goes to
 * ProductDetailErrorTask with its message, and a success goes to ProductDetailResponseTask with
 * the raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;

import app.api.ResultCallback;

public class ProductDetailCallback implements ResultCallback<String> {

    public final DonateProductDetailActivity activity;

    public ProductDetailCallback(DonateProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ProductDetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductDetailResponseTask(this, result));
    }
}
