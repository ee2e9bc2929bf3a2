/*
 * Pull-to-refresh listener for PetBuyIndexFragment. A pull-up calls reload and keeps the current
 * list and lastUpdatedTime. A pull-down first empties pets, notifies the adapter and sets
 * lastUpdatedTime to 0, then calls reload.
 */
package app.adopt.ui;

import android.widget.ScrollView;

public class PetBuyRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final PetBuyIndexFragment fragment;

    public PetBuyRefreshListener(PetBuyIndexFragment petBuyIndexFragment) {
        this.fragment = petBuyIndexFragment;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        PetBuyIndexFragment.reload(this.fragment);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> pullToRefreshView) {
        this.fragment.pets.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.lastUpdatedTime = 0;
        PetBuyIndexFragment.reload(this.fragment);
    }
}
