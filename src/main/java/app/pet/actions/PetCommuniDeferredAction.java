/*
 * Deferred callback that deletes the apply at list position idx with id aid through
 * PetCommuniActivity.deleteApplyFrom. The value passed to onResult is ignored.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import app.callback.ResultCallback;

public class PetCommuniDeferredAction implements ResultCallback {
	public final PetCommuniActivity activity;
	public final int idx;
	public final int aid;

	public PetCommuniDeferredAction(PetCommuniActivity activity, int idx, int aid) {
		this.activity = activity;
		this.idx = idx;
		this.aid = aid;
	}

	@Override
	public void onResult(Object result) {
		PetCommuniActivity.deleteApplyFrom(activity, idx, aid);
	}
}
