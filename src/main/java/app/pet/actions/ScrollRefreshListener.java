package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import refresh.view.PullToRefreshView;

/**
 * Pull-to-refresh listener on the pet detail scroll view; a pull reloads the detail, load-more
 * does nothing.
 */
public class ScrollRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final PetDetailActivity activity;

    public ScrollRefreshListener(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> view) {
        PetDetailActivity.loadDetail(activity);
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> view) {
        // no-op
    }
}
