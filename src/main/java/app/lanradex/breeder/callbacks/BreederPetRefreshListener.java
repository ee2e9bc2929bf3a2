/*
 * Connects the pet list adapter's per-row refresh button to the list activity. The pid passed by
 * the adapter goes unchanged to refreshPetById.
 */
package app.lanradex.breeder.callbacks;

import app.adapter.PetBreederAdapter;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

/**
 * Forwards the pid from a pet row's refresh button to refreshPetById.
 */
public class BreederPetRefreshListener implements PetBreederAdapter.OnRefreshClickListener {
    public final BreederPetListActivity activity;

    public BreederPetRefreshListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshClick(int pid) {
        BreederPetListActivity.refreshPetById(activity, pid);
    }
}
