package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler for the fensavel profile screen; only a pull-down refresh reloads, since
 * loading more does nothing here.
 */
public class ProfilePullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelProfileActivity activity;


    public ProfilePullRefreshListener(FensavelProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // Reloads the whole profile, which replaces every section list rather than appending to
        // it.
        FensavelProfileActivity.requestProfile(activity);
    }
}
