package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateOrgEarnActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for the org-earn screen; only b clears and reloads.
 */
public class OrgEarnRefreshListener implements
        m.e_2<ScrollView> {

    public final DonateOrgEarnActivity activity;

    public OrgEarnRefreshListener(DonateOrgEarnActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> view) {
        // Cleared before reloading so old earn rows are not kept on refresh.
        activity.earns.clear();
        DonateOrgEarnActivity.reloadEarns(activity);
    }

    @Override
    public void a(m<ScrollView> view) {

    }
}
