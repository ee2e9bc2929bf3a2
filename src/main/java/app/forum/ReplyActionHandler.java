package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.callback.ResultCallback;

/**
 * Forwards the chosen menu action for a reply, with its group and item position, to the reply
 * detail screen.
 */
public class ReplyActionHandler implements ResultCallback {
    public final ForumReplyInfoActivity activity;
    public final int groupIndex;
    public final int itemIndex;

    public ReplyActionHandler(ForumReplyInfoActivity activity, int groupIndex, int itemIndex) {
        this.activity = activity;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a String, or the cast throws.
        ForumReplyInfoActivity.reportContent(activity, (String) result, groupIndex, itemIndex);
    }
}
