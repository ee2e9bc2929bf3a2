/*
 * Refund review screen for one foster order. initViews reads the order id from the "oid" extra,
 * and requestInfo posts it so RefundInfoCallback can handle the order details. The order field is
 * public and filled from outside, after which fillInfoFrom runs the private fillInfo to write it
 * into the views. The send button asks for confirmation through a ConfirmDialog with a
 * RefundListener, and requestRefundFrom gives that path access to the private requestRefund, which
 * posts the same id again.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterOrder;
import com.dravodor.mobile.view.image.AccountImageView;

import app.base.BaseActivity;
import app.foster.task.RefundInfoCallback;
import app.foster.task.RefundListener;
import app.foster.task.RefundOrderCallback;
import app.api.ApiClient;
import app.api.ApiService;
import app.format.PriceFormatter;
import app.ui.dialog.ConfirmDialog;
import app.util.AppCatalogs;
import app.util.Navigator;
import app.util.StringUtil;

import java.util.HashMap;

public class FosterOrderRefundActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initViews. requestInfo and requestRefund build their ApiClient from it, so both
     * need initViews to have run first.
     */
    public Context context;

    /**
     * Stays null until set from outside. fillInfo and the nickname click check it and do nothing
     * while it is null.
     */
    public FosterOrder order;
    /**
     * Comes from the intent extra, falling back to 0 when the extra is missing. Both requests send
     * this value, not order.getOid().
     */
    public int orderId;

    public RelativeLayout nicknameLayout;

    public TextView nicknameText;
    public TextView priceOrderText;
    public TextView priceRefundText;
    public TextView oidText;
    public TextView reasonText;
    public TextView dayCountText;
    public TextView dateText;
    public TextView priceSingleText;
    public TextView sendHintText;
    public TextView sendButton;
    public TextView countDayText;

    public AccountImageView imageView;

    /**
     * Static wrappers that let other classes reach the private requestRefund and fillInfo.
     */
    public static void requestRefundFrom(FosterOrderRefundActivity activity) {
        activity.requestRefund();
    }

    public static void fillInfoFrom(FosterOrderRefundActivity activity) {
        activity.fillInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foster_order_refund);

        initViews();

        // Has to come after initViews, because it reads context and orderId, and both are assigned
        // there.
        requestInfo();
    }

    private void requestInfo() {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("oid", orderId + "");
        ApiService apiService = new ApiClient(context);
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=orderFoster/info", new RefundInfoCallback(this));
    }

    private void initViews() {
        context = this;

        orderId = getIntent().getIntExtra("oid", 0);

        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_nickname);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        priceOrderText = (TextView) findViewById(R.id.tv_price_order);
        priceRefundText = (TextView) findViewById(R.id.tv_price_refund);
        oidText = (TextView) findViewById(R.id.tv_oid);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        dayCountText = (TextView) findViewById(R.id.tv_foster_day);
        dateText = (TextView) findViewById(R.id.tv_foster_date);
        priceSingleText = (TextView) findViewById(R.id.tv_price_single);
        sendHintText = (TextView) findViewById(R.id.tv_send_hint);
        sendButton = (TextView) findViewById(R.id.btn_send);
        imageView = (AccountImageView) findViewById(R.id.iv_image);
        countDayText = (TextView) findViewById(R.id.tv_count_day);

        sendButton.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Only opens a confirmation. The refund request is not sent here; it is left to
                // the RefundListener given the activity.
                final ConfirmDialog dialog = new ConfirmDialog(context, new RefundListener(this));
                dialog.setTitleText("确认退款？", 0);
                dialog.show();
                break;
            case R.id.rl_nickname:
                // Before the order has loaded, a tap on the nickname row is ignored.
                if (order != null) {
                    Navigator.openProfile(context, order.getUid());
                }
                break;
        }
    }

    private void requestRefund() {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the id from the intent, so this request does not depend on the order having loaded.
        params.put("oid", orderId + "");
        ApiService apiService = new ApiClient(context);
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=orderFoster/refund", new RefundOrderCallback(this));
    }

    private void fillInfo() {
        // When no order is set, the views keep their layout values.
        if (order != null) {
            oidText.setText(order.getOid() + "");
            nicknameText.setText(order.getBuyer_info().getNickname());
            // Shown as one range, the start date and end date joined by "~".
            dateText.setText(order.getOrder_foster().getStart_date() + "~" + order.getOrder_foster().getEnd_date());
            priceOrderText.setText(PriceFormatter.format(order.getPrice_total()));
            priceSingleText.setText(PriceFormatter.format(order.getOrder_foster().getPrice()));
            priceRefundText.setText(PriceFormatter.format(order.getOrder_refund().getRefund_price()));
            // The day count is formatted as a number with the "天" unit appended.
            dayCountText.setText(PriceFormatter.formatNumber(order.getOrder_refund().getFoster_day_count()) + "天");
            reasonText.setText(order.getOrder_refund().getRefund_reason());

            // The image view is shown only when the refund image string is non-empty. The string
            // is split into a list by AppCatalogs.splitNodeFiles.
            if (!StringUtil.isEmpty(order.getOrder_refund().getRefund_images())) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setData(AppCatalogs.splitNodeFiles(order.getOrder_refund().getRefund_images()));
            }
            // For any status other than 2 or 3 the send button is shown; for those two it keeps
            // its layout visibility. Inside, the hint appears only for a partial refund. For
            // example, refunding 50 of an 80 total shows it, while refunding 80 of 80 does not.
            // Visibility is only ever switched on here, never back off.
            if (order.getStatus() != 2 && order.getStatus() != 3) {
                sendButton.setVisibility(View.VISIBLE);
                if (order.getOrder_refund().getRefund_price() < order.getPrice_total()) {
                    sendHintText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
