/*
 * Tests the saved-items screen under Robolectric. Each test signs in, seeds a product or a forum
 * post through AppHost, saves it with collect/create, builds CollectIndexActivity and polls with
 * AppHost.waitFor until the asynchronous load reaches the product or post fragment. The two
 * failure tests load the list first, then take the connection offline and call the fragment's
 * refresh listener directly. They then check that the list view's row count still equals the
 * fragment's backing items.
 */
package com.dravodor.mobile.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import d.o.a.e.collect.ForumCollectFragment;
import d.o.a.e.collect.ForumCollectRefreshListener;
import d.o.a.e.collect.ProductCollectFragment;
import d.o.a.e.collect.ProductCollectRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class CollectIndexActivityTest {

    @Test
    public void showsCollectedProductsAndPosts() throws Exception {
        UserInfo me = AppHost.signIn();
        // Seeds a product record so the type 0 collect request below has a product with id 770001
        // to point at.
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 770001, \"product_name\": \"Cat tree\"}]}}");
        JSONObject post = AppHost.post("forumPost/create", me, "content", "Saved post", "topic_id", "8801");
        // The create answer holds its payload as a JSON string under "data", so it is parsed a
        // second time to read the new post id.
        int postId = new JSONObject(post.getString("data")).getInt("pid");
        // Type 0 saves a product and type 1 a post, which is why one item later appears in
        // productFragment and the other in postFragment.
        AppHost.post("collect/create", me, "type", "0", "node_id", "770001");
        AppHost.post("collect/create", me, "type", "1", "node_id", "" + postId);
        CollectIndexActivity activity = Robolectric.buildActivity(CollectIndexActivity.class).setup().get();
        // Loading is asynchronous, so the test waits for exactly one item before clicking row 0.
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        activity.productFragment.listView.performItemClick(null, 0, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(770001, product.getIntExtra("pid", 0));
        // The post list is checked only after switching to its tab.
        activity.findViewById(R.id.wrap_tab_post).performClick();
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1);
        assertEquals("Saved post", activity.postFragment.items.get(0).getContent());
    }

    @Test
    public void aFailedPullDownOfCollectedPostsLeavesNoStaleRows() throws Exception {
        UserInfo me = AppHost.signIn();
        JSONObject post = AppHost.post("forumPost/create", me, "content", "Kept post", "topic_id", "8802");
        AppHost.post("collect/create", me, "type", "1", "node_id", "" + new JSONObject(post.getString("data")).getInt("pid"));
        CollectIndexActivity activity = Robolectric.buildActivity(CollectIndexActivity.class).setup().get();
        activity.findViewById(R.id.wrap_tab_post).performClick();
        ForumCollectFragment posts = activity.postFragment;
        AppHost.waitFor(() -> posts.listView.getCount() == 1);
        // Try-with-resources brings the connection back when the block ends, even if the wait
        // throws.
        try (AutoCloseable off = AppHost.offline()) {
            // Taking the toast count before the pull lets the wait detect the toast from this
            // refresh, not one shown earlier.
            int toasts = ShadowToast.shownToastCount();
            // Calls the listener directly instead of simulating a drag gesture.
            new ForumCollectRefreshListener(posts).onPullDownToRefresh(posts.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        // Equal counts mean the adapter shows no rows that the failed refresh left out of items,
        // and hides none that items still holds.
        assertEquals(posts.items.size(), posts.listView.getCount());
    }

    @Test
    public void aFailedPullDownOfCollectedProductsLeavesNoStaleRows() throws Exception {
        UserInfo me = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 770002, \"product_name\": \"Scratcher\"}]}}");
        AppHost.post("collect/create", me, "type", "0", "node_id", "770002");
        CollectIndexActivity activity = Robolectric.buildActivity(CollectIndexActivity.class).setup().get();
        ProductCollectFragment products = activity.productFragment;
        AppHost.waitFor(() -> products.listView.getCount() == 1);
        try (AutoCloseable off = AppHost.offline()) {
            int toasts = ShadowToast.shownToastCount();
            new ProductCollectRefreshListener(products).onPullDownToRefresh(products.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(products.items.size(), products.listView.getCount());
    }
}
