package app.my.callbacks;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.ProfileSenderActivity;

import d.i.a.a.m;

/**
 * Pull handlers for the sender's pet list.
 */
public class SenderScrollListener implements m.e_2<ScrollView> {

    public final ProfileSenderActivity activity;
    public SenderScrollListener(ProfileSenderActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        ProfileSenderActivity.reload(activity);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Resetting lastUpdatedTime and clearing the pets makes the reload start over from the
        // first page.
        activity.lastUpdatedTime = 0;
        activity.pets.clear();
        ProfileSenderActivity.reload(activity);
    }
}
