/*
 * Copies the date picked in a DatePickerDialog into the create screen's year, month and day fields
 * and shows it in dateView as year/month/day.
 */
package breeder.note.handler;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.breeder.note.BreederNoteCreateActivity;

/**
 * Date selection listener.
 */
public class NoteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BreederNoteCreateActivity activity;

    public NoteDateSetListener(BreederNoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.year = year;
        // The picker's month is zero-based, so March arrives as 2 and is stored and shown as 3.
        activity.month = monthOfYear + 1;
        activity.day = dayOfMonth;
        activity.dateView.setText(activity.year + "/" + activity.month + "/" + activity.day);
    }
}
