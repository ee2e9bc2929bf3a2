/*
 * Date-picker listener that writes the picked date into the edit screen's birth field as a
 * year-month-day string.
 */
package app.breeder.petparent.handlers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

/**
 * 日期选择事件处理接口
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final PetParentEditActivity activity;

    public DateSetListener(PetParentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence month + 1; parts are not zero padded, so year Y,
        // month 0, day 5 gives "Y-1-5".
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        activity.birthText.setText(date);
    }
}
