/*
 * Robolectric tests of the pet family screen, which is opened with the pet's pid and its creator's
 * uid as extras. The creator adds a relative by phone number and removes them by long-pressing
 * their row and choosing delete. A signed-in user other than the creator is refused. A pull after
 * the last member was removed elsewhere empties the list, and when offline each of pull, delete
 * and add shows its own error. Where a relative is involved, their phone number is read from the
 * server's profile of that user before the creator signs in.
 */
package com.dravodor.mobile.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.note.PetFamilyRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class UserPetFamilyActivityTest {

    private UserPetFamilyActivity open(UserInfo creator) throws Exception {
        // Here pid comes back as an int and travels to the screen as an int extra.
        int pid = AppHost.post("userPet/create", creator, "name", "Mimi").getJSONObject("data").getInt("pid");
        return Robolectric.buildActivity(UserPetFamilyActivity.class,
                new Intent().putExtra("pid", pid).putExtra("creator_uid", creator.getUid())).setup().get();
    }

    @Test
    public void theCreatorAddsAndRemovesAFamilyMember() throws Exception {
        // The relative signs in first only so their phone number can be read. The creator signs in
        // afterwards, and the screen is driven from that session.
        UserInfo relative = AppHost.signIn();
        String phone = AppHost.post("userInfo/profile", relative, "p_uid", "" + relative.getUid())
                .getJSONObject("data").getJSONObject("user_info").getString("telphone");
        UserInfo creator = AppHost.signIn();
        UserPetFamilyActivity activity = open(creator);
        activity.findViewById(R.id.btn_add).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(phone);
        // The phone number typed into the dialog's field is submitted with the OK button. The wait
        // ends once the activity's list holds the one new member.
        input.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.petFamilyList.size() == 1);
        assertEquals(relative.getUid(), activity.petFamilyList.get(0).getUid());

        // The long-click listener is called directly with position 1, a null view and id 0. This
        // brings up the row menu whose delete button is clicked next.
        activity.listView.getRefreshableView().getOnItemLongClickListener()
                .onItemLongClick(activity.listView.getRefreshableView(), null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        AppHost.waitFor(() -> activity.petFamilyList.isEmpty());
        // The removal is checked on the server as well: the pet's owner list must be empty.
        assertEquals(0, AppHost.post("userPet/ownerList", creator, "pid", "" + activity.petId)
                .getJSONObject("data").getJSONArray("pet_owner_list").length());
    }

    @Test
    public void onlyTheCreatorAddsFamily() throws Exception {
        UserInfo creator = AppHost.signIn();
        int pid = AppHost.post("userPet/create", creator, "name", "Mimi").getJSONObject("data").getInt("pid");
        // The result is discarded. A second user signs in after the pet is created, so the screen
        // is opened by someone whose uid differs from creator_uid.
        AppHost.signIn();
        UserPetFamilyActivity activity = Robolectric.buildActivity(UserPetFamilyActivity.class,
                new Intent().putExtra("pid", pid).putExtra("creator_uid", creator.getUid())).setup().get();
        activity.findViewById(R.id.btn_add).performClick();
        // Pressing add is expected to end at a permission toast.
        assertEquals("您没有权限添加亲友，只领喵咪创建者才能做此操作", ShadowToast.getTextOfLatestToast());
    }

    /** Opens, as its creator, the family of a new pet to which the creator has added the relative (by phone). */
    private UserPetFamilyActivity openWithMember(UserInfo creator, String phone) throws Exception {
        int pid = AppHost.post("userPet/create", creator, "name", "Mimi").getJSONObject("data").getInt("pid");
        // The relative is added on the server before the screen opens, so the first load already
        // shows one member.
        AppHost.post("userPet/ownerAdd", creator, "pid", "" + pid, "telphone", phone);
        UserPetFamilyActivity activity = Robolectric.buildActivity(UserPetFamilyActivity.class,
                new Intent().putExtra("pid", pid).putExtra("creator_uid", creator.getUid())).setup().get();
        AppHost.waitFor(() -> activity.petFamilyList.size() == 1);
        return activity;
    }

    @Test
    public void aPullAfterTheLastMemberIsRemovedElsewhereShowsNone() throws Exception {
        UserInfo relative = AppHost.signIn();
        String phone = AppHost.post("userInfo/profile", relative, "p_uid", "" + relative.getUid())
                .getJSONObject("data").getJSONObject("user_info").getString("telphone");
        UserInfo creator = AppHost.signIn();
        UserPetFamilyActivity activity = openWithMember(creator, phone);
        // The member is removed through the server, not the screen, so the activity's list still
        // holds the relative until the pull below.
        AppHost.post("userPet/ownerDelete", creator, "pid", "" + activity.petId, "del_uid", "" + relative.getUid());
        activity.listView.setRefreshing(false);
        // Once the pull completes, the list must be empty rather than keeping the stale entry.
        new PetFamilyRefreshListener(activity).onPullDownToRefresh(activity.listView);
        AppHost.waitFor(() -> !activity.listView.isRefreshing());
        assertEquals(0, activity.petFamilyList.size());
    }

    @Test
    public void offlineTheListAndItsChangesSaySo() throws Exception {
        UserInfo relative = AppHost.signIn();
        String phone = AppHost.post("userInfo/profile", relative, "p_uid", "" + relative.getUid())
                .getJSONObject("data").getJSONObject("user_info").getString("telphone");
        UserInfo creator = AppHost.signIn();
        UserPetFamilyActivity activity = openWithMember(creator, phone);
        // Three operations fail in turn inside the offline block, and each must add exactly one
        // toast: toasts + 1 after the pull, + 2 after the delete, + 3 after the add.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.listView.setRefreshing(false);
            new PetFamilyRefreshListener(activity).onPullDownToRefresh(activity.listView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
            assertFalse(activity.listView.isRefreshing());

            activity.listView.getRefreshableView().getOnItemLongClickListener()
                    .onItemLongClick(activity.listView.getRefreshableView(), null, 1, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);

            activity.findViewById(R.id.btn_add).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_content)).setText(phone);
            input.findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 3);
        }
        // The last of those toasts must be the connection error text.
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }
}
