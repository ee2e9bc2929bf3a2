/*
 * Connects the pull-to-refresh scroll view of UserLevelDesActivity to its loader. Pulling down
 * calls loadRulesFor; the pull-up method is empty because the listener interface declares both
 * methods.
 */
package app.member;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dravodor.mobile.activity.member.UserLevelDesActivity;

public class UserLevelScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final UserLevelDesActivity activity;

    public UserLevelScrollListener(UserLevelDesActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        UserLevelDesActivity.loadRulesFor(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
}
