/*
 * Stores the date chosen in a picker on FosterCheckoutActivity and shows it in appointText as
 * year/month/day.
 */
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
		activity.pickerYear = year;
		// The picker's month is zero-based, so January arrives as 0 and is stored as 1. The text
		// adds no zero padding, so single-digit months and days print as one digit.
		activity.pickerMonth = monthOfYear + 1;
		activity.pickerDay = dayOfMonth;
		activity.appointText.setText(activity.pickerYear + "/" + activity.pickerMonth + "/" + activity.pickerDay);
	}

}
