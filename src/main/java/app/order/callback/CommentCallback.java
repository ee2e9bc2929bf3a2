/*
 * Forwards each outcome of a comment request to the UI thread of the given OrderCommentActivity. A
 * failure's message goes to CommentErrorTask and a result goes to CommentSuccessTask, and both
 * tasks reach the activity through this callback's activity field.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderCommentActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

public class CommentCallback implements ResultCallback<SimpleReturn> {

    public final OrderCommentActivity activity;

    public CommentCallback(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new CommentErrorTask(this, message));
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new CommentSuccessTask(this, result));
    }

}
