/*
 * Checks the mall home screen from start to finish. A fixture gives one product record and a
 * canned "mall/index" reply that holds two banners. The activity is built and left to load. The
 * recommended list must then hold product 4901, and a tap on the first banner page must start
 * ProductDetailActivity for that product's pid.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallIndexActivityTest {

    @Test
    public void homeShowsRecommendationsAndTheFirstBannerOpensItsProduct() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 4901, \"name\": \"Home food\", \"price\": 9.0, \"cate_id\": 99}]},"
                + " \"data\": {\"mall/index\": {\"hot_search\": [\"food\"], \"banner_list\": ["
                + "{\"bid\": 1, \"pid\": 4901, \"img_url\": \"b1.jpg\"}, {\"bid\": 2, \"pid\": 4902, \"img_url\": \"b2.jpg\"}]}}}");
        MallIndexActivity activity = Robolectric.buildActivity(MallIndexActivity.class).setup().get();
        // The fixture has two banners, so a size of 2 shows the reply has been applied. Checking
        // the recommendations before this would race the load.
        AppHost.waitFor(() -> activity.banners.size() == 2);
        assertTrue(activity.recommendProducts.stream().anyMatch(p -> p.getPid() == 4901));

        ViewPager pager = (ViewPager) activity.banner.getChildAt(0);
        // The pages may not be attached yet when the banners arrive. Waiting avoids clicking a
        // child that does not exist.
        AppHost.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4901, next.getIntExtra("pid", 0));
    }
}
