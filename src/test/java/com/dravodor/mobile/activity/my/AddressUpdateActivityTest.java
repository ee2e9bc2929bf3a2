/*
 * Tests for the address editor, filling fields by row id through
 * BreederScheduleListActivityTest.type. AppState.userAddress selects the mode: null starts a new
 * address, while an address taken from AddressListActivity is edited. Adding goes through
 * ChooseDistrictActivity for the district, and saving finishes the activity once done. The
 * server's address list is then read back to check what was stored, and an address with only a
 * contact name is refused with a toast.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class AddressUpdateActivityTest {

    @Test
    public void addsAnAddressWithItsDistrict() throws Exception {
        UserInfo me = AppHost.signIn();
        // Clears any address an earlier test left in the shared AppState, so the editor starts
        // empty and adds.
        AppState.userAddress = null;
        AddressUpdateActivity activity = Robolectric.buildActivity(AddressUpdateActivity.class).setup().get();
        activity.findViewById(R.id.rl_city).performClick();
        // The district row must start ChooseDistrictActivity; its result is then fed back as that
        // screen would return it.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseDistrictActivity.class.getName(), pick.getComponent().getClassName());
        // The trailing space matches the way ChooseDistrictActivity returns names, each one
        // followed by a space.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("district_name", "East Town ")
                .putExtra("district_code", "110101").putExtra("city_code", "010"));
        BreederScheduleListActivityTest.type(activity, R.id.rl_detail, "2 Lane");
        BreederScheduleListActivityTest.type(activity, R.id.rl_ct_name, "Cat Lady");
        BreederScheduleListActivityTest.type(activity, R.id.rl_ct_tel, "13900000002");
        activity.findViewById(R.id.btn_save).performClick();
        // Saving finishes the activity, so waiting for isFinishing waits for the save.
        AppHost.waitFor(activity::isFinishing);
        String list = AppHost.post("location/addressList", me).getString("data");
        // Both the contact name and the district code 110101 must have reached the server.
        assertTrue(list.contains("\"contact_name\":\"Cat Lady\"") && list.contains("110101"));
    }

    @Test
    public void editsTheChosenAddress() throws Exception {
        UserInfo me = AppHost.signIn();
        AppHost.post("location/addressUpdate", me, "district_name", "North Town", "district_code", "110102",
                "city_code", "010", "address_detail", "1 Road", "contact_name", "Ann", "contact_tel", "13900000001");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        AppHost.waitFor(() -> list.addresses.size() == 1);
        // Putting the listed address into AppState.userAddress makes the editor open it for
        // change.
        AppState.userAddress = list.addresses.get(0);
        AddressUpdateActivity activity = Robolectric.buildActivity(AddressUpdateActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_ct_name, "Anna");
        activity.findViewById(R.id.btn_save).performClick();
        AppHost.waitFor(activity::isFinishing);
        String data = AppHost.post("location/addressList", me).getString("data");
        // The old name must be gone, which shows the save updated the address instead of adding a
        // second one.
        assertTrue(data.contains("\"contact_name\":\"Anna\"") && !data.contains("\"contact_name\":\"Ann\""));
    }

    @Test
    public void refusesAnIncompleteAddress() throws Exception {
        AppHost.signIn();
        AppState.userAddress = null;
        AddressUpdateActivity activity = Robolectric.buildActivity(AddressUpdateActivity.class).setup().get();
        BreederScheduleListActivityTest.type(activity, R.id.rl_ct_name, "Cat Lady");
        // Only the contact name is filled; the toast is read at once, right after the click.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请填填写完整信息", ShadowToast.getTextOfLatestToast());
    }
}
