/*
 * Handles the row actions of the main reply held in infoReplies. The more button sets
 * selectedIndex to -1 before opening the reply menu, so a later delete targets the main reply.
 * Comment opens the reply popup addressed to that reply's author uid, nickname and reply id. A
 * like change writes the new flag and count back and redraws.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.callback.IndexCallback;

public class ReplyItemActionListener implements IndexCallback {
    public final ForumReplyInfoActivity activity;

    public ReplyItemActionListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick(int index) {
        activity.selectedIndex = -1;
        ForumReplyInfoActivity.showReplyMenu(activity);
    }

    @Override
    public void onCommentClick(int index) {
        ForumReplyInfoActivity.showReplyPopup(activity, activity.infoReplies.get(index).getUid(),
                activity.infoReplies.get(index).getAuthor_info().getNickname(), activity.infoReplies.get(index).getRid());
    }

    @Override
    public void onLikeChanged(int index, int data1, int data2) {
        activity.infoReplies.get(index).setIs_like(data1);
        activity.infoReplies.get(index).setLike_num(data2);
        activity.infoAdapter.notifyDataSetChanged();
    }
}
