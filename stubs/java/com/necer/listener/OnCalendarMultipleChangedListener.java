// Stand-in for NCalendar 4's OnCalendarMultipleChangedListener (the calendar library is not
// served by any registry): told the shown year and month, the selected dates in the shown month
// and all selected dates.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.List;

public interface OnCalendarMultipleChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month,
                          List<LocalDate> currPagerCheckedList, List<LocalDate> totalCheckedList);
}
