/*
 * On pull-down, empties the activity's earns list and notifies the adapter, then calls
 * reloadEarns. Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateOrgEarnActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrgEarnRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateOrgEarnActivity activity;

    public OrgEarnRefreshListener(DonateOrgEarnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Clearing first matters because OrgEarnResponseTask replaces the list only for a
        // non-empty reply. An empty reply therefore leaves an empty list rather than stale rows.
        activity.earns.clear();
        activity.adapter.notifyDataSetChanged();
        DonateOrgEarnActivity.reloadEarns(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }
}
