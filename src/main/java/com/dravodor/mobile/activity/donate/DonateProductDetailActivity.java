/*
 * Shows the details of one donated product, fetched with the productDetail request for the int
 * extra pid. A ProductDetailCallback holds this activity and receives the response.
 * bindDetailAndShow then fills the views from three fields: product, book and org. bindDetail
 * reads all three with no null check, so each must be set before it is called. Tap handlers open
 * the cart list, open the target organisation's profile, or open a web book search by ISBN. Adding
 * to the cart only shows a toast.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateBook;
import com.dravodor.mobile.bean.DonateOrg;
import com.dravodor.mobile.bean.DonateProduct;

import app.base.BaseActivity;
import app.donate.callback.ProductDetailCallback;
import app.donate.callback.ProductDetailRefreshListener;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DonateProductDetailActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public ImageView coverView;
	public TextView titleView;
	public TextView briefView;
	public TextView priceView;
	public TextView stalenessView;
	public TextView originPriceView;
	public TextView authorView;
	public TextView publisherView;
	public TextView publishDateView;
	public TextView bindingView;
	public TextView donateToView;
	/**
	 * product, book and org are assigned from outside this class and are read together by
	 * bindDetail.
	 */
	public DonateProduct product;
	public DonateBook book;
	public DonateOrg org;
	public TextView scoreView;
	/**
	 * Taken from the pid extra, and 0 when the extra is missing.
	 */
	public int productId;
	public TextView pageTitleView;
	/**
	 * The initial empty list is replaced in initViews by the list held by the ActivityUtils
	 * singleton.
	 */
	public List<DonateProduct> cartProducts = new ArrayList<>();
	public PullToRefreshScrollView scrollWrap;
	
	/**
	 * A static wrapper so refresh code can repeat the private productDetail request.
	 */
	public static void reloadDetail(DonateProductDetailActivity activity) {
		activity.fetchDetail();
	}
	
	/**
	 * A static wrapper that runs the private bind step after product, book and org have been
	 * stored.
	 */
	public static void bindDetailAndShow(DonateProductDetailActivity activity) {
		activity.bindDetail();
	}
	
	private void fetchDetail() {
		HashMap<String, String> params = new HashMap<>();
		// productId 12 goes out as pid "12".
		params.put("pid", "" + productId);
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/productDetail", new ProductDetailCallback(this));
	}
	
	private void initViews() {
		context = this;
		productId = getIntent().getIntExtra("pid", 0);
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new ProductDetailRefreshListener(this));
		
		pageTitleView = (TextView) findViewById(R.id.tv_page_title);
		cartProducts = ActivityUtils.getInstance().getCartProducts();
		
		coverView = (ImageView) findViewById(R.id.iv_cover);
		titleView = (TextView) findViewById(R.id.tv_title);
		briefView = (TextView) findViewById(R.id.tv_brief);
		priceView = (TextView) findViewById(R.id.tv_price);
		
		stalenessView = (TextView) findViewById(R.id.tv_staleness);
		originPriceView = (TextView) findViewById(R.id.tv_price_origin);
		authorView = (TextView) findViewById(R.id.tv_author);
		publisherView = (TextView) findViewById(R.id.tv_publisher);
		publishDateView = (TextView) findViewById(R.id.tv_publish_date);
		
		bindingView  = (TextView) findViewById(R.id.tv_binding);
		scoreView = (TextView) findViewById(R.id.tv_score);
		donateToView  = (TextView) findViewById(R.id.tv_donate_to);
		
		findViewById(R.id.btn_add_cart).setOnClickListener(this);
		findViewById(R.id.rl_cart).setOnClickListener(this);
		findViewById(R.id.rl_project).setOnClickListener(this);
		findViewById(R.id.rl_score).setOnClickListener(this);
	}
	
	private void bindDetail() {
		pageTitleView.setText(product.getName());
		// Loads the raw full image URL, not a thumbnail, into the plain image view.
		Glide.with(context).load(ImageUrls.rawImageUrl(product.getCover_image())).into(coverView);
		
		titleView.setText(product.getName());
		briefView.setText(book.getGist());
		// The price gets a yuan sign in front, so a price of 15 shows "￥15".
		priceView.setText("￥" + product.getPrice());
		// Staleness codes 1, 2 and 3 map to three condition labels, for example 2 shows "良好". Any
		// other code leaves the view's earlier text unchanged.
		if (product.getStaleness() == 1) {
			stalenessView.setText("全新");
		} else if (product.getStaleness() == 2) {
			stalenessView.setText("良好");
		} else if (product.getStaleness() == 3) {
			stalenessView.setText("中等");
		}

		originPriceView.setText("￥" + product.getPrice_origin());
		authorView.setText(book.getAuthor());
		publisherView.setText(book.getPublisher());
		publishDateView.setText(book.getPubdate());
		bindingView.setText(book.getBinding());
		// The score is shown after a fixed label, with a space between them.
		scoreView.setText("豆瓣评分 " + product.getScore());
		donateToView.setText(org.getName());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_product_detail);
		initViews();
		fetchDetail();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_cart:
			UiUtil.showToast(context, "功能内测中即将开放");
			break;
		case R.id.rl_cart:
			// This opens the cart list even before any detail has loaded.
			context.startActivity(new Intent(context, DonateCartListActivity.class));
			break;
		case R.id.rl_project:
			// Until the detail response has set product, a tap on the project row does nothing.
			if (product == null) {
				break;
			}
			// The product's donate_to_id is passed as the "oid" extra, which is the key
			// DonateOrgProfileActivity reads.
			context.startActivity(new Intent(context, DonateOrgProfileActivity.class).putExtra("oid", product.getDonate_to_id()));
			break;
		case R.id.rl_score:
			// If book has not been set yet, the score row does nothing.
			if (book == null) {
				break;
			}
			// Opens an in-app web page titled with the book title, with the book's ISBN placed in
			// the search query.
			Navigator.openWebPage(context, book.getTitle(), 
					"https://search.douban.com/book/subject_search?search_text=" + book.getIsbn() + "&cat=1001");
			break;
		default:
			break;
		}
	}

	private void initData() {}
}
