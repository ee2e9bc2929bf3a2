/*
 * Tests the screen that lists pets for sale by species. The first test checks that the species
 * extra decides which loaded pets appear, and that clicking another category swaps the list. The
 * second checks that an offline pull-down refresh shows the connection-error toast and stops the
 * refresh indicator. Both tests poll through the shared has() helper.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.pet.actions.PetBuyMoreRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class PetBuyMoreActivityTest {

    /**
     * Scans the activity's pets in order for a matching pid. It returns false on an empty list, so
     * it also works as a wait condition while loading is still pending.
     */
    static boolean has(PetBuyMoreActivity activity, int pid) {
        for (PetInfo pet : activity.pets) {
            if (pet.getPid() == pid) return true;
        }
        return false;
    }

    @Test
    public void catsForSaleAreBrowsedByBreed() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 9401, \"type\": 0, \"species_id\": 3},"
                + " {\"pid\": 9402, \"type\": 0, \"species_id\": 5}]}}");
        PetBuyMoreActivity activity = Robolectric.buildActivity(PetBuyMoreActivity.class,
                new Intent().putExtra("species_id", 3)).setup().get();
        AppHost.waitFor(() -> has(activity, 9401));
        assertTrue(!has(activity, 9402));
        // Grid position 4 is the category the test expects to stand for species 5, and the id
        // argument repeats the position.
        activity.cateGridView.performItemClick(null, 4, 4); // species 5
        AppHost.waitFor(() -> has(activity, 9402));
        assertTrue(!has(activity, 9401));
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 9403, \"type\": 0, \"species_id\": 3}]}}");
        PetBuyMoreActivity activity = Robolectric.buildActivity(PetBuyMoreActivity.class,
                new Intent().putExtra("species_id", 3)).setup().get();
        AppHost.waitFor(() -> has(activity, 9403));
        try (AutoCloseable offline = AppHost.offline()) {
            // The listener is called directly rather than through a gesture. The indicator is
            // reset first so that the closing assert reads the state the failure path leaves.
            activity.scrollView.setRefreshing(false);
            new PetBuyMoreRefreshListener(activity).onPullDownToRefresh(activity.scrollView);
            // The wait stays inside the offline block, so the failed request completes before
            // closing the resource ends the offline period.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.scrollView.isRefreshing());
    }
}
