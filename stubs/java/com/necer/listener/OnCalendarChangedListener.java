// Stand-in for NCalendar 4's OnCalendarChangedListener (the calendar library is not served by
// any registry): told the shown year and month and the date just picked.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
