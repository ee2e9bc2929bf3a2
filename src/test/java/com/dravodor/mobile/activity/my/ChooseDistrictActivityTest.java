/*
 * Tests for the district picker, which find rows by name through indexOf. Tapping a province loads
 * its child rows, and tapping a child finishes with the joined names and that child's district
 * code. With is_city set, the first tap on a city returns its city_code at once.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseDistrictActivityTest {

    /**
     * Returns the index of the name in districts, or -1; callers add 1 to turn it into a list-view
     * position.
     */
    private static int indexOf(ChooseDistrictActivity activity, String name) {
        for (int i = 0; i < activity.districts.size(); i++) {
            if (name.equals(activity.districts.get(i).getName())) return i;
        }
        return -1;
    }

    @Test
    public void picksProvinceThenDistrict() throws Exception {
        AppHost.signIn();
        // parent_id 0 puts the province at the top level, and the city's parent_id 880001 places
        // it under the province.
        AppHost.install().load("{\"records\": {\"district\": ["
                + "{\"id\": 880001, \"parent_id\": 0, \"name\": \"Zeta Province\", \"district_code\": \"880000\"},"
                + "{\"id\": 880002, \"parent_id\": 880001, \"name\": \"Zeta City\", \"district_code\": \"880100\", \"city_code\": \"0880\"}]}}");
        ChooseDistrictActivity activity = Robolectric.buildActivity(ChooseDistrictActivity.class).setup().get();
        AppHost.waitFor(() -> indexOf(activity, "Zeta Province") >= 0);
        activity.listView.getRefreshableView().performItemClick(null, indexOf(activity, "Zeta Province") + 1, 0);
        // The city is only listed after the province tap, so this waits for the child rows to
        // load.
        AppHost.waitFor(() -> indexOf(activity, "Zeta City") >= 0);
        activity.listView.getRefreshableView().performItemClick(null, indexOf(activity, "Zeta City") + 1, 0);
        AppHost.waitFor(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        // Each level's name is followed by a space: Zeta Province plus a space, then Zeta City
        // plus a space.
        assertEquals("Zeta Province Zeta City ", result.getStringExtra("district_name"));
        // The code returned is the city's, not the province's 880000.
        assertEquals("880100", result.getStringExtra("district_code"));
    }

    @Test
    public void cityPickReturnsTheCityAtOnce() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"district\": ["
                + "{\"id\": 880101, \"parent_id\": 0, \"name\": \"Eta City\", \"district_code\": \"881000\", \"city_code\": \"0881\"}]}}");
        ChooseDistrictActivity activity = Robolectric.buildActivity(ChooseDistrictActivity.class,
                new Intent().putExtra("is_city", true)).setup().get();
        AppHost.waitFor(() -> indexOf(activity, "Eta City") >= 0);
        activity.listView.getRefreshableView().performItemClick(null, indexOf(activity, "Eta City") + 1, 0);
        // No wait is needed, since the city tap finishes at once.
        assertTrue(activity.isFinishing());
        assertEquals("0881", shadowOf(activity).getResultIntent().getStringExtra("city_code"));
    }
}
