package app.order.callback;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.order.OrderDetailActivity;

/**
 * Turns the chosen list position into a period day and asks for that period.
 */
public class PeriodDialogListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public PeriodDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options start ten days below the current period and step by two days.
        int period = activity.order.getOrder_period().getPeriod_day() - 10 + (which * 2);
        OrderDetailActivity.updatePeriodDay(activity, period);
    }
}
