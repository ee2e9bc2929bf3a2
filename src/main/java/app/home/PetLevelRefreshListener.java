/*
 * Pull-to-refresh listener for the pet level screen. Every pull is forwarded to
 * PetLevelFragment.refreshFrom for the fragment given at construction.
 */
package app.home;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetLevelRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    public final PetLevelFragment fragment;

    public PetLevelRefreshListener(PetLevelFragment petLevelFragment) {
        this.fragment = petLevelFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        PetLevelFragment.refreshFrom(fragment);
    }
}
