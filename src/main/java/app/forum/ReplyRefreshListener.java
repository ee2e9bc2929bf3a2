/*
 * Maps the pull gestures on the reply detail screen to loads: pulling down reloads the reply
 * detail through loadInfo, and pulling up fetches further replies through loadReplies.
 */
package app.forum;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ReplyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumReplyInfoActivity activity;

    public ReplyRefreshListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumReplyInfoActivity.loadReplies(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumReplyInfoActivity.loadInfo(activity);
    }
}
