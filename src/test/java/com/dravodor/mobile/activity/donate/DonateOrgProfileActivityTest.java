/*
 * Checks a donation project's profile. The screen opened with oid 6701 loads the seeded project
 * record and fills in its name, balance and description views.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonateOrgProfileActivityTest {

    @Test
    public void theProjectPageShowsItsBalance() throws Exception {
        AppHost.signIn();
        // The balance is seeded under money_blance, and 120.5 must show as "120.5".
        AppHost.install().load("{\"records\": {\"org\": [{\"oid\": 6701, \"name\": \"Feed fund\", \"money_blance\": 120.5,"
                + " \"description\": \"Food for strays\"}]}}");
        DonateOrgProfileActivity activity = Robolectric.buildActivity(DonateOrgProfileActivity.class,
                new Intent().putExtra("oid", 6701)).setup().get();
        // The org field turning non-null marks the load as done.
        AppHost.waitFor(() -> activity.org != null);
        assertEquals("Feed fund", activity.nameView.getText().toString());
        assertEquals("120.5", activity.balanceView.getText().toString());
        assertEquals("Food for strays", activity.descriptionView.getText().toString());
    }
}
