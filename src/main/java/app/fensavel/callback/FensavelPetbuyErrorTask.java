/*
 * Toasts the petbuy list failure message and stops the pull-to-refresh spinner, leaving loaded
 * petbuys and lastId unchanged.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class FensavelPetbuyErrorTask implements Runnable {
	public final FensavelPetbuyCallback owner;
	public final String message;

	public FensavelPetbuyErrorTask(FensavelPetbuyCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.refreshScroll.onRefreshComplete();
	}

}
