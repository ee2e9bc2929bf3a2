package app.order.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.order.OrderCommentActivity;

/**
 * Sets the comment score from a choice dialog and shows it in scoreText followed by a fixed
 * suffix.
 */
public class OrderCommentScoreListener implements DialogInterface.OnClickListener {
    public final OrderCommentActivity activity;

    public OrderCommentScoreListener(OrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog index is zero-based, so the first item (index 0) gives score 1 and index 4
        // gives 5.
        activity.score = i + 1;
        activity.scoreText.setText(activity.score + "分");
    }
}
