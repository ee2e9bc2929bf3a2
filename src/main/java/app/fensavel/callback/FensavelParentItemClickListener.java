/*
 * Connects the parent profile's batch list to Navigator, which performs the navigation.
 */
package app.fensavel.callback;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;

import app.util.Navigator;

/**
 * Opens the batch profile of the clicked batch item.
 */
public class FensavelParentItemClickListener implements
		AdapterView.OnItemClickListener {

	public final FensavelParentProfileActivity activity;

	public FensavelParentItemClickListener(
			FensavelParentProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes activity.batches, which FensavelParentLoadTask clears and refills on
		// each successful load, so rows must appear in that list's order.
		Navigator.openFensavelBatchProfile(activity.context, activity.batches.get(position).getBid());
	}

}
