/*
 * On pull-down, empties the activity's uses list and notifies the adapter, then calls reloadUses.
 * Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateOrgUseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrgUseRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateOrgUseActivity activity;

    public OrgUseRefreshListener(DonateOrgUseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Clearing first matters because OrgUseResponseTask replaces the list only for a non-empty
        // reply. An empty reply therefore leaves an empty list rather than stale rows.
        activity.uses.clear();
        activity.adapter.notifyDataSetChanged();
        DonateOrgUseActivity.reloadUses(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }
}
