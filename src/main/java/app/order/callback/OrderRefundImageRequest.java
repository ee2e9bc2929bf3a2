/*
 * Receives the upload token for one refund image. Both outcomes post to the UI thread: failure
 * posts OrderRefundImageErrorTask, and success posts OrderRefundImageUploadTask with the token.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderRefundActivity;

import app.api.ResultCallback;

public class OrderRefundImageRequest implements ResultCallback<String> {
    public final OrderRefundActivity activity;
    /**
     * The local, usually compressed, image path; the upload task takes the key's extension from
     * it.
     */
    public final String filePath;

    public OrderRefundImageRequest(OrderRefundActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(String error, String message) {
        // Only the message is shown; the error string is dropped.
        activity.runOnUiThread(new OrderRefundImageErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        // The upload token becomes the upload task's token.
        activity.runOnUiThread(new OrderRefundImageUploadTask(this, token));
    }
}
