/*
 * Click handler created per reply row. It holds the ReplyListAdapter and the row index, and on a
 * tap calls onMoreClick on the adapter's listener field with that index.
 */
package app.adapter;

import android.view.View;

/**
 * Forwards a click on the more icon of a reply row to the owner's listener with the captured
 * position.
 */
public class ReplyMoreClickListener implements View.OnClickListener {

    public final ReplyListAdapter owner;
    public final int position;

    public ReplyMoreClickListener(ReplyListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        // Throws if the owner's listener was never set.
        owner.listener.onMoreClick(position);
    }
}
