/*
 * Checks the shop volunteer form with the same helper and btn_join id as the join form. A sent
 * application finishes the screen with the success toast, and one sent offline shows the
 * connection error with its loading dialog closed.
 */
package com.dravodor.mobile.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleListActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopVolunteerActivityTest {

    @Test
    public void anApplicationIsSent() throws Exception {
        AppHost.signIn();
        ShopVolunteerActivity activity = Robolectric.buildActivity(ShopVolunteerActivity.class).setup().get();
        // The screen finishes after the send is accepted, so the toast is read once it is
        // finishing.
        BreederScheduleListActivityTest.type(activity, R.id.btn_join, "Ann, wechat ann01");
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedApplicationSaysSoAndHidesTheLoading() throws Exception {
        AppHost.signIn();
        ShopVolunteerActivity activity = Robolectric.buildActivity(ShopVolunteerActivity.class).setup().get();
        try (AutoCloseable offline = AppHost.offline()) {
            // Only the send runs offline, and the wait ends at the first toast this test shows.
            BreederScheduleListActivityTest.type(activity, R.id.btn_join, "Ann, wechat ann01");
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loading one from the send, and it must be closed after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
