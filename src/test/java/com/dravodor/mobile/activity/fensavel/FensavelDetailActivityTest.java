/*
 * Checks the cattery detail screen. It loads every detail section seeded for one breeder, and a
 * "selectPos" extra moves the chosen section first.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelDetailActivityTest {

    @Test
    public void aCatteryShowsItsDetailSections() throws Exception {
        // The bid base differs from other tests so this breeder's two sections aren't mixed with
        // others.
        int bid = (int) (System.nanoTime() % 100000) + 500000;
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": " + bid + ", \"name\": \"Moon Cattery\"}], "
                + "\"breederDetail\": [{\"breeder_id\": " + bid + ", \"title\": \"Environment\"}, "
                + "{\"breeder_id\": " + bid + ", \"title\": \"Health\"}]}}");
        // selectPos 1 picks "Health", the second seeded section.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelDetailActivity.class)
                .putExtra("bid", bid).putExtra("selectPos", 1);
        FensavelDetailActivity activity = Robolectric.buildActivity(FensavelDetailActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.details.size() >= 2);
        // With selectPos 1, "Health" comes first and "Environment" second, the reverse of seeding
        // order.
        assertEquals("Health", activity.details.get(0).getTitle());
        assertEquals("Environment", activity.details.get(1).getTitle());
    }
}
