/*
 * Takes a date picked in the profile editor and writes it as year/month/day text to the birthday
 * view and to the user info being edited.
 */
package app.my.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

public class ProfileBirthdayListener implements DatePickerDialog.OnDateSetListener {

    public final ProfileUpdateActivity activity;

    public ProfileBirthdayListener(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so one is added; for example, month 0 and day 5 give
        // "year/1/5", with no zero padding.
        String birthday = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        activity.birthText.setText(birthday);
        activity.userInfo.setBirthday(birthday);
    }
}
