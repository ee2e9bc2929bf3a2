/*
 * Checks a donation project's spending list. The seeded reply of donate/orgUseList holds one entry
 * for project 6701, and once the screen has loaded, the list adapter must show exactly one row.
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
public class DonateOrgUseActivityTest {

    @Test
    public void theProjectSpendingIsListed() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"donate/orgUseList\": {\"org_use_list\": [{\"oid\": 6701,"
                + " \"title\": \"Cat food\", \"money\": 80}]}}}");
        DonateOrgUseActivity activity = Robolectric.buildActivity(DonateOrgUseActivity.class,
                new Intent().putExtra("oid", 6701)).setup().get();
        AppHost.waitFor(() -> activity.uses.size() == 1);
        assertEquals(1, activity.listView.getAdapter().getCount());
    }
}
