/*
 * Opens the profile of the user a forum reply was addressed to. It takes to_uid from the stored
 * reply and uses the adapter's context to start navigation.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.util.Navigator;

public class ReplyToUserClickListener implements View.OnClickListener
{
    public final ReplyListAdapter parent;

    public final ForumReply reply;

    public ReplyToUserClickListener(ReplyListAdapter parent, ForumReply reply)
    {
        this.parent = parent;
        this.reply = reply;
    }

    @Override
    public void onClick(View view)
    {
        // The profile opened is to_uid, the addressed user, not the author uid that
        // ReplyUserClickListener uses.
        Navigator.openProfile(parent.context, reply.getTo_uid());
    }
}
