/*
 * Pull-to-refresh listener for the city list: pulling down re-requests the cities, while pulling
 * up does nothing.
 */
package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.CityChooseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CityChooseScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    private final CityChooseActivity activity;

    public CityChooseScrollListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Pulling up is ignored, so only a downward pull triggers a reload.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        CityChooseActivity.callRequestCities(activity);
    }
}
