/*
 * Receives the parent profile request result and posts it to the UI thread: failures go to
 * FensavelParentErrorTask and response bodies to FensavelParentLoadTask, both of which stop the
 * profile's pull-to-refresh.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;

import app.api.ResultCallback;

/**
 * Callback handler for loading the parent profile.
 */
public class FensavelParentCallback implements ResultCallback<String> {

	public final FensavelParentProfileActivity activity;

	public FensavelParentCallback(FensavelParentProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, final String message) {
		activity.runOnUiThread(new FensavelParentErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FensavelParentLoadTask(this, result));
	}

}
