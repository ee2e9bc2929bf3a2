/*
 * Click handler for a reply row's comment icon. It keeps the owning ReplyListAdapter and the row
 * position from construction and calls the owner's listener.onCommentClick with that position.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a click on the comment icon of a reply row to the owner's listener.
 */
public class ReplyCommentClickListener implements View.OnClickListener {

    public final ReplyListAdapter owner;
    public final int position;

    public ReplyCommentClickListener(ReplyListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Throws if the owner's listener was never set.
        owner.listener.onCommentClick(position);
    }
}
