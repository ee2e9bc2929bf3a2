/*
 * Connects the detail screen's pull-to-refresh ScrollView to a reload: pulling down calls
 * PetDetailActivity.reload, and pulling up does nothing.
 */
package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetDetailActivity activity;

    public ScrollRefreshListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // The detail tasks, not this listener, call onRefreshComplete to end the refresh.
        PetDetailActivity.reload(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // no-op
    }
}
