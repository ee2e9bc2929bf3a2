/*
 * Uploads the file at the token callback's path with the given upload token. It creates the
 * activity's shared UploadManager the first time and reuses it after that.
 */
package app.foster.task;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class UploadRunnable implements Runnable
{

	public final MyInfoPhotoTokenCallback owner;
	public final String token;

	public UploadRunnable(MyInfoPhotoTokenCallback owner, String token)
	{
		this.owner = owner;
		this.token = token;
	}

	@Override
	public void run()
	{
		if (owner.activity.uploader == null)
		{
			owner.activity.uploader = new UploadManager();
		}
		// The key is millis_random.ext, taking the extension from the last dot segment of path.
		int random = new Random().nextInt(10000);
		// split takes a regular expression, so the dot has to be escaped.
		String[] split = owner.path.split("\\.");
		// nextInt(10000) gives 0 to 9999, and combined with the millisecond time this lowers the
		// chance of two uploads sharing a key.
		String key0 = System.currentTimeMillis() + "_" + random + "." + split[split.length - 1];
		// Integer division sorts keys into folders by uid: for example, uid 1234567 gives
		// foster/123/12345/ in front of the file name.
		String key1 = "foster" + "/" + owner.activity.fosterInfo.getUid() / 10000 + "/" + owner.activity.fosterInfo.getUid() / 100 + "/" + key0;
		owner.activity.uploader.put(owner.path, key1, token, new UploadResultListener(this, key1), null);
	}
}
