/*
 * Checks that the parent profile screen, opened with a pid extra, loads the parent's record, its
 * rich-text note and the litter it fathered from fixtures, and that tapping that litter starts the
 * batch profile with the litter's bid.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelParentProfileActivityTest {

    @Test
    public void aParentPageShowsItsPagesAndOpensItsLitters() throws Exception {
        // The id lands in 700000 to 799999 and changes per run, so each run is likely to use ids
        // of its own; a clock ending in 12345 gives 712345.
        int pid = (int) (System.nanoTime() % 100000) + 700000;
        // The rich text is keyed by node_id equal to the parent's pid, and the batch points to the
        // parent only through father_id, with mother_id 0.
        AppHost.install().load("{\"records\": {\"parent\": [{\"pid\": " + pid + ", \"name\": \"Leo\", \"species_name\": \"Ragdoll\"}], "
                + "\"richtext\": [{\"node_id\": " + pid + ", \"content\": \"Champion line\"}], "
                + "\"batch\": [{\"bid\": " + (pid + 100000) + ", \"father_id\": " + pid + ", \"mother_id\": 0, \"species_name\": \"Ragdoll\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelParentProfileActivity.class).putExtra("pid", pid);
        FensavelParentProfileActivity activity = Robolectric.buildActivity(FensavelParentProfileActivity.class, intent).setup().get();
        // The parent and its batch arrive asynchronously, so asserting before both are present
        // would race the load.
        AppHost.waitFor(() -> activity.parent != null && activity.batches.size() == 1);
        assertEquals("Ragdoll", activity.speciesView.getText().toString());
        assertEquals("Champion line", activity.feedbacks.get(0).getContent());

        activity.batchGrid.performItemClick(null, 0, 0);
        Intent litter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelBatchProfileActivity.class.getName(), litter.getComponent().getClassName());
        // The litter was stored with bid pid + 100000, so a pid of 712345 must produce 812345
        // here.
        assertEquals(pid + 100000, litter.getIntExtra("bid", 0));
    }
}
