/*
 * When run, it toasts the given message in the list fragment's context and then calls
 * onRefreshComplete on the fragment's scrollView, so the pull indicator stops.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Pet list load failure
 *
 */
public class DonateListErrorTask implements Runnable {
	public final DonateListCallback owner;
	public final String message;
	
	public DonateListErrorTask(DonateListCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Show error message
		UiUtil.showToast(owner.fragment.context, message);
		// stop refresh
        owner.fragment.scrollView.onRefreshComplete();
	}
}
