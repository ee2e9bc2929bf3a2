/*
 * Seeds a reply for breeder/detailConfig holding one section, then checks that tapping it starts
 * the detail list with the section's cid as config_id and its title as title.
 */
package com.dravodor.mobile.activity.breeder.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederConfigActivityTest {

    @Test
    public void aSectionOpensItsBlocks() throws Exception {
        AppHost.signIn();
        // This seed is keyed by endpoint under data rather than under records, and its config_list
        // holds the single row the list is expected to show.
        AppHost.install().load("{\"data\": {\"breeder/detailConfig\": {\"config_list\": [{\"cid\": 31, "
                + "\"title\": \"Environment\", \"description\": \"Where the cats live\"}]}}}");
        BreederConfigActivity activity = Robolectric.buildActivity(BreederConfigActivity.class).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() == 1);

        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BreederDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("config_id", 0));
        assertEquals("Environment", next.getStringExtra("title"));
    }
}
