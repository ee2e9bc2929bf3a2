/*
 * Connects the photo grid's add and delete buttons to the report screen. Add starts photo picking,
 * and delete removes the photo at the tapped grid index through PetBuyReportActivity's static
 * helpers.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetBuyReportActivity;

import app.adapter.ImageGridAdapter;

public class PetBuyReportListener implements ImageGridAdapter.OnImageActionListener {
	public final PetBuyReportActivity activity;

	public PetBuyReportListener(PetBuyReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClick() {
		PetBuyReportActivity.startPickPhotoFrom(activity);
	}

	@Override
	public void onDeleteClick(int index) {
		PetBuyReportActivity.removePhotoFrom(activity, index);
	}
}
