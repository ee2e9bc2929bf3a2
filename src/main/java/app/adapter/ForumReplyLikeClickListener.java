/*
 * Toggles the like state of one forum reply row. A reply whose is_like is 0 calls
 * ReplyListAdapter.performLike, and any other value calls performUnlike; both receive the owner
 * adapter and the row position.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

public class ForumReplyLikeClickListener implements View.OnClickListener {

    public final ReplyListAdapter owner;
    public final ForumReply reply;
    public final int position;

    public ForumReplyLikeClickListener(ReplyListAdapter owner, ForumReply reply, int position) {
        this.owner = owner;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // is_like is read from the reply captured at bind time, so the choice follows the state
        // when the row was last bound.
        if (reply.getIs_like() == 0)
            ReplyListAdapter.performLike(owner, position);
        else
            ReplyListAdapter.performUnlike(owner, position);
    }
}
