/*
 * Drives the host side of a foster home. A signed-in user creates a home through foster/update and
 * reaches its dashboard through the families list's my-shop button. From there the tests walk the
 * settings, orders, refund and info screens, using next to build each screen from the intent its
 * predecessor started. Buyers are played by signing in a second user within the same test, so the
 * host's token and user are saved and put back by myOrders before the host's screens load again.
 * Results are checked on screen and also by posting to the API as the host.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class FosterMyActivityTest {

    /**
     * The host of the current test, set by openMyHome and used again after a buyer has signed in.
     */
    private UserInfo user;

    /** My foster home (status as the operator set it), opened from the families list as the app does. */
    private FosterMyActivity openMyHome(String status) throws Exception {
        user = AppHost.signIn();
        // The status string is posted exactly as given. The tests use 0 for a working dashboard
        // and 2 for one that refuses the orders row.
        AppHost.post("foster/update", user, "name", "My home", "city_code", "0998", "status", status, "is_open", "1");
        // The list is opened for city 0995 while the home is in 0998, so the home appears as the
        // user's own home and not as a family of the listed city.
        FosterIndexActivity index = Robolectric.buildActivity(FosterIndexActivity.class,
                new Intent().putExtra("city_code", "0995")).setup().get();
        AppHost.waitFor(() -> index.myShopInfo != null);
        index.findViewById(R.id.btn_my_shop).performClick();
        // The dashboard is built from the intent the my-shop button started.
        return Robolectric.buildActivity(FosterMyActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    /**
     * Asserts that the last started intent of from targets the given type, then builds that
     * activity from the intent. This way each step checks the screen it moves to.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Back as the host, after a buyer's requests: my home's orders, once listed. */
    private FosterMyOrderActivity myOrders(FosterMyActivity my, String myToken) throws Exception {
        // A buyer has signed in since the host did, so the host's token and user are put back
        // first. Otherwise the orders would load for the buyer.
        YMApplication.getInstance().setToken(myToken);
        YMApplication.getInstance().setUserInfo(user);
        my.findViewById(R.id.rl_order).performClick();
        FosterMyOrderActivity orders = next(my, FosterMyOrderActivity.class);
        // The orders arrive after setup, so the test waits for at least one before reading the
        // adapter.
        AppHost.waitFor(() -> orders.orders.size() > 0);
        return orders;
    }

    @Test
    public void pausingMyHomeStopsItsOrders() throws Exception {
        FosterMyActivity my = openMyHome("0");
        my.findViewById(R.id.rl_setting).performClick();
        FosterMySettingActivity setting = next(my, FosterMySettingActivity.class);
        assertEquals("正常营业接单", setting.statusText.getText().toString());
        setting.findViewById(R.id.rl_open).performClick();
        // Picks the first entry of the chooser that the open row shows. The test expects it to
        // pause the home, after which is_open reads 0.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        AppHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂停营业，停止接单", setting.statusText.getText().toString());
        assertEquals(0, AppHost.post("foster/isShop", user).getJSONObject("data").getJSONObject("foster_info").getInt("is_open"));
    }

    @Test
    public void aRefundAskedOfMyHomeIsGranted() throws Exception {
        FosterMyActivity my = openMyHome("0");
        // The host's token is saved now, before the next signIn replaces it with the buyer's.
        String myToken = YMApplication.getInstance().getToken();
        UserInfo buyer = AppHost.signIn();
        // Loads order 8901 from the buyer to this host with type 4, status 1 and a total of 100:
        // one cat for two days at 50, so 2 x 50 = 100.
        AppHost.install().load("{\"records\": {\"order\": [{\"oid\": 8901, \"uid\": " + buyer.getUid() + ", \"host_uid\": "
                + user.getUid() + ", \"type\": 4, \"status\": 1, \"price_total\": 100, \"buyer_info\": {\"uid\": "
                + buyer.getUid() + ", \"nickname\": \"Buyer\"}, \"order_foster\": {\"start_date\": \"2027-01-01\", "
                + "\"end_date\": \"2027-01-02\", \"day_count\": 2, \"cat_count\": 1, \"price\": 50}}]}}");
        // The buyer asks back the full 100 for both days and then leaves a comment. The host's row
        // for this order must show both the comment and the refund button.
        AppHost.post("orderRefund/create", buyer, "oid", "8901", "refund_reason", "Plans changed", "refund_price", "100.0",
                "refund_images", "", "foster_day_count", "2");
        AppHost.post("orderComment/create", buyer, "oid", "8901", "score", "5", "comment", "Kind host");
        FosterMyOrderActivity orders = myOrders(my, myToken);
        // The adapter's first row is built directly so its texts and buttons can be read without
        // laying out the list.
        View item = orders.orderAdapter.getView(0, null, orders.orderListView);
        assertEquals("Buyer", ((TextView) item.findViewById(R.id.tv_buyer_name)).getText().toString());
        assertEquals("评价：Kind host", ((TextView) item.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.btn_refund).getVisibility());
        item.findViewById(R.id.btn_refund).performClick();

        FosterOrderRefundActivity refund = next(orders, FosterOrderRefundActivity.class);
        AppHost.waitFor(() -> refund.order != null);
        assertEquals("Plans changed", refund.reasonText.getText().toString());
        refund.sendButton.performClick();
        // Sending opens a confirmation dialog, and its OK button does the granting. The refund
        // screen then finishes with RESULT_OK, and the order's status reads 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> refund.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        assertEquals(3, AppHost.post("orderFoster/info", user, "oid", "8901").getJSONObject("data")
                .getJSONObject("foster_order").getInt("status"));
    }

    @Test
    public void aBookingOfMyHomeIsInMyOrders() throws Exception {
        FosterMyActivity my = openMyHome("0");
        String myToken = YMApplication.getInstance().getToken();
        UserInfo buyer = AppHost.signIn();
        // The buyer books the host's home, which openMyHome left in AppState.fosterInfo, with one
        // cat through the shared checkout helper.
        FosterCheckoutActivity checkout = FosterCheckoutActivityTest.openWithDates(AppState.fosterInfo);
        checkout.findViewById(R.id.btn_add_cat).performClick();
        checkout.findViewById(R.id.btn_pay).performClick();
        AppHost.waitFor(() -> checkout.getString(R.string.pay_failure).equals(ShadowToast.getTextOfLatestToast()));
        FosterMyOrderActivity orders = myOrders(my, myToken);
        View item = orders.orderAdapter.getView(0, null, orders.orderListView);
        // This buyer has no nickname, so the host's list must show user followed by the buyer's
        // uid.
        assertEquals("user" + buyer.getUid(), ((TextView) item.findViewById(R.id.tv_buyer_name)).getText().toString());
        // The date text on the checkout must equal the start and end dates of the stored order
        // joined by a tilde.
        assertEquals(checkout.appointText.getText().toString(), orders.orders.get(0).getOrder_foster().getStart_date() + "~"
                + orders.orders.get(0).getOrder_foster().getEnd_date());
        assertEquals(1, orders.orders.get(0).getOrder_foster().getCat_count());
    }

    @Test
    public void ordersWaitForTheHomeInfo() throws Exception {
        // With status 2 the dashboard refuses the orders row and starts nothing.
        FosterMyActivity my = openMyHome("2");
        my.findViewById(R.id.rl_order).performClick();
        assertNull(shadowOf(my).getNextStartedActivity());
        assertEquals("请先完善家庭信息", ShadowToast.getTextOfLatestToast());
    }

    /** My home's info page as the dashboard opens it, the home's texts and cover filled in beforehand. */
    private FosterMyInfoActivity openMyInfo(boolean withPhoto) throws Exception {
        FosterMyActivity my = openMyHome("0");
        // The fid is read from AppState.fosterInfo, which opening the dashboard has set.
        int fid = AppState.fosterInfo.getFid();
        AppHost.post("foster/update", user, "fid", "" + fid, "cover_image", "f/c.jpg", "pet_experience", "Years",
                "intro_room", "a", "intro_mypet", "b", "intro_provide", "c", "intro_service", "d", "intro_term", "e",
                "intro_bring", "f", "intro_extra", "g");
        // withPhoto adds one album file to the home through nodeFile/create. Without it, saving
        // the info is refused.
        if (withPhoto) {
            AppHost.post("nodeFile/create", user, "node_type", "5", "node_id", "" + fid, "file_url", "f/p.jpg", "file_type", "1");
        }
        // The info screen is opened only after these posts, so it loads the completed texts and
        // cover.
        my.findViewById(R.id.rl_room_info).performClick();
        FosterMyInfoActivity info = next(my, FosterMyInfoActivity.class);
        AppHost.waitFor(() -> info.fosterInfo != null);
        return info;
    }

    @Test
    public void renamingMyHomeIsSaved() throws Exception {
        FosterMyInfoActivity info = openMyInfo(true);
        info.findViewById(R.id.rl_name).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Sunny home");
        dialog.okButton.performClick();
        // Saving, with the name changed and an album photo present, finishes the screen. The new
        // name is then read back from foster/isShop as the host.
        info.btnSend.performClick();
        AppHost.waitFor(() -> info.isFinishing());
        assertEquals("Sunny home", AppHost.post("foster/isShop", user).getJSONObject("data").getJSONObject("foster_info").getString("name"));
    }

    @Test
    public void myHomeNeedsAnAlbumPhoto() throws Exception {
        FosterMyInfoActivity info = openMyInfo(false);
        // No album photo exists, so saving is refused with the album toast.
        info.btnSend.performClick();
        assertEquals("请上传家庭相册", ShadowToast.getTextOfLatestToast());
    }
}
