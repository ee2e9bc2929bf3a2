package app.lanradex.breeder.callbacks;

import app.adapter.PetBreederAdapter;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

/**
 * Forwards the tapped position to refreshPetById.
 */
public class BreederPageChangeListener implements PetBreederAdapter.OnItemClickListener {
    public final BreederPetListActivity activity;

    public BreederPageChangeListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        BreederPetListActivity.refreshPetById(activity, position);
    }
}
