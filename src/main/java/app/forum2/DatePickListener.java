package app.forum2;

import app.ui.dialog.DatePickerDialog2;

public class DatePickListener implements DatePickerDialog2.DateCallback {
    public final AccountBookFragment fragment;

    public DatePickListener(AccountBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, String dateStr) {
        fragment.year = year;
        fragment.month = month;
        fragment.dateText.setText(dateStr);
        fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
    }
}
