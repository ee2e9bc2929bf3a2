/*
 * Drives loading of the user's own mating list. Pulling down stamps the header with the current
 * date and time and calls doLoadList with true. Pulling up calls doLoadList with false and leaves
 * the label unchanged.
 */
package app.mating;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.mating.MatingUserActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MatingUserRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MatingUserActivity activity;

    public MatingUserRefreshListener(MatingUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        MatingUserActivity.doLoadList(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The flags give an abbreviated date together with the time. The text is formatted with
        // the application context.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        MatingUserActivity.doLoadList(activity, true);
    }
}
