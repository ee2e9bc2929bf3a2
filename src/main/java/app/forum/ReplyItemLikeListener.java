/*
 * Counterpart of ReplyItemActionListener for the child reply list. The more button stores the row
 * index in selectedIndex before opening the reply menu, so ReplyDeleteResultTask later flags that
 * row. Comment opens the reply popup for the row's author, and a like change updates the row's
 * flag and count, then redraws.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.callback.IndexCallback;

public class ReplyItemLikeListener implements IndexCallback {
    public final ForumReplyInfoActivity activity;

    public ReplyItemLikeListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick(int index) {
        activity.selectedIndex = index;
        ForumReplyInfoActivity.showReplyMenu(activity);
    }

    @Override
    public void onCommentClick(int index) {
        ForumReplyInfoActivity.showReplyPopup(activity, activity.replies.get(index).getUid(),
                activity.replies.get(index).getAuthor_info().getNickname(), activity.replies.get(index).getRid());
    }

    @Override
    public void onLikeChanged(int index, int data1, int data2) {
        activity.replies.get(index).setIs_like(data1);
        activity.replies.get(index).setLike_num(data2);
        activity.replyAdapter.notifyDataSetChanged();
    }
}
