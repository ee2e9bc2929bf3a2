/*
 * Passes the product request's result to the activity's UI thread through runOnUiThread. A failure
 * goes to MyProductErrorTask with its message, and a success goes to MyProductResponseTask with
 * the raw body.
 */
package app.donate.callback;

import com.dravodor.mobile.activity.donate.DonateMyProductActivity;

import app.api.ResultCallback;

public class MyProductCallback implements ResultCallback<String> {

    public final DonateMyProductActivity activity;

    public MyProductCallback(DonateMyProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new MyProductErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new MyProductResponseTask(this, result));
    }
}
