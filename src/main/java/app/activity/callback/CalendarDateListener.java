package app.activity.callback;

import com.dravodor.mobile.activity.common.CalendarActivity;

import d.m.b.c_2;
import d.m.e.a_2;

import j.d.a.u;

/**
 * Updates the month title when a date is picked; the selection itself is left untouched here.
 */
public class CalendarDateListener implements a_2 {

    private final CalendarActivity activity;

    public CalendarDateListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c_2 widget, int year, int month, u date) {
        activity.monthText.setText(year + "年" + month + "月");
    }
}
