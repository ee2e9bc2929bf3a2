/*
 * Receives the result of the pet info request and posts it to the edit activity's UI thread with
 * runOnUiThread. A failure becomes PetbuyInfoErrorTask with the message, and the code is ignored.
 * A success becomes PetbuyInfoLoadTask with the raw response.
 */
package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.api.ResultCallback;

// Handles the pet info request result on the UI thread
public class PetbuyInfoResponseHandler implements ResultCallback<String> {

	public final BreederPetbuyEditActivity activity;

	public PetbuyInfoResponseHandler(BreederPetbuyEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PetbuyInfoErrorTask(this, message));
	}

	@Override
	public void onSuccess(String response) {
		activity.runOnUiThread(new PetbuyInfoLoadTask(this, response));
	}
}
