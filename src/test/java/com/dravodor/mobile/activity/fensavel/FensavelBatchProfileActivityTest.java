/*
 * Tests the litter profile screen. The first test loads a breeder, two parents, a litter and one
 * kitten listing. It then checks the count, the parent names and the breeder name, and checks that
 * tapping the father and the first kitten opens their profiles with the right ids. The second test
 * signs in and loads a one-kitten litter. It then detaches the kitten and zeroes the count through
 * direct posts, pulls to refresh and compares the screen with a fresh server read of the same
 * litter. Ids come from the nanosecond clock, so repeated runs work on new records.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fensavel.callback.BatchProfileRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class FensavelBatchProfileActivityTest {

    @Test
    public void aLitterPageShowsItsParentsAndKittensAndOpensThem() throws Exception {
        // nanoTime % 100000 lies between -99999 and 99999, so the bid falls from 600001 to 799999;
        // for example, a remainder of 12345 gives 712345.
        int bid = (int) (System.nanoTime() % 100000) + 700000;
        // The father id sits 200000 above the bid, for example 912345, which keeps it apart from
        // the litter id in this test; the mother takes father + 1.
        int father = bid + 200000;
        AppHost.install().load("{\"records\": {\"breeder\": [{\"bid\": " + bid + ", \"name\": \"Moon Cattery\"}], "
                + "\"parent\": [{\"pid\": " + father + ", \"name\": \"Leo\"}, {\"pid\": " + (father + 1) + ", \"name\": \"Luna\"}], "
                + "\"batch\": [{\"bid\": " + bid + ", \"breeder_id\": " + bid + ", \"species_name\": \"Ragdoll\", \"cat_count\": 4, "
                + "\"father_id\": " + father + ", \"mother_id\": " + (father + 1) + "}], "
                + "\"petbuy\": [{\"batch_id\": " + bid + ", \"species_name\": \"Ragdoll\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelBatchProfileActivity.class).putExtra("bid", bid);
        FensavelBatchProfileActivity activity = Robolectric.buildActivity(FensavelBatchProfileActivity.class, intent).setup().get();
        // The screen fills the litter and its kitten list asynchronously, so the test polls for
        // both before reading any view.
        AppHost.waitFor(() -> activity.batch != null && activity.petbuys.size() > 0);
        // The count view shows the stored cat_count of 4 followed by a fixed suffix, and each
        // parent name carries a fixed role suffix.
        assertEquals("4只", activity.countView.getText().toString());
        assertEquals("Leo（父亲）", activity.fatherNameView.getText().toString());
        assertEquals("Luna（母亲）", activity.motherNameView.getText().toString());
        assertEquals("Moon Cattery", activity.breeder.getName());

        activity.findViewById(R.id.rl_father).performClick();
        Intent parent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentProfileActivity.class.getName(), parent.getComponent().getClassName());
        assertEquals(father, parent.getIntExtra("pid", 0));
        activity.petbuyGrid.performItemClick(null, 0, 0);
        Intent kitten = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelPetbuyProfileActivity.class.getName(), kitten.getComponent().getClassName());
        assertEquals(activity.petbuys.get(0).getPid(), kitten.getIntExtra("pid", 0));
    }

    @Test
    public void aPullAfterTheLastKittenLeavesTheLitterShowsTheLitterAsStored() throws Exception {
        UserInfo breeder = AppHost.signIn();
        int bid = (int) (System.nanoTime() % 100000) + 900000;
        AppHost.install().load("{\"records\": {\"batch\": [{\"bid\": " + bid + ", \"cat_count\": 1}], "
                + "\"petbuy\": [{\"pid\": " + bid + ", \"batch_id\": " + bid + "}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelBatchProfileActivity.class).putExtra("bid", bid);
        FensavelBatchProfileActivity activity = Robolectric.buildActivity(FensavelBatchProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petbuys.size() > 0);
        // These posts change the stored records behind the open screen: the kitten leaves the
        // litter, and the next post sets the count to 0.
        AppHost.post("breeder/petbuyUpdate", breeder, "pid", "" + bid, "batch_id", "0");
        AppHost.post("breeder/batchUpdate", breeder, "bid", "" + bid, "cat_count", "0");
        activity.refreshScroll.setRefreshing(false);
        new BatchProfileRefreshListener(activity).onPullDownToRefresh(activity.refreshScroll);
        // The count text reaching 0 is the sign that the refresh has been applied.
        AppHost.waitFor(() -> "0只".equals(activity.countView.getText().toString()));
        // The expected size comes from a direct batchProfile read rather than a fixed 0, so the
        // check is that the screen mirrors what the server now returns.
        assertEquals(AppHost.post("fensavel/batchProfile", breeder, "bid", "" + bid).getJSONObject("data")
                .getJSONArray("petbuy_list").length(), activity.petbuys.size());
    }
}
