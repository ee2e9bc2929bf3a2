/*
 * Confirm dialog listener for the order detail screen. Confirming opens the address list for a
 * result, and cancelling does nothing.
 */
package app.order.callback;

import android.content.Intent;

import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.activity.order.OrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

public class OrderAddressSelectListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailActivity activity;

    public OrderAddressSelectListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The chosen address comes back to OrderDetailActivity's activity result with request code
        // REQUEST_ADDRESS, which is how that screen tells it apart from other results.
        activity.startActivityForResult(new Intent(activity.context, AddressListActivity.class),
                OrderDetailActivity.REQUEST_ADDRESS);
    }

    @Override
    public void onCancel() {

    }
}
