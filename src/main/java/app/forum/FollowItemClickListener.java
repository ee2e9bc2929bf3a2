/*
 * Opens the post detail screen when a row of the follow list is tapped, passing the tapped post's
 * id as the "pid" extra.
 */
package app.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumFollowActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

public class FollowItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumFollowActivity activity;

    public FollowItemClickListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used as an index into activity.posts with no offset, so list rows
        // and posts must stay in the same order.
        activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class).putExtra("pid", activity.posts.get(position).getPid()));
    }
}
