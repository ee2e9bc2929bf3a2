/*
 * Checks that confirming the rules on the confirm screen starts the basic info step of publishing
 * and closes the confirm screen. Because the screen finishes, pressing back from the next step
 * does not return to it.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptSendConfirmActivityTest {

    @Test
    public void confirmingTheCatMeetsTheRulesGoesOnToItsBasicInfo() throws Exception {
        AppHost.signIn();
        AdoptSendConfirmActivity activity = Robolectric.buildActivity(AdoptSendConfirmActivity.class).setup().get();
        // Both the started activity and isFinishing are asserted, since the flow depends on the
        // screen replacing itself rather than staying underneath.
        activity.actionButton.performClick();
        assertEquals(PetPubBasicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
