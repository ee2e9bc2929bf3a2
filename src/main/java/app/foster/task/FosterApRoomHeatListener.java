/*
 * Switch listener that copies the heat switch into activity.isHeat. It fires on every checked
 * change, including changes made with setChecked from code.
 */
package app.foster.task;

import android.widget.CompoundButton;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

/**
 * Stores the heat switch state on the activity as an int flag, 1 when checked and 0 otherwise.
 */
public class FosterApRoomHeatListener implements CompoundButton.OnCheckedChangeListener
{

	public final FosterApRoomActivity activity;

	public FosterApRoomHeatListener(FosterApRoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean b)
	{
		// Checked gives 1 and unchecked gives 0; the listener keeps no state of its own.
		activity.isHeat = b ? 1 : 0;
	}

}
