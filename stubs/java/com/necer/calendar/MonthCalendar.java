// Stand-in for NCalendar 4's MonthCalendar (the calendar library is not served by any registry):
// the month view of BaseCalendar, as the layouts name it.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        super(context);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
