/*
 * Adapter callback for the adopt send square. It holds the activity, and when a sender row asks
 * for a refresh it passes the pid, along with that activity, to the static
 * AdoptSendSquareActivity.refreshPet.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.adapter.SenderAdapter;

/**
 * Forwards the pid from a sender row's refresh button to the square page's pet refresh.
 */
public class SquareRefreshCallback implements SenderAdapter.SenderCallback {

	public final AdoptSendSquareActivity activity;

	public SquareRefreshCallback(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(int sendPid) {
		// Refreshes the entry with the given pid.
		AdoptSendSquareActivity.refreshPet(activity, sendPid);
	}

}
