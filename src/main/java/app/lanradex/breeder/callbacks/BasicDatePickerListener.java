/*
 * Writes the date chosen in a date picker into the basic pet activity's birthView as
 * year-month-day text.
 */
package app.lanradex.breeder.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final BreederPetBasicActivity activity;

    public BasicDatePickerListener(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months start at 0, so month 0 is written as 1; no part is zero-padded, so a
        // single-digit month or day appears as one digit.
        this.activity.birthView.setText(year + "-" + (month + 1) + "-" + day);
    }
}
