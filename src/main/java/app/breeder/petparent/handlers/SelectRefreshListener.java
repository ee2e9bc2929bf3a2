/*
 * Pull-to-refresh listener for the select list that maps both gestures onto
 * PetParentSelectActivity.loadPets with a flag telling a full reload from a next-page load.
 */
package app.breeder.petparent.handlers;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新事件处理类
 */
public class SelectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Passed to loadPets on each gesture.
     */
    public final PetParentSelectActivity activity;

    public SelectRefreshListener(PetParentSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-down passes true to reload from the start; pull-up passes false to load the next page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
        PetParentSelectActivity.loadPets(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
        // This false load pairs with PetListLoadTask, which appends when lastId is not 0.
        PetParentSelectActivity.loadPets(activity, false);
    }
}
