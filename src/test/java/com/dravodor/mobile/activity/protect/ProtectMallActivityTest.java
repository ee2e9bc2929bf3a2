/*
 * Checks that the welfare mall lists a loaded product, that clicking that product starts its
 * detail with the pid as an extra, and that the cart row starts the mall cart screen.
 */
package com.dravodor.mobile.activity.protect;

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
public class ProtectMallActivityTest {

    @Test
    public void welfareProductsOpenTheirDetailAndTheCart() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": 2641, \"name\": \"Rescue food\", \"cate_id\": 8, \"price\": 9.9}]}}");
        ProtectMallActivity activity = Robolectric.buildActivity(ProtectMallActivity.class).setup().get();
        AppHost.waitFor(() -> activity.products.size() > 0);
        // The loaded product need not come first in products, so the loop scans for the position
        // that holds pid 2641 before clicking it.
        int index = 0;
        while (activity.products.get(index).getPid() != 2641) index++;

        // performItemClick with a null view and id 0 calls the list's item listener for that
        // position. The resulting intent must carry pid 2641.
        activity.productListView.performItemClick(null, index, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(2641, detail.getIntExtra("pid", 0));
        activity.findViewById(R.id.rl_cart).performClick();
        assertEquals("com.dravodor.mobile.activity.mall.CartListActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
