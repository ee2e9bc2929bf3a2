package app.foster.task;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

public class CheckoutDateSetListener implements DatePickerDialog.OnDateSetListener
{

	public final FosterCheckoutActivity activity;

	public CheckoutDateSetListener(FosterCheckoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		// Month is stored as monthOfYear + 1 because the picker's month is zero-based; e.g.
		// 2024/3/5.
		activity.savedCatCount = year;
		activity.savedDayCount = monthOfYear + 1;
		activity.rawCount = dayOfMonth;
		activity.tvAppoint.setText(activity.savedCatCount + "/" + activity.savedDayCount + "/" + activity.rawCount);
	}

}
