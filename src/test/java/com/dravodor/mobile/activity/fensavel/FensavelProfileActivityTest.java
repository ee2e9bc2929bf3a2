/*
 * Checks the cattery profile screen against breeder, parent and schedule records loaded through
 * AppHost before the screen is built from an intent carrying the breeder id. Each test waits on a
 * condition before it asserts, because the screen fills in after it opens. Clicks on the grid,
 * header, share, back and address rows are checked by the intent the activity starts next or by
 * its finishing state. The last test loads no records, so every row must start nothing.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.MapShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FensavelProfileActivityTest {

    @Test
    public void aCatteryHomepageShowsItsSectionsAndOpensItsParents() throws Exception {
        // The breeder id changes from run to run, so the loaded records are unlikely to share ids
        // with records already present. For example, a remainder of 12345 gives 612345.
        int bid = (int) (System.nanoTime() % 100000) + 600000;
        // Leo's pid equals the breeder id and Luna's is one more (612345 and 612346 in the
        // example). The single schedule names Leo as father and Luna as mother, so the schedule's
        // mother lookup resolves to Luna.
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": " + bid + ", \"name\": \"Moon Cattery\"}], "
                + "\"parent\": [{\"pid\": " + bid + ", \"breeder_id\": " + bid + ", \"name\": \"Leo\"}, "
                + "{\"pid\": " + (bid + 1) + ", \"breeder_id\": " + bid + ", \"name\": \"Luna\"}], "
                + "\"schedule\": [{\"breeder_id\": " + bid + ", \"father_id\": " + bid + ", \"mother_id\": " + (bid + 1) + "}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelProfileActivity.class).putExtra("bid", bid);
        FensavelProfileActivity activity = Robolectric.buildActivity(FensavelProfileActivity.class, intent).setup().get();
        // Waits until the parents list has entries, because the screen fills its fields after it
        // opens.
        AppHost.waitFor(() -> activity.parents.size() > 0);
        assertEquals("Moon Cattery", activity.breederNameText.getText().toString());
        // The parent section title carries the count of parents loaded, here 2, and the schedule
        // title below carries 1.
        assertEquals("猫舍种猫（2只）", activity.parentTitle.getText().toString());
        // Leo was loaded first but is expected at index 1, so the screen does not keep the load
        // order of the parents.
        assertEquals("Leo", activity.parents.get(1).getName());
        assertEquals("近期繁育计划（1个）", activity.scheduleTitle.getText().toString());
        assertEquals("Luna", activity.schedules.get(0).getMother_info().getName());

        // A click on grid item 0 must start the parent profile with that item's pid. The first
        // argument is the clicked view, which the handler needs only if it reads the view.
        activity.parentGrid.performItemClick(null, 0, 0);
        Intent parent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentProfileActivity.class.getName(), parent.getComponent().getClassName());
        assertEquals(activity.parents.get(0).getPid(), parent.getIntExtra("pid", 0));
        // The parent header opens the full parent list for the same breeder, passed on as "bid".
        activity.findViewById(R.id.rl_parent_top).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(bid, all.getIntExtra("bid", 0));

        activity.shareIcon.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        activity.backLayout.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAddressRowOpensTheCatteryOnTheMap() throws Exception {
        int bid = (int) (System.nanoTime() % 100000) + 600000;
        // The coordinates are strings in the record, and the map intent must carry them as the
        // same strings.
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": " + bid + ", \"name\": \"Moon Cattery\", "
                + "\"loc_longitude\": \"1.3\", \"loc_latitude\": \"51.1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelProfileActivity.class).putExtra("bid", bid);
        FensavelProfileActivity activity = Robolectric.buildActivity(FensavelProfileActivity.class, intent).setup().get();
        // Waits for the name because the address row needs the breeder record to build its map
        // intent.
        AppHost.waitFor(() -> "Moon Cattery".equals(activity.breederNameText.getText().toString()));
        activity.addressLayout.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapShowActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Moon Cattery", map.getStringExtra("loc_title"));
        assertEquals("1.3", map.getStringExtra("loc_longitude"));
        assertEquals("51.1", map.getStringExtra("loc_latitude"));
    }

    @Test
    public void theSectionsOfACatteryThatDidNotLoadOpenNothing() throws Exception {
        AppHost.install();
        // No record uses id 6299, so the load ends in the "Not found" toast and the screen has no
        // breeder.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelProfileActivity.class).putExtra("bid", 6299);
        FensavelProfileActivity activity = Robolectric.buildActivity(FensavelProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.rl_parent_top).performClick();
        activity.findViewById(R.id.rl_contact).performClick();
        // Neither the parent header nor the contact row may start an activity when the breeder did
        // not load.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
