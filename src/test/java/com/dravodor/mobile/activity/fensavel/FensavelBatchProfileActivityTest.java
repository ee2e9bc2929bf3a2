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
public class FensavelBatchProfileActivityTest {

    @Test
    public void aLitterPageShowsItsKittensAndOpensOne() throws Exception {
        int bid = (int) (System.nanoTime() % 100000) + 700000;
        AppHost.install().load("{\"records\": {\"batch\": [{\"bid\": " + bid + ", \"species_name\": \"Ragdoll\", \"cat_count\": 4}], "
                + "\"petbuy\": [{\"batch_id\": " + bid + ", \"species_name\": \"Ragdoll\"}]}, "
                + "\"data\": {\"fensavel/batchProfile\": {\"mother_info\": {\"pid\": 41, \"name\": \"Luna\"}, "
                + "\"father_info\": {\"pid\": 42, \"name\": \"Leo\"}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelBatchProfileActivity.class).putExtra("bid", bid);
        FensavelBatchProfileActivity activity = Robolectric.buildActivity(FensavelBatchProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.batch != null && activity.petbuys.size() > 0);
        assertEquals("4只", activity.countView.getText().toString());
        assertEquals("Leo（父亲）", activity.fatherNameView.getText().toString());

        activity.petbuyGrid.performItemClick(null, 0, 0);
        Intent kitten = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelPetbuyProfileActivity.class.getName(), kitten.getComponent().getClassName());
        assertEquals(activity.petbuys.get(0).getPid(), kitten.getIntExtra("pid", 0));
    }
}
