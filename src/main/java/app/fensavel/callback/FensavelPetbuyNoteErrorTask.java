/*
 * Toasts the note load failure message and ends the profile activity's pull-to-refresh, leaving
 * loaded notes and lastDate unchanged.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class FensavelPetbuyNoteErrorTask implements Runnable {
	public final FensavelPetbuyNoteCallback owner;
	public final String message;

	public FensavelPetbuyNoteErrorTask(FensavelPetbuyNoteCallback owner,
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
