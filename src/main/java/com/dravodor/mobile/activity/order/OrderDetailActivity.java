/*
 * Shows one order's details and offers the actions that fit its type and status. onCreate reads
 * the order id from the launching intent, wires up views and buttons in initViews, then posts a
 * detail request. The callback and listener classes handed to requests, dialogs and lists get this
 * activity and reach its private methods through the public static entry points near the end.
 * bindOrder fills the common fields, then one block per order type, then the refund panel and
 * button visibility. Screens opened from here get the order through the shared AppState slots, and
 * comment, refund and address results come back through onActivityResult to patch the loaded order
 * in place.
 */
package com.dravodor.mobile.activity.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.shop.ShopDetailActivity;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.bumptech.glide.Glide;
import app.base.BaseActivity;
import app.order.callback.OrderExpressCallback;
import app.order.callback.OrderPeriodAddressCallback;
import app.order.callback.OrderDetailRefreshListener;
import app.order.callback.OrderProductClickListener;
import app.order.callback.OrderExpressItemClickListener;
import app.order.callback.OrderScheduleClickListener;
import app.order.callback.OrderFosterClickListener;
import app.order.callback.OrderDeleteListener;
import app.order.callback.OrderAddressSelectListener;
import app.order.callback.OrderPeriodChangeListener;
import app.order.callback.OrderActionListener;
import app.order.callback.OrderFosterFinishListener;
import app.order.callback.NoOpDialogListener;
import app.order.callback.PeriodDialogListener;
import app.order.callback.DeleteOrderCallback;
import app.order.callback.OrderActionCallback;
import app.order.callback.OrderDetailLoadCallback;
import app.order.callback.OrderPeriodCallback;
import app.order.callback.OrderFosterFinishCallback;
import app.adapter.OrderPeriodAdapter;
import app.adapter.OrderServiceCodeAdapter;
import app.adapter.ExpressAdapter;
import app.adapter.OrderAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.format.PriceFormatter;
import app.util.AppCatalogs;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.DateUtil;
import app.util.UiUtil;
import app.ui.dialog.KefuDialog;
import app.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for the action buttons and the single-package tracking summary;
 * list items, dialogs and request replies go through separate listener and callback objects
 * instead.
 */
public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Request codes for startActivityForResult; onActivityResult checks each one together with
	 * RESULT_OK to decide which part of the loaded order to patch.
	 */
	public static final int REQUEST_ADDRESS = 1001;
	public static final int REQUEST_COMMENT = 1002;
	public static final int REQUEST_REFUND = 1003;

	public LinearLayout basicLayout, deliverTimeLayout, refundLayout,
			refundExpressLayout, refundFosterDayLayout, refundFailLayout,
			petReceiveLayout, serviceTopLayout, mallTopLayout, periodLayout;
	public ExpandableHeightListView codeListView, orderListView,
			expressListView, periodListView;
	public OrderServiceCodeAdapter codeAdapter;
	public OrderAdapter orderAdapter;
	public ExpressAdapter expressAdapter;
	public OrderPeriodAdapter periodAdapter;
	public ImageView ivAddressPet, ivFoster, ivExpressInfo;
	public RelativeLayout actionLayout, petAddressLayout, addressLayout,
			appointLayout, fosterInfoLayout, expressLayout;
	public View expressView, serviceView;
	public TextView tvAddressPet, tvOrderId, tvAddressMall, tvPetReceive, tvRefundPrice, tvRefundReason,
			tvRefundTime, tvOrderTime, txtAddressPet, tvRefundStatus,
			tvStatus, tvAddress, tvOrderPay, tvAppoint, tvFosterName,
			tvPeriodDay, tvPeriodAddress, tvPeriodNum, tvDeliverTime,
			tvRefundExpress, tvRefundFosterDay, tvRefundFail, tvExpressInfo;
	public TextView btnDelete, btnRefund, btnExpress, btnReceive,
			btnPeriodDay, btnPeriodAddress, btnKefu, btnScore, btnFosterFinish;

	public Context context;
	public PullToRefreshScrollView scrollView;

	/**
	 * The order currently shown. This class never assigns it, so every method here that reads it,
	 * including onClick and onActivityResult, needs it to be set first.
	 */
	public Order order;
	/**
	 * Taken from the oid intent extra, where 0 means the extra was absent and the screen closes.
	 * Every request sends this id, not order.getOid().
	 */
	public int orderId;
	/**
	 * Holds one element, the current order, so OrderAdapter can render it as a list; bindOrder
	 * clears and refills it on each load.
	 */
	public List<Order> orderList = new ArrayList<Order>();

	/**
	 * Works out button visibility from type and status: status 2 or 3 shows delete; a product
	 * order (type 0) shows tracking when it has packages and confirm-receipt when its express
	 * status is 1; an active subscription (type 3, status 1) shows the address and interval
	 * buttons; any status but 3 shows refund. Delete, tracking, receipt and the subscription
	 * buttons are only ever made visible here, never hidden, so once shown they stay shown after a
	 * reload.
	 */
	private void updateActionButtons() {
		if (order.getStatus() == 2
				|| order.getStatus() == 3) {
			btnDelete.setVisibility(View.VISIBLE);
		}
		// 查看物流可见
		if (order.getType() == 0
				&& order.getExpress_list() != null
				&& order.getExpress_list().size() > 0) {
			btnExpress.setVisibility(View.VISIBLE);
		}
		// 确认收货可见
		if (order.getType() == 0
				&& order.getOrder_mall().getExpress_status() == 1) {
			btnReceive.setVisibility(View.VISIBLE);
		}
		// 订阅单可修改地址和发货间隔
		if (order.getType() == 3
				&& order.getStatus() == 1) {
			btnPeriodAddress.setVisibility(View.VISIBLE);
			btnPeriodDay.setVisibility(View.VISIBLE);
		}

		if (order.getStatus() != 3) {
			btnRefund.setVisibility(View.VISIBLE);
		}

		// 寄养单可以确认结束
		if (order.getType() == 4) {
			// This foster block has to run after the generic refund rule: a foster order with
			// status 2 first gets refund shown by that rule, then hidden here. Status 1 offers
			// foster-finish and hides score; status 2 offers score only while is_comment is not 1,
			// so onActivityResult can hide it again after a comment. Other statuses leave both
			// buttons as they were.
			if (order.getStatus() == 1) {
				btnFosterFinish.setVisibility(View.VISIBLE);
				btnScore.setVisibility(View.GONE);
			} else if (order.getStatus() == 2) {
				btnFosterFinish.setVisibility(View.GONE);
				btnRefund.setVisibility(View.GONE);
				if (order.getIs_comment() == 1) {
					btnScore.setVisibility(View.GONE);
				} else {
					btnScore.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Fills the refund panel when the order has a refund record and does nothing otherwise; it
	 * never hides the panel or its rows. The express-number row needs a non-empty number, the
	 * foster-day row a count above zero, and the rejection row refund status 2 with a non-empty
	 * reason.
	 */
	private void updateRefundInfo() {
		if (order.getOrder_refund() != null) {
			refundLayout.setVisibility(View.VISIBLE);
			tvRefundPrice.setText(PriceFormatter.format(order.getOrder_refund()
					.getRefund_price()));
			tvRefundReason
					.setText(order.getOrder_refund().getRefund_reason());
			tvRefundTime
					.setText(DateUtil.formatDateTime(order.getOrder_refund()
							.getCreated_time()));

			if (!StringUtil.isEmpty(order.getOrder_refund().getExpress_number())) {
				refundExpressLayout.setVisibility(View.VISIBLE);
				tvRefundExpress.setText(order.getOrder_refund()
						.getExpress_number());
			}

			if (order.getOrder_refund().getFoster_day_count() > 0) {
				refundFosterDayLayout.setVisibility(View.VISIBLE);
				tvRefundFosterDay.setText(PriceFormatter.formatNumber(order
						.getOrder_refund().getFoster_day_count())
						+ "天");
			}

			if (order.getOrder_refund().getStatus() == 2
					&& !StringUtil.isEmpty(order.getOrder_refund().getFail_reason())) {
				refundFailLayout.setVisibility(View.VISIBLE);
				tvRefundFail
						.setText(order.getOrder_refund().getFail_reason());
			}
			// Status 0 is processing, 1 refunded, 2 rejected; any other value leaves the label's
			// earlier text.
			switch (order.getOrder_refund().getStatus()) {
			case 0:
				tvRefundStatus.setText("处理中");
				break;
			case 1:
				tvRefundStatus.setText("退款成功");
				break;
			case 2:
				tvRefundStatus.setText("退款驳回");
				break;
			}
		}
	}

	/**
	 * Renders the loaded order. A deleted order (is_delete 1) shows an "order deleted" toast and
	 * closes the screen before any view is touched. Otherwise it binds the common section, then at
	 * most one type-specific block, chosen by type and entered only when that type's sub-object is
	 * non-null; an order whose sub-object is missing gets just the common section, the refund
	 * panel and the buttons.
	 */
	private void bindOrder() {
		if (order.getIs_delete() == 1) {
			UiUtil.showToast(context, "订单已删除");
			finish();
			return;
		}

		tvStatus.setText(AppCatalogs.getOrderStatusText(order));
		// Clearing before adding keeps the list at one row when a pull-to-refresh binds the order
		// again.
		orderList.clear();
		orderList.add(order);
		orderAdapter.notifyDataSetChanged();

		// ///////////////////// 基础展示 ////////////////////
		basicLayout.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.VISIBLE);
		tvOrderId.setText(order.getOid() + "");
		tvOrderTime.setText(DateUtil.formatDateTime(order.getCreated_time()));
		tvOrderPay.setText(AppCatalogs.getPayMethodName(order.getPay_type()));
		// /////////////////////END 基础展示 END ////////////////////////

		// /////// 展示专属部分及操作
		if (order.getType() == 2
				&& order.getOrder_service() != null) {
			// Service order (type 2). serviceCount counts how many of the two optional rows, home
			// address and appointment date, are shown: one or more reveals the service header, two
			// also reveals the divider. E.g. an address with an empty date gives 1, so the header
			// shows without the divider. The service-code list is bound whether or not either row
			// is shown.
			int serviceCount = 0;
			// 1、展示上门地址信息
			if (order.getOrder_service().getHome_address() != null
					&& !order.getOrder_service().getHome_address().equals("")) {
				addressLayout.setVisibility(View.VISIBLE);
				tvAddress.setText(order.getOrder_service().getHome_address()
						+ "\n" + order.getOrder_service().getHome_contact());
				serviceCount++;
			}
			// 2、展示预约日期
			if (order.getOrder_service().getAppoint_date() != null
					&& !order.getOrder_service().getAppoint_date().equals("")) {
				appointLayout.setVisibility(View.VISIBLE);
				tvAppoint.setText(order.getOrder_service().getAppoint_date());
				serviceCount++;
			}
			if (serviceCount > 0) {
				serviceTopLayout.setVisibility(View.VISIBLE);
			}
			if (serviceCount > 1) {
				serviceView.setVisibility(View.VISIBLE);
			}
			// 3、展示服务码
			codeListView.setVisibility(View.VISIBLE);
			codeAdapter = new OrderServiceCodeAdapter(context, order
					.getOrder_service().getCode_list());
			codeListView.setAdapter(codeAdapter);
		} else if (order.getType() == 1
				&& order.getOrder_pet() != null) {
			// Cat-adoption order (type 1). Express type 0 labels the row as the cat delivery
			// address and shows address, contact name and phone; any other value labels it as the
			// pickup address and shows the relocation place name from pet_info.
			petAddressLayout.setVisibility(View.VISIBLE);
			ivAddressPet.setVisibility(View.GONE);
			if (order.getOrder_pet().getExpress_type() == 0) {
				txtAddressPet.setText("送猫地址");
				tvAddressPet.setText(order.getOrder_pet().getAddress() + " "
						+ order.getOrder_pet().getContact_name() + " "
						+ order.getOrder_pet().getContact_tel());
			} else {
				txtAddressPet.setText("接猫地址");
				tvAddressPet.setText(order.getPet_info().getAdopt_reloc_name());
			}
			// 附带商品时展示邮寄地址
			if (order.getPet_info().getType() == 1
					&& order.getProduct_list() != null
					&& order.getProduct_list().size() > 0 && !StringUtil.isEmpty(order.getOrder_pet().getAddress())) {
				// Mailing-address row for products bundled with the pet, shown only when pet_info
				// type is 1, the product list is non-empty and the pet address is non-empty; it is
				// looked up by id here because initViews keeps no field for it.
				findViewById(R.id.rl_address_pet_product).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.tv_address_pet_product)).setText(order.getOrder_pet().getAddress()
						+ " " + order.getOrder_pet().getContact_name() + " "
						+ order.getOrder_pet().getContact_tel());
			}
			if (order.getPet_info().getType() == 0) {
				// A receive time of 0 means the cat has not been collected yet, so a waiting label
				// replaces the date.
				if (order.getOrder_pet().getReceive_time() == 0) {
					tvPetReceive.setText("待接猫");
				} else {
					tvPetReceive.setText(DateUtil.formatDate(order.getOrder_pet()
							.getReceive_time()));
				}
			}
		} else if (order.getType() == 0
				&& order.getOrder_mall() != null) {
			// Product order (type 0): address block first, then the ship-time row only when
			// express_time is positive.
			mallTopLayout.setVisibility(View.VISIBLE);
			tvAddressMall.setText(order.getOrder_mall().getAddress() + "\n"
					+ order.getOrder_mall().getContact_name() + " "
					+ order.getOrder_mall().getContact_tel());

			if (order.getOrder_mall().getExpress_time() > 0) {
				deliverTimeLayout.setVisibility(View.VISIBLE);
				tvDeliverTime.setText(DateUtil.formatDateTime(order.getOrder_mall()
						.getExpress_time()));
			}

			// 1、存在快递
			if (order.getExpress_list() != null
					&& order.getExpress_list().size() > 0) {
				expressLayout.setVisibility(View.VISIBLE);
				expressView.setVisibility(View.VISIBLE);
				// 只有一个快递包裹的展示摘要
				if (order.getExpress_list().size() == 1) {
					tvExpressInfo.setVisibility(View.VISIBLE);
					// Shows only the first tracking step of the single package; an empty detail
					// list leaves the text unset.
					if (order.getExpress_list().get(0).getExpress_detail_list().size() > 0) {
						tvExpressInfo.setText(order.getExpress_list().get(0)
								.getExpress_detail_list().get(0).getDesc());
					}
					ivExpressInfo.setVisibility(View.VISIBLE);
				}
				// 否则显示列表
				else {
					expressListView.setVisibility(View.VISIBLE);
					expressAdapter = new ExpressAdapter(context,
							order.getExpress_list());
					expressListView.setExpanded(true);
					expressListView.setAdapter(expressAdapter);
					expressListView
							.setOnItemClickListener(new OrderExpressItemClickListener(
									this));
				}
			}
		} else if (order.getType() == 3
				&& order.getOrder_period() != null) {
			// Subscription order (type 3). periodAdapter is created only here and
			// updateScheduleStatus uses it, so schedule updates need this branch to have run.
			// Interval and issue count get the 天 (day) and 期 (issue) suffixes.
			periodLayout.setVisibility(View.VISIBLE);
			periodAdapter = new OrderPeriodAdapter(context, order
					.getOrder_period().getSchedule_list(),
					new OrderScheduleClickListener(this));
			periodListView.setAdapter(periodAdapter);

			tvPeriodDay.setText(order.getOrder_period().getPeriod_day() + "天");
			tvPeriodNum.setText(order.getOrder_period().getPeriod_num() + "期");
			tvPeriodAddress.setText(order.getOrder_period().getAddress() + "\n"
					+ order.getOrder_period().getContact_name() + " "
					+ order.getOrder_period().getContact_tel());
		} else if (order.getType() == 4
				&& order.getOrder_foster() != null) {
			// Foster order (type 4): the foster home's name and a thumbnail that Glide loads from
			// ImageUrls.thumbUrl of its cover image; taps on the block go through
			// OrderFosterClickListener.
			fosterInfoLayout.setVisibility(View.VISIBLE);
			tvFosterName.setText(order.getOrder_foster().getFoster_info()
					.getName());
			Glide.with(context)
					.load(ImageUrls.thumbUrl(order.getOrder_foster().getFoster_info().getCover_image()))
					.into(ivFoster);
			fosterInfoLayout
					.setOnClickListener(new OrderFosterClickListener(this));
		}
		// ///////////////////END 展示专属部分 END ////////////////////

		updateRefundInfo();
		updateActionButtons();
	}

	private String getCoverImage() {
		if (order.getType() == 1) {
			return order.getOrder_pet().getCover_image();
		} else if (order.getType() == 2) {
			return order.getOrder_service().getCover_image();
		} else if (order.getType() == 0) {
			return order.getProduct_list().get(0).getCover_image();
		} else if (order.getType() == 4) {
			return order.getOrder_foster().getFoster_info().getCover_image();

		} else if (order.getType() == 3) {
			return order.getProduct_list().get(0).getCover_image();
		}

		return "";
	}

	private String getOrderTitle() {
		if (order.getType() == 1) {
			return "领喵订单";
		} else if (order.getType() == 2) {
			return "服务订单";
		} else if (order.getType() == 0) {
			return "商品订单";
		} else if (order.getType() == 4) {
			return "家庭寄养订单";
		} else if (order.getType() == 3) {
			return "商品订阅订单";
		}
		return "订单";
	}

	/**
	 * Hands the order to the tracking screen through the static AppState.order slot, not the
	 * intent; when coming from onClick, the package to show is already in AppState.orderExpress.
	 */
	private void openExpress() {
		AppState.order = order;
		Intent intent = new Intent(context, OrderExpressActivity.class);
		startActivity(intent);
	}

	/**
	 * Posts the order id to the delete route; DeleteOrderCallback gets the reply.
	 */
	private void requestDelete() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		new ApiClient(context).postUrl(params, "https://api.shop.example/API/index.php?r=order/delete",
				new DeleteOrderCallback(this));
	}

	/**
	 * Posts the order id to the foster-finish route. Like delete, receive and detail, it does not
	 * call showLoading first, unlike the interval, address and tracking requests.
	 */
	private void requestFosterFinish() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		new ApiClient(context).postUrl(params,
				"https://api.shop.example/API/index.php?r=order/fosterFinish", new OrderFosterFinishCallback(this));
	}

	/**
	 * Started for a result so that RESULT_OK from the comment screen marks the order commented and
	 * hides the score button.
	 */
	private void openComment() {
		AppState.order = order;
		Intent intent = new Intent(context, OrderCommentActivity.class);
		startActivityForResult(intent, REQUEST_COMMENT);
	}

	/**
	 * Requests the full order by id, both at start and for reloads through the reload entry point.
	 */
	private void fetchDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		new ApiClient(context).postUrl(params, "https://api.shop.example/API/index.php?r=order/detail",
				new OrderDetailLoadCallback(this));
	}

	/**
	 * Must run after setContentView, since every lookup reads the inflated layout. Returning early
	 * on a missing id does not stop onCreate, which checks orderId again. Listeners are attached
	 * here once; bindOrder only changes content and visibility.
	 */
	private void initViews() {
		context = this;
		orderId = getIntent().getIntExtra("oid", 0);
		if (orderId == 0) {
			finish();
			return;
		}

		tvAddress = (TextView) findViewById(R.id.tv_address);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		tvAppoint = (TextView) findViewById(R.id.tv_appoint);
		tvPetReceive = (TextView) findViewById(R.id.tv_pet_receive);
		appointLayout = (RelativeLayout) findViewById(R.id.rl_appoint);
		fosterInfoLayout = (RelativeLayout) findViewById(R.id.rl_foster_info);
		ivFoster = (ImageView) findViewById(R.id.iv_foster);
		tvStatus = (TextView) findViewById(R.id.tv_status);
		tvFosterName = (TextView) findViewById(R.id.tv_foster_name);
		serviceView = findViewById(R.id.view_service);
		serviceTopLayout = (LinearLayout) findViewById(R.id.ll_service_top);
		basicLayout = (LinearLayout) findViewById(R.id.ll_basic);
		codeListView = (ExpandableHeightListView) findViewById(R.id.lv_code);
		orderListView = (ExpandableHeightListView) findViewById(R.id.lv_order);
		expressListView = (ExpandableHeightListView) findViewById(R.id.lv_express);
		tvOrderId = (TextView) findViewById(R.id.tv_order_id);
		tvOrderTime = (TextView) findViewById(R.id.tv_order_time);
		tvOrderPay = (TextView) findViewById(R.id.tv_order_pay);
		petAddressLayout = (RelativeLayout) findViewById(R.id.rl_address_pet);
		ivAddressPet = (ImageView) findViewById(R.id.iv_address_pet);
		tvAddressPet = (TextView) findViewById(R.id.tv_address_pet);
		txtAddressPet = (TextView) findViewById(R.id.txt_address_pet);
		mallTopLayout = (LinearLayout) findViewById(R.id.ll_mall_top);
		tvExpressInfo = (TextView) findViewById(R.id.tv_express_info);
		tvAddressMall = (TextView) findViewById(R.id.tv_address_mall);
		tvRefundFosterDay = (TextView) findViewById(R.id.tv_refund_foster_day);
		tvRefundFail = (TextView) findViewById(R.id.tv_refund_fail);
		actionLayout = (RelativeLayout) findViewById(R.id.ll_action);
		refundLayout = (LinearLayout) findViewById(R.id.ll_refund);
		refundExpressLayout = (LinearLayout) findViewById(R.id.ll_refund_express);
		refundFosterDayLayout = (LinearLayout) findViewById(R.id.ll_refund_foster_day);
		refundFailLayout = (LinearLayout) findViewById(R.id.ll_refund_fail);
		petReceiveLayout = (LinearLayout) findViewById(R.id.ll_pet_receive);
		tvDeliverTime = (TextView) findViewById(R.id.tv_deliver_time);
		btnDelete = (TextView) findViewById(R.id.at_delete);
		btnRefund = (TextView) findViewById(R.id.at_refund);
		btnExpress = (TextView) findViewById(R.id.at_express);
		btnReceive = (TextView) findViewById(R.id.at_receive);
		btnFosterFinish = (TextView) findViewById(R.id.at_foster_finish);
		btnScore = (TextView) findViewById(R.id.at_score);
		expressLayout = (RelativeLayout) findViewById(R.id.rl_express);
		expressView = findViewById(R.id.view_express);
		deliverTimeLayout = (LinearLayout) findViewById(R.id.ll_deliver_time);
		btnPeriodAddress = (TextView) findViewById(R.id.at_period_address);
		btnPeriodDay = (TextView) findViewById(R.id.at_period_day);
		periodListView = (ExpandableHeightListView) findViewById(R.id.lv_period);
		periodLayout = (LinearLayout) findViewById(R.id.ll_period);
		tvPeriodDay = (TextView) findViewById(R.id.tv_period_day);
		tvPeriodAddress = (TextView) findViewById(R.id.tv_period_address);
		tvPeriodNum = (TextView) findViewById(R.id.tv_period_num);
		ivExpressInfo = (ImageView) findViewById(R.id.iv_express_info);
		btnKefu = (TextView) findViewById(R.id.at_kefu);
		tvRefundStatus = (TextView) findViewById(R.id.tv_refund_status);
		tvRefundPrice = (TextView) findViewById(R.id.tv_refund_price);
		tvRefundReason = (TextView) findViewById(R.id.tv_refund_reason);
		tvRefundExpress = (TextView) findViewById(R.id.tv_refund_express);
		tvRefundTime = (TextView) findViewById(R.id.tv_refund_time);

		codeListView.setExpanded(true);
		orderListView.setExpanded(true);
		periodListView.setExpanded(true);

		btnDelete.setOnClickListener(this);
		btnRefund.setOnClickListener(this);
		btnExpress.setOnClickListener(this);
		btnReceive.setOnClickListener(this);
		btnPeriodDay.setOnClickListener(this);
		btnPeriodAddress.setOnClickListener(this);
		btnKefu.setOnClickListener(this);
		btnFosterFinish.setOnClickListener(this);
		btnScore.setOnClickListener(this);
		tvExpressInfo.setOnClickListener(this);

		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setOnRefreshListener(new OrderDetailRefreshListener(this));

		// Built once over orderList; bindOrder refills that same list and notifies the adapter
		// instead of making a new one.
		orderAdapter = new OrderAdapter(context, orderList,
				new OrderProductClickListener(this));
		orderAdapter.setEditMode(true);
		orderListView.setAdapter(orderAdapter);
	}

	/**
	 * The confirm text warns that once fostering is marked finished the fee moves to the foster
	 * family's account and no refund can be requested; confirming goes through
	 * OrderFosterFinishListener.
	 */
	private void showFosterFinishDialog() {
		ConfirmDialog confirm = new ConfirmDialog(context,
				new OrderFosterFinishListener(this));
		confirm.setTitleText("确认寄养结束后，费用将会转入寄养家庭账户，且无法再申请退款", 0);
		confirm.show();
	}

	/**
	 * Offers 11 intervals around the current one, from 10 days shorter to 10 days longer in steps
	 * of 2. E.g. a current interval of 30 gives 20, 22, ..., 40 days, with 30 at index 5. setItems
	 * reports the tapped position, so turning it back into days needs the same period_day - 10 +
	 * index * 2 formula.
	 */
	private void showPeriodDayDialog() {
		String arr[] = new String[11];
		for (int i = 0; i < 11; i++) {
			arr[i] = (order.getOrder_period().getPeriod_day() - 10 + i * 2)
					+ "天";
		}
		AlertDialog dialog = new AlertDialog.Builder(context,
				AlertDialog.THEME_HOLO_LIGHT)
				.setItems(arr, new PeriodDialogListener(this))
				.setNegativeButton(
						context.getResources().getString(R.string.cancel),
						new NoOpDialogListener(this)).create();
		dialog.show();
	}

	/**
	 * The confirm-receipt button passes scheduleId 0, meaning the whole order; OrderActionListener
	 * carries the id into the confirmed action.
	 */
	private void showReceiveDialog(int scheduleId) {
		ConfirmDialog confirm = new ConfirmDialog(context,
				new OrderActionListener(this, scheduleId));
		confirm.setTitleText("确认收到货？", 0);
		confirm.show();
	}

	/**
	 * Acts only on RESULT_OK; a cancelled screen changes nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			@android.support.annotation.Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 修改地址
		if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
			// A positive address id starts the change request; 0, the default when the extra is
			// absent, is ignored.
			int aid = data.getIntExtra("aid", 0);
			if (aid > 0) {
				requestAddressChange(aid);
			}
		}
		// 评价成功
		else if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK) {
			// Marks the order commented locally and reruns the button rules, so score hides
			// without a refetch.
			order.setIs_comment(1);
			updateActionButtons();
		}
		// 退款申请成功
		else if (requestCode == REQUEST_REFUND && resultCode == RESULT_OK) {
			// The refund screen was started with AppState.order set to this order, so the new
			// refund record is read back from that slot and the panel redrawn without a full
			// reload.
			order.setOrder_refund(AppState.order.getOrder_refund());
			updateRefundInfo();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_address_pet:
			Intent intent = new Intent(context, ShopDetailActivity.class);
			intent.putExtra("sid", order.getOrder_pet().getShop_id());
			startActivity(intent);
			break;
		case R.id.tv_express_info:
		case R.id.at_express:
			// A single package is stored in AppState.orderExpress for the tracking screen; with
			// several, a toast asks the user to tap a package number in the list; a null list does
			// nothing.
			if (order.getExpress_list() != null) {
				if (order.getExpress_list().size() == 1) {
					AppState.orderExpress = order.getExpress_list().get(0);
					openExpress();
				} else {
					UiUtil.showToast(context, "请点击包裹单号查看指定的包裹快递信息");
				}
			}
			break;
		case R.id.at_delete:
			// 删除
			ConfirmDialog deleteConfirm = new ConfirmDialog(context,
					new OrderDeleteListener(this));
			deleteConfirm.setTitleText("确认删除此订单？", 0);
			deleteConfirm.show();
			break;
		case R.id.at_score:
			openComment();
			break;
		case R.id.at_kefu:
			// 联系客服
			KefuDialog dialog = new KefuDialog(context);
			dialog.show();
			break;
		case R.id.at_foster_finish:
			showFosterFinishDialog();
			break;
		case R.id.at_refund:
			// 申请退款
			AppState.order = order;
			Intent refundIntent = new Intent(context, OrderRefundActivity.class);
			startActivityForResult(refundIntent, REQUEST_REFUND);
			break;
		case R.id.at_period_day:
			// Confirming leads through OrderPeriodChangeListener to the interval picker, not to
			// cancelling the order.
			ConfirmDialog confirmd = new ConfirmDialog(context,
					new OrderPeriodChangeListener(this));
			confirmd.setTitleText("修改发货间隔", 0);
			confirmd.setContentText("您可以根据猫咪实际食用情况修改发货间隔，未发货的订阅将根据修改后的日期发货",
					0);
			confirmd.setConfirmButton("确认修改", 0);
			confirmd.show();
			break;
		case R.id.at_period_address:
			// The dialog says undelivered subscription shipments will go to the changed address;
			// confirming goes through OrderAddressSelectListener.
			ConfirmDialog confirm = new ConfirmDialog(context,
					new OrderAddressSelectListener(this));
			confirm.setTitleText("修改收货地址", 0);
			confirm.setContentText("未发货的订阅将根据修改后的地址发货", 0);
			confirm.setConfirmButton("确认修改", 0);
			confirm.show();
			break;
		case R.id.at_receive:
			// 确认收货
			showReceiveDialog(0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		initViews();
		if (orderId == 0) {
			return;
		}
		// Views are bound only once the detail request returns through OrderDetailLoadCallback.
		fetchDetail();
	}

	// Entry points for the listener and callback classes.
	public static void reload(OrderDetailActivity activity) {
		activity.fetchDetail();
	}

	public static void showOrder(OrderDetailActivity activity) {
		activity.bindOrder();
	}

	public static void showExpress(OrderDetailActivity activity) {
		activity.openExpress();
	}

	public static void deleteOrder(OrderDetailActivity activity) {
		activity.requestDelete();
	}

	public static void pickPeriodDay(OrderDetailActivity activity) {
		activity.showPeriodDayDialog();
	}

	public static void finishFoster(OrderDetailActivity activity) {
		activity.requestFosterFinish();
	}

	public static void startComment(OrderDetailActivity activity) {
		activity.openComment();
	}

	public static void loadExpressInfo(OrderDetailActivity activity, HashMap<String, String> params) {
		activity.requestExpressInfo(params);
	}

	/**
	 * Sends the receipt request at once, whereas confirmReceive shows the confirm dialog first.
	 */
	public static void receive(OrderDetailActivity activity, int scheduleId) {
		activity.requestReceive(scheduleId);
	}

	public static void updatePeriodDay(OrderDetailActivity activity, int periodDay) {
		activity.requestPeriodUpdate(periodDay);
	}

	public static void confirmReceive(OrderDetailActivity activity, int scheduleId) {
		activity.showReceiveDialog(scheduleId);
	}

	public static void setScheduleStatus(OrderDetailActivity activity, int scheduleId, int status) {
		activity.updateScheduleStatus(scheduleId, status);
	}
	
	/**
	 * Shows the loading state, then posts the new interval in days with the order id;
	 * OrderPeriodCallback handles the reply.
	 */
	private void requestPeriodUpdate(int periodDay){
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		params.put("period_day", periodDay + "");
		new ApiClient(context).postUrl(params, "https://api.shop.example/API/index.php?r=orderPeriod/update",
				new OrderPeriodCallback(this));
	}
	
	/**
	 * Sets express_status on every schedule whose op_sid matches, with no early exit, so duplicate
	 * ids all change, and the list is refreshed even with no match. Does nothing unless the order
	 * has period data, and needs periodAdapter from bindOrder's subscription branch.
	 */
	private void updateScheduleStatus(int scheduleId, int status){
		if(order.getOrder_period() != null){
			for(int i = 0; i < order.getOrder_period().getSchedule_list().size(); i++){
				if(order.getOrder_period().getSchedule_list().get(i).getOp_sid() == scheduleId){
					order.getOrder_period().getSchedule_list().get(i).setExpress_status(status);
				}
			}
			periodAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Shows the loading state and posts the chosen address id with the order id to the
	 * subscription address route; OrderPeriodAddressCallback handles the reply.
	 */
	private void requestAddressChange(int aid) {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		params.put("aid", aid + "");
		new ApiClient(context).postUrl(params,
				"https://api.shop.example/API/index.php?r=orderPeriod/address",
				new OrderPeriodAddressCallback(this));
	}

	/**
	 * schedule_id 0 comes from the whole-order confirm button; OrderActionCallback is given the
	 * same id.
	 */
	private void requestReceive(int scheduleId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", orderId + "");
		params.put("schedule_id", scheduleId + "");
		new ApiClient(context).postUrl(params, "https://api.shop.example/API/index.php?r=order/receive",
				new OrderActionCallback(this, scheduleId));
	}

	/**
	 * Adds oid to the map the caller passed in, so that map is changed and any oid already in it
	 * is overwritten.
	 */
	private void requestExpressInfo(HashMap<String, String> params) {
		showLoading();
		params.put("oid", orderId + "");
		new ApiClient(context).postUrl(params, "https://api.shop.example/API/index.php?r=order/expressInfo",
				new OrderExpressCallback(this));
	}
	
}
