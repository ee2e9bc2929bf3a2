package adopt.communi.callback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * On confirming the dialog it calls approveApply on the detail activity. Cancel does nothing.
 */
public class DetailActionListener implements ConfirmDialog.ConfirmListener
{
	public final PetPubCommuniDetailActivity activity;

	public DetailActionListener(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirm()
	{
		PetPubCommuniDetailActivity.approveApply(activity);
	}

	@Override
	public void onCancel()
	{
	}
}
