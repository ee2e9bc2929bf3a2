/*
 * Formats the date chosen in a date picker dialog as year-month-day text and writes it into the
 * edit activity's birth date view, changing nothing else on the activity.
 */
package app.breeder.schedule.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

/**
 * Handles date selection from the date picker dialog.
 */
public class ScheduleDatePickerListener implements DatePickerDialog.OnDateSetListener {

	public final BreederScheduleEditActivity activity;

	public ScheduleDatePickerListener(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Android months are zero-based, so monthOfYear 0 is written as 1; parts are not
		// zero-padded, so day 5 stays "5".
		String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
		activity.birthDateView.setText(date);
	}

}
