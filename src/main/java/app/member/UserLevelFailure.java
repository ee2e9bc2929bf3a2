/*
 * On the UI thread, shows the failure message as a toast and ends the scroll view's
 * pull-to-refresh state, so the refresh indicator stops even though no data arrived.
 */
package app.member;

import com.dravodor.mobile.activity.member.UserLevelDesActivity;

import app.util.UiUtil;

public class UserLevelFailure implements Runnable {

    public final UserLevelCallback callback;
    public final String message;

    public UserLevelFailure(UserLevelCallback c, String m) {
        callback = c;
        message  = m;
    }

    @Override
    public void run() {
        UserLevelDesActivity activity = callback.activity;
        UiUtil.showToast(activity.context, message);
        activity.scrollWrap.onRefreshComplete();
    }
}
