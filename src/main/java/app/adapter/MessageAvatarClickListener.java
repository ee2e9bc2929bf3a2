/*
 * Opens a user's profile when a message avatar is tapped, reading the current user and the context
 * from MessageAdapter's fields.
 */
package app.adapter;

import android.view.View;

import com.dravodor.mobile.bean.MessageContent;

import app.util.Navigator;

class MessageAvatarClickListener implements View.OnClickListener {

    private final MessageAdapter adapter;
    private final MessageContent content;

    MessageAvatarClickListener(MessageAdapter adapter, MessageContent content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // Only a positive uid that differs from the current user's opens a profile. Tapping your
        // own avatar, or one with uid zero, does nothing.
        if (content.getUid() != adapter.currentUser.getUid() && content.getUid() > 0) {
            Navigator.openProfile(adapter.context, content.getUid());
        }
    }
}
