/*
 * Item click listener for the reply list of the post detail screen. It looks up the tapped reply
 * by its position in activity.replies and passes its rid, uid and author nickname to the
 * activity's popup helper.
 */
package app.forum;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

/**
 * Opens the reply popup for a tapped reply.
 */
public class PostReplyItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumPostInfoActivity activity;

    public PostReplyItemClickListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Replies marked deleted (is_delete not 0) get no popup.
        if (activity.replies.get(position).getIs_delete() == 0) {
            // position indexes replies directly, so the list must match the adapter rows one to
            // one, and getAuthor_info must not return null.
            ForumPostInfoActivity.invokeShowReplyPopup(activity, activity.replies.get(position).getRid(), activity.replies.get(position).getUid(), activity.replies.get(position).getAuthor_info().getNickname());
        }
    }
}
