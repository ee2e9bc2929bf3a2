/*
 * Tests for the notification list. Notifications are seeded into the AppHost store, the screen is
 * opened, and a row is tapped to see which activity its node_type starts. position maps a nid to
 * its list row, and clickNotification bundles the seeding, opening, waiting and tap, returning the
 * started intent or null. In these tests node_type 3 opens a forum post by node_id, 13 opens a web
 * page from param, and 0 opens nothing. Another user's notices are not listed.
 */
package com.dravodor.mobile.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.common.WebCommonActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * Returns the click position, one more than the index in notifications (index 1 gives position
     * 2), or -1 when the nid is not loaded.
     */
    private static int position(NotificationActivity activity, int nid) {
        for (int i = 0; i < activity.notifications.size(); i++) {
            if (activity.notifications.get(i).getNid() == nid) return i + 1;
        }
        return -1;
    }

    private static Intent clickNotification(int nid) throws Exception {
        // All three rows carry the freshly signed-in uid so that the screen lists them.
        String uid = "\"uid\": " + AppHost.signIn().getUid() + ", ";
        AppHost.install().load("{\"records\": {\"notification\": ["
                + "{" + uid + "\"nid\": 990001, \"content\": \"New reply\", \"node_type\": 3, \"node_id\": 77},"
                + "{" + uid + "\"nid\": 990002, \"content\": \"Read this\", \"node_type\": 13, \"param\": \"News,http://www.app-server.example/index.php/Index/news\"},"
                + "{" + uid + "\"nid\": 990003, \"content\": \"Welcome\", \"node_type\": 0}]}}");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        AppHost.waitFor(() -> position(activity, nid) > 0);
        // Clicks the inner refreshable list view at the shifted position that position returns.
        activity.listView.getRefreshableView().performItemClick(null, position(activity, nid), 0);
        // null when the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anotherUsersNoticeIsNotListed() throws Exception {
        int other = AppHost.signIn().getUid();
        int me = AppHost.signIn().getUid();
        AppHost.install().load("{\"records\": {\"notification\": ["
                + "{\"uid\": " + other + ", \"nid\": 990004, \"content\": \"Yours\", \"node_type\": 0},"
                + "{\"uid\": " + me + ", \"nid\": 990005, \"content\": \"Mine\", \"node_type\": 0}]}}");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Waiting for the user's own notice first makes sure the list has loaded before the other
        // notice is checked for absence.
        AppHost.waitFor(() -> position(activity, 990005) > 0);
        assertEquals(-1, position(activity, 990004));
    }

    @Test
    public void opensThePostANotificationIsAbout() throws Exception {
        Intent next = clickNotification(990001);
        assertEquals(ForumPostInfoActivity.class.getName(), next.getComponent().getClassName());
        // The notification's node_id 77 is passed on as the post's pid.
        assertEquals(77, next.getIntExtra("pid", 0));
    }

    @Test
    public void opensTheWebPageOfALinkNotification() throws Exception {
        Intent next = clickNotification(990002);
        assertEquals(WebCommonActivity.class.getName(), next.getComponent().getClassName());
        // web_url is the part of param after the comma.
        assertEquals("http://www.app-server.example/index.php/Index/news", next.getStringExtra("web_url"));
    }

    @Test
    public void plainNotificationOpensNothing() throws Exception {
        assertNull(clickNotification(990003));
    }
}
