package app.foster.task;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

/**
 * Pull-to-refresh listener for the foster detail screen.
 */
public class InfoRefreshListener implements d.i.a.a.m.e_2<ScrollView> {

    public final FosterInfoActivity activity;

    public InfoRefreshListener(FosterInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * This direction of the pull does nothing.
     */
    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> refreshView) {
        FosterInfoActivity.loadInfo(activity);
    }
}
