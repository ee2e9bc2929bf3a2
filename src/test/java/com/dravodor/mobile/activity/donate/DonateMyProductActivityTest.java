/*
 * Checks the list of the user's own donated items. An item created through donate/create appears
 * in it, tapping the item passes its pid on, and the donate button opens the parcel submission
 * screen.
 */
package com.dravodor.mobile.activity.donate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonateMyProductActivityTest {

    @Test
    public void myDonatedItemsAreListed() throws Exception {
        UserInfo user = AppHost.signIn();
        // The pid returned by the backend is kept so it can be matched against the intent from the
        // list click.
        int pid = AppHost.post("donate/create", user, "cate_id", "1", "donate_to_id", "1", "name", "My old book")
                .getJSONObject("data").getInt("pid");
        DonateMyProductActivity activity = Robolectric.buildActivity(DonateMyProductActivity.class).setup().get();
        // Exactly one item is expected: the one just created.
        AppHost.waitFor(() -> activity.products.size() == 1);
        activity.listView.performItemClick(null, 0, 0);
        assertEquals(pid, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));

        activity.findViewById(R.id.btn_donate).performClick();
        assertEquals(DonateSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
