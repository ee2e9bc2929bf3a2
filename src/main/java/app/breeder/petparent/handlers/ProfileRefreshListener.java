/*
 * Pull-to-refresh listener for the profile screen; both gesture handlers are empty, so neither
 * starts a request nor completes the refresh.
 */
package app.breeder.petparent.handlers;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新事件处理类
 */
public class ProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    /**
     * Held for the handlers, which do not read it.
     */
    public final PetParentProfileActivity activity;

    public ProfileRefreshListener(PetParentProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> scrollViewPullToRefreshView) {
    }
}
