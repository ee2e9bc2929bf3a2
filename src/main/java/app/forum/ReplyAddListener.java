/*
 * Handles the reply popup's events on the reply detail screen. A request to pick an image opens
 * the picker through ForumReplyInfoActivity.openPicker. A posted reply is appended to the reply
 * list, the adapter redraws, and the scroll view moves down by the measured height minus the
 * current height.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;
import com.dravodor.mobile.bean.ForumReply;

import app.consult.share.ForumReplyPopup;

public class ReplyAddListener implements ForumReplyPopup.ForumReplyListener {
    public final ForumReplyInfoActivity activity;

    public ReplyAddListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickImageClicked() {
        ForumReplyInfoActivity.openPicker(activity);
    }

    @Override
    public void onReplySuccess(ForumReply response, int rewardPoint) {
        activity.replies.add(response);
        activity.replyAdapter.notifyDataSetChanged();
        activity.refreshView.scrollTo(0,
                activity.refreshView.getMeasuredHeight() - activity.refreshView.getHeight());
    }
}
