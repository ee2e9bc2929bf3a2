/*
 * Tests the sale tab of the index activity. Picking a breed must list only the pets of that
 * species, and a listed pet opens its detail screen. The "more" button opens the full list for the
 * current speciesId.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.DravoDorIndexActivity;
import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetBuyIndexFragmentTest {

    /**
     * Searches the list one by one and returns -1 when the pid is absent. This way the test does
     * not depend on where a pet lands in the list.
     */
    static int indexOf(PetBuyIndexFragment fragment, int pid) {
        for (int i = 0; i < fragment.pets.size(); i++) {
            if (fragment.pets.get(i).getPid() == pid) return i;
        }
        return -1;
    }

    @Test
    public void catsForSaleOfABreedAreListedAndOpen() throws Exception {
        AppHost.signIn();
        // Pet 9201 is species 3 and pet 9202 is species 4, both in city 021. Only the first should
        // survive the breed filter.
        AppHost.install().load("{\"records\": {\"pet\": [{\"pid\": 9201, \"type\": 0, \"species_id\": 3, \"city_code\": \"021\","
                + " \"sell_price\": 2000}, {\"pid\": 9202, \"type\": 0, \"species_id\": 4, \"city_code\": \"021\"}]}}");
        DravoDorIndexActivity activity = Robolectric.buildActivity(DravoDorIndexActivity.class).setup().get();
        activity.findViewById(R.id.wrap_tab_sell).performClick();
        PetBuyIndexFragment fragment = activity.sellFragment;
        // cateAdapter being set shows that the breed grid has loaded and can be clicked.
        AppHost.waitFor(() -> fragment.cateAdapter != null);
        fragment.cateGrid.performItemClick(null, 2, 2); // the second breed: species 3
        // The test waits for pet 9201 in particular. The missing 9202 then shows that the list is
        // filtered by species.
        AppHost.waitFor(() -> indexOf(fragment, 9201) >= 0);
        assertEquals(-1, indexOf(fragment, 9202));
        int row = indexOf(fragment, 9201);
        // The row is found by searching rather than assumed. It is passed as both the position and
        // the id.
        fragment.listView.performItemClick(null, row, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9201, next.getIntExtra("pid", 0));
    }

    @Test
    public void moreCatsOpensTheFullListOfTheBreed() throws Exception {
        AppHost.signIn();
        DravoDorIndexActivity activity = Robolectric.buildActivity(DravoDorIndexActivity.class).setup().get();
        PetBuyIndexFragment fragment = activity.sellFragment;
        AppHost.waitFor(() -> fragment.cateAdapter != null);
        // speciesId is set directly instead of through the grid. The more button must pass it on
        // as species_id.
        fragment.speciesId = 3;
        fragment.getView().findViewById(R.id.btn_more_cat).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PetBuyMoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("species_id", 0));
    }
}
