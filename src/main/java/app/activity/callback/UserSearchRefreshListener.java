/*
 * Pull-to-refresh listener for UserSearchActivity's scroll view. Pulling down only closes the
 * refresh indicator and does not search again, and pulling up does nothing.
 */
package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.UserSearchActivity;

public class UserSearchRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final UserSearchActivity activity;

    public UserSearchRefreshListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        // Completing the refresh immediately keeps the spinner from staying on screen, because no
        // request is sent that would otherwise end it.
        activity.refreshScrollView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {

    }
}
