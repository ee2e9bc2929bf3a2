/*
 * Turns a pull gesture on the main screen's scroll view into BreederMainActivity.reloadBasicInfo.
 * After that reload, refreshing is ended by BreederMainResponse or BreederMainFailure, which both
 * call onRefreshComplete.
 */
package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederMainActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Only the onPullDownToRefresh() direction reloads the basic info; onPullUpToRefresh() does nothing.
 */
public class BreederMainRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederMainActivity activity;

    public BreederMainRefreshListener(BreederMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        BreederMainActivity.reloadBasicInfo(activity);
    }
}
