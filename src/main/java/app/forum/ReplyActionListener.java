/*
 * Turns an option chosen for the selected reply into an action on the reply detail screen: delete,
 * report or answer, each acting on activity.selectedReply.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.callback.ResultCallback;

public class ReplyActionListener implements ResultCallback{
    public final ForumReplyInfoActivity activity;
    public ReplyActionListener(ForumReplyInfoActivity activity){this.activity=activity;}
    @Override
    public void onResult(Object data) {
        // data must be a String; a null would fail at equals, and names other than the three below
        // do nothing.
        String optionName = (String) data;
        if (optionName.equals("delete")){
            ForumReplyInfoActivity.deleteReply(activity, activity.selectedReply.getRid());
        } else if (optionName.equals("report")){
            ForumReplyInfoActivity.showReportDialog(activity, activity.postId, activity.selectedReply.getRid());
        } else if (optionName.equals("reply")){
            ForumReplyInfoActivity.showReplyPopup(activity, activity.selectedReply.getUid(),activity.selectedReply.getAuthor_info().getNickname(),
                    activity.selectedReply.getRid());
        }
    }
}
