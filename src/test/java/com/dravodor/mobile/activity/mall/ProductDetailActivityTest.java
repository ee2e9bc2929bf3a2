/*
 * Tests the product detail screen across buying, the cart, stock, favourites, sharing, photo
 * viewing and subscription. open(pid, type, stock) signs in, empties the saved cart, and seeds one
 * product record plus a "product/info" reply with a single option (oid 7, "2kg") and period
 * settings. It then builds the activity with the pid extra and waits for productInfo. The pay and
 * buy buttons open a popup: popup() fetches the latest one from the application shadow, and
 * chooseFirstOptionAndConfirm picks option 0 and presses its confirm button.
 */
package com.dravodor.mobile.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.order.OrderDetailActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.config.AppState;
import app.manager.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    /** A product of the given type and stock, with one option "2kg", opened as Navigator.openProductDetail does. */
    static ProductDetailActivity open(int pid, int type, int stock) throws Exception {
        AppHost.signIn();
        // ActivityUtils must be initialised with the application before getInstance() is used. The
        // cart is emptied so that items from earlier tests cannot change the count.
        ActivityUtils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.getInstance().saveCartList(new ArrayList<ProductInfo>());
        // period_day 30 and the option's period_num 3 reappear as "30天" and "3期" on the
        // subscription order. Changing them means changing that test's assertions.
        AppHost.install().load("{\"records\": {\"product\": [{\"pid\": " + pid + ", \"name\": \"Food " + pid
                + "\", \"price\": 59.0, \"price_member\": 55.0, \"cover_image\": \"p.jpg\", \"cate_id\": 99,"
                + " \"stock\": " + stock + ", \"type\": " + type + ", \"status\": 0}]},"
                + " \"data\": {\"product/info\": {\"product_param\": {\"period_day\": 30, \"sale_limit\": 2},"
                + " \"product_option\": [{\"oid\": 7, \"name\": \"2kg\", \"price\": 50.0, \"price_member\": 45.0,"
                + " \"stock\": 10, \"cover_image\": \"\", \"period_num\": 3}]}}}");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> activity.productInfo != null);
        return activity;
    }

    /**
     * Any popup shown later becomes the latest one. Call this again after every click that may
     * open another popup.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void chooseFirstOptionAndConfirm() throws Exception {
        // The option grid and the confirm button both live in the popup's content view. The
        // always-true wait at the end is there for its pause, not for its condition.
        GridView options = (GridView) popup().getContentView().findViewById(R.id.gv_options);
        options.performItemClick(null, 0, 0);
        popup().getContentView().findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> true);
    }

    @Test
    public void buyNowWithAnOptionGoesToCheckout() throws Exception {
        ProductDetailActivity activity = open(5301, 0, 20);
        assertEquals("Food 5301", activity.nameText.getText().toString());
        activity.payButton.performClick();
        chooseFirstOptionAndConfirm();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallCheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The choice is checked on AppState.productInfo, not on the Intent.
        assertEquals("2kg", AppState.productInfo.getOptionSelect());
        assertEquals(7, AppState.productInfo.getOptionIdSelect());
    }

    @Test
    public void addingToTheCartShowsItsCount() throws Exception {
        ProductDetailActivity activity = open(5302, 0, 20);
        activity.buyButton.performClick();
        chooseFirstOptionAndConfirm();
        // open() emptied the cart, so one confirmed option gives a badge of exactly "1".
        assertEquals("1", activity.cartMsgText.getText().toString());
    }

    @Test
    public void confirmingWithoutAnOptionAsksForOne() throws Exception {
        ProductDetailActivity activity = open(5303, 0, 20);
        activity.payButton.performClick();
        // Confirm is pressed without picking anything from gv_options, so no option is selected.
        popup().getContentView().findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSoldOutProductCannotBeBought() throws Exception {
        ProductDetailActivity activity = open(5304, 0, 0);
        // open() is passed a stock of 0, so the buy button's text must be the sold-out label.
        assertEquals("商品已售完", activity.buyButton.getText().toString());
    }

    @Test
    public void favouriteComesBackInMyCollection() throws Exception {
        ProductDetailActivity activity = open(5401, 0, 20);
        activity.collectLayout.performClick();
        // The backend's collection is queried only after isCollected has flipped.
        AppHost.waitFor(() -> activity.isCollected);
        UserInfo user = com.dravodor.mobile.YMApplication.getInstance().getUserInfo();
        // Reads the user's collection of type "0" from the backend and looks for this pid in its
        // JSON text.
        assertTrue(AppHost.post("collect/index", user, "type", "0").getJSONObject("data")
                .getJSONArray("node_list").toString().contains("\"pid\":5401"));
    }

    @Test
    public void shareSendsTheProductsCard() throws Exception {
        ProductDetailActivity activity = open(5402, 0, 20);
        activity.shareImage.performClick();
        assertEquals("SharePopupWindow", popup().getClass().getSimpleName());
        // This wait is used for its pause; its condition is always true.
        AppHost.waitFor(() -> true);
        popup().getContentView().findViewById(R.id.ll_weixin).performClick();
        // The started Intent wraps the real share Intent under EXTRA_INTENT, so the image type and
        // the stream are checked on the inner Intent.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        assertTrue(shared.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void subscribingMakesAPeriodOrderThenChecksOut() throws Exception {
        // Type 2 makes confirming an option produce a period id before checkout is started.
        ProductDetailActivity activity = open(5501, 2, 20);
        activity.payButton.performClick();
        chooseFirstOptionAndConfirm();
        // The started Intent is read only after the period id has come back.
        AppHost.waitFor(() -> activity.productInfo.getPeriod_id() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallCheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.productInfo.getPeriod_id(), AppState.productInfo.getPeriod_id());

        UserInfo user = com.dravodor.mobile.YMApplication.getInstance().getUserInfo();
        // Saves an address for the user before checkout is built. The checkout screen is then
        // expected to show its header.
        AppHost.post("location/addressUpdate", user, "contact_name", "Ann", "contact_tel", "13900000000",
                "district_name", "Town", "address_detail", "1 Road");
        // Checkout is built from the very Intent the detail screen started.
        MallCheckoutActivity checkout = Robolectric.buildActivity(MallCheckoutActivity.class, next).setup().get();
        AppHost.waitFor(() -> checkout.headerLayout.getVisibility() == android.view.View.VISIBLE);
        checkout.payButton.performClick();
        // orderId becomes positive once paying has created the order.
        AppHost.waitFor(() -> checkout.orderId > 0);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("oid", checkout.orderId)).setup().get();
        AppHost.waitFor(() -> order.order != null);
        assertEquals(3, order.order.getType());
        // The day count, the period count and the address come from the fixture's period_day, the
        // option's period_num and the address saved above. The 3 rows in periodAdapter match
        // period_num 3.
        assertEquals("30天", order.tvPeriodDay.getText().toString());
        assertEquals("3期", order.tvPeriodNum.getText().toString());
        assertEquals("Town 1 Road\nAnn 13900000000", order.tvPeriodAddress.getText().toString());
        assertEquals(3, order.periodAdapter.getCount());
    }
    @Test
    public void tappingTheFirstPhotoShowsItFirst() throws Exception {
        ProductDetailActivity activity = open(5305, 0, 20);
        // The photo pager is banner's first child. Its pages appear only after loading, so the
        // test waits for them.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.banner.getChildAt(0);
        AppHost.waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only the simple class name is compared; everything up to the last dot is stripped.
        assertEquals("PhotoShowActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(0, next.getIntExtra("position", -1));
        // The photo list given to the viewer is read through ActivityUtils. Its first entry must
        // be the fixture's cover_image.
        assertEquals("p.jpg", ActivityUtils.getInstance().getPhotoFiles().get(0).getFile_url());
    }
}
