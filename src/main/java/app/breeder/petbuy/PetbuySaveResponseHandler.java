/*
 * Receives the result of the save request and posts it to the edit activity's UI thread with
 * runOnUiThread. A failure becomes PetbuySaveErrorTask with the message, and the code is ignored.
 * A success becomes PetbuySaveSuccessTask with the raw response.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.api.ResultCallback;

// Handles the save request result on the UI thread
public class PetbuySaveResponseHandler implements ResultCallback<String> {

	public final BreederPetbuyEditActivity activity;

	public PetbuySaveResponseHandler(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PetbuySaveErrorTask(this, message));
	}

	@Override
	public void onSuccess(String response) {
		activity.runOnUiThread(new PetbuySaveSuccessTask(this, response));
	}
}
