/*
 * Checks the deep-link bridge. A view intent carrying JSON in its params query becomes a
 * MainActivity start with is_from_h5 and the node fields, after which the bridge finishes. With no
 * signed-in user it starts SplashActivity instead. Params that are not JSON still open main, just
 * without node extras.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxJumpBridgeActivityTest {

    private static Intent link(String params) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("dravodor://jump?params=" + Uri.encode(params)));
    }

    @Test
    public void deepLinkOpensMainWithTheNode() throws Exception {
        AppHost.signIn();
        WxJumpBridgeActivity bridge = Robolectric.buildActivity(WxJumpBridgeActivity.class,
                link("{\"node_type\":1,\"node_id\":42}")).setup().get();
        Intent next = shadowOf(bridge).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // is_from_h5 marks the start as coming from the link, and node_type and node_id are copied
        // from the JSON, here 1 and 42.
        assertTrue(next.getBooleanExtra("is_from_h5", false));
        assertEquals(1, next.getIntExtra("node_type", 0));
        assertEquals(42, next.getIntExtra("node_id", 0));
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void deepLinkWithoutUserGoesToTheStart() {
        AppHost.install();
        WxJumpBridgeActivity bridge = Robolectric.buildActivity(WxJumpBridgeActivity.class,
                link("{\"node_type\":1,\"node_id\":42}")).setup().get();
        // Only install runs, with no sign-in, so the bridge sends the link to SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(bridge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brokenParamsStillOpenMain() throws Exception {
        AppHost.signIn();
        WxJumpBridgeActivity bridge = Robolectric.buildActivity(WxJumpBridgeActivity.class,
                link("not json")).setup().get();
        Intent next = shadowOf(bridge).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Params that cannot be parsed drop the node extras but still lead to main.
        assertEquals(false, next.hasExtra("node_id"));
    }
}
