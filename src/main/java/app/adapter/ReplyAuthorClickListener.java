/*
 * Opens the profile of the user who wrote the captured ForumReply. It uses the context obtained
 * through ForumReplyAdapter.getContext when the avatar is tapped.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.ForumReply;

import app.util.Navigator;

class ReplyAuthorClickListener implements View.OnClickListener {
    private final ForumReplyAdapter adapter;
    private final ForumReply reply;

    ReplyAuthorClickListener(ForumReplyAdapter adapter, ForumReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        Navigator.openProfile(ForumReplyAdapter.getContext(adapter), reply.getUid());
    }
}
