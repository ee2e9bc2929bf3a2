/*
 * Receives pull gestures on the profile scroll view but starts no request in either direction.
 * OnRefreshComplete on that view is called by BreederProfileSuccess and BreederProfileFailure.
 */
package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BreederProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederProfileOldActivity activity;

    public BreederProfileRefreshListener(BreederProfileOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
    }
}
