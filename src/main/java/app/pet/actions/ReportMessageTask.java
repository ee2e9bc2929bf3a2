/*
 * Runnable that uploads the photo at filePath by calling PetBuyReportActivity.uploadPhotoFrom when
 * it runs.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

public class ReportMessageTask implements Runnable {
	public final PetBuyReportActivity activity;
	public final String filePath;

	public ReportMessageTask(PetBuyReportActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void run() {
		PetBuyReportActivity.uploadPhotoFrom(activity, filePath);
	}
}
