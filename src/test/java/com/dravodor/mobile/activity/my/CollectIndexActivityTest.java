/*
 * Checks the collections screen. A product is seeded and a forum post is created, and both are
 * collected with types 0 and 1. The product tab then lists the product and opens it by pid, and
 * the post tab lists the post's content.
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

@RunWith(RobolectricTestRunner.class)
public class CollectIndexActivityTest {

    @Test
    public void showsCollectedProductsAndPosts() throws Exception {
        UserInfo me = AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 770001, \"product_name\": \"Cat tree\"}]}}");
        JSONObject post = AppHost.post("forumPost/create", me, "content", "Saved post", "topic_id", "8801");
        // The response's data field is itself a JSON string, so it is parsed again to read the new
        // post's pid.
        int postId = new JSONObject(post.getString("data")).getInt("pid");
        // Type 0 collects a product and type 1 a post, as the two tabs checked below show.
        AppHost.post("collect/create", me, "type", "0", "node_id", "770001");
        AppHost.post("collect/create", me, "type", "1", "node_id", "" + postId);
        CollectIndexActivity activity = Robolectric.buildActivity(CollectIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.productFragment.items.size() == 1);
        activity.productFragment.listView.performItemClick(null, 0, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(770001, product.getIntExtra("pid", 0));
        // The post list is only checked after switching to its tab.
        activity.findViewById(R.id.wrap_tab_post).performClick();
        AppHost.waitFor(() -> activity.postFragment.items.size() == 1);
        assertEquals("Saved post", activity.postFragment.items.get(0).getContent());
    }
}
