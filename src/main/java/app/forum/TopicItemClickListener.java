/*
 * Opens the post detail screen for a tapped post, passing its pid as the "pid" extra. position
 * indexes posts directly, so the adapter must show posts in the same order.
 */
package app.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.forum.ForumTopicActivity;

public class TopicItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumTopicActivity activity;
    public TopicItemClickListener(ForumTopicActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class).putExtra("pid",
                activity.posts.get(position).getPid()));
    }
}
