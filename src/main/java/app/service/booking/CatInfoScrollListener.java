package app.service.booking;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;

import core.refresh.view.base.PullToRefreshView;

/**
 * 滚动
 */
public class CatInfoScrollListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    /**
     * Both pull directions are left empty, so pulling on this screen starts no reload.
     */
    public final ServiceCatInfoActivity activity;

    public CatInfoScrollListener(ServiceCatInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Pulling down does nothing.
     */
    @Override
    public void onPullDown(PullToRefreshView<ScrollView> refreshView) {

    }

    /**
     * Pulling up does nothing either.
     */
    @Override
    public void onPullUp(PullToRefreshView<ScrollView> refreshView) {

    }
}
