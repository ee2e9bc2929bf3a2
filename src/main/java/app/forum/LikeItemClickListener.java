/*
 * Handles taps on the like list in two modes: with activity.postId above 0 a tap opens the profile
 * of the row's user, otherwise it opens the row's post.
 */
package app.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumLikeActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.util.Navigator;

public class LikeItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumLikeActivity activity;

    public LikeItemClickListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.postId > 0) {
            // Positions are shifted down by one before indexing activity.likes, so position 1
            // reads likes.get(0) and position 3 reads likes.get(2).
            Navigator.openProfile(activity.context, activity.likes.get(position - 1).getUid());
        } else {
            activity.startActivity(new Intent(activity.context, ForumPostInfoActivity.class).putExtra("pid", activity.likes.get(position - 1).getPid()));
        }
    }
}
