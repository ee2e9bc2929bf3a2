/*
 * Shows one order, fetched by the id passed in the "oid" extra, and lets the breeder set the date
 * the customer received the pet. onCreate runs initViews and then fetchDetail, and bindOrder fills
 * the header fields and puts the order in the list adapter as its single row. The static
 * loadDetail, showOrder and saveReceiveTime methods give the outside listener and handler classes,
 * each built with this activity, a way to run the private fetch, bind and submit steps.
 * Pull-to-refresh, the confirm dialog and the date picker each get such a listener.
 */
package com.dravodor.mobile.activity.breeder.order;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.BreederOrderAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.order.OrderDetailDateSetListener;
import app.breeder.order.OrderDetailDialogListener;
import app.breeder.order.OrderDetailRefreshListener;
import app.breeder.order.OrderDetailResponseHandler;
import app.breeder.order.ReceiveResponseHandler;
import app.ui.dialog.ConfirmDialog;
import app.util.AppCatalogs;
import app.util.DateUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class BreederOrderDetailActivity extends BaseActivity implements View.OnClickListener {
	public int orderId;
	public Context context;

	public TextView statusText, orderIdText, orderTimeText, payText, receiveTimeText, tuoyunText, atReceiveTime;
	public RelativeLayout actionLayout;
	public ExpandableHeightListView orderListView;
	public Order order;
	/**
	 * Backs orderAdapter; bindOrder keeps it to the single current order.
	 */
	public List<Order> orders = new ArrayList<>();
	public BreederOrderAdapter orderAdapter;
	public LinearLayout basicInfoLayout;
    public PullToRefreshScrollView refreshLayout;
    public DatePickerDialog datePicker;

	public static void loadDetail(BreederOrderDetailActivity activity) {
		activity.fetchDetail();
	}

	public static void showOrder(BreederOrderDetailActivity activity) {
		activity.bindOrder();
	}

	private void initViews() {
		context = this;
		// Without an "oid" extra the activity closes, and onCreate returns before fetchDetail.
		orderId = getIntent().getIntExtra("oid", 0);
		if (orderId == 0) {
			finish();
			return;
		}
		orderListView = (ExpandableHeightListView) findViewById(R.id.lv_order);
		statusText = (TextView) findViewById(R.id.tv_status);
		actionLayout = (RelativeLayout) findViewById(R.id.rl_action);
		orderIdText = (TextView) findViewById(R.id.tv_order_id);
		orderTimeText = (TextView) findViewById(R.id.tv_order_time);
		payText = (TextView) findViewById(R.id.tv_order_pay);
		tuoyunText = (TextView) findViewById(R.id.tv_tuoyun);
		receiveTimeText = (TextView) findViewById(R.id.tv_receive_time);
		atReceiveTime = (TextView) findViewById(R.id.at_receive_time);
		orderListView.setExpanded(true);

		orderAdapter = new BreederOrderAdapter(context, orders);
		orderAdapter.setSelectable(true);
		orderListView.setAdapter(orderAdapter);
        basicInfoLayout = (LinearLayout) findViewById(R.id.ll_basic);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setOnRefreshListener(new OrderDetailRefreshListener(this));

        atReceiveTime.setOnClickListener(this);

        // The picker starts on the date when the screen was created, read once here.
        final Calendar c = Calendar.getInstance();
        datePicker = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT, new OrderDetailDateSetListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Only the order id is posted, and the reply goes to an OrderDetailResponseHandler holding
	 * this activity.
	 */
	private void fetchDetail() {
		HashMap<String, String> params = new HashMap<>();
		params.put("oid", orderId + "");
		ApiClient client = new ApiClient(context);
		client.postUrl(params, "https://www.breederapp.example/API/index.php?r=breeder/orderDetail", new OrderDetailResponseHandler(BreederOrderDetailActivity.this));
	}

	private void bindOrder() {
		// A deleted order (is_delete 1) shows a toast and closes the screen before any field is
		// written.
		if (order.getIs_delete() == 1) {
			UiUtil.showToast(context, "订单已删除");
			this.finish();
			return;
		}
		statusText.setText(AppCatalogs.getOrderStatusText(order));
		// Cleared and refilled so that a repeat fetch, as from pull-to-refresh, replaces the row
		// instead of adding a second.
		orders.clear();
		orders.add(order);
		orderAdapter.notifyDataSetChanged();

        // These sections are made visible only once an order has been bound.
        basicInfoLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
		orderIdText.setText(order.getOid() + "");
		orderTimeText.setText(DateUtil.formatDateTime(order.getCreated_time()));
		payText.setText(AppCatalogs.getPayMethodName(order.getPay_type()));
		// A receive_time of 0 means no date has been set, so a placeholder label replaces the
		// formatted date.
		if (order.getOrder_pet().getReceive_time() == 0) {
			receiveTimeText.setText("待接猫");
		} else {
			receiveTimeText.setText(DateUtil.formatDate(order.getOrder_pet().getReceive_time()));
		}
		// Express type 0 reveals the shipping row, with the address, contact name and phone joined
		// by spaces; for other types the row stays as the layout left it.
		if (order.getOrder_pet().getExpress_type() == 0) {
			findViewById(R.id.rl_tuoyun).setVisibility(View.VISIBLE);
			tuoyunText.setText(order.getOrder_pet().getAddress() + " " + order.getOrder_pet().getContact_name() + " " + order.getOrder_pet().getContact_tel());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.at_receive_time:
			// The explanation dialog is shown first, and OrderDetailDialogListener decides what
			// follows its confirmation; the cancel button is hidden by passing an empty label with
			// GONE.
			ConfirmDialog dialog = new ConfirmDialog(context, new OrderDetailDialogListener(this));
			dialog.setContentText("设置客户接到猫咪的日期（非发托运日期），若客户在接猫日期15天内没有重大疾病申诉，领喵将自动将转账至设置的支付宝账户", View.VISIBLE);
			dialog.setTitleText("设置接猫日期", View.VISIBLE);
			dialog.setCancelButton("", View.GONE);
			dialog.show();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breeder_order_detail);
		initViews();
		// initViews has already called finish when the id is missing; returning here keeps a
		// request for order 0 from being sent.
		if (orderId == 0) {
			return;
		}
		fetchDetail();
	}

	public static void saveReceiveTime(BreederOrderDetailActivity activity, int year, int month, int day) {
		activity.submitReceiveTime(year, month, day);
	}

	/**
	 * year, month and day are posted exactly as passed, with no conversion. showLoading runs
	 * before the request, and ReceiveResponseHandler receives this activity.
	 */
	private void submitReceiveTime(int year, int month, int day) {
		showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", orderId + "");
        params.put("year", year + "");
        params.put("month", month + "");
        params.put("day", day + "");
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.breederapp.example/API/index.php?r=breeder/orderReceiveTime", new ReceiveResponseHandler(BreederOrderDetailActivity.this));
	}
}
