/*
 * Tests OrderRefundProductActivity, where products of a shipped order in AppState.order are picked
 * for a refund. Each row is rendered through productAdapter with its own select and reduce
 * buttons. The next button returns RESULT_OK with the total price, plus the opids and counts as
 * comma-separated strings in row order. It refuses with a toast when nothing is picked.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class OrderRefundProductActivityTest {

    static OrderRefundProductActivity open() throws Exception {
        OrderDetailActivityTest.user = AppHost.signIn();
        AppState.order = JsonUtil.parseObject(OrderDetailActivityTest.mallOrder(6904, 0, 1, 1, ""), new Order());
        return Robolectric.buildActivity(OrderRefundProductActivity.class).setup().get();
    }

    @Test
    public void theChosenProductsAndTheirPriceGoBack() throws Exception {
        OrderRefundProductActivity activity = open();
        // The click goes to a freshly rendered row, rendered against the list's inner view.
        activity.productAdapter.getView(0, null, activity.listView.getRefreshableView())
                .findViewById(R.id.iv_select).performClick();
        activity.nextButton.performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Selecting the single row refunds its full count of 2 at 10.0 each, giving 20.0.
        assertEquals(20.0, result.getDoubleExtra("refund_price", 0), 0.001);
        assertEquals("11", result.getStringExtra("refund_product_opids"));
        assertEquals("2", result.getStringExtra("refund_product_counts"));
    }

    @Test
    public void loweringOneSpecLeavesTheOtherSpecOfTheProductAtOne() throws Exception {
        OrderDetailActivityTest.user = AppHost.signIn();
        // String.replace swaps every "}]", and the order string has just one, closing
        // product_list. So a second row is appended: product 6401 again, with opid 12 and count 3.
        AppState.order = JsonUtil.parseObject(OrderDetailActivityTest.mallOrder(6905, 0, 1, 1, "")
                .replace("}]", "}, {\"pid\": 6401, \"opid\": \"12\", \"product_name\": \"Food\", \"price\": 10.0,"
                        + " \"count\": 3, \"cover_image\": \"c.jpg\", \"options\": \"\"}]"), new Order());
        // The first row starts at count 1 so that both rows end at one after the reductions.
        AppState.order.getProduct_list().get(0).setCount(1);
        OrderRefundProductActivity activity = Robolectric.buildActivity(OrderRefundProductActivity.class).setup().get();
        // Two reductions take the second row from 3 down to 1.
        for (int tap = 0; tap < 2; tap++) {
            activity.productAdapter.getView(1, null, activity.listView.getRefreshableView())
                    .findViewById(R.id.btn_reduce).performClick();
        }
        activity.productAdapter.getView(0, null, activity.listView.getRefreshableView())
                .findViewById(R.id.iv_select).performClick(); // selects both rows of the product
        activity.nextButton.performClick();
        // Both rows are returned at count 1, comma-joined in row order.
        assertEquals("1,1", shadowOf(activity).getResultIntent().getStringExtra("refund_product_counts"));
    }

    @Test
    public void nothingChosenIsRefused() throws Exception {
        OrderRefundProductActivity activity = open();
        activity.nextButton.performClick();
        assertEquals("请选择退款商品", ShadowToast.getTextOfLatestToast());
    }
}
