/*
 * Toasts the profile load failure message and stops the pull-to-refresh spinner, keeping any
 * profile data already on the activity.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class FensavelPetbuyProfileErrorTask implements Runnable {
	public final FensavelPetbuyProfileCallback owner;
	public final String message;

	public FensavelPetbuyProfileErrorTask(FensavelPetbuyProfileCallback owner,
			String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.refreshScroll.onRefreshComplete();
	}

}
