/*
 * Reloads the identify screen on pull-down. The refresh header's last-updated label is set to the
 * abbreviated current date and time, and then reloadIdentifyInfo fetches again. Pulling up does
 * nothing.
 */
package app.pet.publish;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

public class IdentifyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final PetPubIdentifyActivity activity;

    public IdentifyRefreshListener(PetPubIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is set before the reload starts, so it shows when the refresh began.
        PetPubIdentifyActivity.reloadIdentifyInfo(this.activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) { }
}
