/*
 * Routes reply-row actions on the post detail screen; in each callback the position argument
 * indexes activity.replies.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.IndexCallback;

public class PostReplyListener implements IndexCallback {

    public final ForumPostInfoActivity activity;

    public PostReplyListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick(int position) {
        // replyIndex is stored before the menu is opened, so the menu shown next can tell which
        // reply it acts on.
        activity.replyIndex = position;
        ForumPostInfoActivity.invokeShowReplyMenu(activity);
    }

    @Override
    public void onCommentClick(int position) {
        ForumPostInfoActivity.invokeShowReplyPopup(activity, activity.replies.get(position).getRid(), activity.replies.get(position).getUid(), activity.replies.get(position).getAuthor_info().getNickname());
    }

    @Override
    public void onLikeChanged(int start, int count, int likeNum) {
        // start selects the reply; the second argument is stored as its is_like flag and the third
        // as its like count.
        activity.replies.get(start).setIs_like(count);
        activity.replies.get(start).setLike_num(likeNum);
        activity.replyAdapter.notifyDataSetChanged();
    }
}
