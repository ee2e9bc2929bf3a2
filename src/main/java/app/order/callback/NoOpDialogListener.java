/*
 * A dialog click listener whose onClick does nothing. It holds a reference to an
 * OrderDetailActivity but never reads it.
 */
package app.order.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public NoOpDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
