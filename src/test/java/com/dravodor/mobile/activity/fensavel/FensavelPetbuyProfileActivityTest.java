/*
 * Tests the profile of one cat for sale. The first test links the cat through its litter to a
 * schedule with two parents. It checks the description, the mother's name and that the littermate
 * list holds only the sibling, then checks that tapping the mother opens her profile. The second
 * test moves the sibling out of the litter and rewrites the description through direct posts,
 * pulls down, and checks that the littermate list is empty.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import app.fensavel.callback.FensavelPetbuyProfileRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class FensavelPetbuyProfileActivityTest {

    @Test
    public void aCatForSaleShowsItsParentsAndLittermatesAndOpensTheMother() throws Exception {
        int pid = (int) (System.nanoTime() % 100000) + 600000;
        // The mother id is pid + 500000 and the father is mother - 1; for example, pid 612345
        // gives mother 1112345 and father 1112344.
        int mother = pid + 500000;
        // The records form a chain: the listing's batch_id points to the batch, the batch's
        // schedule_id to the schedule, and the schedule's father_id and mother_id to the two
        // parents.
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": " + (mother - 1) + ", \"name\": \"Leo\"}, "
                + "{\"pid\": " + mother + ", \"name\": \"Luna\"}], "
                + "\"schedule\": [{\"sid\": " + pid + ", \"father_id\": " + (mother - 1) + ", \"mother_id\": " + mother + "}], "
                + "\"batch\": [{\"bid\": " + pid + ", \"schedule_id\": " + pid + "}], "
                + "\"petbuy\": [{\"pid\": " + pid + ", \"batch_id\": " + pid + ", \"description\": \"Sweet girl\"}, "
                + "{\"pid\": " + (pid + 1) + ", \"batch_id\": " + pid + ", \"description\": \"Her brother\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelPetbuyProfileActivity.class).putExtra("pid", pid);
        FensavelPetbuyProfileActivity activity = Robolectric.buildActivity(FensavelPetbuyProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petbuyInfo != null);
        assertEquals("Sweet girl", activity.breederSayText.getText().toString());
        assertEquals("Luna（母亲）", activity.motherNameText.getText().toString());
        // Two listings share the batch, but only pid + 1 appears, so the list of littermates
        // leaves out the cat being shown.
        assertEquals(1, activity.petbuyList.size());
        assertEquals(pid + 1, activity.petbuyList.get(0).getPid());

        activity.findViewById(R.id.rl_mother).performClick();
        Intent parent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentProfileActivity.class.getName(), parent.getComponent().getClassName());
        assertEquals(mother, parent.getIntExtra("pid", 0));
    }

    @Test
    public void aPullAfterTheLastLittermateLeavesShowsNone() throws Exception {
        UserInfo breeder = AppHost.signIn();
        int pid = (int) (System.nanoTime() % 100000) + 800000;
        AppHost.install().load("{\"records\": {\"petbuy\": [{\"pid\": " + pid + ", \"batch_id\": " + pid + "}, "
                + "{\"pid\": " + (pid + 1) + ", \"batch_id\": " + pid + "}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelPetbuyProfileActivity.class).putExtra("pid", pid);
        FensavelPetbuyProfileActivity activity = Robolectric.buildActivity(FensavelPetbuyProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petbuyList.size() == 1);
        // Setting batch_id to 0 detaches the sibling, and the second post changes the description
        // so the refresh has a visible marker.
        AppHost.post("breeder/petbuyUpdate", breeder, "pid", "" + (pid + 1), "batch_id", "0");
        AppHost.post("breeder/petbuyUpdate", breeder, "pid", "" + pid, "description", "Alone now");
        activity.refreshScroll.setRefreshing(false);
        new FensavelPetbuyProfileRefreshListener(activity).onPullDownToRefresh(activity.refreshScroll);
        // The new description showing is the sign that the refresh has applied, and the list is
        // checked only after that.
        AppHost.waitFor(() -> "Alone now".equals(activity.breederSayText.getText().toString()));
        assertTrue(activity.petbuyList.isEmpty());
    }
}
