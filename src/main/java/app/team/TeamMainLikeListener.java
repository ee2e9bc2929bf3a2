/*
 * Receives a like change for one post as a position, a like flag and a like count. It writes both
 * values onto the post at that position in the activity's list, then redraws the adapter.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamMainActivity;

import app.callback.TripleIntCallback;

public class TeamMainLikeListener implements TripleIntCallback {
    public final TeamMainActivity activity;

    public TeamMainLikeListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValues(int position, int isLike, int likeNum) {
        this.activity.posts.get(position).setIs_like(isLike);
        this.activity.posts.get(position).setLike_num(likeNum);
        this.activity.postAdapter.notifyDataSetChanged();
    }
}
