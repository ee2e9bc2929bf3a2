/*
 * Checks that the partner hospital screen lists what it loads and keeps its paging cursor current.
 * One hospital record is loaded, the activity is built, and once hospitals is filled the test
 * compares it with lastId and with the list adapter.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectHospitalActivityTest {

    @Test
    public void partnerHospitalsAreListedAndPaged() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"hospital\": [{\"hid\": 6301, \"name\": \"Vet A\"}]}}");
        ProtectHospitalActivity activity = Robolectric.buildActivity(ProtectHospitalActivity.class).setup().get();
        AppHost.waitFor(() -> activity.hospitals.size() > 0);
        // lastId must equal the hid of the last hospital in the list. For example, it is 6301 when
        // the loaded record ends the list.
        assertEquals(activity.hospitals.get(activity.hospitals.size() - 1).getHid(), activity.lastId);
        assertEquals(activity.hospitals.size(), activity.hospitalList.getAdapter().getCount());
    }
}
