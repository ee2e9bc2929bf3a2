/*
 * DatePickerDialog that acts as its own OnDateSetListener. The constructor opens the picker on the
 * current date and registers itself, and onDateSet converts the picker's month before calling the
 * optional DateCallback.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker opened on today that reports the chosen year, the month (1 to 12) and the month as
 * text, e.g. "2024-03".
 */
public class MonthPickerDialog extends DatePickerDialog implements DatePickerDialog.OnDateSetListener {

    public DateCallback callback;

    public MonthPickerDialog(Context context, DateCallback callback) {
        super(context, null, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        this.callback = callback;
        // The super call gets a null listener because Java does not allow this to be passed there;
        // registering here routes picks to onDateSet.
        setOnDateSetListener(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (callback != null) {
            // Calendar months start at 0, so 2024 with month 2 reports 3 and "2024-03"; the day is
            // dropped.
            callback.onDateSelected(year, month + 1, String.format(Locale.US, "%d-%02d", year, month + 1));
        }
    }

    /**
     * Receives the picked year, month (1 to 12) and the month as text.
     */
    public interface DateCallback {
        void onDateSelected(int year, int month, String dateStr);
    }
}
