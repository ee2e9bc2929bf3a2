/*
 * Robolectric tests for the pet-purchase guarantee screen, which holds its pages as fragments in a
 * view pager. The first test checks that page 0 shows the loaded guarantee text and that tapping
 * the finish tab moves to page 1. The second checks that a "type" extra of 1 opens on page 1 with
 * the finish indicator visible. The third checks that page 1 still shows its content after the
 * activity is recreated. The @After method loads a page record with no details, so each test
 * leaves empty page data behind.
 */
package com.dravodor.mobile.activity.dravodor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.home.PetLevelFragment;

@RunWith(RobolectricTestRunner.class)
public class PetBuyLevelDesActivityTest {

    @After
    public void noPage() throws Exception {
        AppHost.install().load("{\"data\": {\"pageInfo/index\": {}}}");
    }

    @Test
    public void theGuaranteePagesShowTheirContent() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"pageInfo/index\": {\"detail_list\": [{\"did\": 1, \"type\": 1,"
                + " \"content\": \"15 days health guarantee\"}]}}}");
        PetBuyLevelDesActivity activity = Robolectric.buildActivity(PetBuyLevelDesActivity.class).setup().get();
        // Loading runs asynchronously, so the test polls until fragment 0 has details before it
        // reads the first one.
        AppHost.waitFor(() -> !activity.fragments.get(0).details.isEmpty());
        assertEquals("15 days health guarantee", activity.fragments.get(0).details.get(0).getContent());
        // The finish tab must switch the pager from item 0 to item 1.
        activity.findViewById(R.id.rl_tab_finish).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void openedForAfterSalesTheSecondPageShows() throws Exception {
        AppHost.signIn();
        PetBuyLevelDesActivity activity = Robolectric.buildActivity(PetBuyLevelDesActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.finishIndicator.getVisibility());
    }

    @Test
    public void aRestoredAfterSalesPageStillShowsItsContent() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"page\": [{\"page_id\": 18101, \"page_mark\": \"page_petbuy_postsale\","
                + " \"detail_list\": [{\"did\": 2, \"type\": 1, \"content\": \"7 days after-sales care\"}]}]}}");
        ActivityController<PetBuyLevelDesActivity> level = Robolectric.buildActivity(PetBuyLevelDesActivity.class).setup();
        AppHost.waitFor(() -> !level.get().fragments.get(1).details.isEmpty());
        // recreate() destroys and rebuilds the activity, so fragment references taken before it
        // are stale and the page has to be looked up again.
        level.recreate();
        // The tag has the form "android:switcher:<pager id>:<position>", the name a
        // FragmentPagerAdapter gives its pages, so position 1 selects the after-sales page of the
        // new instance.
        PetLevelFragment page = (PetLevelFragment) level.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        AppHost.waitFor(() -> !page.details.isEmpty());
        assertEquals("7 days after-sales care", page.details.get(0).getContent());
    }
}
