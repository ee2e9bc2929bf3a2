/*
 * Copies the date picked in the date dialog into the account-book screen's year, month and day
 * fields, and shows it as year/month/day in dateView.
 */
package app.note;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

public class AccountBookDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final AccountBookCreateActivity activity;

    public AccountBookDateSetListener(AccountBookCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        activity.year = i;
        // The picker's month is zero-based, so 1 is added. A picker month of 0 is stored as 1, and
        // the text shows 1 as the month.
        activity.month = i2 + 1;
        activity.day = i3;
        activity.dateView.setText(activity.year + "/" + activity.month + "/" + activity.day);
    }
}
