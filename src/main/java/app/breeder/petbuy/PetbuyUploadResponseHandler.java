package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import app.api.ResultCallback;

// Handles the result of the request that precedes the cover upload
public class PetbuyUploadResponseHandler implements ResultCallback<String> {

	public final BreederPetbuyEditActivity activity;
	public final String filePath;
	public final String key;

	/**
	 * filePath and key are kept so that, once the request succeeds, the upload task can send this
	 * file under this key.
	 */
	public PetbuyUploadResponseHandler(BreederPetbuyEditActivity activity, String filePath, String key) {
		this.activity = activity;
		this.filePath = filePath;
		this.key = key;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PetbuyUploadErrorTask(this, message));
	}

	@Override
	public void onSuccess(String token) {
		// The upload token is handed unchanged to the upload task.
		activity.runOnUiThread(new PetbuyUploadTask(this, token));
	}
}
