/*
 * Tests search by pet number. A matching number fills the result list, makes it visible and opens
 * the detail screen with that pid. An empty input shows the keyword toast and leaves the list
 * empty. A number with no match, searched after a hit, must empty the earlier list.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetSearchActivityTest {

    @Test
    public void searchingAPetNumberListsThatPetAndOpensIt() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7201, \"type\": 1, \"species_name\": \"Siamese\"}]}}");
        PetSearchActivity activity = Robolectric.buildActivity(PetSearchActivity.class).setup().get();
        activity.searchInput.setText("7201");
        activity.searchButton.performClick();
        // The wait only confirms that results arrived; the next line pins the count to exactly
        // one.
        AppHost.waitFor(() -> activity.pets.size() > 0);
        assertEquals(1, activity.pets.size());
        assertEquals(View.VISIBLE, activity.listLayout.getVisibility());
        // Row 0 is the only result, and clicking it must start PetDetailActivity with pid 7201.
        activity.petListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7201, next.getIntExtra("pid", 0));
    }

    @Test
    public void anEmptyNumberIsNotSearched() throws Exception {
        AppHost.signIn();
        PetSearchActivity activity = Robolectric.buildActivity(PetSearchActivity.class).setup().get();
        // The input was never set, so the empty-keyword check runs before any request.
        activity.searchButton.performClick();
        assertEquals(activity.getString(R.string.keyword_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.pets.isEmpty());
    }

    @Test
    public void aNumberWithNoPetClearsTheEarlierResult() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 7202, \"type\": 1, \"species_name\": \"Siamese\"}]}}");
        PetSearchActivity activity = Robolectric.buildActivity(PetSearchActivity.class).setup().get();
        activity.searchInput.setText("7202");
        activity.searchButton.performClick();
        AppHost.waitFor(() -> activity.pets.size() > 0);
        // This number is chosen to match no loaded record.
        activity.searchInput.setText("7299000");
        activity.searchButton.performClick();
        // An empty result gives nothing to wait on, so the test waits for the latest dialog to
        // stop showing as the sign that the second search has ended.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.pets.isEmpty());
    }
}
