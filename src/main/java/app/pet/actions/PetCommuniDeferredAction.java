package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import app.callback.ResultCallback;

/**
 * Runs the delete after confirmation, and the result value is ignored.
 */
public class PetCommuniDeferredAction implements ResultCallback {
	public final PetCommuniActivity activity;
	public final int id;
	public final int index;

	public PetCommuniDeferredAction(PetCommuniActivity activity, int id, int index) {
		this.activity = activity;
		this.id = id;
		this.index = index;
	}

	@Override
	public void onResult(Object result) {
		PetCommuniActivity.deleteApplyFrom(activity, id, index);
	}
}
