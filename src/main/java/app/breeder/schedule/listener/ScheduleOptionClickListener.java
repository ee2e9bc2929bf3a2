/*
 * Applies a status chosen from a dialog list to the edit activity.
 */
package app.breeder.schedule.listener;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

public class ScheduleOptionClickListener implements DialogInterface.OnClickListener {
	public final BreederScheduleEditActivity activity;

	public ScheduleOptionClickListener(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is used directly as an index into statusNames and stored as status, so the dialog
		// items must be in the same order as that array.
		activity.statusView.setText(activity.statusNames[which]);
		activity.status = which;
	}

}
