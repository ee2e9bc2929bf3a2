package app.activity.callback;

import com.dravodor.mobile.activity.common.CalendarActivity;

import d.m.b.c_2;
import d.m.e.b_2;

import j.d.a.u;

import java.util.List;

/**
 * Calendar setup listener; shows the month title and replaces selectedDates with the full list
 * passed in, not only the new picks.
 */
public class CalendarSetupListener implements b_2 {

    private final CalendarActivity activity;

    public CalendarSetupListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 widget, int year, int month, List<u> selectedDates, List<u> total) {
        activity.monthText.setText(year + "年" + month + "月");
        // Clear then add so dates from earlier calls do not pile up.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(total);
    }
}
