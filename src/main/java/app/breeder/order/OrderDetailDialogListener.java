/*
 * Confirming the dialog shows the order detail activity's date picker, which the activity must
 * already have built. Cancelling changes nothing, because onCancel is empty.
 */
package app.breeder.order;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

import app.ui.dialog.ConfirmDialog;

// Opens the date picker once the dialog is confirmed
public class OrderDetailDialogListener implements ConfirmDialog.ConfirmListener {

	public final BreederOrderDetailActivity activity;

	public OrderDetailDialogListener(BreederOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.datePicker.show();
	}

	@Override
	public void onCancel() {
	}
}
