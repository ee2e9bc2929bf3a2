/*
 * Copies the result of a like toggle back into one post of the follow list and redraws the list.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumFollowActivity;

import app.callback.TripleIntCallback;

public class FollowLikeListener implements TripleIntCallback {
    public final ForumFollowActivity activity;

    public FollowLikeListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValues(int index, int isLike, int likeNum) {
        // index selects the post in activity.posts; isLike and likeNum replace its stored flag and
        // count as given, with no range check.
        activity.posts.get(index).setIs_like(isLike);
        activity.posts.get(index).setLike_num(likeNum);
        activity.postAdapter.notifyDataSetChanged();
    }
}
