/*
 * Opens the foster info screen for the order's foster record when clicked, passing its foster id
 * as the "fid" extra.
 */
package app.order.callback;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

public class OrderFosterClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    public OrderFosterClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the order's foster record on click. An order without one would make
        // getOrder_foster return nothing usable for this call.
        activity.startActivity(new Intent(activity.context, FosterInfoActivity.class)
                .putExtra("fid", activity.order.getOrder_foster().getFoster_id()));
    }
}
