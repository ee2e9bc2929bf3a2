/*
 * A pull-down calls reloadProfile without clearing anything first, so the old profile stays on
 * screen until a reply rebinds it. Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateOrgProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrgProfileRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateOrgProfileActivity activity;

    public OrgProfileRefreshListener(DonateOrgProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        DonateOrgProfileActivity.reloadProfile(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }
}
