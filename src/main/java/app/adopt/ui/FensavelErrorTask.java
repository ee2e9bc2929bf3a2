/*
 * Shows the failure message as a toast and ends the fragment's pull-to-refresh so the indicator
 * stops.
 */
package app.adopt.ui;

import app.util.UiUtil;

/**
 * Fensavel load failure
 *
 */
public class FensavelErrorTask implements Runnable {
	public final FensavelCallback owner;
	public final String message;
	
	public FensavelErrorTask(FensavelCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Show error message
		UiUtil.showToast(owner.owner.context, this.message);
        owner.owner.scrollView.onRefreshComplete();
	}
}
