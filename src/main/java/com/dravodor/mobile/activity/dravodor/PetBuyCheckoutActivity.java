/*
 * Runs the checkout for buying one pet together with the cart products held in AppState. onCreate
 * reads the pet id and deposit type from the intent, posts the pre-checkout request and binds the
 * cart list. Callback objects in app.pet.actions receive this activity and re-enter it through the
 * public static wrappers. petInfo, shopInfo, pickupDes and orderId are public and never assigned
 * here, so they must be set from outside before refreshPetInfo or the payment calls run. Delivery
 * choice, address, coupon and identity results all feed updateTotal, and the pay button checks
 * them before submitOrder.
 */
package com.dravodor.mobile.activity.dravodor;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.AdoptIdentifyActivity;
import com.dravodor.mobile.activity.discount.CouponListActivity;
import com.dravodor.mobile.activity.my.AddressListActivity;
import com.dravodor.mobile.bean.CouponInfo;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PayTypeView;
import com.dravodor.mobile.view.price.PriceView;

import com.bumptech.glide.Glide;
import app.manager.ActivityUtils;
import app.adapter.CheckoutProductAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.config.AppState;
import app.pet.actions.AlipayRequestCallback;
import app.pet.actions.CheckoutInfoCallback;
import app.pet.actions.CheckoutQuantityListener;
import app.pet.actions.OrderRequestCallback;
import app.pet.actions.PayRequestCallback;
import app.pet.actions.PayResultHandler;
import app.pet.actions.PetBuyCheckoutCallback;
import app.pet.actions.PetBuyCheckoutScrollListener;
import app.pet.actions.PetBuyWeixinCallback;
import app.ui.dialog.EditTextDialog;
import app.util.AppCatalogs;
import app.util.CartUtils;
import app.util.Navigator;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算中心
 */
public class PetBuyCheckoutActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
	/**
	 * Request codes for startActivityForResult; onActivityResult handles the address, product,
	 * pickup-location, coupon and identity codes.
	 */
	public static final int REQUEST_CODE_1001 = 1001;
	public static final int REQUEST_CODE_1002 = 1002;
	public static final int REQUEST_ADDRESS = 1004;
	public static final int REQUEST_PRODUCT_DESC = 1003;
	public static final int REQUEST_PICKUP_POI = 1005;
	public static final int REQUEST_COUPON = 1007;
	public static final int REQUEST_IDENTIFY = 1008;

	/**
	 * Set in initViews and cleared in onDestroy, so it is non-null only while a checkout screen
	 * exists; if two are created it holds the latest.
	 */
	public static PetBuyCheckoutActivity instance;

	public Context context;
	public RelativeLayout addressLayout, headerLayout, depositLayout, pickupLayout, pickupAddressLayout, expressPriceLayout, expressLayout, productDescLayout, identityLayout;
	public RelativeLayout couponLayout;
	public TextView addressText, petTitleText, payButton, pickupText, identifyText, expressPriceText, couponPriceText;
	public TextView expressHintText, pickupAddressText;
	public PriceView petPriceView, depositPriceView, totalPriceView;
	public LinearLayout productLayout;
	public ExpandableHeightListView productListView;
	public CheckoutProductAdapter productAdapter;
	public View dutyView, couponDividerView;
	public ImageView pickupIcon, expressIcon, expressHintIcon, petImage;

	/**
	 * expressType is -1 while no delivery is chosen, 0 after the shipping row is picked and 1
	 * after selectPickup.
	 */
	public int petId = 0, depositType = 0, expressType = -1, orderId;
	/**
	 * expressPrice -1 means no shipping fee entered; updateTotal skips it and the pay button
	 * blocks shipping orders while it stays -1.
	 */
	public double totalPrice = 0, expressPrice = -1;
	public String locationName = "", pickupDes = "";
	/**
	 * Becomes true only when the identity screen returns RESULT_OK, and is never reset while this
	 * screen lives.
	 */
	public boolean identified = false;
	public List<CouponInfo> couponList = new ArrayList<CouponInfo>();
	public CouponInfo selectedCoupon;

	public PayTypeView payTypeView;
	public PetInfo petInfo;

	public PullToRefreshScrollView scrollWrap;
	public ShopInfo shopInfo;

	public RouteSearch routeSearch;

	/**
	 * Recomputed on every refreshAddress call, and read by selectPickup and the pay-button check.
	 */
	public boolean needAddress = false;
	public TextView pickupDesText;

	public Handler handler = new PayResultHandler(this);

	/**
	 * These public static wrappers let the callback classes, which hold this activity, reach its
	 * private steps.
	 */
	public static void loadCheckoutInfo(PetBuyCheckoutActivity activity) {
		activity.requestCheckoutBefore();
	}

	public static void recalculateTotal(PetBuyCheckoutActivity activity) {
		activity.updateTotal();
	}

	public static void showPetInfo(PetBuyCheckoutActivity activity) {
		activity.refreshPetInfo();
	}

	public static Handler getPayHandler(PetBuyCheckoutActivity activity) {
		return activity.handler;
	}

	public static void startWalletPay(PetBuyCheckoutActivity activity, Order order) {
		activity.payByWallet(order);
	}

	public static void startAlipay(PetBuyCheckoutActivity activity, Order order) {
		activity.payByAlipay(order);
	}

	public static void startWxpay(PetBuyCheckoutActivity activity, Order order) {
		activity.payByWxpay(order);
	}

	/**
	 * Built from orderId and the current millisecond time: orderId 57 at time 123456 gives
	 * "57_1_123456". If orderId was never set, the prefix is 0.
	 */
	private String createTradeNo() {
		long timestamp = System.currentTimeMillis();

		return orderId + "_1_" + timestamp;
	}

	/**
	 * Joins the cart pids with commas: pids 3, 8 and 11 give "3,8,11", and an empty cart gives "".
	 */
	private String joinProductIds() {
		String str = "";

		for (int i = 0; i < AppState.cartProducts.size(); i++) {
			if (i > 0) {
				str += ",";
			}
			str += AppState.cartProducts.get(i).getPid();
		}
		return str;
	}

	/**
	 * 结算中心预结算
	 */
	private void requestCheckoutBefore() {
		// The loading view opens before the request is posted; the response goes to
		// CheckoutInfoCallback with this activity.
		showLoading(getString(R.string.loading));

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "" + petId);

		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.shop.example/API/index.php?r=petBuy/checkoutBefore", new CheckoutInfoCallback(this));
	}

	private void initViews() {
		context = this;
		instance = this;
		// Clears any address left from an earlier checkout so the address check starts empty.
		// onDestroy clears it again.
		AppState.userAddress = null;
		ActivityUtils.init(this);

		petId = getIntent().getIntExtra("pid", 0);
		depositType = getIntent().getIntExtra("deposit_type", 0);

		// finish() only schedules the close: the rest of initViews still runs, and onCreate still
		// posts the request with pid 0.
		if (petId == 0) {
			UiUtil.showToast(context, "参数错误");
			finish();
		}

		totalPriceView = (PriceView) findViewById(R.id.tv_price);
		payButton = (TextView) findViewById(R.id.btn_pay);
		pickupDesText = (TextView) findViewById(R.id.tv_pickup_des);
		addressText = (TextView) findViewById(R.id.tv_address);
		petTitleText = (TextView) findViewById(R.id.tv_pet_title);
		petPriceView = (PriceView) findViewById(R.id.tv_pet_price);
		depositPriceView = (PriceView) findViewById(R.id.tv_deposite);
		expressPriceText = (TextView) findViewById(R.id.tv_express_price);

		pickupAddressText = (TextView) findViewById(R.id.tv_pickup_address);
		pickupText = (TextView) findViewById(R.id.tv_pickup_txt);
		dutyView = findViewById(R.id.view_duty);

		payTypeView = (PayTypeView) findViewById(R.id.pt_pay);
		expressPriceLayout = (RelativeLayout) findViewById(R.id.rl_express_price);
		petImage = (ImageView) findViewById(R.id.iv_pet);

		expressHintText = (TextView) findViewById(R.id.tv_hint_express);
		expressHintIcon = (ImageView) findViewById(R.id.iv_hint_express);
		pickupIcon = (ImageView) findViewById(R.id.iv_trans_pickup);
		expressIcon = (ImageView) findViewById(R.id.iv_trans_express);
		productDescLayout = (RelativeLayout) findViewById(R.id.rl_product_desc);
		identityLayout = (RelativeLayout) findViewById(R.id.rl_identity);
		identifyText = (TextView) findViewById(R.id.tv_identify);

		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		depositLayout = (RelativeLayout) findViewById(R.id.rl_deposite);
		productLayout = (LinearLayout) findViewById(R.id.rl_product);
		expressLayout = (RelativeLayout) findViewById(R.id.rl_express);
		pickupLayout = (RelativeLayout) findViewById(R.id.rl_pickup);
		pickupAddressLayout = (RelativeLayout) findViewById(R.id.rl_address_pickup);
		couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
		couponDividerView = findViewById(R.id.view_coupon);
		couponPriceText = (TextView) findViewById(R.id.tv_coupon_price);

		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollWrap.setOnRefreshListener(new PetBuyCheckoutScrollListener(this));

		productListView = (ExpandableHeightListView) findViewById(R.id.lv_product);
		productListView.setExpanded(true);

		payButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		expressLayout.setOnClickListener(this);
		expressHintIcon.setOnClickListener(this);
		pickupLayout.setOnClickListener(this);
		pickupAddressLayout.setOnClickListener(this);
		productDescLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		expressHintIcon.setOnClickListener(this);
		identityLayout.setOnClickListener(this);
		expressPriceLayout.setOnClickListener(this);

		// Any exception from creating RouteSearch is swallowed, leaving routeSearch null.
		try {
			routeSearch = new RouteSearch(this);
			routeSearch.setRouteSearchListener(this);
		} catch (Exception e) {
		}

	}

	/**
	 * Requires petInfo to be non-null. Type 1 is the adoption flow (see updateTotal): it forces
	 * pickup and shows the identity row, plus the deposit row when depositType is 0. Other types
	 * hide both delivery rows and fix shipping at 0 with price 0.
	 */
	private void refreshPetInfo() {

		headerLayout.setVisibility(View.VISIBLE);
		// A gender of 1 shows "公" and any other value shows "母", between the pid, species and age
		// text.
		petTitleText.setText("编号 " + petInfo.getPid() + "  " + petInfo.getSpecies_name() + "  " + (petInfo.getGender() == 1 ? "公" : "母") + "  " + petInfo.getAge_desc());

		Glide.with(context).load("http://static.shop.example/" + petInfo.getCover_image()).into(petImage);

		petPriceView.setPrice(petInfo.getSell_price(), 0);
		depositPriceView.setPrice(petInfo.getDeposit_price(), 0);

		if (petInfo.getType() == 1) {
			expressLayout.setVisibility(View.GONE);

			dutyView.setVisibility(View.VISIBLE);
			pickupDesText.setVisibility(View.VISIBLE);
			pickupDesText.setText(pickupDes);
			findViewById(R.id.view_express).setVisibility(View.GONE);

			// selectPickup sets expressType to 1 and hides the address rows unless needAddress is
			// already true.
			selectPickup();

			identityLayout.setVisibility(View.VISIBLE);

			if (depositType == 0)
				depositLayout.setVisibility(View.VISIBLE);

			if (petInfo.getShop_id() > 0) {
				pickupAddressLayout.setVisibility(View.GONE);
				pickupAddressLayout.setVisibility(View.GONE);
				pickupText.setText("到店接猫");
			}

		} else {
			expressLayout.setVisibility(View.GONE);
			pickupLayout.setVisibility(View.GONE);
			findViewById(R.id.view_express).setVisibility(View.GONE);

			findViewById(R.id.view_petbuy).setVisibility(View.GONE);
			findViewById(R.id.view_petbuy_one).setVisibility(View.GONE);

			addressLayout.setVisibility(View.VISIBLE);

			// Setting both values here makes updateTotal add a zero fee and lets the pay-button
			// shipping checks pass without the fee dialog.
			expressType = 0;
			expressPrice = 0;
		}

		// refreshAddress runs last so it can show the address row again after selectPickup hid it,
		// when the cart needs delivery.
		refreshIdentify();
		showCoupon();

		updateTotal();
		refreshAddress();
	}

	private void refreshIdentify() {
		if (identified) {
			identifyText.setText("已通过");
			identifyText.setTextColor(getResources().getColor(R.color.grey));
		} else {
			identifyText.setTextColor(getResources().getColor(R.color.red));
			identifyText.setText("未通过");
		}
	}

	/**
	 * Only shows the coupon row; with no coupon it leaves the row as the layout defines it.
	 */
	private void showCoupon() {
		if (selectedCoupon != null) {
			couponDividerView.setVisibility(View.VISIBLE);
			couponLayout.setVisibility(View.VISIBLE);

			couponPriceText.setText("-¥" + selectedCoupon.getDiscount());
		}
	}

	/**
	 * Builds a new adapter over AppState.cartProducts on each call. It runs at creation and again
	 * after the product screen returns. With a null list nothing is rebound and no total is
	 * recomputed.
	 */
	private void loadProducts() {
		List<ProductInfo> products = AppState.cartProducts;
		if (products != null) {
			productAdapter = new CheckoutProductAdapter(this, products);
			productAdapter.enableMemberPricing();
			productListView.setAdapter(productAdapter);
			productAdapter.notifyDataSetChanged();
			updateTotal();
			refreshAddress();
		}
	}

	/**
	 * Sends the total computed by the last updateTotal. The shipping fee is sent only when
	 * expressType is 0, the address id only when one is chosen, and the coupon fields only when a
	 * coupon is selected.
	 */
	private void submitOrder() {
		showLoading();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "" + petId);
		params.put("deposit_type", "" + depositType);
		params.put("price_total", "" + totalPrice);
		params.put("express_type", "" + expressType);
		params.put("pay_type", "" + payTypeView.getPayType());


		if (expressType == 0){
			params.put("price_express", "" + expressPrice);
		}

		params.put("product_ids", joinProductIds());
		params.put("loc_name", locationName);

		if (AppState.userAddress != null) {
			params.put("aid", "" + AppState.userAddress.getAid());
		}

		if (selectedCoupon != null) {
			params.put("coupon_discount", "" + selectedCoupon.getDiscount());
			params.put("cuid", "" + selectedCoupon.getCuid());
		}

		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.shop.example/API/index.php?r=petBuy/checkout", new OrderRequestCallback(this));
	}

	/**
	 * Checks payment by the order id in orderId, so orderId must hold the created order before
	 * this is called.
	 */
	public void checkPaySuccess() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", "" + orderId);

		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.shop.example/API/index.php?r=petBuy/paySuccessCheck", new PetBuyCheckoutCallback(this));
	}

	/**
	 * Returns early until petInfo exists, so the onCreate and onResume calls do nothing before the
	 * pet loads. Example: a cart of 30 plus a sell price of 2000, shipping of 150 and a coupon of
	 * 20 gives 30 + 2000 + 150 - 20 = 2160.
	 */
	private void updateTotal() {
		if (petInfo == null)
			return;

		totalPrice = CartUtils.calculateTotal(AppState.cartProducts);

		if (petInfo.getType() == 1) { // 认养
			totalPrice += petInfo.getDeposit_price();
		} else {
			totalPrice += petInfo.getSell_price();
		}

		// The > -1 test keeps the unset -1 fee out of the total.
		if (expressType == 0 && expressPrice > -1) {
			totalPrice += expressPrice;
		}

		if (selectedCoupon != null) {
			totalPrice -= selectedCoupon.getDiscount();
		}

		totalPriceView.setTotalPrice(totalPrice, 0);
		// Passes the new total to the pay selector, so the wallet option always reflects the
		// latest total.
		payTypeView.setWalletState(true, totalPrice);
	}

	private void selectPickup() {
		expressIcon.setImageResource(R.drawable.icon_check_normal);
		pickupIcon.setImageResource(R.drawable.icon_check_select);

		expressPriceLayout.setVisibility(View.GONE);
		findViewById(R.id.view_express_price).setVisibility(View.GONE);

		if (!needAddress){
			pickupAddressLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.GONE);
		}
		expressType = 1;
		updateTotal();
	}

	/**
	 * The address text updates whenever an address exists, even before petInfo arrives.
	 */
	private void refreshAddress() {
		if (AppState.userAddress != null) {
			addressText.setText(AppCatalogs.formatAddress(AppState.userAddress));
		}

		// Reset on each call: needAddress becomes true only for a pet with shop_id 0 and a
		// non-empty cart. Otherwise the row is hidden unless shipping is chosen.
		needAddress = false;

		if (petInfo == null) {
			return;
		}

		if (petInfo.getShop_id() == 0 && AppState.cartProducts != null && AppState.cartProducts.size() > 0) {
			addressLayout.setVisibility(View.VISIBLE);
			needAddress = true;
		} else if (expressType != 0) {
			addressLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_PICKUP_POI:
					PoiItem poiItem = AppState.poiItem;
					if (poiItem != null) {
						locationName = poiItem.getTitle();

						// The shop's latitude and longitude come as text; Double.valueOf throws
						// NumberFormatException on text that does not parse.
						LatLonPoint startPoint = new LatLonPoint(Double.valueOf(shopInfo.getLoc_latitude()).doubleValue(), Double.valueOf(
								shopInfo.getLoc_longitude()).doubleValue());

						RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, AppState.poiItem.getLatLonPoint());
						// Queries a driving route from the shop to the chosen POI; the result is
						// delivered to onDriveRouteSearched.
						RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null,
								""
						);
						routeSearch.calculateDriveRouteAsyn(query);
					}
					break;

				case REQUEST_ADDRESS:
					refreshAddress();
					break;

				case REQUEST_PRODUCT_DESC:
					loadProducts();
					break;

				case REQUEST_COUPON:
					// The position indexes couponList, which onClick shares with the coupon screen
					// through AppState.couponList, so both sides use the same order. The default
					// -1 means nothing was picked.
					int couponPosition = data.getIntExtra("position", -1);
					if (couponPosition > -1) {
						selectedCoupon = couponList.get(couponPosition);
						showCoupon();
						updateTotal();
					}
					break;

				case REQUEST_IDENTIFY:
					identified = true;
					refreshIdentify();
					break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.rl_coupon:
				// Passes the same list object, not a copy, so a returned position matches
				// couponList here.
				AppState.couponList = couponList;
				startActivityForResult(new Intent(context, CouponListActivity.class).putExtra("is_from_checkout", true),
						REQUEST_COUPON);
				break;

			case R.id.rl_address_pickup:
				if (shopInfo == null) break;
				Navigator.openShopDetail(context, shopInfo.getSid());
				break;

			case R.id.rl_product_desc:
				startActivityForResult(new Intent(context, PetBuyProductActivity.class).putExtra("pid", petId).putExtra("is_from_checkout", true),
						REQUEST_PRODUCT_DESC);
				break;

			case R.id.rl_pickup:
				// Adoption pets already have pickup forced by refreshPetInfo, so a click changes
				// nothing.
				if (petInfo.getType() == 1)
					return;

				selectPickup();
				break;

			case R.id.rl_address:
				startActivityForResult(new Intent(context, AddressListActivity.class), REQUEST_ADDRESS);
				break;

			case R.id.btn_pay:
				// The checks run in order: address when needed, then identity for adoption; other
				// types need a delivery choice, and shipping needs both an address and an entered
				// fee.
				if (needAddress && AppState.userAddress == null) {
					UiUtil.showToast(context, "请填写地址");
					return;
				}


				if (petInfo.getType() == 1) { // 认养
					if (!identified) {
						UiUtil.showToast(context, "未通过黑名单检测");
						return;
					}
				} else {
					if (expressType == -1) {
						UiUtil.showToast(context, "请选择托运送猫还是上门自提");
						return;
					} else if (expressType == 0) { // 托运送猫
						if (AppState.userAddress == null) {
							UiUtil.showToast(context, "请选择地址");
							return;
						}

						if (expressPrice == -1){
							UiUtil.showToast(context, "请设置托运费用");
							return;
						}
					}
				}

				submitOrder();
				break;

			case R.id.rl_identity:
				startActivityForResult(new Intent(context, AdoptIdentifyActivity.class).putExtra("pid", petId), REQUEST_IDENTIFY);
				break;

			case R.id.rl_express_price:
				// The entered number goes to CheckoutQuantityListener, which receives this
				// activity.
				final EditTextDialog editTextDialog = new EditTextDialog(context, new CheckoutQuantityListener(this));
				editTextDialog.setTitleText("托运价格", 0);
				editTextDialog.setInputHint("填写与猫舍协商的托运价格");
				editTextDialog.setNumericInput();
				editTextDialog.show();
				break;

			case R.id.rl_express:
				expressIcon.setImageResource(R.drawable.icon_check_select);
				pickupIcon.setImageResource(R.drawable.icon_check_normal);
				pickupAddressLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.VISIBLE);
				// Switching to shipping keeps the current expressPrice, so a -1 fee still blocks
				// payment until it is set.
				expressType = 0;
				updateTotal();

				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_petbuy_checkout);
		// initViews must run first because the requests and loadProducts use context and the bound
		// views. loadProducts runs before the pet arrives, so its updateTotal returns early.
		initViews();
		requestCheckoutBefore();
		loadProducts();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared address and the static instance so neither outlives this screen.
		AppState.userAddress = null;
		instance = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Recomputes the total from the cart each time the screen comes back to the front.
		updateTotal();
	}

	private void payByWxpay(Order order) {

		// Stores flow code 1 in AppState before requesting the payment token.
		AppState.payFlowCode = 1;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pay_name", getPayName());
		// The fee sent is the order's price_total from the server, not the local totalPrice.
		params.put("total_fee", "" + order.getPrice_total());
		params.put("trade_no", createTradeNo());

		ApiClient apiClient = new ApiClient(context);
		apiClient.wxpayToken(params, new PetBuyWeixinCallback(this));
	}

	private String getPayName() {
		return "支付领喵费用";
	}

	/**
	 * Only the order id is sent; the amount is not passed from here.
	 */
	private void payByWallet(Order order) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oid", "" + order.getOid());

		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.shop.example/API/index.php?r=petBuy/payByWallet", new PayRequestCallback(this));

	}

	private void payByAlipay(Order order) {

		HashMap<String, String> params = new HashMap<String, String>();

		params.put("pay_name", getPayName());
		params.put("total_fee", "" + order.getPrice_total());
		params.put("trade_no", createTradeNo());

		ApiClient apiClient = new ApiClient(context);
		apiClient.alipayToken(params, new AlipayRequestCallback(this));
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int errorCode) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
	}
}
