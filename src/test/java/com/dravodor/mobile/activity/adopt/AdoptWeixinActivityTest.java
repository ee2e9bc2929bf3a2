/*
 * Checks that the group screen shows the image path and the top description returned for
 * adoption/pushWeixin.
 */
package com.dravodor.mobile.activity.adopt;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptWeixinActivityTest {

    @After
    public void noGroup() throws Exception {
        AppHost.install().load("{\"data\": {\"adoption/pushWeixin\": {}}}");
    }

    @Test
    public void theGroupsQrCodeAndInvitationAreShown() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"adoption/pushWeixin\": {\"weixin_img\": \"qr/group.png\","
                + " \"top_des\": \"Scan to join the adopters group\"}}}");
        AdoptWeixinActivity activity = Robolectric.buildActivity(AdoptWeixinActivity.class).setup().get();
        // imageUrl is empty until the response fills it, so waiting on it marks the end of the
        // load.
        AppHost.waitFor(() -> !activity.imageUrl.isEmpty());
        assertEquals("qr/group.png", activity.imageUrl);
        assertEquals("Scan to join the adopters group", activity.topDesText.getText().toString());
    }
}
