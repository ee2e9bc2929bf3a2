package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

import widget.pullrefresh.PullToRefreshView;

/**
 * Pull-to-refresh handler for the fensavel profile screen; only a pull-down refresh reloads, since
 * loading more does nothing here.
 */
public class ProfilePullRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelProfileActivity activity;


    public ProfilePullRefreshListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> view) {

    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> view) {
        // Reloads the whole profile, which replaces every section list rather than appending to
        // it.
        FensavelProfileActivity.reloadProfile(activity);
    }
}
