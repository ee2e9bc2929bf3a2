/*
 * Checks the two-page guarantee description screen. Its pages come from pageInfo/index data seeded
 * through AppHost, and an optional "type" extra chooses the starting page. Tests read the
 * fragments list and viewPager directly.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetBuyLevelDesActivityTest {

    /**
     * Runs after each test and reseeds pageInfo/index as an empty object. This keeps the
     * detail_list seeded below from reaching the next test.
     */
    @After
    public void noPage() throws Exception {
        AppHost.install().load("{\"data\": {\"pageInfo/index\": {}}}");
    }

    @Test
    public void theGuaranteePagesShowTheirContent() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"pageInfo/index\": {\"detail_list\": [{\"did\": 1, \"type\": 1,"
                + " \"content\": \"15 days health guarantee\"}]}}}");
        PetBuyLevelDesActivity activity = Robolectric.buildActivity(PetBuyLevelDesActivity.class).setup().get();
        // Only the first fragment is awaited. Its details list fills asynchronously after setup.
        AppHost.waitFor(() -> !activity.fragments.get(0).details.isEmpty());
        assertEquals("15 days health guarantee", activity.fragments.get(0).details.get(0).getContent());
        // Tapping rl_tab_finish moves the pager from page 0 to page 1.
        activity.findViewById(R.id.rl_tab_finish).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void openedForAfterSalesTheSecondPageShows() throws Exception {
        AppHost.signIn();
        // type 1 opens straight on page 1, with finishIndicator already visible and no click
        // needed.
        PetBuyLevelDesActivity activity = Robolectric.buildActivity(PetBuyLevelDesActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.finishIndicator.getVisibility());
    }
}
