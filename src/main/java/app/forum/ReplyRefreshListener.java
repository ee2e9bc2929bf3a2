package app.forum;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for the reply detail screen.
 */
public class ReplyRefreshListener implements m.e_2<ScrollView> {
    public final ForumReplyInfoActivity activity;

    public ReplyRefreshListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        // a loads more replies.
        ForumReplyInfoActivity.loadReplies(activity);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // b reloads the main reply info.
        ForumReplyInfoActivity.loadInfo(activity);
    }
}
