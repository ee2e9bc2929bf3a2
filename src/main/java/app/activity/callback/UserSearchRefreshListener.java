package app.activity.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.common.UserSearchActivity;

/**
 * Pull-to-refresh listener.
 */
public class UserSearchRefreshListener implements d.i.a.a.m.e_2<ScrollView> {
    public final UserSearchActivity activity;

    public UserSearchRefreshListener(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> refreshView) {
        activity.refreshScrollView.f();
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {

    }
}
