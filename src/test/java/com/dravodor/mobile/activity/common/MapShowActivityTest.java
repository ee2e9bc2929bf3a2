/*
 * Builds the map intent through Navigator.openMapShow from a plain Activity, then starts
 * MapShowActivity with that intent. The strings must be read as longitude then latitude: 121.47
 * becomes center.longitude, 31.23 becomes latitude, and the title is kept as given.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Navigator;

@RunWith(RobolectricTestRunner.class)
public class MapShowActivityTest {

    @Test
    public void locationIsShownAtItsCoordinates() throws Exception {
        AppHost.signIn();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openMapShow(caller, "Cattery", "121.47", "31.23");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MapShowActivity activity = Robolectric.buildActivity(MapShowActivity.class, intent).setup().get();
        // The coordinates are parsed from strings into doubles, so they are compared within 1e-9
        // rather than exactly.
        assertEquals(31.23, activity.center.latitude, 1e-9);
        assertEquals(121.47, activity.center.longitude, 1e-9);
        assertEquals("Cattery", activity.locationTitle);
    }
}
