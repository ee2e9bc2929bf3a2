/*
 * Merges a newly posted reply into the post detail screen and handles the reply popup's image-pick
 * request. A reply with a non-zero rid_floor nests under the top-level reply whose rid matches;
 * otherwise it is appended as a new top-level reply.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.bean.ForumReply;

import app.consult.share.ForumReplyPopup;

public class PostReplyAddListener implements ForumReplyPopup.ForumReplyListener {
    public final ForumPostInfoActivity activity;

    public PostReplyAddListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplySuccess(ForumReply reply, int replyNum) {
        if (reply.getRid_floor() != 0) {
            // The loop stops at the first match; with no matching rid the reply is added nowhere,
            // yet the counts below are still updated.
            for (int i = 0; i < activity.replies.size(); i++) {
                if (activity.replies.get(i).getRid() == reply.getRid_floor()) {
                    activity.replies.get(i).getReply_list().add(reply);
                    activity.replies.get(i).setReply_num(activity.replies.get(i).getReply_num() + 1);
                    break;
                }
            }
        } else {
            activity.replies.add(reply);
        }
        activity.replyAdapter.notifyDataSetChanged();
        // The first entry of activity.posts gets replyNum exactly as passed in, not an increment
        // of its old count.
        activity.posts.get(0).setReply_num(replyNum);
        activity.postAdapter.notifyDataSetChanged();
        activity.refreshView.scrollTo(0, activity.refreshView.getMeasuredHeight() - activity.refreshView.getHeight());
        ForumPostInfoActivity.invokeShowReplyCount(activity);
    }

    @Override
    public void onPickImageClicked() {
        ForumPostInfoActivity.invokeCheckPermissionAndPick(activity);
    }
}
