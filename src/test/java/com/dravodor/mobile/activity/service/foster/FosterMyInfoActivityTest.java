/*
 * Tests the owner's own foster page, FosterMyInfoActivity, for a home that the signed-in user
 * creates through foster/update. One test picks a cover photo offline and expects the last dialog
 * hidden after the first toast. The other attaches a room photo with nodeFile/create, deletes it
 * without the page knowing, and pulls to refresh. It then expects nodeFiles to match the
 * photo_list that foster/info now returns.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.foster.task.FosterMyInfoRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class FosterMyInfoActivityTest {

    @Test
    public void aCoverWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = AppHost.signIn();
        // With these fields, the fid is read from data.foster_info, not from data directly as
        // FosterInfoActivityTest does.
        int fid = AppHost.post("foster/update", user, "name", "My home", "city_code", "0998", "status", "1")
                .getJSONObject("data").getJSONObject("foster_info").getInt("fid");
        FosterMyInfoActivity activity = Robolectric.buildActivity(FosterMyInfoActivity.class,
                new Intent().putExtra("fid", fid)).setup().get();
        AppHost.waitFor(() -> true);
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.iv_cover_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPullAfterThePhotosAreDeletedElsewhereShowsTheHomeAsStored() throws Exception {
        UserInfo user = AppHost.signIn();
        int fid = AppHost.post("foster/update", user, "name", "My home", "city_code", "0998", "status", "1")
                .getJSONObject("data").getJSONObject("foster_info").getInt("fid");
        // The file is linked to the home through node_id; the fid in the reply is the file's own
        // id, which is used below to delete it.
        int photo = AppHost.post("nodeFile/create", user, "node_type", "5", "node_id", "" + fid,
                "file_url", "foster/room.png", "file_type", "1").getJSONObject("data").getInt("fid");
        FosterMyInfoActivity activity = Robolectric.buildActivity(FosterMyInfoActivity.class,
                new Intent().putExtra("fid", fid)).setup().get();
        AppHost.waitFor(() -> activity.nodeFiles.size() > 0);
        AppHost.post("nodeFile/delete", user, "fid", "" + photo);
        // Reset before the listener is called by hand, so the wait below sees the refresh come to
        // an end.
        activity.scrollWrap.setRefreshing(false);
        new FosterMyInfoRefreshListener(activity).onPullDownToRefresh(activity.scrollWrap);
        AppHost.waitFor(() -> !activity.scrollWrap.isRefreshing());
        // Compared with a fresh foster/info read rather than with zero, so the check holds
        // whatever photo_list the server still returns.
        assertEquals(AppHost.post("foster/info", user, "fid", "" + fid).getJSONObject("data")
                .getJSONArray("photo_list").length(), activity.nodeFiles.size());
    }
}
