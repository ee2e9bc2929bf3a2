package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.adapter.SenderAdapter;

/**
 * Forwards the adapter's adopt action to the square page.
 */
public class SquareFilterCallback implements SenderAdapter.SenderCallback {

	public final AdoptSendSquareActivity activity;

	public SquareFilterCallback(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdopt(int sendPid) {
		// Refreshes the entry with the given pid.
		AdoptSendSquareActivity.refreshPet(activity, sendPid);
	}

}
