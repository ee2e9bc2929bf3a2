/*
 * Robolectric test of a team's QR screen, opened with team id 7. The bitmap must already exist
 * after setup. Download must report success in a toast, and the product row must open the team
 * product page with the same tid.
 */
package com.dravodor.mobile.activity.team.propapge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommunityQrActivityTest {

    @Test
    public void theTeamQrIsMadeSavedAndLeadsToTheProducts() throws Exception {
        AppHost.signIn();
        CommunityQrActivity activity = Robolectric.buildActivity(CommunityQrActivity.class,
                new Intent().putExtra("tid", 7)).setup().get();
        // The QR bitmap is made during setup, so no wait is needed before checking it.
        assertNotNull(activity.qrBitmap);
        activity.findViewById(R.id.btn_download).performClick();
        // The toast says the download succeeded; it is read right after the click.
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_product).performClick();
        Intent products = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComPropageActivity.class.getName(), products.getComponent().getClassName());
        // The tid given to the QR screen is passed on unchanged, as 7.
        assertEquals(7, products.getIntExtra("tid", 0));
    }
}
