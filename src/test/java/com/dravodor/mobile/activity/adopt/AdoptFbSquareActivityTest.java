/*
 * Checks the adoption feedback square. A duty post created through duty/create appears first in
 * dutyPosts, and tapping myDutyLayout starts AdoptOrderListActivity.
 */
package com.dravodor.mobile.activity.adopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptFbSquareActivityTest {

    @Test
    public void adoptersFeedbackIsShownAndMyOwnOrdersAreOneTapAway() throws Exception {
        UserInfo adopter = AppHost.signIn();
        // The post is created before the activity starts so that the screen's first load already
        // contains it. images carries four comma-separated names.
        AppHost.post("duty/create", adopter, "oid", "8001", "type", "0", "content", "Square post 8001", "images", "a,b,c,d");
        AdoptFbSquareActivity activity = Robolectric.buildActivity(AdoptFbSquareActivity.class).setup().get();
        // Waiting for a non-empty list keeps the test from reading index 0 before the load has
        // filled it.
        AppHost.waitFor(() -> !activity.dutyPosts.isEmpty());
        assertEquals("Square post 8001", activity.dutyPosts.get(0).getContent());
        activity.myDutyLayout.performClick();
        assertEquals(AdoptOrderListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
