/*
 * Tests the pet list screen in its modes: browsing one's own pets, choosing the current pet when
 * opened with "is_from_note", deleting after two confirmations, and viewing another user's pets.
 * Before each test the shared setup resets the home fragment and signs in me. Pets are seeded with
 * addPet, which other test classes also call. Failure cases run every request offline and count
 * one toast per failed request.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.home.HomeFragment;
import app.my.callbacks.UserPetListRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class UserPetListActivityTest {

    private UserInfo me;

    @Before
    public void signIn() throws Exception {
        HomeFragment.instance = null; // the home tab was never opened
        me = AppHost.signIn();
    }

    /**
     * Creates a pet with fixed species, gender, avatar and birth date. The answer's "data" is a
     * JSON string holding a "user_pet" object, so it is parsed twice to return the new pid.
     */
    static int addPet(UserInfo owner, String name) throws Exception {
        JSONObject answer = AppHost.post("userPet/create", owner, "name", name, "species", "Ragdoll",
                "gender", "1", "avatar_url", "userpet/a.png", "birth_year", "2020", "birth_month", "1", "birth_day", "2");
        return new JSONObject(answer.getString("data")).getJSONObject("user_pet").getInt("pid");
    }

    /**
     * Waits until at least one pet has loaded, so callers add a pet before opening.
     */
    private UserPetListActivity open(Intent intent) throws Exception {
        UserPetListActivity activity = Robolectric.buildActivity(UserPetListActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.pets.size() > 0);
        return activity;
    }

    @Test
    public void listsMyPetsAndOpensAPetProfile() throws Exception {
        int pid = addPet(me, "Mimi");
        UserPetListActivity activity = open(new Intent());
        assertEquals("Mimi", activity.pets.get(0).getPet_name());
        // Without "is_from_note", tapping a pet opens its profile with the pid under "pet_id".
        activity.petListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfilePetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(pid, next.getIntExtra("pet_id", 0));
    }

    @Test
    public void choosesTheCurrentPet() throws Exception {
        addPet(me, "Old");
        int pid = addPet(me, "New");
        // Gives AppState.userPet an empty pet before the list opens in choosing mode.
        AppState.userPet = new com.dravodor.mobile.bean.UserPet();
        UserPetListActivity activity = open(new Intent().putExtra("is_from_note", true));
        // Row 0 is expected to be "New", the pet added last, so the list shows the newest pet
        // first.
        activity.petListView.performItemClick(null, 0, 0);
        AppHost.waitFor(activity::isFinishing);
        // Choosing a pet updates the signed-in user's default pid before the activity finishes.
        assertEquals(pid, YMApplication.getInstance().getUserInfo().getDefault_pid());
    }

    @Test
    public void deletesAPetAfterConfirmAndPhone() throws Exception {
        addPet(me, "Gone");
        UserPetListActivity activity = open(new Intent());
        // Calls the long-click listener directly, which opens the action dialog.
        activity.petListView.getOnItemLongClickListener().onItemLongClick(activity.petListView, null, 0, 0);
        // Deleting takes three dialogs in order: the action dialog, a confirm, then a phone entry
        // whose OK sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_content)).setText("13900000000");
        phone.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.pets.isEmpty());
        // An empty "user_pet_list" shows the delete reached the server.
        assertTrue(AppHost.post("userPet/list", me).getString("data").contains("\"user_pet_list\":[]"));
    }

    @Test
    public void anotherUsersPetsCannotBeAddedTo() throws Exception {
        UserInfo other = AppHost.signIn();
        addPet(other, "Theirs");
        // Signing in other made it the current user, so me is set back before viewing other's
        // pets.
        YMApplication.getInstance().setUserInfo(me);
        UserPetListActivity activity = open(new Intent().putExtra("p_uid", other.getUid()));
        // Pets that belong to another user get no add button.
        assertEquals(View.GONE, activity.addButton.getVisibility());
    }

    @Test
    public void failedRequestsSaySoAndEndThePull() throws Exception {
        addPet(me, "Kept");
        AppState.userPet = new com.dravodor.mobile.bean.UserPet();
        UserPetListActivity activity = open(new Intent().putExtra("is_from_note", true));
        try (AutoCloseable offline = AppHost.offline()) {
            // Choosing, deleting and pulling each fail offline with one toast, taking the count to
            // 1, then 2, then 3.
            activity.petListView.performItemClick(null, 0, 0);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            activity.petListView.getOnItemLongClickListener().onItemLongClick(activity.petListView, null, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            Dialog phone = ShadowDialog.getLatestDialog();
            ((EditText) phone.findViewById(R.id.et_content)).setText("13900000000");
            phone.findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
            // Clears the refresh flag so the final assertion reflects only what the failed pull
            // leaves behind.
            activity.pullToRefresh.setRefreshing(false);
            new UserPetListRefreshListener(activity).onPullDownToRefresh(activity.pullToRefresh);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 3);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.pullToRefresh.isRefreshing());
    }
}
