/*
 * Stores the date picked in a date dialog on the note activity and shows it in dateText. Month is
 * shifted to one-based, so a picker month of 2 is stored and shown as 3.
 */
package app.note;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.note.NoteCreateActivity;

public class NoteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NoteCreateActivity activity;

    public NoteDateSetListener(NoteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.year = year;
        // The picker's month is zero-based, so adding one gives the calendar month shown to the
        // user.
        activity.month = month + 1;
        activity.day = dayOfMonth;
        // Parts are joined with slashes and no zero padding, so day 5 shows as "5", not "05".
        activity.dateText.setText(activity.year + "/" + activity.month + "/" + activity.day);
    }
}
