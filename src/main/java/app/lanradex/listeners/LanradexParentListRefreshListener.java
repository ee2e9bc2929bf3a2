package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexParentListActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the parent list; a passes false and b passes true to reloadParents.
 */
public class LanradexParentListRefreshListener implements m.e_2<ScrollView> {
    public final LanradexParentListActivity activity;

    public LanradexParentListRefreshListener(LanradexParentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        LanradexParentListActivity.reloadParents(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        LanradexParentListActivity.reloadParents(activity, true);
    }
}
