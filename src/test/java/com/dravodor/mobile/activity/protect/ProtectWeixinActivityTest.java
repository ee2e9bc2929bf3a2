/*
 * Checks that the group QR screen loads its image path from the welfare/weixinInfo data. The test
 * waits until imageUrl is set and compares it with the loaded value.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectWeixinActivityTest {

    @Test
    public void theGroupQrIsShown() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"welfare/weixinInfo\": {\"weixin_img\": \"welfare/group.jpg\"}}}");
        ProtectWeixinActivity activity = Robolectric.buildActivity(ProtectWeixinActivity.class).setup().get();
        // imageUrl starts out null and is set only when the info arrives, so waiting for non-null
        // avoids reading it early.
        AppHost.waitFor(() -> activity.imageUrl != null);
        assertEquals("welfare/group.jpg", activity.imageUrl);
    }
}
