/*
 * Checks that ProfileSenderActivity lists the pets a user has published, given the user in the
 * p_uid extra. Clicking a row starts PetDetailActivity with that pet's pid, and a user with no
 * published pets gets the no_more_data toast.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileSenderActivityTest {

    private static ProfileSenderActivity open(int uid) {
        return Robolectric.buildActivity(ProfileSenderActivity.class, new Intent().putExtra("p_uid", uid)).setup().get();
    }

    @Test
    public void listsTheSendersPetsAndOpensOne() throws Exception {
        UserInfo sender = AppHost.signIn();
        // Publishes exactly one pet, so the list must hold one row and row 0 is that pet.
        AppHost.post("petPublish/petUpdateBasic", sender, "species_name", "Ragdoll", "city_name", "North Town",
                "city_code", "t8-none", "species_id", "8801");
        ProfileSenderActivity activity = open(sender.getUid());
        AppHost.waitFor(() -> activity.pets.size() == 1);
        // Clicks position 0 of the list, which is the single published pet.
        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        // The pid extra must match the pet the activity loaded, not a value computed separately by
        // the test.
        assertEquals(activity.pets.get(0).getPid(), next.getIntExtra("pid", 0));
    }

    @Test
    public void senderWithoutPetsSaysNoMoreData() throws Exception {
        UserInfo sender = AppHost.signIn();
        ProfileSenderActivity activity = open(sender.getUid());
        // With nothing published, the load ends in a toast; the test waits for any toast and then
        // compares it with the no_more_data string resource.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
    }
}
