/*
 * Links the breeder pet list's pull-to-refresh gestures to BreederPetListActivity.reloadPets.
 * Pull-down passes true and pull-up passes false, so the flag is the only thing that tells a fresh
 * load from a follow-on load.
 */
package app.lanradex.breeder.callbacks;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BreederPetListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final BreederPetListActivity activity;

    public BreederPetListRefreshListener(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        BreederPetListActivity.reloadPets(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        BreederPetListActivity.reloadPets(activity, true);
    }
}
