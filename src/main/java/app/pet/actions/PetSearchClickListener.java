/*
 * Click handler for the search button that starts a pet search through
 * PetSearchActivity.callSearchPets.
 */
package app.pet.actions;

import android.view.View;

import com.dravodor.mobile.activity.dravodor.PetSearchActivity;

public class PetSearchClickListener implements View.OnClickListener {
	public final PetSearchActivity activity;

	public PetSearchClickListener(PetSearchActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		PetSearchActivity.callSearchPets(activity);
	}
}
