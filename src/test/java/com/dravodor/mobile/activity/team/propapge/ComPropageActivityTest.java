/*
 * Tests the team product page. Products are loaded into the host's records with a fixed pid, then
 * ComPropageActivity is opened and its products list and list view are checked. pullDown reaches
 * the refresh listener held in the pull-to-refresh view's private field and calls it as a pull
 * from the top would. The tests cover the first load, a pull followed by a product tap and the
 * cart button, and a failed offline pull that must leave no stale rows.
 */
package com.dravodor.mobile.activity.team.propapge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ScrollView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ComPropageActivityTest {

    /** What a pull from the top hands the screen's refresh listener (the library has no call that does it). */
    @SuppressWarnings("unchecked")
    private static void pullDown(PullToRefreshBase<ScrollView> view) throws Exception {
        // Reflection reads the listener registered on the view; the cast assumes it is an
        // OnRefreshListener2 for a ScrollView.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ScrollView>) listener.get(view)).onPullDownToRefresh(view);
    }

    @Test
    public void openingListsTheTeamProducts() throws Exception {
        // One product with pid 2652; the test only needs that pid among whatever the screen lists.
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 2652, \"name\": \"Team flyer\", \"cate_id\": 8}]}}");
        ComPropageActivity activity = Robolectric.buildActivity(ComPropageActivity.class).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        // Other records may also be listed, so the check looks for the pid anywhere in the list.
        assertTrue(activity.products.stream().anyMatch(p -> p.getPid() == 2652));
    }

    @Test
    public void pullingListsTheTeamProductsWhichOpenTheirDetailAndTheCart() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 2651, \"name\": \"Team poster\", \"cate_id\": 8}]}}");
        ComPropageActivity activity = Robolectric.buildActivity(ComPropageActivity.class).setup().get();
        // The pull runs right after setup, so the wait covers the list filled by the first load or
        // by the pull.
        pullDown(activity.refreshScrollView);
        AppHost.waitFor(() -> activity.products.size() > 0);
        // Finds the seeded product's position; the loop has no bound and relies on pid 2651 being
        // in the list.
        int index = 0;
        while (activity.products.get(index).getPid() != 2651) index++;

        // The product's position in the list is the one found above; the started intent must carry
        // pid 2651.
        activity.listView.performItemClick(null, index, 0);
        assertEquals(2651, shadowOf(activity).getNextStartedActivity().getIntExtra("pid", 0));
        activity.findViewById(R.id.rl_cart).performClick();
        // The cart screen is checked by class name as a string.
        assertEquals("com.dravodor.mobile.activity.mall.CartListActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPullDownLeavesNoStaleRows() throws Exception {
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 2653, \"name\": \"Team sticker\", \"cate_id\": 8}]}}");
        ComPropageActivity activity = Robolectric.buildActivity(ComPropageActivity.class).setup().get();
        AppHost.waitFor(() -> activity.listView.getCount() > 0);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            // The pull runs inside the offline block; the rising toast count marks the failed
            // refresh.
            pullDown(activity.refreshScrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // After the failure the list view's row count must equal the products list.
        assertEquals(activity.products.size(), activity.listView.getCount());
    }
}
