/*
 * Seeds one parent record and follows it across two screens. The list must load it by name, and a
 * click must start the next screen with its pid. LanradexParentActivity, built from that same
 * intent, must then load the parent and show its species.
 */
package com.dravodor.mobile.activity.lanradex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanradexParentListActivityTest {

    @Test
    public void aPlatformParentOpensItsPage() throws Exception {
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": 99999999, \"breeder_id\": 1, \"name\": \"Top Leo\", "
                + "\"species_name\": \"Ragdoll\"}]}}");
        LanradexParentListActivity activity = Robolectric.buildActivity(LanradexParentListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.parentList.size() > 0);
        assertEquals("Top Leo", activity.parentList.get(0).getName());

        activity.listView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(99999999, next.getIntExtra("pid", 0));
        // Building the page from next instead of a hand-made intent checks that the extras the
        // list sends are enough for the parent page to load.
        LanradexParentActivity parent = Robolectric.buildActivity(LanradexParentActivity.class, next).setup().get();
        // parent is set once loading ends, and the species view is read only after that.
        AppHost.waitFor(() -> parent.parent != null);
        assertEquals("Ragdoll", parent.speciesView.getText().toString());
    }
}
