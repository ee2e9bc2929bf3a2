/*
 * Seeds one breeder and one parent cat tied to it through breeder_id, opens the older profile
 * screen for that bid, and checks that the name and species lines show the seeded values. The
 * checks run only once both the breeder info and the pet list have loaded.
 */
package com.dravodor.mobile.activity.breeder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BreederProfileOldActivityTest {

    @Test
    public void aCatteryProfileShowsItsCats() throws Exception {
        // The id changes from run to run to keep seeded breeders apart; for example a nanoTime of
        // 123456789 leaves 56789 after the modulo, giving 456789.
        int bid = (int) (System.nanoTime() % 100000) + 400000;
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": " + bid + ", \"name\": \"Moon Cattery\", "
                + "\"species_des\": \"Ragdoll\"}], \"parent\": [{\"breeder_id\": " + bid + ", \"name\": \"Leo\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederProfileOldActivity.class).putExtra("bid", bid);
        BreederProfileOldActivity activity = Robolectric.buildActivity(BreederProfileOldActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.breederInfo != null && activity.pets.size() > 0);
        assertEquals("Moon Cattery", activity.nameView.getText().toString());
        assertEquals("Ragdoll", activity.speciesView.getText().toString());
    }
}
