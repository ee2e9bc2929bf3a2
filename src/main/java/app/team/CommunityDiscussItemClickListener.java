/*
 * Opens ForumPostInfoActivity for the tapped post in the discussion list, passing the post's pid
 * as the "pid" extra.
 */
package app.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.team.CommunityDiscussActivity;

public class CommunityDiscussItemClickListener implements AdapterView.OnItemClickListener {

    public final CommunityDiscussActivity activity;

    public CommunityDiscussItemClickListener(CommunityDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is used directly as an index into activity.posts, so the list view must show the posts
        // in that same order.
        activity.startActivity(new Intent(activity.context,
                ForumPostInfoActivity.class)
                .putExtra("pid", activity.posts.get(i).getPid()));
    }
}
