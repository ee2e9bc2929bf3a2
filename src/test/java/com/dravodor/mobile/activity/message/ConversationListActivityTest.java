/*
 * Tests for the conversation list. A peer writes to a fresh user, after which the list shows one
 * conversation with one unread message. Tapping it opens the chat with the peer's uid, and opening
 * that chat brings both the conversation and the app-wide unread count in YMApplication to zero.
 */
package com.dravodor.mobile.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationListActivityTest {

    @Test
    public void listsConversationsAndOpensTheChat() throws Exception {
        // peerWrote leaves the recipient signed in, so the list below belongs to the user who
        // received the message.
        UserInfo peer = ChatActivityTest.peerWrote("Meow?");
        Robolectric.buildActivity(MainActivity.class).setup().get().timer.cancel(); // no unread poll in between
        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.conversations.size() == 1);
        assertEquals(1, activity.conversations.get(0).getUnread_num());
        // Clicking position 0 runs the item listener as a tap on the first conversation.
        activity.listView.performItemClick(null, 0, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent must carry the peer's uid; 0 is the fallback if the extra is missing.
        assertEquals(peer.getUid(), chat.getIntExtra("to_uid", 0));
    }

    @Test
    public void openingTheChatMarksTheConversationRead() throws Exception {
        UserInfo peer = ChatActivityTest.peerWrote("Meow?");
        Robolectric.buildActivity(MainActivity.class).setup().get().timer.cancel(); // no unread poll in between
        // -100 is a marker value no real count takes, so the wait below can tell when the unread
        // answer has been stored.
        YMApplication.getInstance().setChatUnreadCount(-100);
        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        // the loaded list asks for the unread counts (message/unreadNum): its answer lands first
        AppHost.waitFor(() -> activity.conversations.size() == 1
                && YMApplication.getInstance().getChatUnreadCount() != -100);
        // Setting the count to 1 makes the final zero prove that opening the chat cleared it.
        YMApplication.getInstance().setChatUnreadCount(1);
        // Only setup is needed: building the chat for this peer marks the conversation read, and
        // the open list picks that up by itself.
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("to_uid", peer.getUid())).setup();
        AppHost.waitFor(() -> activity.conversations.get(0).getUnread_num() == 0);
        assertEquals(0, YMApplication.getInstance().getChatUnreadCount());
    }
}
