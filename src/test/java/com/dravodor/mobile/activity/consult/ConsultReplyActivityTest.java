/*
 * Robolectric tests for replying to a consultation opened by cid. A photo is picked through the
 * first cell of photoAdapter, text goes into contentEdit, and publishButton sends the reply. The
 * stored reply is read back through consult/detail. The tests also check that empty text shows a
 * toast and that an offline upload failure closes progressDialog.
 */
package com.dravodor.mobile.activity.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultReplyActivityTest {

    private ConsultReplyActivity open(int cid) {
        return Robolectric.buildActivity(ConsultReplyActivity.class, new Intent().putExtra("cid", cid)).setup().get();
    }

    @Test
    public void aReplyWithAPhotoIsStored() throws Exception {
        UserInfo user = ConsultData.member();
        int cid = ConsultData.consult(user, "Cough");
        ConsultReplyActivity activity = open(cid);
        // The first grid cell is built through the adapter with the grid as parent, and its
        // iv_image view is where the photo pick starts.
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.photoAdapter.getView(0, null, activity.photoGrid)
                .findViewById(R.id.iv_image));
        activity.contentEdit.setText("Photo of the rash");
        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        // reply_list entry 0 must hold the text and exactly one photo.
        JSONObject reply = AppHost.post("consult/detail", user, "cid", "" + cid)
                .getJSONObject("data").getJSONArray("reply_list").getJSONObject(0);
        assertEquals("Photo of the rash", reply.getString("content"));
        assertEquals(1, reply.getJSONArray("photo_list").length());
    }

    @Test
    public void aReplyNeedsText() throws Exception {
        ConsultData.member();
        // The cid of 1 is never loaded against. Empty content is rejected with a toast before any
        // request is sent.
        ConsultReplyActivity activity = open(1);
        activity.publishButton.performClick();
        assertEquals("请填写回复内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = ConsultData.member();
        ConsultReplyActivity activity = open(ConsultData.consult(user, "Sneezing"));
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.photoAdapter.getView(0, null, activity.photoGrid)
                .findViewById(R.id.iv_image));
        activity.contentEdit.setText("Photo of the nose");
        // The toast count is taken first, so a new toast during the offline publish marks the
        // failure.
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
