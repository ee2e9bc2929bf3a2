/*
 * Lets the user pick one or more days on a month calendar and, on confirmation, checks the picks
 * and hands them back to the caller. The "from_type" extra chooses reservation or boarding mode,
 * which sets the hint text and decides whether the days must be consecutive. selectedDates is a
 * public list that nothing in this class adds to, so it is filled from outside. onClick checks
 * that it is non-empty and not before today, sorts it, and for boarding checks that the days are
 * consecutive. The accepted dates are published through AppState.selectedDates, and the result
 * intent carries no extras.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import app.activity.callback.CalendarDateListener;
import app.activity.callback.CalendarSetupListener;
import app.config.AppState;
import app.util.DateUtil;
import app.util.UiUtil;

import com.necer.calendar.MonthCalendar;
import com.dravodor.mobile.R;

import com.necer.enumeration.SelectedModel;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    public MonthCalendar calendar;
    public TextView sureButton;
    public TextView monthText;
    public TextView descText;
    public Context context;
    /**
     * Mode read from the "from_type" extra, defaulting to TYPE_RESERVE when absent; any other
     * value gets no hint text and skips every mode-specific check in onClick.
     */
    public int fromType;

    public static final int TYPE_RESERVE = 1;
    public static final int TYPE_BOARDING = 2;

    /**
     * onClick sorts this list in place and then stores the same list object, not a copy, in
     * AppState.
     */
    public List<LocalDate> selectedDates = new ArrayList<>();

    private void initViews() {
        context = this;
        fromType = getIntent().getIntExtra("from_type", TYPE_RESERVE);
        monthText = (TextView) findViewById(R.id.tv_month);
        descText = (TextView) findViewById(R.id.tv_desc);
        sureButton = (TextView) findViewById(R.id.btn_sure);
        calendar = (MonthCalendar) findViewById(R.id.cl_month);
        sureButton.setOnClickListener(this);
    }

    private void setupCalendar() {
        // MULTIPLE mode allows several days to be selected at once, which the boarding mode's
        // consecutive-day rule depends on.
        calendar.setSelectedMode(SelectedModel.MULTIPLE);
        calendar.setOnCalendarMultipleChangedListener(new CalendarSetupListener(this));
        calendar.setOnCalendarChangedListener(new CalendarDateListener(this));
        if (fromType == TYPE_RESERVE) {
            descText.setText("请选择服务日期，如果没有预约，请先联系客服");
        } else if (fromType == TYPE_BOARDING) {
            descText.setText("请选择寄养日期，需为连续日期");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            // The guards run in order and each one returns early with a toast, so no result is set
            // until all of them pass.
            if (selectedDates == null || selectedDates.size() == 0) {
                UiUtil.showToast(context, "请选择日期");
                return;
            }
            if (fromType == TYPE_RESERVE && DateUtil.anyBeforeToday(selectedDates)) {
                UiUtil.showToast(context, "预约日期不能早于今天");
                return;
            }
            // Both modes reject past dates and differ only in the message; sorting follows these
            // checks and comes before the consecutive check, which then sees the dates in
            // ascending order.
            if (fromType == TYPE_BOARDING && DateUtil.anyBeforeToday(selectedDates)) {
                UiUtil.showToast(context, "寄养日期不能早于今天");
                return;
            }
            //按日期排序
            Collections.sort(selectedDates, new DateComparator());
            //是否为连续日期
            if (fromType == TYPE_BOARDING && !DateUtil.isConsecutiveDays(selectedDates)) {
                UiUtil.showToast(context, "请选择连续日期");
                return;
            }
            // The caller has to read AppState.selectedDates after RESULT_OK, because the intent
            // passed to setResult holds no data.
            AppState.selectedDates = selectedDates;
            Intent intent = new Intent(context, CalendarActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Sorts ascending using DateUtil.isBefore: it returns -1 when the first date is earlier and 1
     * in every other case.
     */
    public static final class DateComparator implements Comparator<LocalDate> {
        @Override
        public int compare(LocalDate obj1, LocalDate obj2) {
            return DateUtil.isBefore(obj1, obj2) ? -1 : 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // initViews must run first because setupCalendar uses calendar, descText and fromType,
        // which are all assigned there.
        initViews();
        setupCalendar();
    }
}
