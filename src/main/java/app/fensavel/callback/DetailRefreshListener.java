package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelDetailActivity;

import widget.pullrefresh.PullToRefreshView;

/**
 * Refresh handler for the detail screen; only a pull-down refresh is handled, and it reloads the
 * whole detail list.
 */
public class DetailRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelDetailActivity activity;


    public DetailRefreshListener(FensavelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> view) {

    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> view) {
        FensavelDetailActivity.reloadDetail(activity);
    }

}
