/*
 * Adapter action listener that passes the item index and aid unchanged to the activity's static
 * showConfirmFrom.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import app.adapter.AdoptionCommuniAdapter;

/**
 * Forwards an action on an apply item to a confirmation prompt.
 */
public class PetCommuniActionListener implements AdoptionCommuniAdapter.AdoptionActionListener {
	public final PetCommuniActivity activity;

	public PetCommuniActionListener(PetCommuniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPetAction(int idx, int aid) {
		// Arguments keep the adapter's order: index first, then aid.
		PetCommuniActivity.showConfirmFrom(activity, idx, aid);
	}
}
