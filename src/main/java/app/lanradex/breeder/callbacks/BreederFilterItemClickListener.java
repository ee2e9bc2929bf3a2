/*
 * Handles a tap on the species filter list. It stores the chosen species name on the list
 * activity, refreshes the category marking, then reloads the pets.
 */
package app.lanradex.breeder.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

public class BreederFilterItemClickListener implements AdapterView.OnItemClickListener {
    public final BreederPetListActivity activity;

    public BreederFilterItemClickListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes speciesNames directly, so the filter adapter's rows must line up
        // one-to-one with that array.
        activity.selectedSpecies = activity.speciesNames[position];
        // The category list marks the new species before the reload.
        BreederPetListActivity.selectCategory(activity);
        // true is the same flag the pull-down refresh passes, unlike the false used for pull-up.
        BreederPetListActivity.reloadPets(activity, true);
    }
}
