/*
 * Checks that PageDetailActivity, opened with a page mark and a page name as extras, shows the
 * name as its title and lists the detail blocks the backend returns for that page.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageDetailActivityTest {

    @Test
    public void infoPageShowsItsBlocks() throws Exception {
        // Loads one page with two detail blocks whose page_mark equals the extra passed below; the
        // lookup only finds the page if the two marks are identical.
        AppHost.install().load("{\"records\": {\"page\": [{\"page_id\": 18001, \"page_mark\": \"page_i18_deposit\","
                + " \"detail_list\": [{\"did\": 1, \"type\": 0, \"content\": \"Rules\"}, {\"did\": 2, \"type\": 0, \"content\": \"Fees\"}]}]}}");
        AppHost.signIn();
        Intent intent = new Intent().putExtra("page_mark", "page_i18_deposit").putExtra("page_name", "Deposit");
        PageDetailActivity activity = Robolectric.buildActivity(PageDetailActivity.class, intent).setup().get();
        // The details arrive asynchronously, so the assertions run only after both blocks are in
        // the list.
        AppHost.waitFor(() -> activity.details.size() == 2);
        assertEquals("Deposit", activity.titleView.getText().toString());
        assertEquals("Rules", activity.details.get(0).getContent());
        assertEquals(2, activity.listView.getAdapter().getCount());
    }
}
