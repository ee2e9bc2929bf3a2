package app.breeder.petbuy;

import com.dravodor.mobile.activity.breeder.petbuy.BreederPetbuyEditActivity;

import com.qiniu.android.storage.UploadManager;

// Runnable that starts the cover upload with the returned data (thread: UI)
public class PetbuyUploadTask implements Runnable {

	public final PetbuyUploadResponseHandler handler;
	public final String data;

	public PetbuyUploadTask(PetbuyUploadResponseHandler handler, String data) {
		this.handler = handler;
		this.data = data;
	}

	@Override
	public void run() {
		BreederPetbuyEditActivity activity = handler.activity;
		// Creates the uploader lazily on first use and keeps it on the activity for reuse.
		if (activity.uploader == null) {
			activity.uploader = new UploadManager();
		}
		// The data from the preceding request is passed to the upload along with key and path.
		handler.activity.uploader.put(handler.key, handler.path, data, new PetbuyUploadCallback(this), null);
	}
}
