/*
 * Listens to a multi-select calendar. On every change it refreshes the month heading and copies
 * the widget's full selection into the activity's selectedDates list.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.CalendarActivity;

import com.necer.calendar.BaseCalendar;
import com.necer.listener.OnCalendarMultipleChangedListener;

import org.joda.time.LocalDate;

import java.util.List;

public class CalendarSetupListener implements OnCalendarMultipleChangedListener {

    private final CalendarActivity activity;

    public CalendarSetupListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(BaseCalendar widget, int year, int month, List<LocalDate> selectedDates, List<LocalDate> total) {
        activity.monthText.setText(year + "年" + month + "月");
        // Clearing and then adding makes selectedDates mirror total rather than grow with each
        // change. The per-call selectedDates parameter is not used.
        activity.selectedDates.clear();
        activity.selectedDates.addAll(total);
    }
}
