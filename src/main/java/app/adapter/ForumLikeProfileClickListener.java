package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.my.ProfileActivity;

/**
 * Listener watching for click event over like avatar, being responsible for starting
 * profile page belonging to the clicked user.
 *
 */

public class ForumLikeProfileClickListener implements View.OnClickListener {

    public final ForumLikeListAdapter owner;

    public final int position;

    public ForumLikeProfileClickListener(ForumLikeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    /**
     * The uid is read at click time and passed as the "p_uid" extra to ProfileActivity.
     */
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(ForumLikeListAdapter.getContext(owner),
                ProfileActivity.class);

        intent.putExtra("p_uid", ForumLikeListAdapter.getForumLikes(owner).get(position).getUid());

        // The launch uses the adapter's context, so a non-Activity context would need a new-task
        // flag.
        ForumLikeListAdapter.getContext(owner).startActivity(intent);

    }

}
