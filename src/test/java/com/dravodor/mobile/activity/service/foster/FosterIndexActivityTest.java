/*
 * Tests the city foster-family list, FosterIndexActivity, which is opened with a city code and
 * name in its intent. The FOSTER record, also used by FosterInfoActivityTest, is loaded through
 * AppHost so that one family exists in city 0995. Clicking that family must start
 * FosterInfoActivity with its fid, and that page must show the family's name. Other tests cover
 * the apply prompt for a user without a home, the empty text for a city with no families, and a
 * failed pull-down refresh.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.foster.task.IndexPullListener;

@RunWith(RobolectricTestRunner.class)
public class FosterIndexActivityTest {

    /** A foster family of city 0995 (operator data), as FosterInfoActivityTest uses it too. */
    static final String FOSTER = "{\"records\": {\"foster\": [{\"fid\": 8501, \"uid\": 990001, \"name\": \"Cosy home\", "
            + "\"city_code\": \"0995\", \"status\": 0, \"is_open\": 1, \"price\": 50, \"price_member\": 40, "
            + "\"cover_image\": \"f/home.jpg\", \"room_images\": \"\", \"contact_tel\": \"\"}]}}";

    /**
     * Only a city code and a display name are passed; the name reappears in the empty-list text
     * checked by the third test.
     */
    private FosterIndexActivity open(String city) {
        return Robolectric.buildActivity(FosterIndexActivity.class, new Intent()
                .putExtra("city_code", city).putExtra("city_name", "Town")).setup().get();
    }

    @Test
    public void aFamilyOfTheCityOpensOnItsPage() throws Exception {
        AppHost.signIn();
        AppHost.install().load(FOSTER);
        FosterIndexActivity index = open("0995");
        AppHost.waitFor(() -> index.fosterList.size() > 0);
        // Scans for fid 8501 instead of taking row 0, since other families of the same city may be
        // listed first.
        int position = 0;
        while (index.fosterList.get(position).getFid() != 8501) position++;
        // A null view and id 0 are enough here, because the test reads the fid from the intent
        // that the click starts.
        index.fosterListView.performItemClick(null, position, 0);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(FosterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8501, next.getIntExtra("fid", 0));

        FosterInfoActivity info = Robolectric.buildActivity(FosterInfoActivity.class, next).setup().get();
        AppHost.waitFor(() -> info.fosterInfo != null);
        assertEquals("Cosy home", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aUserWithoutAHomeIsOfferedToApply() throws Exception {
        AppHost.signIn();
        FosterIndexActivity index = open("0995");
        // Waits until either entry point is hidden, which marks the own-home check as answered;
        // the apply image must then be the one still showing.
        AppHost.waitFor(() -> index.myShopButton.getVisibility() == View.GONE || index.fosterImage.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, index.fosterImage.getVisibility());
        index.fosterImage.performClick();
        assertEquals(FosterApIntroActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityWithoutFamiliesSaysSo() throws Exception {
        AppHost.signIn();
        // A city code with no families stored, so the list stays empty.
        FosterIndexActivity index = open("0000999");
        AppHost.waitFor(() -> index.emptyView.tvEmpty.getText().length() > 0);
        // The expected text is the city name from the intent followed by the page's fixed suffix.
        assertEquals("Town暂无寄养家庭", index.emptyView.tvEmpty.getText().toString());
    }

    @Test
    public void aFailedPullSaysSoAndEnds() throws Exception {
        AppHost.signIn();
        FosterIndexActivity index = open("0000999");
        // Waits for both the empty text and the hidden shop button so that the first loads are
        // over before the toast count is read.
        AppHost.waitFor(() -> index.emptyView.tvEmpty.length() > 0 && index.myShopButton.getVisibility() == View.GONE);
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            index.scrollView.setRefreshing(false);
            new IndexPullListener(index).onPullDownToRefresh(index.scrollView);
            // The single offline pull is expected to add two toasts, counted from the value read
            // before going offline.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        assertEquals(index.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(index.scrollView.isRefreshing());
    }
}
