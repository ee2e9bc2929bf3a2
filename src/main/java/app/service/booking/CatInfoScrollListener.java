/*
 * Pull-to-refresh listener for the category detail scroll view. Both the pull-down and the pull-up
 * handler are empty, so neither gesture starts a request from here.
 */
package app.service.booking;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 滚动
 */
public class CatInfoScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ServiceCatInfoActivity activity;

    public CatInfoScrollListener(ServiceCatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
