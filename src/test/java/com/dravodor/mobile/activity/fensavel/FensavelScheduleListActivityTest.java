/*
 * Creates a cattery, two parents and two schedules for the same pair as the owner. It then opens
 * the cattery's schedule list as another user and checks that exactly one schedule is shown with
 * its mother filled in.
 */
package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelScheduleListActivityTest {

    @Test
    public void aCatteryUnbornSchedulesShowTheirParents() throws Exception {
        UserInfo owner = AppHost.signIn();
        int bid = AppHost.post("breeder/infoUpdate", owner, "name", "Moon").getJSONObject("data").getInt("bid");
        // The parent helper comes from another test class. It is given a different second argument
        // for each parent and returns the new parent's id.
        int father = BreederScheduleListActivityTest.parent(owner, "1", "Leo");
        int mother = BreederScheduleListActivityTest.parent(owner, "2", "Luna");
        AppHost.post("breeder/petScheduleUpdate", owner, "father_id", father + "", "mother_id", mother + "", "status", "0");
        // The two schedules differ only in status, 0 against 1, and exactly one of them must
        // survive the list screen's filter.
        AppHost.post("breeder/petScheduleUpdate", owner, "father_id", father + "", "mother_id", mother + "", "status", "1");
        AppHost.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelScheduleListActivity.class).putExtra("bid", bid);
        FensavelScheduleListActivity activity = Robolectric.buildActivity(FensavelScheduleListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.schedules.size() == 1);
        assertEquals("Luna", activity.schedules.get(0).getMother_info().getName());
        // The list view must agree with the backing list and show a single row.
        assertEquals(1, activity.scheduleListView.getCount());
    }
}
