/*
 * Tests for the live room chat screen, opened with a lid extra for a room seeded through AppHost.
 * Once the screen is polling, sent texts must appear in messages, and a second screen on the same
 * room must load them in order. Advancing the main looper's clock by ten seconds triggers the next
 * poll. That poll must bring in others' messages without duplicating one's own. Opening with one's
 * own uid as lid is refused without loading the room.
 */
package com.dravodor.mobile.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private static LiveRoomActivity open(int lid) {
        return Robolectric.buildActivity(LiveRoomActivity.class, new Intent().putExtra("lid", lid)).setup().get();
    }

    @Test
    public void chatsInThePetsLiveRoom() throws Exception {
        AppHost.signIn();
        // The room id starts at 660000; for example, nanoTime ending in 4321 gives 664321. The
        // room is expected to start empty.
        int lid = 660000 + (int) (System.nanoTime() % 10000);
        AppHost.install().load("{\"records\": {\"liveRoom\": [{\"lid\": " + lid + ", \"title\": \"Kittens live\"}]}}");
        LiveRoomActivity activity = open(lid);
        AppHost.waitFor(() -> activity.isPolling);
        for (String text : new String[] {"So cute", "Look at her"}) {
            int count = activity.messages.size() + 1;
            activity.contentInput.setText(text);
            activity.findViewById(R.id.tv_send).performClick();
            AppHost.waitFor(() -> activity.messages.size() == count);
        }
        LiveRoomActivity again = open(lid);
        AppHost.waitFor(() -> again.isPolling);
        assertEquals(2, again.messages.size());
        assertEquals("So cute", again.messages.get(0).getTxt_content());
        assertEquals("Look at her", again.messages.get(1).getTxt_content());
        // Ten seconds of main-looper time lets both screens' scheduled polls run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Once the first screen's last cid matches the second's, it has polled up to the newest
        // message. It must still hold two messages, not duplicates of its own.
        AppHost.waitFor(() -> activity.lastCid == again.lastCid);
        assertEquals(2, activity.messages.size());
    }

    @Test
    public void aMessagePostedJustBeforeMineStillShows() throws Exception {
        UserInfo me = AppHost.signIn();
        int lid = 670000 + (int) (System.nanoTime() % 10000);
        AppHost.install().load("{\"records\": {\"liveRoom\": [{\"lid\": " + lid + ", \"title\": \"Kittens live\"}]}}");
        long opened = SystemClock.uptimeMillis();
        LiveRoomActivity activity = open(lid);
        // the first poll has answered once the next one is set for ten seconds on
        AppHost.waitFor(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= opened + 10000);
        // Posted by the same user outside the screen after the first poll, so only a later poll
        // can bring it in.
        AppHost.post("liveRoom/messageCreate", me, "lid", "" + lid, "type", "0", "txt_content", "Hello all");
        activity.contentInput.setText("So cute");
        activity.findViewById(R.id.tv_send).performClick();
        // The send adds only its own message.
        AppHost.waitFor(() -> activity.messages.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppHost.waitFor(() -> activity.messages.size() == 2);
        // The earlier message must be placed before the one sent from the screen.
        assertEquals("Hello all", activity.messages.get(0).getTxt_content());
        assertEquals("So cute", activity.messages.get(1).getTxt_content());
    }

    @Test
    public void myOwnRoomIdIsRefused() throws Exception {
        UserInfo me = AppHost.signIn();
        LiveRoomActivity activity = open(me.getUid());
        assertEquals("直播室不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // nor loads the room, whose answer would start polling it for the closed screen
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("postUrl")) {
            assertFalse(request.msg, request.msg.contains("r=liveRoom/infoPet"));
        }
    }
}
