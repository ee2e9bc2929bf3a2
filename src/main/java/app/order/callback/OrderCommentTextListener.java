/*
 * Text dialog listener for the comment screen. A submitted string is copied into commentText, and
 * onOk does nothing.
 */
package app.order.callback;

import com.dravodor.mobile.activity.order.OrderCommentActivity;

import app.ui.dialog.EditTextDialog;

public class OrderCommentTextListener implements EditTextDialog.EditListener {
    public final OrderCommentActivity activity;

    public OrderCommentTextListener(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(String text) {
        // Overwrites any earlier comment text; an empty submission clears the field.
        activity.commentText.setText(text);
    }

    @Override
    public void onOk() {
    }
}
