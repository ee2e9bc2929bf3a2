package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexParentActivity;

import d.i.a.a.m;

/**
 * Refresh handler for the parent detail screen; only b reloads, a does nothing.
 */
public class LanradexParentRefreshListener implements m.e_2<ScrollView> {
    public final LanradexParentActivity activity;

    public LanradexParentRefreshListener(LanradexParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        LanradexParentActivity.reloadParentInfo(activity);
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }
}
