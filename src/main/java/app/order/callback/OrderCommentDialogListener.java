/*
 * Dialog click listener for the comment screen. Clicks routed here do nothing; the held activity
 * is never read.
 */
package app.order.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.order.OrderCommentActivity;

public class OrderCommentDialogListener implements DialogInterface.OnClickListener {
    public final OrderCommentActivity activity;

    public OrderCommentDialogListener(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
