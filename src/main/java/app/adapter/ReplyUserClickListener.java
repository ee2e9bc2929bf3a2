/*
 * Opens the profile of the author of a forum reply. It takes the reply's uid and navigates with
 * the owning adapter's context.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.util.Navigator;

public class ReplyUserClickListener implements View.OnClickListener
{
    public final ReplyListAdapter parent;

    public final ForumReply reply;

    public ReplyUserClickListener(ReplyListAdapter parent, ForumReply reply)
    {
        this.parent = parent;
        this.reply = reply;
    }

    @Override
    public void onClick(View view)
    {
        // The profile opened is uid, the reply's author, not the to_uid that
        // ReplyToUserClickListener uses.
        Navigator.openProfile(parent.context, reply.getUid());
    }
}
