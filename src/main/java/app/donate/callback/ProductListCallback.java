/*
 * Passes the product list request's result to the activity's UI thread. A failure goes to
 * ProductListErrorTask with its message, and a success goes to ProductListResponseTask with the
 * raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateProductListActivity;

import app.api.ResultCallback;

public class ProductListCallback implements ResultCallback<String> {

    public final DonateProductListActivity activity;

    public ProductListCallback(DonateProductListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ProductListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ProductListResponseTask(this, result));
    }
}
