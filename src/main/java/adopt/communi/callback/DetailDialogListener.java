/*
 * Text dialog listener for the detail screen: the submitted text is passed with the activity to
 * rejectApply, and onOk does nothing.
 */
package adopt.communi.callback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

import app.ui.dialog.EditTextDialog;

public class DetailDialogListener implements EditTextDialog.EditListener
{
	public final PetPubCommuniDetailActivity activity;

	public DetailDialogListener(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSubmit(String content)
	{
		PetPubCommuniDetailActivity.rejectApply(activity, content);
	}

	@Override
	public void onOk()
	{
	}
}
