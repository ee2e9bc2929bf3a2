/*
 * Drives the mating-listing screens under Robolectric against the backend reached through AppHost.
 * Each test signs in and publishes one listing with the mating/update call. It then opens the
 * user's listings page and, in most tests, follows the first row into the detail screen. Edits,
 * pauses and deletes are made by clicking the real views. Results are checked on screen and by
 * reading the listing back with mating/info. In the offline tests only the request under test runs
 * inside AppHost.offline(), so the setup requests still reach the backend.
 */
package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class MatingUserActivityTest {

    /**
     * Set by openMyListings and reused by stored() and the delete test, so the listing is read
     * back as the same user who published it.
     */
    private UserInfo user;
    /**
     * Listing id taken from data.mid in the publish answer; stored() and the delete test look the
     * listing up by it.
     */
    private int mid;

    /** My listings page as the listings index opens it, with one listing of mine. */
    private MatingUserActivity openMyListings() throws Exception {
        // A fresh sign-in per test gives a user whose listings page holds only the listing
        // published next.
        user = AppHost.signIn();
        // publishing picks a pet and uploads five photos; the listing as MatingEditActivity sends it
        mid = AppHost.post("mating/update", user, "pet_id", "5", "name", "Leo", "price", "800", "city_code", "021",
                "city_name", "Town", "introduce", "Calm", "keyword", "", "cover_image", "m/leo.jpg",
                "images", "m/1.jpg,m/2.jpg,m/3.jpg,m/4.jpg", "status", "0")
                .getJSONObject("data").getInt("mid");
        // setup() only starts the list request, so the rows arrive later.
        MatingUserActivity mine = Robolectric.buildActivity(MatingUserActivity.class).setup().get();
        // Waiting until matingList has a row keeps the item click in openMyListing from running on
        // an empty list.
        AppHost.waitFor(() -> mine.matingList.size() > 0);
        return mine;
    }

    /**
     * Reads the next intent that from started and asserts it names type. It then builds that
     * activity with the same intent so the extras reach it. Each call consumes one started intent,
     * so two calls read two different starts.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private MatingDetailActivity openMyListing() throws Exception {
        MatingUserActivity mine = openMyListings();
        // Position 0 is this user's single listing; the click starts MatingDetailActivity, which
        // next() then builds.
        mine.matingListView.performItemClick(null, 0, 0);
        MatingDetailActivity detail = next(mine, MatingDetailActivity.class);
        // detail.mating is filled by the detail's own request; callers click its buttons only
        // after it has arrived.
        AppHost.waitFor(() -> detail.mating != null);
        return detail;
    }

    /**
     * Reads the listing from the backend rather than from activity fields, so the asserts check
     * what was saved; the body sits under data.mating_info.
     */
    private JSONObject stored() throws Exception {
        return AppHost.post("mating/info", user, "mid", "" + mid).getJSONObject("data").getJSONObject("mating_info");
    }

    @Test
    public void aNewPriceForMyListingIsSaved() throws Exception {
        MatingDetailActivity detail = openMyListing();
        detail.findViewById(R.id.btn_action_edit).performClick();
        MatingEditActivity edit = next(detail, MatingEditActivity.class);
        // The edit screen loads the listing itself, so the price row is clicked only after
        // matingInfo is set.
        AppHost.waitFor(() -> edit.matingInfo != null);
        edit.findViewById(R.id.rl_price).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        // The price row opens an EditTextDialog; the text goes into its input and OK applies it to
        // the form before submit.
        dialog.inputEdit.setText("1200");
        dialog.okButton.performClick();
        edit.findViewById(R.id.btn_submit).performClick();
        // The edit screen finishes after the save, so the read-back below sees 1200 instead of the
        // published 800.
        AppHost.waitFor(() -> edit.isFinishing());
        assertEquals(1200, stored().getInt("price"));
    }

    @Test
    public void aPriceWithDecimalsIsRefusedAndTheOldOneKept() throws Exception {
        MatingDetailActivity detail = openMyListing();
        detail.findViewById(R.id.btn_action_edit).performClick();
        MatingEditActivity edit = next(detail, MatingEditActivity.class);
        AppHost.waitFor(() -> edit.matingInfo != null);
        edit.findViewById(R.id.rl_price).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        // 1200.5 has a fractional part, so OK is refused with the toast and the form keeps the
        // published 800, shown as ¥800.
        dialog.inputEdit.setText("1200.5");
        dialog.okButton.performClick();
        assertEquals("请填写整数", ShadowToast.getTextOfLatestToast());
        assertEquals(800, edit.price);
        assertEquals("¥800", edit.priceText.getText().toString());
    }

    @Test
    public void pausingMyListingIsSaved() throws Exception {
        MatingDetailActivity detail = openMyListing();
        // A freshly published listing shows the pause label, and one click is expected to store
        // is_open as 0.
        assertEquals("暂停接单", detail.openButton.getText().toString());
        detail.findViewById(R.id.btn_action_open).performClick();
        AppHost.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored().getInt("is_open"));
    }

    @Test
    public void aPauseThatCannotBeSentSaysSo() throws Exception {
        MatingDetailActivity detail = openMyListing();
        // The detail was opened online; only the pause request is sent offline.
        try (AutoCloseable offline = AppHost.offline()) {
            detail.findViewById(R.id.btn_action_open).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The unchanged label shows that a failed pause leaves the button offering the same
        // action.
        assertEquals("暂停接单", detail.openButton.getText().toString());
    }

    @Test
    public void aNewListingNeedsACat() throws Exception {
        MatingUserActivity mine = openMyListings();
        mine.findViewById(R.id.btn_create).performClick();
        MatingEditActivity edit = next(mine, MatingEditActivity.class);
        // Submitting the new-listing form before any cat is picked is stopped with the cat toast,
        // read without waiting.
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择猫咪", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingMyListingRemovesIt() throws Exception {
        MatingDetailActivity detail = openMyListing();
        detail.findViewById(R.id.btn_action_delete).performClick();
        // Delete first asks for confirmation; the OK button of that latest dialog sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> detail.isFinishing());
        // The finished detail reports RESULT_OK to whatever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Reading the deleted mid back gives return_code 1001 instead of a listing.
        assertEquals(1001, AppHost.post("mating/info", user, "mid", "" + mid).getInt("return_code"));
    }

    @Test
    public void aDeleteThatCannotBeSentSaysSo() throws Exception {
        MatingDetailActivity detail = openMyListing();
        detail.findViewById(R.id.btn_action_delete).performClick();
        // The confirmation dialog opens online; only its OK click runs offline.
        try (AutoCloseable offline = AppHost.offline()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // A failed delete leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }
}
