/*
 * Click handler for a forum reply's author. It opens the profile for the reply's uid, using the
 * owning ReplyListAdapter's context to start navigation.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.util.Navigator;

public class ForumReplyClickListener implements View.OnClickListener {

    public final ReplyListAdapter owner;
    public final ForumReply reply;

    public ForumReplyClickListener(ReplyListAdapter owner, ForumReply reply) {
    	this.owner = owner;
    	this.reply = reply;
    }

    @Override
    public void onClick(View view) {
    	Navigator.openProfile(ReplyListAdapter.getContext(owner), reply.getUid());
    }
}
