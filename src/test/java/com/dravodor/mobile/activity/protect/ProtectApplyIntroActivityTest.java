/*
 * Checks that ProtectApplyIntroActivity passes on the chosen application type: clicking the
 * ll_base option starts ProtectApplyActivity with int extra type 2 and finishes the intro.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectApplyIntroActivityTest {

    @Test
    public void choosingATypeOpensTheApplicationWithIt() throws Exception {
        AppHost.signIn();
        ProtectApplyIntroActivity activity = Robolectric.buildActivity(ProtectApplyIntroActivity.class).setup().get();
        activity.findViewById(R.id.ll_base).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtectApplyActivity.class.getName(), next.getComponent().getClassName());
        // A missing extra would read as getIntExtra's default 0, so the 2 proves the type was
        // passed.
        assertEquals(2, next.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());
    }
}
