package app.lanradex.breeder.callbacks;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the breeder's pets; a passes false and b passes true.
 */
public class BreederPetListRefreshListener implements m.e_2<ScrollView> {
    public final BreederPetListActivity activity;

    public BreederPetListRefreshListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        BreederPetListActivity.reloadPets(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        BreederPetListActivity.reloadPets(activity, true);
    }
}
