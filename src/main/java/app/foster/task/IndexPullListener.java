/*
 * Pull-to-refresh listener for the foster index scroll view. Pulling down stamps the header with
 * the current date and time, reloads the foster list with true and calls callRequestIsShop.
 * Pulling up loads the list with false.
 */
package app.foster.task;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;

public class IndexPullListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final FosterIndexActivity activity;

    public IndexPullListener(FosterIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // The flags ask for both date and time in abbreviated form, formatted for the device's
        // locale and time zone.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        FosterIndexActivity.callLoadFosterList(activity, true);
        FosterIndexActivity.callRequestIsShop(activity);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        FosterIndexActivity.callLoadFosterList(activity, false);
    }
}
