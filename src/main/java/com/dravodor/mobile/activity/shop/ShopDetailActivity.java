/*
 * Shows one shop's detail page: it reads the shop id from the launching intent, posts it to the
 * shop detail endpoint, and leaves ShopDetailCallback to store the result in shop and nodes and
 * then call invokeBindData. bindData then loads the cover image, builds a fresh
 * ProductDetailAdapter over nodes and fills the text views. ShopDetailScrollListener handles
 * pull-to-refresh on the scroll container. A touch listener on the inner scroll view switches
 * between two header layouts as the page scrolls. Tapping the address row opens a map for the shop
 * once its data has arrived.
 */
package com.dravodor.mobile.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.ProductDetailAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.base.BaseActivity;
import app.shop.callback.ShopDetailCallback;
import app.shop.callback.ShopDetailScrollListener;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物店详情
 *
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Detail rows shown in the list; bindData passes this list to a new ProductDetailAdapter on
	 * every bind.
	 */
	public List<NodeDetail> nodes = new ArrayList<>();
	public ExpandableHeightListView listView; // 详情列表
	public PullToRefreshScrollView scrollWrap; // 刷新容器
	public ProductDetailAdapter adapter; // 详情适配器
	public Context context;
	/**
	 * Stays 0 when the intent has no "sid" extra, because 0 is the default given to getIntExtra.
	 */
	public int shopId = 0;
	public TextView tvPageTitle;
	public TextView tvName;
	public TextView tvAddressBlock;
	public TextView tvAddress;
	public RelativeLayout rlAddress;
	public TextView tvOpenTime;
	public RelativeLayout rlHeader;
	public RelativeLayout rlBackSim;
	/**
	 * Records which header is showing: true means rlBackSim is visible and rlHeader is gone.
	 * ScrollToggleListener flips it so each layout change runs once per threshold crossing, not on
	 * every move event.
	 */
	public boolean compactMode = true;
	public ImageView ivCover;
	/**
	 * Null until the detail callback assigns it; bindData reads it without a null check, while
	 * onClick checks it first.
	 */
	public ShopInfo shop;

	// 供回调类调用
	public static void invokeBindData(ShopDetailActivity activity) {
		activity.bindData();
	}

	private void loadDetail() {
		HashMap<String, String> params = new HashMap<>();
		// The id is sent as its decimal string, so shop 42 becomes "42".
		params.put("sid", shopId + "");
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=shop/detail", new ShopDetailCallback(this));
	}

	private void initViews() {
		context = this;
		ActivityUtils.init(this);
		shopId = getIntent().getIntExtra("sid", 0);
		if (shopId == 0) {
			UiUtil.showToast(context, "参数错误");
			finish();
		}

		ivCover = (ImageView) findViewById(R.id.iv_cover);
		tvPageTitle = (TextView)findViewById(R.id.tv_page_title);
		tvName = (TextView)findViewById(R.id.tv_name);
		tvAddress = (TextView)findViewById(R.id.tv_address);
		rlAddress = (RelativeLayout)findViewById(R.id.rl_address);
		rlBackSim = (RelativeLayout)findViewById(R.id.rl_back_sim);
		tvOpenTime = (TextView)findViewById(R.id.tv_open_time);
		tvAddressBlock = (TextView)findViewById(R.id.tv_address_block);

		UiUtil.setViewHeightRatio(context, ivCover, 1, 0.75);

		rlHeader = (RelativeLayout)findViewById(R.id.rl_header);

		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		rlAddress.setOnClickListener(this);

		// Attached to the scroll view's inner view so that getScrollY in the listener measures how
		// far the content has scrolled.
		scrollWrap.getRefreshableView().setOnTouchListener(new ScrollToggleListener());

		listView = (ExpandableHeightListView) findViewById(R.id.lv_pet_detail);
		listView.setExpanded(true);
		scrollWrap.setOnRefreshListener(new ShopDetailScrollListener(this));
	}

	private void bindData() {
		com.bumptech.glide.Glide.with(context).load(ImageUrls.normalImageUrl(shop.getCover_image())).into(ivCover);
		rlHeader.setFocusable(true);
		rlHeader.setFocusableInTouchMode(true);
		rlHeader.requestFocus();
		// A new adapter is built on each bind, so a refresh that calls bindData again replaces the
		// old adapter instead of updating it.
		adapter = new ProductDetailAdapter(context, nodes, this);
		listView.setAdapter(adapter);

		tvPageTitle.setText(shop.getName());
		tvName.setText(shop.getName());
		tvAddressBlock.setText(shop.getAddress_block());
		tvAddress.setText(shop.getAddress());
		tvOpenTime.setText(shop.getOpen_time());
	}

    /**
     * Compares the scroll offset with a 200dp threshold on each ACTION_MOVE and shows one of the
     * two header layouts; other actions change nothing.
     */
    private class ScrollToggleListener implements View.OnTouchListener{
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int scrollY = v.getScrollY();
                    // The threshold is measured in pixels. Where DensityUtil gives 3px per dp it
                    // is 600, so a scrollY of 650 shows rlHeader and hides rlBackSim, and
                    // scrolling back to 100 reverses that.
                    final int shortHeight = DensityUtil.dpToPx(context, 200f);
                    if(scrollY < shortHeight) {
                        if(!compactMode) {
                            rlHeader.setVisibility(View.GONE);
                            rlBackSim.setVisibility(View.VISIBLE);
                            compactMode = true;
                        }
                    } else {
                        if(compactMode) {
                            rlHeader.setVisibility(View.VISIBLE);
                            rlBackSim.setVisibility(View.GONE);
                            compactMode = false;
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls and
            // pull-to-refresh still works.
            return false;
        }
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_address :
				if (shop == null) {
					break;
				}
				// Passes longitude before latitude, in the order the openMapShow call takes them.
				Navigator.openMapShow(context, shop.getName(), shop.getLoc_longitude(), shop.getLoc_latitude());
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_detail);
		initViews();
		loadDetail();
	}

}
