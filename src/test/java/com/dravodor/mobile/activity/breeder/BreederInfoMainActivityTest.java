/*
 * Tests the cattery management hub. It opens onto a cattery saved on the server. The apply button
 * label follows the cattery's status, and clicking it sends an apply-online request. The profile
 * entry opens only once the cattery has a name.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.petparent.PetParentListActivity;
import com.dravodor.mobile.activity.fensavel.FensavelProfileActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederInfoMainActivityTest {

    @Test
    public void aCatteryAppliesToGoOnlineAndOpensItsPages() throws Exception {
        UserInfo user = AppHost.signIn();
        // Seeds a named cattery with status 1, the state in which the button must show the
        // apply-online label.
        AppHost.post("breeder/infoUpdate", user, "name", "Moon Cattery", "status", "1");
        BreederInfoMainActivity activity = Robolectric.buildActivity(BreederInfoMainActivity.class).setup().get();
        AppHost.waitFor(() -> activity.breederInfo != null);
        assertEquals("申请上线", activity.applyButton.getText().toString());

        activity.applyButton.performClick();
        // Waits for the label to change to the under-review text, which happens once the apply
        // request returns.
        AppHost.waitFor(() -> "上线审核中".equals(activity.applyButton.getText().toString()));
        // A fresh instance loads from the server, so it shows the new label only if the change was
        // stored there and not only in the first screen.
        BreederInfoMainActivity reopened = Robolectric.buildActivity(BreederInfoMainActivity.class).setup().get();
        AppHost.waitFor(() -> reopened.breederInfo != null);
        assertEquals("上线审核中", reopened.applyButton.getText().toString());
        // The profile entry opens FensavelProfileActivity because this cattery has a name.
        activity.findViewById(R.id.rl_profile).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelProfileActivity.class.getName(), next.getComponent().getClassName());
        activity.findViewById(R.id.rl_pet_parent).performClick();
        assertEquals(PetParentListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCatteryWithoutNameCannotOpenItsHomepage() throws Exception {
        // No cattery info is posted, so the loaded cattery has no name.
        AppHost.signIn();
        BreederInfoMainActivity activity = Robolectric.buildActivity(BreederInfoMainActivity.class).setup().get();
        AppHost.waitFor(() -> activity.breederInfo != null);
        activity.findViewById(R.id.rl_profile).performClick();
        assertEquals("请先完善猫舍基础信息", ShadowToast.getTextOfLatestToast());
        // The entry must refuse with a toast and start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
