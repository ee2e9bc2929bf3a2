/*
 * Copies text submitted from an edit dialog into the tvContact view of FosterMyInfoActivity; onOk
 * does nothing, so only a submit changes the screen.
 */
package app.foster.task;

import app.ui.dialog.EditTextDialog;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

public class MyInfoTextCallback implements EditTextDialog.EditListener
{

	public final FosterMyInfoActivity activity;

	public MyInfoTextCallback(FosterMyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSubmit(String text)
	{
		activity.tvContact.setText(text);
	}

	@Override
	public void onOk()
	{

	}

}
