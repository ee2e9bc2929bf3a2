/*
 * Bridges the network result back to the order fragment's UI thread: a failure posts an
 * OrderErrorRunnable with the message, and a success posts an OrderListUpdater with the raw
 * response.
 */
package app.home;

import android.app.Activity;

import app.api.ResultCallback;

public class OrderListCallback implements ResultCallback<String> {
    public final OrderFragment fragment;

    public OrderListCallback(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        ((Activity) fragment.activity).runOnUiThread(new OrderErrorRunnable(this, errMsg));
    }

    @Override
    public void onSuccess(String res) {
        ((Activity) fragment.activity).runOnUiThread(new OrderListUpdater(this, res));
    }
}
