/*
 * Checks that Navigator.openWebPage builds an intent which, when given to WebCommonActivity, shows
 * the given title and loads the given URL in its WebView.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import app.util.Navigator;

@RunWith(RobolectricTestRunner.class)
public class WebCommonActivityTest {

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() throws Exception {
        AppHost.install();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is enough as the caller, since only the intent it is asked to start is
        // checked.
        Navigator.openWebPage(caller, "用户协议",
                "http://www.app-server.example/index.php/Index/mobile/agreement");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Building the activity from the captured intent tests the extras that Navigator actually
        // writes.
        WebCommonActivity activity = Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
        assertEquals("用户协议", activity.titleView.getText().toString());
        assertEquals("http://www.app-server.example/index.php/Index/mobile/agreement",
                shadowOf(activity.webView).getLastLoadedUrl());
    }
}
