/*
 * Checks the charity sale item detail. The screen opened with pid 6601 loads the seeded item and
 * its project and fills in the title, condition, project name, author and gist. Its buttons lead
 * to the project profile and to the cart, while adding to the cart only shows a toast.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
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
public class DonateProductDetailActivityTest {

    @Test
    public void anItemShowsAndLeadsToItsProjectAndTheCart() throws Exception {
        AppHost.signIn();
        // The item's donate_to_id of 6702 points to the seeded org, whose name the detail shows as
        // the project.
        AppHost.install().load("{\"records\": {\"donate\": [{\"pid\": 6601, \"name\": \"Old book\", \"price\": 12,"
                + " \"staleness\": 2, \"donate_to_id\": 6702, \"author\": \"Lu Xun\", \"gist\": \"Village tales\"}],"
                + " \"org\": [{\"oid\": 6702, \"name\": \"TNR fund\"}]}}");
        DonateProductDetailActivity activity = Robolectric.buildActivity(DonateProductDetailActivity.class,
                new Intent().putExtra("pid", 6601)).setup().get();
        AppHost.waitFor(() -> activity.product != null);
        assertEquals("Old book", activity.titleView.getText().toString());
        // Staleness 2 is shown as a text label, not as the number.
        assertEquals("良好", activity.stalenessView.getText().toString());
        assertEquals("TNR fund", activity.donateToView.getText().toString());
        assertEquals("Lu Xun", activity.authorView.getText().toString());
        assertEquals("Village tales", activity.briefView.getText().toString());

        activity.findViewById(R.id.btn_add_cart).performClick();
        assertEquals("功能内测中即将开放", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.rl_project).performClick();
        Intent project = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonateOrgProfileActivity.class.getName(), project.getComponent().getClassName());
        // The project row passes the item's donate_to_id on as oid.
        assertEquals(6702, project.getIntExtra("oid", 0));
        activity.findViewById(R.id.rl_cart).performClick();
        assertEquals(DonateCartListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
