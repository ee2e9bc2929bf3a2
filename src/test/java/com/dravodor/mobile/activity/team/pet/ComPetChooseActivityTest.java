/*
 * Checks that picking a cat from the team's cat list opens the post editor as a pet check-in,
 * carrying the from_pet flag, the cat's pid and its name. The team and the cat come from
 * ComPets.teamWithCat, where ids[0] is the team and ids[1] the cat.
 */
package com.dravodor.mobile.activity.team.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.team.TeamPostPubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComPetChooseActivityTest {

    @Test
    public void choosingACatOpensACheckInAboutIt() throws Exception {
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Tiger");
        ComPetChooseActivity activity = Robolectric.buildActivity(ComPetChooseActivity.class,
                new Intent().putExtra("tid", ids[0])).setup().get();
        // The single cat must load before position 0 is clicked.
        AppHost.waitFor(() -> activity.pets.size() == 1);
        activity.listView.performItemClick(null, 0, 0);
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamPostPubActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getBooleanExtra("from_pet", false));
        assertEquals(ids[1], publish.getIntExtra("pid", 0));
        // These are the same three extras TeamPostPubActivityTest passes to test a check-in, so
        // both tests cover the same hand-off.
        assertEquals("Tiger", publish.getStringExtra("pet_name"));
    }
}
