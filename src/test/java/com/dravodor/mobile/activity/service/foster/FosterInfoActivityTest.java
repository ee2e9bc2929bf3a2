/*
 * Tests the foster-family page, FosterInfoActivity, which is opened by fid. The open helper builds
 * the page and waits until fosterInfo is set, so callers act on a loaded page. Booking must move
 * to FosterCheckoutActivity and leave the family in AppState.fosterInfo. A report sent offline
 * must show connect_error, and the signed-in user's own family must refuse booking with a toast.
 * When a fid does not load, the map icon must start nothing.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class FosterInfoActivityTest {

    /**
     * The fid has to load for the wait to succeed; that is why the last test, whose fid does not
     * load, builds the page itself and waits for a toast instead.
     */
    private FosterInfoActivity open(int fid) throws Exception {
        FosterInfoActivity info = Robolectric.buildActivity(FosterInfoActivity.class,
                new Intent().putExtra("fid", fid)).setup().get();
        AppHost.waitFor(() -> info.fosterInfo != null);
        return info;
    }

    @Test
    public void bookingAFamilyGoesOnToItsCheckout() throws Exception {
        AppHost.signIn();
        AppHost.install().load(FosterIndexActivityTest.FOSTER);
        FosterInfoActivity info = open(8501);
        info.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(FosterCheckoutActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting checkout, the click must store the chosen family in AppState.
        assertEquals(8501, AppState.fosterInfo.getFid());
    }

    @Test
    public void aReportThatCannotBeSentSaysSo() throws Exception {
        AppHost.signIn();
        AppHost.install().load(FosterIndexActivityTest.FOSTER);
        FosterInfoActivity info = open(8501);
        info.findViewById(R.id.iv_more).performClick();
        // The report option sits in the dialog opened by the more icon; the input dialog it opens
        // then becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.report_wrap).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Not a real home");
        try (AutoCloseable offline = AppHost.offline()) {
            dialog.okButton.performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(info.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOwnFamilyCannotBeBooked() throws Exception {
        UserInfo user = AppHost.signIn();
        // Creating the family as the signed-in user makes it that user's own page, which is the
        // case being tested.
        int fid = AppHost.post("foster/update", user, "name", "My home", "city_code", "0998").getJSONObject("data").getInt("fid");
        FosterInfoActivity info = open(fid);
        info.findViewById(R.id.btn_buy).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
        assertEquals("这是您的家庭主页，不能进行此操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapOfAFamilyThatDidNotLoadOpensNothing() throws Exception {
        AppHost.signIn();
        FosterInfoActivity info = Robolectric.buildActivity(FosterInfoActivity.class,
                new Intent().putExtra("fid", 8599)).setup().get();
        // Waits for the not-found toast so that the failed load is over before the map is tapped.
        AppHost.waitFor(() -> "Not found".equals(ShadowToast.getTextOfLatestToast()));
        info.findViewById(R.id.iv_map).performClick();
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
