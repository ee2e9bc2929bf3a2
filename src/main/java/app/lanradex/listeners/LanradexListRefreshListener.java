package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexListActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the pet list; a passes false and b passes true to reloadPets.
 */
public class LanradexListRefreshListener implements m.e_2<ScrollView> {
    public final LanradexListActivity activity;

    public LanradexListRefreshListener(LanradexListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        LanradexListActivity.reloadPets(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        LanradexListActivity.reloadPets(activity, true);
    }
}
