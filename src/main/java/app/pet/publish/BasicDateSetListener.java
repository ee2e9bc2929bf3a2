/*
 * Writes a date picked in a DatePickerDialog into the basic activity's birth view as
 * year-month-day text.
 */
package app.pet.publish;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

public class BasicDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PetPubBasicActivity activity;

    public BasicDateSetListener(PetPubBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so 1 is added; month 0 with day 5 gives "...-1-5",
        // with no zero padding.
        activity.birthView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
