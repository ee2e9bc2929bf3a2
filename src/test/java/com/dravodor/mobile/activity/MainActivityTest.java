package com.dravodor.mobile.activity;

import static org.junit.Assert.assertTrue;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchBetweenTheirFragments() throws Exception {
        AppHost.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> true);
        activity.findViewById(R.id.main_tab_my_wrap).performClick();
        AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("myFragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("myFragment").isVisible());
    }
}
