/*
 * Tests the main screen. It covers tab switching with visible controls on each tab, and the unread
 * polling that drives the message badge for chats and notifications. It also covers push messages
 * arriving in foreground or background, and start intents flagged as pushes that open customer
 * service or conversations. open signs in, builds MainActivity with an optional intent, and idles
 * the looper once. fetchUnreadCount is called directly to force a fresh poll after a count is
 * reset.
 */
package com.dravodor.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.activity.message.ChatActivityTest;
import com.dravodor.mobile.activity.message.ConversationListActivity;
import com.dravodor.mobile.activity.message.NotificationActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.service.UmengNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity open(Intent intent) throws Exception {
        AppHost.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // A condition that is already true makes waitFor idle the main looper once and return,
        // running what setup posted.
        AppHost.waitFor(() -> true);
        return activity;
    }

    /**
     * A fragment counts as shown only if it exists under the tag and is visible; one that is added
     * but hidden does not.
     */
    private static boolean shown(MainActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    @Test
    public void tabsSwitchBetweenTheirFragments() throws Exception {
        MainActivity activity = open(null);
        // tabs and tags are paired by index. The loop starts on the my tab, so every click moves
        // away from the tab shown before it.
        int[] tabs = {R.id.main_tab_my_wrap, R.id.main_tab_mall_wrap, R.id.main_tab_service_wrap,
                R.id.main_tab_dravodor_wrap, R.id.main_tab_home_wrap};
        String[] tags = {"myFragment", "mallFragment", "serviceFragment", "adoptFragment", "homeFragment"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            final String tag = tags[i];
            AppHost.waitFor(() -> shown(activity, tag));
            // From the second tab on, the previous tab's fragment must be hidden once the new one
            // shows.
            if (i > 0) assertTrue(!shown(activity, tags[i - 1]));
            // Each tab and its page show a word or an image on what they offer; left out: the user's own
            // photo and the mall's bargain card, which show what the backend holds (nothing here).
            List<String> blank = AppHost.blankControls(activity.getWindow().getDecorView());
            blank.removeAll(Arrays.asList("image_portrait", "mb_view"));
            assertEquals(Collections.emptyList(), blank);
            // The selected state is carried by the first child of each tab's wrap, not by the wrap
            // itself.
            assertTrue(((ViewGroup) activity.findViewById(tabs[i])).getChildAt(0).isSelected());
        }
    }

    @Test
    public void unreadPollingShowsTheMessageBadgeUntilTheChatIsRead() throws Exception {
        // peerWrote leaves one message to this user from a peer. The poll should count it as 1
        // unread and show the badge.
        UserInfo peer = ChatActivityTest.peerWrote("Meow?");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> YMApplication.getInstance().getChatUnreadCount() == 1
                && activity.msgNumText.getVisibility() == View.VISIBLE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("to_uid", peer.getUid())).setup().get();
        AppHost.waitFor(() -> chat.messages.size() == 1);
        // -1 is a value the poll never leaves behind, so waiting for any other value proves a
        // fresh answer arrived. That answer must be 0 once the chat screen has loaded the message.
        YMApplication.getInstance().setChatUnreadCount(-1);
        activity.fetchUnreadCount();
        AppHost.waitFor(() -> YMApplication.getInstance().getChatUnreadCount() != -1);
        assertEquals(0, YMApplication.getInstance().getChatUnreadCount());
    }

    @Test
    public void notificationsCountUntilTheirListIsOpened() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"notification\": [{\"nid\": 18101, \"uid\": " + user.getUid()
                + ", \"content\": \"Hello\", \"node_type\": 0}]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first poll must have counted the loaded notification before the list screen opens;
        // opening the list is expected to bring the count back to 0.
        AppHost.waitFor(() -> YMApplication.getInstance().getNotificationCount() > 0);
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        AppHost.waitFor(() -> YMApplication.getInstance().getNotificationCount() == 0 && !list.notifications.isEmpty());
        // The same -1 check as for chats: the next poll must also report 0, not only the local
        // count.
        YMApplication.getInstance().setNotificationCount(-1);
        activity.fetchUnreadCount();
        AppHost.waitFor(() -> YMApplication.getInstance().getNotificationCount() != -1);
        assertEquals(0, YMApplication.getInstance().getNotificationCount());
    }

    private static Intent push(int type, int fromUid) {
        // The payload's extra carries type and from_uid, and its body carries title and text. The
        // tests use type 1 for a notification, and type 3 from uid 5 for a chat message.
        return new Intent().putExtra("body", "{\"extra\": {\"type\": " + type + ", \"from_uid\": " + fromUid
                + "}, \"body\": {\"title\": \"New\", \"text\": \"hello\"}}");
    }

    @Test
    public void pushInBackgroundNotifiesAndOpensItsScreen() throws Exception {
        MainActivity main = open(null);
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        // Marked as background so the push becomes a system notification. The foreground test
        // leaves this flag untouched after open.
        AppState.isForeground = false;
        // Zeroed first so that the visible badge can only come from this push.
        YMApplication.getInstance().setNotificationCount(0);
        service.onMessage(service, push(1, 0));
        AppHost.waitFor(() -> main.msgNumText.getVisibility() == View.VISIBLE);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // The notification's PendingIntent can hold several intents; the last one is the screen on
        // top, and it is used here to reopen MainActivity.
        Intent[] saved = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntents();
        Intent opened = saved[saved.length - 1];
        // Reopening with that intent must route a type 1 push on to NotificationActivity.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushInForegroundOnlyCountsAndShowsNoNotification() throws Exception {
        MainActivity main = open(null);
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        YMApplication.getInstance().setChatUnreadCount(0);
        service.onMessage(service, push(3, 5));
        // Checked without waiting: in the foreground, onMessage has already raised the chat count
        // from 0 to 1 when it returns.
        assertEquals(1, YMApplication.getInstance().getChatUnreadCount());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void pushTypesOpenCustomerServiceAndConversations() throws Exception {
        // push_type 2 must open ChatActivity with to_uid 0, the customer-service chat; push_type 3
        // must open the conversation list.
        MainActivity kefu = open(new Intent().putExtra("is_push", true).putExtra("push_type", 2));
        Intent chat = shadowOf(kefu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(0, chat.getIntExtra("to_uid", -1));
        // No new sign-in is needed here: the user stored by open is still in YMApplication.
        MainActivity conv = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("is_push", true).putExtra("push_type", 3)).setup().get();
        assertEquals(ConversationListActivity.class.getName(),
                shadowOf(conv).getNextStartedActivity().getComponent().getClassName());
    }
}
