package com.dravodor.mobile.activity.service.foster;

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

@RunWith(RobolectricTestRunner.class)
public class FosterMyInfoActivityTest {

    @Test
    public void aCoverWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = AppHost.signIn();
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
}
