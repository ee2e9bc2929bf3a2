/*
 * Tests the expense entry screen. Validation checks run in order on publish: the amount first,
 * then the expense type. Photo tests follow the picker through AdoptDutyCreateActivityTest helpers
 * or call onActivityResult directly with crop results, and make the upload fail with
 * AppHost.offline() or AppHost.failFirst. The edit test seeds a pet and an expense, puts the
 * loaded entry in AppState.accountBook, passes its aid, and republishes it unchanged to check that
 * the pet link is kept.
 */
package com.dravodor.mobile.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.AccountBook;
import com.dravodor.mobile.bean.UserInfo;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountBookCreateActivityTest {

    @Test
    public void anExpenseNeedsItsAmount() throws Exception {
        AppHost.signIn();
        AccountBookCreateActivity activity = Robolectric.buildActivity(AccountBookCreateActivity.class).setup().get();
        // With an empty form the amount check fails first.
        activity.publishButton.performClick();
        assertEquals("\u8bf7\u586b\u5199\u652f\u51fa\u91d1\u989d", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpenseNeedsItsType() throws Exception {
        AppHost.signIn();
        AccountBookCreateActivity activity = Robolectric.buildActivity(AccountBookCreateActivity.class).setup().get();
        // "12." with a trailing dot passes the amount check, so the type check is the one that
        // fails.
        activity.expenseEdit.setText("12.");
        activity.publishButton.performClick();
        assertEquals("\u8bf7\u9009\u62e9\u652f\u51fa\u7c7b\u578b", ShadowToast.getTextOfLatestToast());
        // A failed validation must keep the screen open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        AccountBookCreateActivity activity = Robolectric.buildActivity(AccountBookCreateActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        // Builds the grid's first cell and clicks its image, which starts the photo picker.
        activity.photoAdapter.getView(0, null, activity.photoGrid).findViewById(R.id.iv_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.uploadDialog.isShowing());
    }

    @Test
    public void anEditedExpenseKeepsItsPet() throws Exception {
        UserInfo me = AppHost.signIn();
        int pid = AppHost.post("userPet/create", me, "name", "Momo").getJSONObject("data").getInt("pid");
        // Type 2 with a pet id creates an expense linked to the pet, which the edit must keep.
        AppHost.post("accountBook/create", me, "type", "2", "expense", "30", "pet_id", "" + pid,
                "date_year", "2026", "date_month", "1", "date_day", "5");
        String list = AppHost.post("accountBook/index", me, "date_year", "2026", "date_month", "1").getJSONObject("data").getString("account_list");
        // The screen takes the entry from AppState.accountBook, and the aid extra below switches
        // it to edit mode.
        AppState.accountBook = JsonUtil.parseList(list, new AccountBook()).get(0);
        AccountBookCreateActivity activity = Robolectric.buildActivity(AccountBookCreateActivity.class,
                new Intent().putExtra("aid", AppState.accountBook.getAid())).setup().get();
        // Publishing with no changes still sends the stored fields back, so the read below shows
        // whether pet_id survived the round trip.
        activity.publishButton.performClick();
        AppHost.waitFor(activity::isFinishing);
        JSONObject stored = AppHost.post("accountBook/index", me, "date_year", "2026", "date_month", "1").getJSONObject("data");
        assertEquals(pid, stored.getJSONArray("account_list").getJSONObject(0).getInt("pet_id"));
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheOtherShown() throws Exception {
        AppHost.signIn();
        AccountBookCreateActivity activity = Robolectric.buildActivity(AccountBookCreateActivity.class).setup().get();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                AdoptDutyCreateActivityTest.photo(false), AdoptDutyCreateActivityTest.photo(false)));
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            // Calls onActivityResult directly with two cropped photos under "result", as the
            // picker would deliver them.
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            // With one of the two uploads failing, the wait checks that the dialog still closes
            // once both uploads have ended.
            AppHost.waitFor(() -> !activity.uploadDialog.isShowing());
        }
        assertTrue(activity.photoPaths.get(0).startsWith("note/upload/")); // ahead of the "add" placeholder
    }
}
