package app.breeder.schedule.listener;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

/**
 * Dialog click listener whose onClick ignores the click entirely; the stored edit activity
 * reference is never read in this class.
 */
public class ScheduleNoOpClickListener implements DialogInterface.OnClickListener {
	public final BreederScheduleEditActivity activity;

	public ScheduleNoOpClickListener(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
