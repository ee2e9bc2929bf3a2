/*
 * Copies the text submitted from an edit dialog into the sizeText view of FosterApRoomActivity;
 * onOk does nothing, so only a submit changes the screen.
 */
package app.foster.task;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class ApRoomTextCallback implements EditTextDialog.EditListener
{

	public final FosterApRoomActivity activity;

	public ApRoomTextCallback(FosterApRoomActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSubmit(String text)
	{
		activity.sizeText.setText(text);
	}

	@Override
	public void onOk()
	{

	}

}
