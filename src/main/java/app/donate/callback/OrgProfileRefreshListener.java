package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateOrgProfileActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for the org profile; b reloads without clearing anything first.
 */
public class OrgProfileRefreshListener implements
        m.e_2<ScrollView> {

    public final DonateOrgProfileActivity activity;

    public OrgProfileRefreshListener(DonateOrgProfileActivity activity){
        this.activity = activity;
    }
    @Override
    public void b(m<ScrollView> view) {
        DonateOrgProfileActivity.reloadProfile(activity);
    }

    @Override
    public void a(m<ScrollView> view) {

    }
}
