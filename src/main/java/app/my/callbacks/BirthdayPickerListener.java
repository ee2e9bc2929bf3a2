/*
 * Stores the date picked in the pet birthday dialog on the edit screen and shows it as
 * year/month/day without zero padding.
 */
package app.my.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
	public final UserPetEditActivity activity;

	public BirthdayPickerListener(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.birthYear = year;
		// DatePicker months count from 0, so January arrives as 0 and is stored as 1.
		activity.birthMonth = monthOfYear + 1;
		activity.birthDay = dayOfMonth;
		activity.birthText.setText(activity.birthYear + "/" + activity.birthMonth + "/" + activity.birthDay);
	}
}
