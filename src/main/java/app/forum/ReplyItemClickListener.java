/*
 * Opens the reply popup for a tapped child reply, addressed to its author's uid and nickname and
 * to its reply id. This happens only when the reply's is_delete is 0, so tapping a reply flagged
 * as deleted does nothing.
 */
package app.forum;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

public class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumReplyInfoActivity activity;

    public ReplyItemClickListener(ForumReplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.replies.get(position).getIs_delete() == 0) {
            ForumReplyInfoActivity.showReplyPopup(activity, activity.replies.get(position).getUid(),
                    activity.replies.get(position).getAuthor_info().getNickname(), activity.replies.get(position).getRid());
        }
    }
}
