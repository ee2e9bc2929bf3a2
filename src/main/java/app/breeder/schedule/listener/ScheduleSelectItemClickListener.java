/*
 * Ends the select activity with RESULT_OK and a result Intent carrying the clicked schedule's
 * father_name, mother_name and sid extras.
 */
package app.breeder.schedule.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleSelectActivity;

/**
 * Handles clicks on schedule list items. Returns the selected schedule's
 * father and mother names back to the calling activity.
 */
public class ScheduleSelectItemClickListener implements AdapterView.OnItemClickListener {
	public final BreederScheduleSelectActivity activity;

	public ScheduleSelectItemClickListener(BreederScheduleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position is used as a direct index into activity.schedules, so the rows shown must come
		// from that list in the same order.
		intent.putExtra("father_name", activity.schedules.get(position)
				.getFather_info().getName());
		intent.putExtra("mother_name", activity.schedules.get(position)
				.getMother_info().getName());
		intent.putExtra("sid", activity.schedules.get(position).getSid());
		// setResult has to come before finish() for the Intent to be delivered to the activity
		// that started this one for a result.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
