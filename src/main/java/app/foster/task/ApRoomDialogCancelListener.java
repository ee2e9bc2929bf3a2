/*
 * Click listener for a FosterApRoomActivity dialog button whose handler does nothing, so a click
 * has only the dialog's own effect.
 */
package app.foster.task;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class ApRoomDialogCancelListener implements DialogInterface.OnClickListener
{

	public final FosterApRoomActivity activity;

	public ApRoomDialogCancelListener(FosterApRoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{

	}

}
