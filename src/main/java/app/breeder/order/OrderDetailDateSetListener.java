package app.breeder.order;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

// Passes the picked receive date on, with the month counted from 1
public class OrderDetailDateSetListener implements DatePickerDialog.OnDateSetListener {

	public final BreederOrderDetailActivity activity;

	public OrderDetailDateSetListener(BreederOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Adds one before passing it on, so a pick of 2024, 2, 15 reaches saveReceiveTime as 2024,
		// 3, 15.
		BreederOrderDetailActivity.saveReceiveTime(activity, year, monthOfYear + 1, dayOfMonth);
	}
}
