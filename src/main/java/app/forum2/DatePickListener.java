/*
 * Applies a month chosen in MonthPickerDialog: stores year and month on the fragment, shows the
 * picked label and posts RefreshRunnable to reload statistics and the first page of entries.
 */
package app.forum2;

import app.ui.dialog.MonthPickerDialog;

public class DatePickListener implements MonthPickerDialog.DateCallback {
    public final AccountBookFragment fragment;

    public DatePickListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, String dateStr) {
        fragment.year = year;
        fragment.month = month;
        fragment.dateText.setText(dateStr);
        // year and month are set before the reload is posted, so both requests carry the new
        // month.
        fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
