/*
 * Routes a refund response to the main thread: RefundResultTask parses a success body, and
 * RefundFailTask hides loading and toasts the failure message while the code is dropped.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;

public class RefundOrderCallback implements ResultCallback<String> {
	public final FosterOrderRefundActivity activity;

	public RefundOrderCallback(FosterOrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new RefundResultTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new RefundFailTask(this, message));
	}
}
