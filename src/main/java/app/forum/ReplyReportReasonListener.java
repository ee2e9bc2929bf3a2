/*
 * Same shape as the post report listener, but it targets the reply detail screen. pid and rid are
 * fixed when the listener is built, and each result makes one reportContent call with them.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.callback.ResultCallback;

/**
 * Forwards the chosen report reason for a reply, with its post id and reply id, to the reply
 * detail screen.
 */
public class ReplyReportReasonListener implements ResultCallback {
    public final ForumReplyInfoActivity activity;
    /**
     * Both ids are captured at creation, so a later change on the screen does not reach a listener
     * that already exists.
     */
    public final int pid;
    public final int rid;

    public ReplyReportReasonListener(ForumReplyInfoActivity activity, int pid, int rid) {
        this.activity = activity;
        this.pid = pid;
        this.rid = rid;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a String, or the cast throws.
        ForumReplyInfoActivity.reportContent(activity, (String) result, pid, rid);
    }
}
