/*
 * Handles a pick in a list dialog by copying the entry of activity.roomTypes at the chosen index
 * into the typeText view.
 */
package app.foster.task;

import android.content.DialogInterface;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class ApRoomChoiceListener implements DialogInterface.OnClickListener
{

	public final FosterApRoomActivity activity;

	public ApRoomChoiceListener(FosterApRoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the clicked item's position, so it must lie within the bounds of roomTypes.
		activity.typeText.setText(activity.roomTypes[which]);
	}

}
