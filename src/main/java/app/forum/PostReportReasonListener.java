/*
 * Receives the report reason chosen in a picker and sends it, with the post id and reply id fixed
 * at construction, to the post detail screen's report helper.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.callback.ResultCallback;

public class PostReportReasonListener implements ResultCallback {
    public final ForumPostInfoActivity activity;
    public final int pid;
    public final int rid;

    public PostReportReasonListener(ForumPostInfoActivity activity, int pid, int rid) {
        this.activity = activity;
        this.pid = pid;
        this.rid = rid;
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to String, so any other type throws ClassCastException.
        ForumPostInfoActivity.invokeReportContent(activity, (String) result, pid, rid);
    }
}
