/*
 * Tests the community pet picker opened for a team. One test taps the team's single cat and checks
 * that the post composer is started as a check-in carrying that cat's pid and name. The other
 * loads 25 cats straight into the host's records and checks that the first load shows 20 and a
 * pull-up adds the remaining 5.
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

import app.team.pet.PetChooseScrollListener;

@RunWith(RobolectricTestRunner.class)
public class ComPetChooseActivityTest {

    @Test
    public void choosingACatOpensACheckInAboutIt() throws Exception {
        // ids[0] is the team's tid and ids[1] the cat's pid, as the assertions below use them.
        int[] ids = ComPets.teamWithCat(AppHost.signIn(), "Tiger");
        ComPetChooseActivity activity = Robolectric.buildActivity(ComPetChooseActivity.class,
                new Intent().putExtra("tid", ids[0])).setup().get();
        AppHost.waitFor(() -> activity.pets.size() == 1);
        // The tap must start the composer in check-in mode, with from_pet true, the cat's pid and
        // its name.
        activity.listView.performItemClick(null, 0, 0);
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamPostPubActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getBooleanExtra("from_pet", false));
        assertEquals(ids[1], publish.getIntExtra("pid", 0));
        assertEquals("Tiger", publish.getStringExtra("pet_name"));
    }

    @Test
    public void pullUpAddsTheNextPageOfCats() throws Exception {
        AppHost.signIn();
        // Clock-derived tid, so the rows loaded below belong to a team number no earlier record is
        // likely to share; e.g. nanoTime ending in 12345 gives 812345.
        int tid = (int) (System.nanoTime() % 100000) + 800000;
        StringBuilder rows = new StringBuilder();
        // Builds 25 comma-separated JSON records of the same team; the leading comma is skipped
        // for i = 0.
        for (int i = 0; i < 25; i++) rows.append(i > 0 ? "," : "").append("{\"tid\": ").append(tid).append(", \"name\": \"Cat\"}");
        AppHost.install().load("{\"records\": {\"comPet\": [" + rows + "]}}");
        ComPetChooseActivity activity = Robolectric.buildActivity(ComPetChooseActivity.class,
                new Intent().putExtra("tid", tid)).setup().get();
        // The first page stops at 20 of the 25 cats.
        AppHost.waitFor(() -> activity.pets.size() == 20);

        // A pull-up must append the remaining 5, giving 25 in all, without repeating the first
        // page.
        new PetChooseScrollListener(activity).onPullUpToRefresh(activity.scrollView);
        AppHost.waitFor(() -> activity.pets.size() == 25);
    }
}
