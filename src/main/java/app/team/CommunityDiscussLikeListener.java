/*
 * Applies a like change reported for one post: position picks the post in activity.posts, like and
 * count set its like state and total, and the adapter then redraws.
 */
package app.team;

import com.dravodor.mobile.activity.team.CommunityDiscussActivity;

import app.callback.TripleIntCallback;

public class CommunityDiscussLikeListener implements TripleIntCallback {

    public final CommunityDiscussActivity activity;

    public CommunityDiscussLikeListener(CommunityDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValues(int position, int like, int count) {
        activity.posts.get(position).setIs_like(like);
        activity.posts.get(position).setLike_num(count);
        activity.postAdapter.notifyDataSetChanged();
    }
}
