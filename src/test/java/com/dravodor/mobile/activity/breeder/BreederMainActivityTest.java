/*
 * Tests the breeder home screen's entries. The cattery-info entry must open the management hub. An
 * entry not yet available must only show a toast.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederMainActivityTest {

    @Test
    public void catteryInfoOpensTheManagementHub() throws Exception {
        AppHost.signIn();
        BreederMainActivity activity = Robolectric.buildActivity(BreederMainActivity.class).setup().get();
        activity.findViewById(R.id.rl_breeder_info).performClick();
        assertEquals(BreederInfoMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesNotOpenYetSaySo() throws Exception {
        AppHost.signIn();
        BreederMainActivity activity = Robolectric.buildActivity(BreederMainActivity.class).setup().get();
        // rl_order is expected to answer with a toast only; the null check below confirms no
        // activity was started.
        activity.findViewById(R.id.rl_order).performClick();
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
