package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import com.qiniu.android.storage.UploadManager;

// Runnable that starts the cover upload with the returned token (thread: UI)
public class PetbuyUploadTask implements Runnable {

	public final PetbuyUploadResponseHandler handler;
	public final String token;

	public PetbuyUploadTask(PetbuyUploadResponseHandler handler, String token) {
		this.handler = handler;
		this.token = token;
	}

	@Override
	public void run() {
		BreederPetbuyEditActivity activity = handler.activity;
		// Creates the uploader lazily on first use and keeps it on the activity for reuse.
		if (activity.uploader == null) {
			activity.uploader = new UploadManager();
		}
		// The token from the preceding request is passed to the upload along with file path and key.
		handler.activity.uploader.put(handler.filePath, handler.key, token, new PetbuyUploadCallback(this), null);
	}
}
