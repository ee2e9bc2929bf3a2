/*
 * Checks the live room screen. The open helper seeds a liveRoom with the given lid and status and
 * waits for room to load. An open room (status 1) stays up with its stream URL, and a room with
 * status 0 closes the screen.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetLiveActivityTest {

    static PetLiveActivity open(int lid, int status) throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"liveRoom\": [{\"lid\": " + lid + ", \"status\": " + status
                + ", \"live_url\": \"rtmp://live.example/" + lid + "\"}]}}");
        PetLiveActivity activity = Robolectric.buildActivity(PetLiveActivity.class,
                new Intent().putExtra("room_id", lid)).setup().get();
        // Both tests wait for room. In the status 0 case the room loads first and the screen
        // finishes afterwards.
        AppHost.waitFor(() -> activity.room != null);
        return activity;
    }

    @Test
    public void anOpenRoomPlaysItsStream() throws Exception {
        PetLiveActivity activity = open(7301, 1);
        assertEquals("rtmp://live.example/7301", activity.room.getLive_url());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRoomNotStartedClosesTheScreen() throws Exception {
        PetLiveActivity activity = open(7302, 0);
        assertTrue(activity.isFinishing());
    }
}
