/*
 * Tests that the group page loads its QR image path and top description from the
 * adoption/pushWeixin reply and shows them. The same page must also report a connection error and
 * drop its loading dialog when offline. Replies are preloaded through AppHost.install().load, and
 * each test waits on AppHost.waitFor for the load to finish.
 */
package com.dravodor.mobile.activity.adopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptWeixinActivityTest {

    /**
     * Resets the adoption/pushWeixin reply to an empty object after each test, so the group data
     * loaded by one test does not answer the next.
     */
    @After
    public void noGroup() throws Exception {
        AppHost.install().load("{\"data\": {\"adoption/pushWeixin\": {}}}");
    }

    @Test
    public void theGroupsQrCodeAndInvitationAreShown() throws Exception {
        AppHost.signIn();
        // The reply is loaded before the activity is built, because the request goes out during
        // setup().
        AppHost.install().load("{\"data\": {\"adoption/pushWeixin\": {\"weixin_img\": \"qr/group.png\","
                + " \"top_des\": \"Scan to join the adopters group\"}}}");
        AdoptWeixinActivity activity = Robolectric.buildActivity(AdoptWeixinActivity.class).setup().get();
        // imageUrl starts empty, so a non-empty value shows that the reply has been applied.
        AppHost.waitFor(() -> !activity.imageUrl.isEmpty());
        assertEquals("qr/group.png", activity.imageUrl);
        assertEquals("Scan to join the adopters group", activity.topDesText.getText().toString());
    }

    @Test
    public void aFailedLoadSaysSoAndHidesTheLoading() throws Exception {
        AppHost.signIn();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptWeixinActivity activity = Robolectric.buildActivity(AdoptWeixinActivity.class).setup().get();
            // No toast is shown before the load, so a count of one is the failure toast itself.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
