/*
 * Checks that the cattery list shows a seeded cattery and that tapping it opens the profile screen
 * with the cattery's bid.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederListActivityTest {

    @Test
    public void aCatteryOpensItsProfile() throws Exception {
        // The assertions expect this seeded record at row 0 of the list.
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": 99999998, \"name\": \"Old Cattery\", "
                + "\"updated_time\": 4000000000}]}}");
        BreederListActivity activity = Robolectric.buildActivity(BreederListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.breederList.size() > 0);
        assertEquals("Old Cattery", activity.breederList.get(0).getName());

        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederProfileOldActivity.class.getName(), next.getComponent().getClassName());
        // The bid extra must carry the seeded cattery's id, so the profile screen loads that
        // cattery.
        assertEquals(99999998, next.getIntExtra("bid", 0));
    }
}
