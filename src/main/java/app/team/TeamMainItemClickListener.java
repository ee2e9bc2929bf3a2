/*
 * Opens ForumPostInfoActivity for the tapped team post, passing its pid. Unlike the shop index
 * list, the position indexes the activity's posts directly, with no header offset.
 */
package app.team;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.team.TeamMainActivity;

public class TeamMainItemClickListener implements AdapterView.OnItemClickListener {
    public final TeamMainActivity activity;

    public TeamMainItemClickListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.startActivity(new Intent(this.activity.context, ForumPostInfoActivity.class).putExtra("pid", this.activity.posts.get(position).getPid()));
    }
}
