/*
 * Reloads the mating detail when the user pulls down. It stamps the refresh header with the
 * current date and time, then calls fetchInfoFrom on the activity. Pulling up does nothing.
 */
package app.mating;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MatingDetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MatingDetailActivity activity;

    public MatingDetailRefreshListener(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The flags give an abbreviated date together with the time. The text is formatted with
        // the application context.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        MatingDetailActivity.fetchInfoFrom(activity);
    }

    /**
     * This method is empty, so a pull-up gesture starts no load.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
