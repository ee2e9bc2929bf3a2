// Stand-in for NCalendar 4's BaseCalendar (the calendar library is not served by any registry):
// a small working replacement of our own - a vertical view showing one month as a grid of days
// (with "<" and ">" to change month). Tapping a day selects it (single mode) or adds/removes it
// (multiple mode); after a tap or a month change both listeners are told the shown year and month,
// the date and the selected dates. Dates are org.joda.time.LocalDate.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarMultipleChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFFF97644;

    private final LinearLayout grid;
    private final List<LocalDate> selected = new ArrayList<>();
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate lastDate;
    private SelectedModel selectedModel = SelectedModel.SINGLE_SELECTED;
    private OnCalendarChangedListener changedListener;
    private OnCalendarMultipleChangedListener multipleListener;
    private boolean notifyPending;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("<", -1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", 1), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    public void setSelectedMode(SelectedModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
        notifyLater();
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        multipleListener = listener;
        notifyLater();
    }

    /**
     * Months change only through these two arrows, where NCalendar's month view pages by swiping.
     */
    private TextView arrow(String text, final int months) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month.plusMonths(months);
                showMonth();
                notifyListeners();
            }
        });
        return view;
    }

    private void showMonth() {
        grid.removeAllViews();
        int lead = month.getDayOfWeek() % 7; // Sunday first
        int days = month.dayOfMonth().getMaximumValue();
        int cells = (lead + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int cell = 0; cell < cells; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            if (cell >= lead && cell < lead + days) {
                final LocalDate date = month.plusDays(cell - lead);
                day.setText(String.valueOf(date.getDayOfMonth()));
                day.setTag(date);
                day.setBackgroundColor(selected.contains(date) ? SELECTED_COLOR : Color.TRANSPARENT);
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(date);
                    }
                });
            }
            row.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void pick(LocalDate date) {
        if (selectedModel == SelectedModel.MULTIPLE) {
            if (!selected.remove(date)) {
                selected.add(date);
            }
        } else {
            selected.clear();
            selected.add(date);
        }
        lastDate = date;
        showMonth();
        notifyListeners();
    }

    private void notifyLater() {
        if (notifyPending) {
            return;
        }
        notifyPending = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyPending = false;
                notifyListeners();
            }
        });
    }

    private void notifyListeners() {
        int year = month.getYear();
        int monthOfYear = month.getMonthOfYear();
        if (changedListener != null) {
            changedListener.onCalendarChange(this, year, monthOfYear, lastDate);
        }
        if (multipleListener != null) {
            List<LocalDate> inMonth = new ArrayList<>();
            for (LocalDate date : selected) {
                if (date.getYear() == year && date.getMonthOfYear() == monthOfYear) {
                    inMonth.add(date);
                }
            }
            multipleListener.onCalendarChange(this, year, monthOfYear, inMonth, new ArrayList<>(selected));
        }
    }
}
