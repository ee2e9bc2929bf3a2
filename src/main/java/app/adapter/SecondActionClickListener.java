package app.adapter;

import android.view.View;

/**
 * Forwards a click on the second action of a reply row to the owner's listener.
 */
public class SecondActionClickListener implements View.OnClickListener {

    public final ReplyListAdapter owner;
    public final int position;

    public SecondActionClickListener(ReplyListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Throws if the owner's listener was never set.
        owner.listener.onPositionRemoved(position);
    }
}
