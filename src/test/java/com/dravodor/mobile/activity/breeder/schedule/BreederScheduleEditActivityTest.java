/*
 * The first test creates a schedule with both parents through the backend and reopens it by sid.
 * The editor must fill the mother's name and the status label from the loaded schedule. The second
 * test fills every field except father and mother, and expects the incomplete-form toast with the
 * editor still open.
 */
package com.dravodor.mobile.activity.breeder.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederScheduleEditActivityTest {

    @Test
    public void aScheduleOpensWithItsParents() throws Exception {
        UserInfo user = AppHost.signIn();
        int father = BreederScheduleListActivityTest.parent(user, "1", "Leo");
        int mother = BreederScheduleListActivityTest.parent(user, "2", "Luna");
        // The new schedule's id is read from data.sid in the update response, the same way the
        // parent helper reads data.pid.
        int sid = AppHost.post("breeder/petScheduleUpdate", user, "father_id", father + "", "mother_id", mother + "",
                "status", "1", "species_des", "Blue", "birth_des", "May", "birth_date", "2021-5-1")
                .getJSONObject("data").getInt("sid");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BreederScheduleEditActivity.class).putExtra("sid", sid);
        BreederScheduleEditActivity activity = Robolectric.buildActivity(BreederScheduleEditActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.schedule != null);
        assertEquals("Luna", activity.motherView.getText().toString());
        // Posting status 1 must show as this label, the same status the selector test treats as
        // born.
        assertEquals("已生产", activity.statusView.getText().toString());
    }

    @Test
    public void aScheduleWithoutParentsIsRefused() throws Exception {
        AppHost.signIn();
        BreederScheduleEditActivity activity = Robolectric.buildActivity(BreederScheduleEditActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_species, "Blue");
        BreederScheduleListActivityTest.type(activity, R.id.rl_birth_des, "May");
        // Setting the views' text is enough for these fields to count as filled, so the parents
        // are the only fields left missing.
        activity.birthDateView.setText("2021-5-1");
        activity.statusView.setText("未生产");
        activity.submitButton.performClick();
        assertEquals("信息未填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
