/*
 * Callback for the refund info request on the foster refund screen. The unparsed response goes to
 * RefundInfoTask and the failure message to RefundInfoErrorTask, both posted to the UI thread.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterOrderRefundActivity;

/**
 * Loads the refund order and passes it to the UI thread.
 */
public class RefundInfoCallback implements ResultCallback<String> {
	public final FosterOrderRefundActivity activity;

	public RefundInfoCallback(FosterOrderRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new RefundInfoTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new RefundInfoErrorTask(this, message));
	}
}
