/*
 * Writes the date chosen in the date picker into the edit screen's birth date field as plain text.
 */
package app.breeder.batch.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

// 批次编辑页面出生日期变化回调
public class BatchEditDateSetListener implements DatePickerDialog.OnDateSetListener {

	public final BreederBatchEditActivity activity;
	
	public BatchEditDateSetListener(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based, hence the +1, and no part is zero-padded, so month
		// index 2 and day 5 end in "-3-5".
		String date = year + "-" + (month + 1) + "-" + day;
		activity.birthView.setText(date);
	}
	
}
