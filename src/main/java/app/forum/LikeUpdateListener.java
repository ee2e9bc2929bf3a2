/*
 * Writes a like result back into the topic's post list and redraws the list. The first value is
 * the post index, the second its like flag and the third its like count.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;

import app.callback.TripleIntCallback;

public class LikeUpdateListener implements TripleIntCallback {
    public final ForumTopicActivity activity;
    public LikeUpdateListener(ForumTopicActivity activity){this.activity=activity;}
    @Override
    public void onValues(int x, int y, int z){
        activity.posts.get(x).setIs_like(y);
        activity.posts.get(x).setLike_num(z);
        activity.forumPostAdapter.notifyDataSetChanged();
    }
}
