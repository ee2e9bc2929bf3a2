/*
 * Tests for the address list screen. Each test creates one address for a new user through
 * location/addressUpdate, opens AddressListActivity and waits for that single address to load.
 * Tapping it must finish the screen with the address in AppState.userAddress and its aid in the
 * result. Long-pressing and deleting it must empty the list on the server too. Reloading after a
 * server-side delete must leave the list empty.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    /**
     * Set by openWithAddress so tests can post as the same user afterwards.
     */
    private UserInfo me;

    private AddressListActivity openWithAddress(String name) throws Exception {
        me = AppHost.signIn();
        AppHost.post("location/addressUpdate", me, "district_name", "North Town", "address_detail", "1 Road",
                "contact_name", name, "contact_tel", "13900000001");
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.addresses.size() == 1);
        return activity;
    }

    @Test
    public void choosesAnAddress() throws Exception {
        AddressListActivity activity = openWithAddress("Ann");
        // In the refreshable list, position 1 is the first address, addresses.get(0).
        activity.listView.getRefreshableView().performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals("Ann", AppState.userAddress.getContact_name());
        assertEquals(activity.addresses.get(0).getAid(), shadowOf(activity).getResultIntent().getIntExtra("aid", 0));
    }

    @Test
    public void deletesAnAddress() throws Exception {
        AddressListActivity activity = openWithAddress("Bob");
        ListView list = activity.listView.getRefreshableView();
        // Calls the long-click listener directly, then clicks the delete button of the dialog it
        // opens.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        AppHost.waitFor(() -> activity.addresses.isEmpty());
        assertTrue(AppHost.post("location/addressList", me).getString("data").contains("\"address_list\":[]"));
    }

    @Test
    public void aReloadAfterTheLastAddressIsDeletedShowsNone() throws Exception {
        AddressListActivity activity = openWithAddress("Cal");
        AppHost.post("location/addressDelete", me, "aid", "" + activity.addresses.get(0).getAid());
        AddressListActivity.reloadList(activity);
        // The reload is done once its dialog has closed.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.addresses.isEmpty());
    }
}
