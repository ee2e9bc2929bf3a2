/*
 * Checks how another user's stud listing looks from the city's listings index. openListingOfCity()
 * publishes a listing as one user, signs in a second user and opens MatingIndexActivity for the
 * city. It then clicks the first row and returns the loaded MatingDetailActivity. The is_open
 * argument decides whether the listing accepts contact. Each test passes its own city code, so row
 * 0 is the listing it just published.
 */
package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatingIndexActivityTest {

    /** Another user's stud listing in the given city; then a new user signs in and opens the city's listings. */
    private MatingDetailActivity openListingOfCity(String city, String open) throws Exception {
        UserInfo owner = AppHost.signIn();
        AppHost.post("mating/update", owner, "name", "Leo", "price", "800", "city_code", city, "city_name", "Town",
                "cover_image", "m/leo.jpg", "images", "m/1.jpg,m/2.jpg,m/3.jpg,m/4.jpg", "status", "0", "is_open", open);
        // Signing in again replaces the owner, so the detail page below is seen by someone who
        // does not own the listing.
        AppHost.signIn();
        MatingIndexActivity index = Robolectric.buildActivity(MatingIndexActivity.class,
                new Intent().putExtra("city_code", city).putExtra("city_name", "Town")).setup().get();
        AppHost.waitFor(() -> index.infoList.size() > 0);
        index.matingListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(MatingDetailActivity.class.getName(), next.getComponent().getClassName());
        MatingDetailActivity detail = Robolectric.buildActivity(MatingDetailActivity.class, next).setup().get();
        AppHost.waitFor(() -> detail.mating != null);
        return detail;
    }

    @Test
    public void aListingOfTheCityLetsMeChatWithItsOwner() throws Exception {
        MatingDetailActivity detail = openListingOfCity("0996", "1");
        assertEquals("Leo", detail.nameText.getText().toString());
        // The edit button stays hidden because the viewer is not the listing's owner.
        assertFalse(detail.editButton.isShown());
        detail.findViewById(R.id.btn_chat).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the listing's uid, which is the owner who published it.
        assertEquals(detail.mating.getUid(), chat.getIntExtra("to_uid", 0));
        assertTrue(chat.getBooleanExtra("is_send_node", false));
    }

    @Test
    public void aPausedListingCannotBeContacted() throws Exception {
        MatingDetailActivity detail = openListingOfCity("0997", "0");
        detail.findViewById(R.id.btn_chat).performClick();
        // With is_open set to 0, the click only shows a toast and starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("已暂停接单，不能进行此操作", ShadowToast.getTextOfLatestToast());
    }
}
