/*
 * Tests AdoptWebActivity, which is opened with a type extra and a value extra. For the agreement
 * with value 0, an action button shows; tapping it sends the agreement and finishes the screen,
 * after which adoption/applyInfo reports pass_is_agreement as 1. When offline, the same tap shows
 * the connection-error toast and the screen stays open. For the condition step with value 1, no
 * action button is visible.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdoptWebActivityTest {

    @Test
    public void agreeingToTheAgreementMarksThatStepDone() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptWebActivity activity = Robolectric.buildActivity(AdoptWebActivity.class, new Intent()
                .putExtra("type", AdoptWebActivity.TYPE_AGREEMENT).putExtra("value", 0)).setup().get();
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
        activity.actionButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // The applyInfo reply is read back from the server to confirm the flag was stored.
        JSONObject apply = AppHost.post("adoption/applyInfo", user).getJSONObject("data").getJSONObject("apply");
        assertEquals(1, apply.getInt("pass_is_agreement"));
    }

    @Test
    public void anAgreementThatCannotBeSentSaysSo() throws Exception {
        AppHost.signIn();
        AdoptWebActivity activity = Robolectric.buildActivity(AdoptWebActivity.class, new Intent()
                .putExtra("type", AdoptWebActivity.TYPE_AGREEMENT).putExtra("value", 0)).setup().get();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.actionButton.performClick();
            // No toast exists before the tap, so any toast at all marks the failed send.
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStepAlreadyDoneHasNoActionButton() throws Exception {
        AppHost.signIn();
        AdoptWebActivity activity = Robolectric.buildActivity(AdoptWebActivity.class, new Intent()
                .putExtra("type", AdoptWebActivity.TYPE_CONDITION).putExtra("value", 1)).setup().get();
        // Checks "not VISIBLE" rather than GONE, so either INVISIBLE or GONE passes.
        assertTrue(activity.actionButton.getVisibility() != View.VISIBLE);
    }
}
