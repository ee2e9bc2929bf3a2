/*
 * Opens the team pet index screen for the team found by the last search and passes its tid.
 * activity.team is filled by PetSearchResultParser before the team card becomes visible.
 */
package app.pet.actions;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.team.pet.ComPetIndexActivity;
import com.dravodor.mobile.activity.dravodor.PetSearchActivity;

public class PetSearchTeamClickListener implements View.OnClickListener {

	public final PetSearchActivity activity;

	public PetSearchTeamClickListener(PetSearchActivity a) {

		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.context, ComPetIndexActivity.class).putExtra("tid", activity.team.getTid()));
	}

}
