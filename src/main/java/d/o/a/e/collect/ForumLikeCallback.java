/*
 * Writes a post's new like flag and like count into ForumCollectFragment's items at the given row
 * position, then redraws the list.
 */
package d.o.a.e.collect;

import app.callback.TripleIntCallback;

public class ForumLikeCallback implements TripleIntCallback {

    public final ForumCollectFragment fragment;

    public ForumLikeCallback(ForumCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValues(int position, int isLike, int likeNum) {
        fragment.items.get(position).setIs_like(isLike);
        fragment.items.get(position).setLike_num(likeNum);
        fragment.adapter.notifyDataSetChanged();
    }
}
