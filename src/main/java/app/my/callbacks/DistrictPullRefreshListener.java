/*
 * When the user pulls to refresh the district picker, sets the loading header's last-updated label
 * to the current time, then reloads the current district level through the activity.
 */
package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.my.ChooseDistrictActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class DistrictPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    public final ChooseDistrictActivity activity;

    public DistrictPullRefreshListener(ChooseDistrictActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // These flags make DateUtils format an abbreviated date plus time of day in the device
        // locale.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ChooseDistrictActivity.reload(activity);
    }
}
