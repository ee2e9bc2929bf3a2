/*
 * Confirming the refund dialog starts the refund request through
 * FosterOrderRefundActivity.requestRefundFrom, and cancelling does nothing.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;

import app.ui.dialog.ConfirmDialog;

public class RefundListener implements ConfirmDialog.ConfirmListener {
	public final FosterOrderRefundActivity activity;

	public RefundListener(FosterOrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		FosterOrderRefundActivity.requestRefundFrom(activity);
	}

	@Override
	public void onCancel() {

	}
}
