/*
 * Uploads one local image on the main thread, creating the shared uploader on first use and
 * building a remote key from the user id, the time and a random number.
 */
package app.foster.task;

import java.util.Random;

public class ImageUploadTask implements Runnable {

	public final ImageCallback callback;
	public final String token;

	public ImageUploadTask(ImageCallback callback, String token) {
		this.callback = callback;
		this.token = token;
	}

	@Override
	public void run() {
		if (callback.activity.uploader == null) {
			callback.activity.uploader = new com.qiniu.android.storage.UploadManager();
		}
		Random random = new Random();
		int num = random.nextInt(10000);
		String[] nameParts = callback.path.split("\\.");
		// The extension is the text after the last dot, so "a.b.jpg" gives "jpg", and a path with
		// no dot yields the whole path.
		String ext = nameParts[nameParts.length - 1];
		String filename = System.currentTimeMillis() + "_" + num + "." + ext;
		// Remote key: foster/<uid / 10000>/<uid / 100>/<time>_<random>.<ext>
		String uploadPath = "foster/" + callback.activity.userInfo.getUid() / 10000 + "/" + callback.activity.userInfo.getUid() / 100 + "/" + filename;
		// With uid 1234567 the key starts foster/123/12345/; the same key goes to
		// ImageUploadCallback, which stores it in roomImages on success.
		callback.activity.uploader.put(callback.path, uploadPath, token, new ImageUploadCallback(this, uploadPath), null);
	}
}
