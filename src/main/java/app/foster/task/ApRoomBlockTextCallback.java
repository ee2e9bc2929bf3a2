/*
 * Copies the text submitted from an edit dialog into the blockText view of FosterApRoomActivity;
 * onOk does nothing, so only a submit changes the screen.
 */
package app.foster.task;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class ApRoomBlockTextCallback implements EditTextDialog.EditListener
{

	public final FosterApRoomActivity activity;

	public ApRoomBlockTextCallback(FosterApRoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSubmit(String text)
	{
		activity.blockText.setText(text);
	}

	@Override
	public void onOk()
	{

	}

}
