/*
 * Picking a row in the pet chooser starts TeamPostPubActivity. It passes from_pet as true, the
 * chosen pet's pid and name, and the chooser's tid. It then finishes the chooser, so the chosen
 * pet flows forward to the publishing screen.
 */
package app.team.pet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.activity.team.pet.ComPetChooseActivity;

public class PetChooseItemClickListener implements AdapterView.OnItemClickListener {
    public final ComPetChooseActivity activity;

    public PetChooseItemClickListener(ComPetChooseActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.startActivity(
                new Intent(activity.context, TeamPostPubActivity.class)
                        .putExtra("from_pet", true)
                        .putExtra("pid", activity.pets.get(position).getPid())
                        .putExtra("tid", activity.tid)
                        .putExtra("pet_name", activity.pets.get(position).getName())
        );
        // Finishing after startActivity takes the chooser off the back stack, so going back from
        // the publishing screen does not return to it.
        activity.finish();
    }
}
