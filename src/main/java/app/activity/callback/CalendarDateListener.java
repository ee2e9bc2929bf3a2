/*
 * Keeps the calendar screen's month heading in step with the widget: on each calendar change it
 * writes the shown year and month into monthText, each number followed by its year or month
 * character.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.CalendarActivity;

import com.necer.calendar.BaseCalendar;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

public class CalendarDateListener implements OnCalendarChangedListener {

    private final CalendarActivity activity;

    public CalendarDateListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarChange(BaseCalendar widget, int year, int month, LocalDate date) {
        activity.monthText.setText(year + "年" + month + "月");
    }
}
