/*
 * Robolectric tests of the order detail screen for a mall order, a periodic subscription (type 3)
 * and a foster stay (type 4). mallOrder and periodOrder write orders as JSON, which are seeded
 * through AppHost.install().load. open() starts the screen on their oid and waits until the
 * activity holds the loaded order. Actions that ask for confirmation go through confirm().
 * Outcomes are checked both on the screen and on the server through stored(), which reads the
 * order back. The static user field links these helpers, so a test signs in and assigns it before
 * building or reading back an order.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Read by mallOrder and stored, so it must be assigned before either is called: mallOrder
     * embeds user.getUid() and stored posts as that user. Being static, it keeps the previous
     * test's user until reassigned.
     */
    static UserInfo user;

    /** A mall order of the signed-in user as the operator's back office leaves it (paid, in the given state). */
    static String mallOrder(int oid, int type, int status, int expressStatus, String more) {
        // The more argument is pasted inside the order object after product_list, so it is either
        // empty or starts with a comma and a further field. The single product line of 2 at 10.0
        // matches price_total 20.0. expressStatus goes into order_mall, while status is the
        // order's own.
        return "{\"oid\": " + oid + ", \"uid\": " + user.getUid() + ", \"type\": " + type + ", \"status\": " + status
                + ", \"pay_type\": 0, \"price_total\": 20.0, \"order_mall\": {\"express_status\": " + expressStatus
                + ", \"address\": \"1 Road\", \"contact_name\": \"Ann\", \"contact_tel\": \"139\"},"
                + " \"product_list\": [{\"pid\": 6401, \"opid\": \"11\", \"product_name\": \"Food\", \"price\": 10.0,"
                + " \"count\": 2, \"cover_image\": \"c.jpg\", \"options\": \"\"}]" + more + "}";
    }

    static OrderDetailActivity open(String order, int oid) throws Exception {
        // The order text becomes the array under records.order, so one object, or several joined
        // with commas, fits.
        AppHost.install().load("{\"records\": {\"order\": [" + order + "]}}");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("oid", oid)).setup().get();
        // The order arrives asynchronously, so callers read the views only after this wait.
        AppHost.waitFor(() -> activity.order != null);
        return activity;
    }

    static void confirm() {
        // This clicks OK in whatever dialog is latest, so it must be called right after the action
        // that opened the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
    }

    @Test
    public void showsAMallOrderWithItsAddress() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open(mallOrder(6401, 0, 1, 0, ""), 6401);
        // mallOrder(6401, 0, 1, 0, "") is an unshipped mall order (type 0, status 1,
        // express_status 0). For it, refund is offered and the refund block stays hidden.
        assertEquals("6401", activity.tvOrderId.getText().toString());
        // The mall address is shown as the address line, a newline, then the contact name and
        // phone joined by a space.
        assertEquals("1 Road\nAnn 139", activity.tvAddressMall.getText().toString());
        assertEquals(View.VISIBLE, activity.btnRefund.getVisibility());
        assertEquals(View.GONE, activity.refundLayout.getVisibility());
    }

    @Test
    public void openedWithoutAnOrderItCloses() throws Exception {
        AppHost.signIn();
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
        // nor asks for order 0, whose answer would land on views initViews never looked up
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("postUrl")) {
            assertFalse(request.msg, request.msg.contains("r=order/detail"));
        }
    }

    @Test
    public void aShippedOrderOpensItsTracking() throws Exception {
        user = AppHost.signIn();
        // The order has express_status 1 and one parcel whose detail list has one entry. That
        // entry's desc becomes the express info text.
        OrderDetailActivity activity = open(mallOrder(6501, 0, 1, 1, ", \"express_list\": [{\"oeid\": 1,"
                + " \"express_com\": \"SF\", \"express_number\": \"SF100\", \"express_detail_list\": [{\"desc\": \"Arrived\"}]}]"), 6501);
        assertEquals("Arrived", activity.tvExpressInfo.getText().toString());
        activity.tvExpressInfo.performClick();
        assertEquals(OrderExpressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the tracking hands the parcel to OrderExpressActivity through
        // AppState.orderExpress.
        assertEquals("SF100", AppState.orderExpress.getExpress_number());
    }

    @Test
    public void aParcelWithoutTrackingYetStillOffersReceipt() throws Exception {
        user = AppHost.signIn();
        // This is the same shipped state, but the parcel's detail list is empty, so there is no
        // latest tracking line.
        OrderDetailActivity activity = open(mallOrder(6502, 0, 1, 1, ", \"express_list\": [{\"oeid\": 2,"
                + " \"express_com\": \"SF\", \"express_number\": \"SF200\", \"express_detail_list\": []}]"), 6502);
        assertEquals(View.VISIBLE, activity.btnExpress.getVisibility());
        assertEquals(View.VISIBLE, activity.btnReceive.getVisibility());
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open(mallOrder(6601, 0, 1, 1, ""), 6601);
        // Receiving asks for confirmation. The delete button appearing is the signal that the
        // request has finished.
        activity.btnReceive.performClick();
        confirm();
        AppHost.waitFor(() -> activity.btnDelete.getVisibility() == View.VISIBLE);
        assertEquals("订单操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.btnReceive.getVisibility());
        // The server copy must move from status 1 to 2.
        assertEquals(2, stored(6601).getInt("status"));
    }

    @Test
    public void deletingAFinishedOrderRemovesIt() throws Exception {
        user = AppHost.signIn();
        // A finished order, with status 2 and express_status 2.
        OrderDetailActivity activity = open(mallOrder(6602, 0, 2, 2, ""), 6602);
        activity.btnDelete.performClick();
        confirm();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        // The detail lookup is posted straight to the server so the check does not depend on the
        // closing screen. 1001 is the return_code the test expects for the removed order.
        assertEquals(1001, AppHost.post("order/detail", user, "oid", "6602").getInt("return_code"));
    }

    static org.json.JSONObject stored(int oid) throws Exception {
        // Reads the order back from the server as the current user, so assertions see what was
        // saved rather than what the screen shows.
        return AppHost.post("order/detail", user, "oid", "" + oid).getJSONObject("data").getJSONObject("order");
    }

    static String periodOrder(int oid) {
        // A type 3 order with a 30-day interval, three periods, a delivery address and one
        // scheduled delivery.
        return mallOrder(oid, 3, 1, 0, ", \"order_period\": {\"period_day\": 30, \"period_num\": 3, \"address\": \"1 Road\","
                + " \"contact_name\": \"Ann\", \"contact_tel\": \"139\", \"schedule_list\": [{\"op_sid\": 1, \"period_order\": 1}]}");
    }

    @Test
    public void thePeriodicIntervalIsChanged() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open(periodOrder(6701), 6701);
        assertEquals("30天", activity.tvPeriodDay.getText().toString());
        // The interval change is confirmed first and only then offers its list of choices, so the
        // latest alert dialog is read after confirm().
        activity.btnPeriodDay.performClick();
        confirm();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choices).clickOnItem(0); // 20 days
        AppHost.waitFor(() -> "20天".equals(activity.tvPeriodDay.getText().toString()));
        // Both the label and the server's period_day must change from 30 to 20.
        assertEquals(20, stored(6701).getJSONObject("order_period").getInt("period_day"));
    }

    @Test
    public void aPeriodicIntervalThatCannotBeSentSaysSo() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open(periodOrder(6703), 6703);
        activity.btnPeriodDay.performClick();
        confirm();
        // The offline block opens after the confirmation, so only the request sent by picking a
        // choice fails.
        try (AutoCloseable offline = AppHost.offline()) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // After the failure, the label keeps the old 30-day value.
        assertEquals("30天", activity.tvPeriodDay.getText().toString());
    }

    @Test
    public void thePeriodicAddressIsChangedToAChosenOne() throws Exception {
        user = AppHost.signIn();
        // A saved address is created first. Its aid is what the address picker hands back.
        int aid = AppHost.post("location/addressUpdate", user, "contact_name", "Bob", "contact_tel", "138",
                "district_name", "City", "address_detail", "2 Lane").getJSONObject("data").getInt("aid");
        OrderDetailActivity activity = open(periodOrder(6702), 6702);
        activity.btnPeriodAddress.performClick();
        confirm();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Only the simple class name is compared: the greedy pattern strips everything up to the
        // last dot, so com.x.AddressListActivity becomes AddressListActivity.
        assertEquals("AddressListActivity", pick.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The picker's answer is fed back as an OK result carrying the new aid.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("aid", aid));
        // The period address is shown as district and detail joined by a space, a newline, then
        // the contact name and phone.
        AppHost.waitFor(() -> "City 2 Lane\nBob 138".equals(activity.tvPeriodAddress.getText().toString()));
        // The picker's intent was already taken off the queue above, so null means nothing else
        // was started after the result.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // On the server the period address holds district and detail only, without the contact.
        assertEquals("City 2 Lane", stored(6702).getJSONObject("order_period").getString("address"));
    }

    @Test
    public void aPeriodicAddressThatCannotBeSentSaysSo() throws Exception {
        user = AppHost.signIn();
        int aid = AppHost.post("location/addressUpdate", user, "contact_name", "Bob", "contact_tel", "138",
                "district_name", "City", "address_detail", "2 Lane").getJSONObject("data").getInt("aid");
        OrderDetailActivity activity = open(periodOrder(6704), 6704);
        activity.btnPeriodAddress.performClick();
        confirm();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        try (AutoCloseable offline = AppHost.offline()) {
            // Only the result delivery sits in the offline block. Afterwards the label must still
            // show the original address from periodOrder.
            shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("aid", aid));
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals("1 Road\nAnn 139", activity.tvPeriodAddress.getText().toString());
    }

    /** A subscription whose first delivery is on its way (its parcel 9 on the order's express list). */
    static OrderDetailActivity openWithADeliveryOnItsWay(int oid) throws Exception {
        // There are two scheduled deliveries: op_sid 4 is on its way (express_status 1) and op_sid
        // 5 is not yet sent (0). The one parcel, oeid 9, is tied to op_sid 4 through its own
        // op_sid field, so row 0 of the delivery list is the delivery with a parcel.
        return open(mallOrder(oid, 3, 1, 0, ", \"order_period\": {\"period_day\": 30, \"period_num\": 2,"
                + " \"schedule_list\": [{\"op_sid\": 4, \"period_order\": 1, \"express_status\": 1},"
                + " {\"op_sid\": 5, \"period_order\": 2, \"express_status\": 0}]}, \"express_list\": [{\"oeid\": 9, \"op_sid\": 4,"
                + " \"express_com\": \"SF\", \"express_number\": \"SF400\", \"express_detail_list\": [{\"desc\": \"Sent\"}]}]"), oid);
    }

    static View deliveryRow(OrderDetailActivity activity, int position) {
        // Builds a fresh row view from the adapter on each call, so repeated calls, as inside a
        // waitFor, reflect the adapter's current data.
        return activity.periodListView.getAdapter().getView(position, null, activity.periodListView);
    }

    @Test
    public void aDeliveryOnItsWayShowsItsTracking() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = openWithADeliveryOnItsWay(6503);
        // Cleared first because the static may still hold a parcel from an earlier test. The wait
        // then passes only once this click has produced one.
        AppState.orderExpress = null;
        deliveryRow(activity, 0).findViewById(R.id.at_express).performClick();
        AppHost.waitFor(() -> AppState.orderExpress != null);
        assertEquals("SF400", AppState.orderExpress.getExpress_number());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderExpressActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is replayed into a real express activity, whose list must hold one
        // tracking entry.
        OrderExpressActivity express = Robolectric.buildActivity(OrderExpressActivity.class, next).setup().get();
        assertEquals(1, express.expressList.getAdapter().getCount());
    }

    @Test
    public void aTrackingThatCannotBeLoadedSaysSo() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = openWithADeliveryOnItsWay(6504);
        try (AutoCloseable offline = AppHost.offline()) {
            // The tracking request is made offline, so no parcel is handed on and no screen is
            // started.
            deliveryRow(activity, 0).findViewById(R.id.at_express).performClick();
            AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aReceivedDeliveryIsDone() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = openWithADeliveryOnItsWay(6603);
        // Receiving one delivery turns row 0's status to the completed text. On the server its
        // schedule express_status goes from 1 to 2, while the order stays at status 1 with the
        // second delivery still unsent.
        deliveryRow(activity, 0).findViewById(R.id.at_receive).performClick();
        confirm();
        AppHost.waitFor(() -> "交易完成".equals(((TextView) deliveryRow(activity, 0).findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(2, stored(6603).getJSONObject("order_period").getJSONArray("schedule_list").getJSONObject(0).getInt("express_status"));
        assertEquals(1, stored(6603).getInt("status"));
    }

    @Test
    public void refundOpensItsForm() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open(mallOrder(6801, 0, 1, 0, ""), 6801);
        // The refund form is started and the order is left in AppState.order for it.
        activity.btnRefund.performClick();
        assertEquals(OrderRefundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(6801, AppState.order.getOid());
    }

    @Test
    public void aRequestedRefundShowsWithTheOrder() throws Exception {
        user = AppHost.signIn();
        // The refund is created on the server before the screen opens, so it loads with the order.
        // Its block is shown with the reason and the pending status text.
        AppHost.post("orderRefund/create", user, "oid", "6802", "refund_reason", "Wrong size", "refund_price", "20.0");
        OrderDetailActivity activity = open(mallOrder(6802, 0, 1, 0, ""), 6802);
        assertEquals(View.VISIBLE, activity.refundLayout.getVisibility());
        assertEquals("Wrong size", activity.tvRefundReason.getText().toString());
        assertEquals("处理中", activity.tvRefundStatus.getText().toString());
    }

    @Test
    public void finishingAFosterStayAsksForAReview() throws Exception {
        user = AppHost.signIn();
        // A foster order carries order_foster instead of products or a mall block. With type 4 and
        // status 1, the finish button is offered.
        OrderDetailActivity activity = open("{\"oid\": 6807, \"uid\": " + user.getUid() + ", \"type\": 4, \"status\": 1,"
                + " \"order_foster\": {\"foster_id\": 3, \"foster_info\": {\"name\": \"Home of Lily\", \"cover_image\": \"f.jpg\"}}}", 6807);
        activity.btnFosterFinish.performClick();
        // After confirming, the screen swaps finish for score and moves on to the review screen,
        // and the server order goes to status 2.
        confirm();
        AppHost.waitFor(() -> activity.btnScore.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.btnFosterFinish.getVisibility());
        assertEquals(OrderCommentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, stored(6807).getInt("status"));
    }

    @Test
    public void aFinishedFosterOrderIsReviewed() throws Exception {
        user = AppHost.signIn();
        OrderDetailActivity activity = open("{\"oid\": 6806, \"uid\": " + user.getUid() + ", \"type\": 4, \"status\": 2,"
                + " \"order_foster\": {\"foster_id\": 3, \"foster_info\": {\"name\": \"Home of Lily\", \"cover_image\": \"f.jpg\"}}}", 6806);
        // A finished foster stay (status 2) shows the foster's name and offers no refund.
        assertEquals("Home of Lily", activity.tvFosterName.getText().toString());
        assertEquals(View.GONE, activity.btnRefund.getVisibility());
        activity.btnScore.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCommentActivity.class.getName(), rate.getComponent().getClassName());

        // The review screen is built from the intent that the detail screen started.
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, rate).setup().get();
        comment.findViewById(R.id.score_wrap).performClick();
        // The score is picked from the list dialog opened by score_wrap, choosing its fifth item
        // before sending.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        comment.sendButton.performClick();
        AppHost.waitFor(() -> comment.isFinishing());
        assertEquals("评价添加成功~", ShadowToast.getTextOfLatestToast());
        // A new detail screen for the same oid is loaded after the review, and its score button
        // must now be hidden.
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("oid", 6806)).setup().get();
        AppHost.waitFor(() -> again.order != null);
        assertEquals(View.GONE, again.btnScore.getVisibility());
    }
}
