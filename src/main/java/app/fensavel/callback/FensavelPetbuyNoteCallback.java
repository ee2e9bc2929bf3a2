/*
 * Receives a petbuy note list request result and posts it to the UI thread,
 * FensavelPetbuyNoteLoadTask for bodies and FensavelPetbuyNoteErrorTask for failures, both ending
 * the profile's pull-to-refresh.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;

import app.api.ResultCallback;

public class FensavelPetbuyNoteCallback implements ResultCallback<String> {

	public final FensavelPetbuyProfileActivity activity;

	public FensavelPetbuyNoteCallback(
			final FensavelPetbuyProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, final String msg) {
		activity.runOnUiThread(new FensavelPetbuyNoteErrorTask(this, msg));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FensavelPetbuyNoteLoadTask(this, result));
	}

}
