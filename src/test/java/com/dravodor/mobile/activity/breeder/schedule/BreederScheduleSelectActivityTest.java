/*
 * Posts two schedules for the same parents, one with status 0 and one with status 1, then opens
 * the selector filtered by status 1. Only one row may be listed, and picking it must return
 * RESULT_OK with the mother's name under mother_name.
 */
package com.dravodor.mobile.activity.breeder.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BreederScheduleSelectActivityTest {

    @Test
    public void aBornScheduleIsPickedForALitter() throws Exception {
        UserInfo user = AppHost.signIn();
        int father = BreederScheduleListActivityTest.parent(user, "1", "Leo");
        int mother = BreederScheduleListActivityTest.parent(user, "2", "Luna");
        AppHost.post("breeder/petScheduleUpdate", user, "father_id", father + "", "mother_id", mother + "", "status", "0");
        AppHost.post("breeder/petScheduleUpdate", user, "father_id", father + "", "mother_id", mother + "", "status", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederScheduleSelectActivity.class).putExtra("status", 1);
        BreederScheduleSelectActivity activity = Robolectric.buildActivity(BreederScheduleSelectActivity.class, intent).setup().get();
        // A count of 1 shows the status-0 schedule was filtered out, not just that loading
        // finished.
        AppHost.waitFor(() -> activity.listView.getCount() == 1);

        activity.listView.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result names the mother even though the schedules were posted only with her id.
        assertEquals("Luna", shadowOf(activity).getResultIntent().getStringExtra("mother_name"));
    }
}
