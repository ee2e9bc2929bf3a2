/*
 * Checks that the about screen's agreement and privacy rows each start WebCommonActivity with
 * their own title and a URL ending in /agreement or /privacy.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.WebCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDravoDorActivityTest {

    @Test
    public void agreementAndPrivacyOpenTheirWebPages() throws Exception {
        AppHost.signIn();
        AboutDravoDorActivity activity = Robolectric.buildActivity(AboutDravoDorActivity.class).setup().get();
        activity.findViewById(R.id.rl_agreement).performClick();
        // Each intent is taken right after its click, since started intents come out one at a time
        // in start order.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.rl_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();

        assertEquals(WebCommonActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("web_title"));
        // Only the end of the URL is checked; the host part is not asserted.
        assertTrue(agreement.getStringExtra("web_url").endsWith("/agreement"));
        assertEquals("隐私政策", privacy.getStringExtra("web_title"));
        assertTrue(privacy.getStringExtra("web_url").endsWith("/privacy"));
    }
}
