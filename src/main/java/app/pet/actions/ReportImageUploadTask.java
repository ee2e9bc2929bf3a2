/*
 * Uploads one report photo to Qiniu storage using the token from ReportUploadCallback. It lazily
 * creates the shared UploadManager, builds a remote key and hands completion to
 * ReportUploadResultListener.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class ReportImageUploadTask implements Runnable {

	public final ReportUploadCallback owner;
	public final String token;

	public ReportImageUploadTask(ReportUploadCallback ref, String token) {
		this.owner = ref;
		this.token = token;
	}

	@Override
	public void run() {
		PetBuyReportActivity a = owner.activity;

		if (a.uploader == null)
			a.uploader = new UploadManager();

		int rand = new Random().nextInt(10000);
		String[] s = owner.filePath.split("\\.");
		// The extension is the text after the last dot. For example, uid 123456 and photo.jpg give
		// report/pet/12/1234/<millis>_<0..9999>.jpg, because integer division makes 123456/10000
		// equal 12 and 123456/100 equal 1234.
		String filename = System.currentTimeMillis() + "_" + rand + "." + s[s.length - 1];
		// storage key grouped by user id buckets
		String key = "report/pet/" + (a.user.getUid() / 10000) + "/" + (a.user.getUid() / 100) + "/" + filename;

		owner.activity.uploader.put(owner.filePath, key, token, new ReportUploadResultListener(this, key), null);
	}

}
