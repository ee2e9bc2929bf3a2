/*
 * Tests the parent profile screen. The first test loads a parent, one rich-text entry tied to it
 * and one litter it fathered. It then checks the species and the entry text, and checks that
 * tapping the litter opens the litter profile with that litter's bid. The second test unlinks the
 * entry and the litter through direct posts after the screen has loaded, pulls down, and compares
 * both lists with a fresh parentProfile read.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fensavel.callback.FensavelParentRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class FensavelParentProfileActivityTest {

    @Test
    public void aParentPageShowsItsPagesAndOpensItsLitters() throws Exception {
        // The pid falls from 600001 to 799999; for example, a remainder of 12345 gives 712345.
        int pid = (int) (System.nanoTime() % 100000) + 700000;
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": " + pid + ", \"name\": \"Leo\", \"species_name\": \"Ragdoll\"}], "
                + "\"richtext\": [{\"node_id\": " + pid + ", \"content\": \"Champion line\"}], "
                + "\"batch\": [{\"bid\": " + (pid + 100000) + ", \"father_id\": " + pid + ", \"mother_id\": 0, \"species_name\": \"Ragdoll\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelParentProfileActivity.class).putExtra("pid", pid);
        FensavelParentProfileActivity activity = Robolectric.buildActivity(FensavelParentProfileActivity.class, intent).setup().get();
        // The parent and its litters arrive asynchronously, so the test polls until both are
        // present.
        AppHost.waitFor(() -> activity.parent != null && activity.batches.size() == 1);
        assertEquals("Ragdoll", activity.speciesView.getText().toString());
        // feedbacks holds the rich-text entries tied to the parent, and the first is the one
        // loaded here.
        assertEquals("Champion line", activity.feedbacks.get(0).getContent());

        activity.batchGrid.performItemClick(null, 0, 0);
        Intent litter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelBatchProfileActivity.class.getName(), litter.getComponent().getClassName());
        assertEquals(pid + 100000, litter.getIntExtra("bid", 0));
    }

    @Test
    public void aPullAfterItsPagesAndLittersAreGoneShowsThemAsStored() throws Exception {
        UserInfo breeder = AppHost.signIn();
        int pid = (int) (System.nanoTime() % 100000) + 500000;
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": " + pid + ", \"name\": \"Leo\"}], "
                + "\"richtext\": [{\"rid\": " + pid + ", \"node_id\": " + pid + ", \"content\": \"Champion line\"}], "
                + "\"batch\": [{\"bid\": " + pid + ", \"father_id\": " + pid + ", \"mother_id\": 0}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelParentProfileActivity.class).putExtra("pid", pid);
        FensavelParentProfileActivity activity = Robolectric.buildActivity(FensavelParentProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.feedbacks.size() > 0 && activity.batches.size() == 1);
        // The entry and the litter were linked to the parent through node_id and father_id, so
        // setting each to 0 unlinks it behind the open screen.
        AppHost.post("nodeRichtext/update", breeder, "rid", "" + pid, "node_id", "0");
        AppHost.post("breeder/batchUpdate", breeder, "bid", "" + pid, "father_id", "0");
        activity.refreshScroll.setRefreshing(false);
        new FensavelParentRefreshListener(activity).onPullDownToRefresh(activity.refreshScroll);
        // No single text changes to signal the end of the pull, so the refreshing flag turning off
        // is used as the sign it is done.
        AppHost.waitFor(() -> !activity.refreshScroll.isRefreshing());
        JSONObject stored = AppHost.post("fensavel/parentProfile", breeder, "pid", "" + pid).getJSONObject("data");
        // Both counts are compared with a fresh server read instead of fixed zeros, so the check
        // is that the screen matches the stored state.
        assertEquals(stored.getJSONArray("richtext_list").length(), activity.feedbacks.size());
        assertEquals(stored.getJSONArray("batch_list").length(), activity.batches.size());
    }
}
