/*
 * Click handler for a forum reply row. On tap it starts the reply detail activity from the owning
 * adapter's context and passes the captured reply's rid under the extra key "rid".
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;
import com.dravodor.mobile.bean.ForumReply;

/**
 * Opens the reply detail page for the reply captured at bind time.
 */
public class ForumReplyInfoClickListener implements View.OnClickListener {

    /**
     * Only the adapter's context is read. Its list is never consulted.
     */
    public final ReplyListAdapter owner;
    public final ForumReply reply;

    public ForumReplyInfoClickListener(ReplyListAdapter owner, ForumReply reply) {
        this.owner = owner;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        // The reply id comes from the captured object, not from a position, so list changes after
        // binding do not shift it.
        owner.context.startActivity(
                new Intent(owner.context, ForumReplyInfoActivity.class)
                        .putExtra("rid", reply.getRid()));
    }
}
