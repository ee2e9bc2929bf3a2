package adopt.communi.callback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * On confirming the dialog it calls recoverApply on the detail activity. Cancel does nothing.
 */
public class DetailOptionListener implements ConfirmDialog.ConfirmListener
{
	public final PetPubCommuniDetailActivity activity;

	public DetailOptionListener(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirm()
	{
		PetPubCommuniDetailActivity.recoverApply(activity);
	}

	@Override
	public void onCancel()
	{
	}
}
