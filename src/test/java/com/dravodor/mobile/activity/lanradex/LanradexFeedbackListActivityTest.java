/*
 * Seeds one feedback record without signing in. Checks that LanradexFeedbackListActivity loads the
 * record's content and that its list view shows one row for each loaded item.
 */
package com.dravodor.mobile.activity.lanradex;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanradexFeedbackListActivityTest {

    @Test
    public void buyersFeedbackOnPlatformCatsIsListed() throws Exception {
        AppHost.install().load("{\"records\": {\"feedback\": [{\"fid\": 99999999, \"breeder_id\": 1, "
                + "\"content\": \"Arrived healthy\", \"petbuy_info\": {\"pid\": 3}}]}}");
        LanradexFeedbackListActivity activity = Robolectric.buildActivity(LanradexFeedbackListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.data.size() > 0);
        assertEquals("Arrived healthy", activity.data.get(0).getContent());
        // Comparing with data.size() instead of 1 keeps this check valid if other feedback loads
        // alongside the seeded record.
        assertEquals(activity.data.size(), activity.listView.getCount());
    }
}
