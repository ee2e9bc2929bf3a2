/*
 * Seeds the mall/bargainList answer with one bargain for product 5201 dated 12-14. Checks that
 * MallBargainListActivity builds its title from today_date and that clicking a row's product area
 * opens ProductDetailActivity for that pid.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallBargainListActivityTest {

    @Test
    public void listsTodaysBargainsAndOpensOne() throws Exception {
        AppHost.signIn();
        // This seed gives the endpoint's answer under data, keyed by the endpoint path, and not as
        // records.
        AppHost.install().load("{\"data\": {\"mall/bargainList\": {\"today_date\": \"12-14\", \"bargain_list\": ["
                + "{\"product_info\": {\"pid\": 5201, \"name\": \"Cheap food\", \"price\": 30.0, \"cover_image\": \"c.jpg\"},"
                + " \"bargain_list\": [{\"name\": \"Other shop\", \"price\": \"39\", \"web_url\": \"http://other.example/1\"}]}]}}}");
        MallBargainListActivity activity = Robolectric.buildActivity(MallBargainListActivity.class).setup().get();
        AppHost.waitFor(() -> activity.bargainItems.size() == 1);
        assertEquals("12-14特价商品", activity.titleView.getText().toString());

        // The row is built by the adapter and clicked on its rl_product child, the part that leads
        // to the product.
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.rl_product).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5201, next.getIntExtra("pid", 0));
    }
}
