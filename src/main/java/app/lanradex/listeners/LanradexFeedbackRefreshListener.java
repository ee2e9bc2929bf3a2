package app.lanradex.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.lanradex.LanradexFeedbackListActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler for the feedback list; one method passes false to the activity's reload,
 * the other passes true.
 */
public class LanradexFeedbackRefreshListener implements m.e_2<ScrollView> {
    public final LanradexFeedbackListActivity activity;

    public LanradexFeedbackRefreshListener(LanradexFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // Passes false to reloadFeedback.
        LanradexFeedbackListActivity.reloadFeedback(activity, false);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Passes true to reloadFeedback.
        LanradexFeedbackListActivity.reloadFeedback(activity, true);
    }
}
