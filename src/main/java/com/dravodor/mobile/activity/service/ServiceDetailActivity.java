/*
 * Shows one service's detail page. onCreate reads type, sid and an optional city code from the
 * launching intent, wires the views, then posts a detail request whose ServiceDetailCallback is
 * handed the activity. The fields serviceInfo, the three lists and shareBean are public so they
 * can be set from outside before fillViews renders the name, price, lists and banner. A touch
 * listener on the scroll view swaps between an overlay back/share bar and a solid header as the
 * page scrolls past 200dp, and changes the status bar to match. The buy button opens the hospital
 * list for types 9, 10 and 11, or a purchase popup over the option list for other types.
 */
package com.dravodor.mobile.activity.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.hospital.ServiceHospitalListActivity;
import com.dravodor.mobile.activity.shop.ShopIndexActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ServiceAttention;
import com.dravodor.mobile.bean.ServiceInfo;
import com.dravodor.mobile.bean.ServiceOption;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.youth.banner.Banner;

import app.base.BaseActivity;
import app.service.booking.ServiceDetailCallback;
import app.service.booking.PhotoClickListener;
import app.service.booking.OptionSelectListener;
import app.service.booking.PopupDismissListener;
import app.service.booking.DetailScrollListener;
import app.adapter.ServiceAttentionAdapter;
import app.adapter.ServiceOptionAdapter;
import app.adapter.NodeDetailAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.main.client.common.ShareHelper;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.DensityUtil;
import app.util.UiUtil;
import app.ui.dialog.KefuDialog;
import app.consult.share.ServicePurchasePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity implements View.OnClickListener {

	public Context context;
	/**
	 * Read from the "type" extra in initViews and 0 when that extra is absent; values 9, 10 and 11
	 * switch the buy button to the hospital selection flow.
	 */
	public int type = 0;//类型
	public int sid = 0;//服务ID
	public String cityCode;//城市代码

	/**
	 * The three lists start empty and are handed to their adapters in fillViews.
	 */
	public List<NodeDetail> nodeDetails = new ArrayList<NodeDetail>();//服务介绍
	public List<ServiceAttention> attentions = new ArrayList<ServiceAttention>();//注意事项
	public List<ServiceOption> serviceOptions=new ArrayList<ServiceOption>();//服务选项
	public ServiceInfo serviceInfo;//服务信息
	public PullToRefreshScrollView refreshScrollView;//下拉刷新
	public Banner banner;//轮播图

	/**
	 * True while the overlay back and share buttons are shown and the solid header is hidden; the
	 * scroll listener flips it only when the scroll position crosses the threshold, so the views
	 * are not reset on every move event.
	 */
	public boolean titleBarShown=true; //默认显示沉浸式标题栏

	public RelativeLayout headerLayout;//顶部标题栏
	public RelativeLayout shopLayout;//跳转店铺
	public RelativeLayout backLayout;//沉浸式返回
	public RelativeLayout shareLayout;//沉浸式分享
	public ImageView shareIcon;//沉浸式分享按钮
	public LinearLayout serviceLayout;//客服
	public TextView pageTitleView;//页面标题
	public TextView nameView;//服务名称
	public TextView sellNumView;//已售
	public TextView priceView;//价格
	public TextView buyButton;//购买按钮

	public NodeDetailAdapter petDetailAdapter;
	public ServiceAttentionAdapter attentionAdapter;
	public ServiceOptionAdapter priceAdapter;
	public ExpandableHeightListView petDetailList;
	public ExpandableHeightListView attentionList;
	public ExpandableHeightListView priceList;

	/**
	 * Stays null until set from outside the class, and sharing is skipped while it is null.
	 */
	public ShareBean shareBean;//分享
	public String coverImages;//轮播源


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_detail);
		initViews();
        // Runs after initViews because the request parameters use the type, sid and cityCode that
        // initViews reads from the intent.
        loadDetail();
	}

	/**
	 * These public static wrappers let code outside the class that holds only the activity run the
	 * private loadDetail, fillViews and setStatusBarStyle.
	 */
	public static void loadDetail(ServiceDetailActivity activity) {
		activity.loadDetail();
	}

	public static void fillViews(ServiceDetailActivity activity) {
		activity.fillViews();
	}

	public static void setStatusBarStyle(ServiceDetailActivity activity, boolean tag) {
		activity.setStatusBarStyle(tag);
	}

	/**
	 * 加载详细信息
	 */
	private void loadDetail() {

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", type + "");
		params.put("sid",sid + "");
		// city_code is sent only when the extra was present and non-empty; otherwise the request
		// carries just type and sid.
		if(cityCode!=null && !cityCode.equals("")) params.put("city_code", cityCode + "");
		new ApiClient(context).postUrl(params, "http://www.app-host.example/API/index.php?r=service/detail", new ServiceDetailCallback(this));

	}

	private void initViews() {

		context=this;
		ActivityUtils.init(this);

		type=getIntent().getIntExtra("type",0);
		sid=getIntent().getIntExtra("sid",0);
		cityCode=getIntent().getStringExtra("city_code");
		// The page is rejected only when type and sid are both missing or zero; either one alone
		// is enough to continue.
		if(type==0 && sid==0){
			UiUtil.showToast(context,"参数错误");
			finish();
		}

		//初始化控件
		backLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
		shareLayout = (RelativeLayout) findViewById(R.id.ll_share_sim);
		shareIcon = (ImageView) findViewById(R.id.iv_share);
		banner = (Banner) findViewById(R.id.wg_banner);
        pageTitleView = (TextView) findViewById(R.id.tv_page_title);
        nameView = (TextView) findViewById(R.id.tv_name);
        sellNumView = (TextView) findViewById(R.id.tv_sell_num);
        priceView = (TextView) findViewById(R.id.tv_price);
        buyButton = (TextView) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);

		//设置宽高比例
		UiUtil.setViewHeightRatio(context, banner, 1, 1.0);

		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);//可下拉刷新布局
		shopLayout = (RelativeLayout) findViewById(R.id.rl_shop);
		shopLayout.setOnClickListener(this);
		serviceLayout = (LinearLayout) findViewById(R.id.ll_kefu);
		serviceLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		shareIcon.setOnClickListener(this);

		// The listener goes on the inner scrollable view, because its getScrollY is the value the
		// threshold test reads.
		refreshScrollView.getRefreshableView().setOnTouchListener(new ScrollTouchListener());

		petDetailList = (ExpandableHeightListView) findViewById(R.id.lv_pet_detail);//服务介绍
		petDetailList.setExpanded(true);
		priceList = (ExpandableHeightListView) findViewById(R.id.lv_price);//服务选项
		priceList.setExpanded(true);
		attentionList = (ExpandableHeightListView) findViewById(R.id.lv_attention);//注意事项
		attentionList.setExpanded(true);
		refreshScrollView.setOnRefreshListener(new DetailScrollListener(this));

        // Types 9, 10 and 11 use hospital selection instead of a direct purchase, which matches
        // the branch in onClick.
        if(type==9 || type==10 || type==11){
            buyButton.setText("选择医院");
        }

		//设置状态栏颜色
		setStatusBarStyle(false);

	}

    /**
	 * 滚动时沉浸式标题栏显示、隐藏
	 */
	private class ScrollTouchListener implements View.OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_MOVE:
					// 200dp is converted to pixels for the device, so the switch happens at the
					// same visual depth on any screen density.
					if (v.getScrollY() < DensityUtil.dpToPx(context,200)) {
						if (!titleBarShown) {
							headerLayout.setVisibility(View.GONE);
							backLayout.setVisibility(View.VISIBLE);
							shareLayout.setVisibility(View.VISIBLE);
							titleBarShown = true;
							setStatusBarStyle(false);
						}
					} else {
						if (titleBarShown) {
							headerLayout.setVisibility(View.VISIBLE);
							backLayout.setVisibility(View.GONE);
							shareLayout.setVisibility(View.GONE);
							titleBarShown = false;
							setStatusBarStyle(true);
						}
					}
					break;
			}
			// Returning false leaves the event unconsumed, so the scroll view still scrolls and
			// can still pull to refresh.
			return false;
		}
	}

	/**
	 * 填充控件
	 */
	private void fillViews() {

	    // serviceInfo must be set before this runs. Status 1 disables clicks on the buy button,
	    // greys it out and replaces its label.
	    if(serviceInfo.getStatus()==1){
	        buyButton.setClickable(false);
	        buyButton.setText("此服务已暂停");
	        buyButton.setBackgroundColor(getResources().getColor(R.color.grey_more));
        }

		nameView.setText(serviceInfo.getName());//名称
		sellNumView.setText("已售 "+serviceInfo.getSell_num());//已售
		priceView.setText(serviceInfo.getPrice_des());//价格

		// Giving the top back view focus before the adapters are attached keeps the scroll view at
		// the top, instead of letting it jump to a list that takes focus when it is filled.
		backLayout.setFocusable(true);//获取焦点
		backLayout.setFocusableInTouchMode(true);
		backLayout.requestFocus();

		//服务详情
		petDetailAdapter = new NodeDetailAdapter(context,nodeDetails,(Activity) context);
		petDetailList.setAdapter(petDetailAdapter);

		//注意事项
		attentionAdapter = new ServiceAttentionAdapter(context,attentions);
		attentionList.setAdapter(attentionAdapter);

		//服务选项
		priceAdapter = new ServiceOptionAdapter(context,serviceOptions);
		priceList.setAdapter(priceAdapter);

		//顶部轮播
		setupBanner();

	}

	private void setupBanner() {

		coverImages=serviceInfo.getCover_image();
		// The cover image comes first, and any carousel images are appended after a comma. For
		// example, cover "a.jpg" with carousel "b.jpg,c.jpg" gives "a.jpg,b.jpg,c.jpg", which
		// splits into three banner entries, each mapped through ImageUrls.normalImageUrl.
		if(!StringUtil.isEmpty(serviceInfo.getCarousel_image())) coverImages+=","+serviceInfo.getCarousel_image();
		String[] images = coverImages.split(",");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < images.length; i++) {
			list.add(ImageUrls.normalImageUrl(images[i]));
		}
		banner.setImages(list);
		banner.setVisibility(View.VISIBLE);
		banner.setImageLoader(new BannerImageLoader());
		// The banner plays on its own, advancing every 2000 ms.
		banner.setDelayTime(2000);
		banner.isAutoPlay(true);
		banner.start();
		banner.setOnBannerClickListener(new PhotoClickListener(this));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.btn_buy:
                // These types go to hospital selection without needing serviceInfo. Other types do
                // nothing until serviceInfo has been set, so the popup always has data.
                if(type==9 || type==10 || type==11) { //前往选择医院
                    startActivity(new Intent(context, ServiceHospitalListActivity.class));
                }else if(serviceInfo!=null){
                    showBuyPopup();
                }
				break;
			case R.id.ll_share_sim://分享
			case R.id.iv_share:
				if(shareBean!=null) new ShareHelper(this,shareBean).share();
				break;
			case R.id.ll_kefu://客服
				new KefuDialog(context).show();
				break;
			case R.id.rl_shop://跳转店铺
				// The shop page receives the city code of the loaded service, not the one from the
				// launching intent.
				if(serviceInfo!=null) startActivity(new Intent(context,ShopIndexActivity.class).putExtra("city_code",serviceInfo.getCity_code()));
				break;

		}

	}

	/**
	 * 可弹出服务选择层
	 */
	private void showBuyPopup() {

		// The popup receives the loaded serviceInfo and the same option list shown on the page,
		// plus an OptionSelectListener that holds the activity.
		PopupWindow popupWindow = new ServicePurchasePopup(context, serviceInfo, serviceOptions, new OptionSelectListener(this));//初始化
		// A non-null background is what lets setOutsideTouchable and the back key dismiss a
		// PopupWindow on older Android versions; combined with focusable, a tap outside the popup
		// closes it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.DialogCartUp);
		popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.BOTTOM, 0, 0);
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// Dims the activity window to half opacity behind the popup; the dismiss listener is
		// handed the activity for when the popup closes.
		UiUtil.setWindowAlpha(0.5f,context);

	}

	/**
	 * 设置状态栏的颜色
	 */
	private void setStatusBarStyle(boolean tag) {

		// true gives the white bar used with the solid header; false gives the dark bar used while
		// the overlay buttons sit over the banner.
		if (tag) {//背景白色
			UiUtil.setStatusBar(this, "#FFFFFF", true);
		}else{//默认背景深色
			UiUtil.setStatusBar(this, "#444444", false);
		}

	}

}
