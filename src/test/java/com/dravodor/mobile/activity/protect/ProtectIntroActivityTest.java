/*
 * Checks where the two entry rows of the welfare intro screen lead: the personal row starts
 * ProtectMainActivity and the organisation row starts ProtectApplyIntroActivity. Each test clicks
 * one row and reads the intent the click queued from the activity's shadow, without building the
 * target screen.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectIntroActivityTest {

    @Test
    public void personalEntryOpensTheWelfareHub() throws Exception {
        AppHost.signIn();
        ProtectIntroActivity activity = Robolectric.buildActivity(ProtectIntroActivity.class).setup().get();
        activity.findViewById(R.id.rl_personal).performClick();
        // getNextStartedActivity takes the oldest intent the activity started. A fresh activity
        // per test means that intent comes from this click.
        assertEquals(ProtectMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void organisationEntryOpensTheApplicationChooser() throws Exception {
        AppHost.signIn();
        ProtectIntroActivity activity = Robolectric.buildActivity(ProtectIntroActivity.class).setup().get();
        activity.findViewById(R.id.rl_org).performClick();
        assertEquals(ProtectApplyIntroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
