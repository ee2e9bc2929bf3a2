/*
 * Writes a post's new like state and like count into the fragment's posts at the given position,
 * then redraws the list.
 */
package app.forum2;

import app.callback.TripleIntCallback;

/**
 * 帖子点赞回调
 */
public class PostLikeListener implements TripleIntCallback {

    public final ForumFragment fragment;

    public PostLikeListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValues(int position, int isLike, int likeNum) {
        fragment.posts.get(position).setIs_like(isLike);
        fragment.posts.get(position).setLike_num(likeNum);
        fragment.postAdapter.notifyDataSetChanged();
    }
}
