package app.service.booking;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ServiceDetailActivity;

import core.refresh.view.base.PullToRefreshView;

/**
 * 滚动
 */
public class DetailScrollListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    /**
     * Only pull-up reloads the detail; pull-down is a no-op.
     */
    public final ServiceDetailActivity activity;

    public DetailScrollListener(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDown(PullToRefreshView<ScrollView> refreshView) {

    }

    @Override
    public void onPullUp(PullToRefreshView<ScrollView> refreshView) {

        // The pull-up reloads the whole detail, not a further page.
        ServiceDetailActivity.reloadDetail(activity);
    }
}
