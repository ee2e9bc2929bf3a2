/*
 * Shows one mall product, chosen by the "pid" intent extra. onCreate wires the views and posts a
 * product-info request, and ProductDetailCallback fills the public fields (productInfo, options,
 * colors, productParam, specs, nodes, isCollected) before calling back into bindProductViews
 * through the static call* helpers. The buy and pay buttons open an option popup whose listener
 * returns through callApplyOptionSelection, which either hands the product to checkout via
 * AppState or merges it into the saved cart list. Products of type 1 go through the attachment
 * screen first, and onActivityResult adds them to the cart when it returns OK. A touch listener
 * swaps a compact back/share bar for a full header once the page scrolls past 200dp.
 */
package com.dravodor.mobile.activity.mall;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.UMShareAPI;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ProductColor;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.ProductOption;
import com.dravodor.mobile.bean.ProductParam;
import com.dravodor.mobile.bean.ProductSpec;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.price.MemberPriceLargeView;
import com.youth.banner.Banner;

import app.base.BaseActivity;
import app.mall.callback.ProductDetailRefreshListener;
import app.mall.callback.ProductDetailCallback;
import app.mall.callback.PhotoPreviewListener;
import app.mall.callback.ProductOptionSelectListener;
import app.mall.callback.ProductDetailDismissListener;
import app.mall.callback.ProductPeriodCallback;
import app.mall.callback.ProductCollectCallback;
import app.adapter.ProductDetailAdapter;
import app.adapter.ProductSpecAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.common.BannerImageLoader;
import app.manager.ActivityUtils;
import app.util.CartUtils;
import app.util.DensityUtil;
import app.util.Navigator;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.KefuDialog;
import app.consult.share.SharePopupWindow;
import app.consult.share.ProductCartPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult only treats a result as a finished attachment when it carries both this
     * request code and RESULT_OK.
     */
    public static final int ATTACH_REQUEST_CODE = 1001;
    public Context context;
    public RelativeLayout headerLayout, backLayout, shareLayout;
    public TextView pageTitleText;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView specListView;
    public ProductSpecAdapter specAdapter;
    public ExpandableHeightListView detailListView;
    public ProductDetailAdapter detailAdapter;
    public Banner banner;
    public TextView nameText, sellNumText;
    public MemberPriceLargeView memberPriceView;
    public String coverImages;
    /**
     * setupBanner replaces this with a fixed-size Arrays.asList view over the raw split strings,
     * while the banner itself gets the ImageUrls-normalized copies.
     */
    public List<String> photoUrls = new ArrayList<>();
    public RelativeLayout cartLayout;
    public RelativeLayout bottomLayout;
    public TextView cartMsgText;
    public TextView payButton;
    public TextView buyButton;
    public LinearLayout kefuLayout, collectLayout;
    public ImageView collectImage, shareImage;
    /**
     * Read from the "pid" extra in initViews, where 0 means the extra was missing. It is sent as
     * "pid" or "node_id" in every request this class makes.
     */
    public int productId = 0;
    public ProductInfo productInfo;
    public List<ProductOption> options = new ArrayList<>();
    public List<ProductColor> colors = new ArrayList<>();
    /**
     * Replaced in initViews by the list from ActivityUtils. addToCart mutates it and saves it
     * back, and updateCartBadge sums it for the badge.
     */
    public List<ProductInfo> cartProducts = new ArrayList<>();
    public ProductParam productParam;
    public ShareBean shareBean;
    /**
     * Selects the delete or create endpoint in toggleCollect and the icon in updateCollectIcon. No
     * method in this class assigns it, so the callbacks set it through this public field.
     */
    public boolean isCollected = false;
    public List<ProductSpec> specs = new ArrayList<>();
    public List<NodeDetail> nodes = new ArrayList<>();
    /**
     * True while the compact back/share bar is showing. ScrollTouchListener changes views and
     * status bar only when this flag disagrees with the scroll position, so each 200dp crossing
     * applies the change once.
     */
    public boolean isSimpleBarShown = true;

    // 全局变量, 方便自身与其他使用
    public static ProductDetailActivity currentInstance;

    // 供回调类调用
    public static void callFetchProductInfo(ProductDetailActivity activity) {
        // These static helpers let callback classes in other packages reach the private methods
        // below on a given activity instance.
        activity.fetchProductInfo();
    }

    public static void callBindProductViews(ProductDetailActivity activity) {
        activity.bindProductViews();
    }

    public static void callUpdateCollectIcon(ProductDetailActivity activity) {
        activity.updateCollectIcon();
    }


    /**
     * The request always sends type "0". Because the endpoint depends on the current flag, a
     * second tap before the response updates isCollected posts the same action again.
     */
    private void toggleCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("node_id", productId + "");
        map.put("type", "0");
        String targetUrl = isCollected ? "http://www.mall.example/API/index.php?r=collect/delete"
                : "http://www.mall.example/API/index.php?r=collect/create";
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(map, targetUrl, new ProductCollectCallback(this));
    }

    /**
     * 获得商品详情数据
     */
    private void fetchProductInfo() {
        // Sends only pid. Everything shown on the page arrives through ProductDetailCallback,
        // which holds this activity; a repeat call through callFetchProductInfo reloads by the
        // same path.
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", productId + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(map, "http://www.mall.example/API/index.php?r=product/info", new ProductDetailCallback(ProductDetailActivity.this));
    }


    private void initViews() {
        // Must come first because every view and adapter set up below takes this context, and
        // currentInstance is set here so other code can reach the activity from the start.
        context = ProductDetailActivity.this;
        currentInstance = ProductDetailActivity.this;
        ActivityUtils.init(ProductDetailActivity.this);
        backLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        shareLayout = (RelativeLayout) findViewById(R.id.ll_share_sim);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        collectImage = (ImageView) findViewById(R.id.iv_collect);
        collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);
        cartMsgText = (TextView) findViewById(R.id.tv_cart_msg);
        nameText = (TextView) findViewById(R.id.tv_name);
        sellNumText = (TextView) findViewById(R.id.tv_sell_num);
        memberPriceView = (MemberPriceLargeView) findViewById(R.id.mp_price);
        banner = (Banner) findViewById(R.id.wg_banner);
        // 设置宽和高保持1:1 的关系
        UiUtil.setViewHeightRatio(context, banner, 1, 1.0);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        kefuLayout = (LinearLayout) findViewById(R.id.ll_kefu);
        // 获得从上个页面传递的 pid 参数
        productId = getIntent().getIntExtra("pid", 0);
        if (productId == 0) {
            UiUtil.showToast(context, "参数错误");
            finish();
        }
        // From here on cartProducts is the list from ActivityUtils, so the badge and addToCart
        // work on the saved cart and not on the empty list from the field initializer.
        cartProducts = ActivityUtils.getInstance().getCartList();
        buyButton = (TextView) findViewById(R.id.btn_buy);
        payButton = (TextView) findViewById(R.id.btn_pay);
        buyButton.setOnClickListener(ProductDetailActivity.this);
        payButton.setOnClickListener(ProductDetailActivity.this);
        cartLayout.setOnClickListener(ProductDetailActivity.this);
        kefuLayout.setOnClickListener(ProductDetailActivity.this);
        collectLayout.setOnClickListener(ProductDetailActivity.this);
        shareLayout.setOnClickListener(ProductDetailActivity.this);
        shareImage.setOnClickListener(ProductDetailActivity.this);
        // 下拉刷新
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new ProductDetailRefreshListener(ProductDetailActivity.this));
        pageTitleText = (TextView) findViewById(R.id.tv_page_title);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        // 监听 scrollView 的滚动
        scrollView.getRefreshableView().setOnTouchListener(new ScrollTouchListener());
        // 商品参数
        specListView = (ExpandableHeightListView) findViewById(R.id.lv_spec);
        specListView.setExpanded(true);
        // Both adapters are built over the same specs and nodes list objects. A callback must fill
        // those lists in place rather than reassign the fields, or the notifyDataSetChanged calls
        // in bindProductViews will show nothing new.
        specAdapter = new ProductSpecAdapter(context, specs);
        specListView.setAdapter(specAdapter);
        // 商品详情
        detailAdapter = new ProductDetailAdapter(context, nodes, ProductDetailActivity.this);
        detailListView = (ExpandableHeightListView) findViewById(R.id.lv_detail);
        detailListView.setExpanded(true);
        detailListView.setAdapter(detailAdapter);
        // 设置状态栏颜色
        setStatusBarStyle(false);
    }


    /**
     * 跳转到商品附件页面
     */
    private void openAttachActivity() {
        // Opens the attachment screen in edit mode with attach_id 0. The returned request code
        // lets onActivityResult add the product to the cart afterwards.
        startActivityForResult(new Intent(context, ProductAttachActivity.class)
                .putExtra("pid", productId)
                .putExtra("attach_id", 0)
                .putExtra("is_edit", true), ATTACH_REQUEST_CODE);
    }

    /**
     * 不同情况下显示的购买按钮情况
     */
    private void updateBuyButtons() {
        // Order matters: status 1 wins over stock 0, which wins over type. For example, status 0,
        // stock 0, type 2 shows "sold out" and hides pay. Only the status 1 branch forces
        // buyButton visible, while types 2 and 3 hide it in favour of pay.
        if (productInfo.getStatus() == 1) {
            buyButton.setText("商品已下架");
            buyButton.setClickable(false);
            buyButton.setBackgroundResource(R.drawable.btn_product_out);
            payButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
        } else if (productInfo.getStock() == 0) {
            buyButton.setText("商品已售完");
            buyButton.setClickable(false);
            buyButton.setBackgroundResource(R.drawable.btn_product_out);
            payButton.setVisibility(View.GONE);
        } else if (productInfo.getType() == 1) {
            buyButton.setText("提交素材");
            payButton.setVisibility(View.GONE);
        } else if (productInfo.getType() == 2) {
            buyButton.setVisibility(View.GONE);
            payButton.setVisibility(View.VISIBLE);
        } else if (productInfo.getType() == 3) {
            buyButton.setVisibility(View.GONE);
            payButton.setVisibility(View.VISIBLE);
        } else {
            buyButton.setText("加入购物车");
            payButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示分享弹窗
     */
    private void showSharePopup() {
        // 这里要获得最外层的 容器Layout
        RelativeLayout parent = (RelativeLayout) ProductDetailActivity.this.findViewById(R.id.rl_container);
        // Clipping is turned off so the popup may extend past the screen edges when shown at the
        // top of the outermost container.
        SharePopupWindow popupWindow = new SharePopupWindow(context);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(parent, Gravity.TOP, 0,
                0);
        popupWindow.showProduct(productInfo);
    }


    /**
     * 设置并显示 Banner
     */
    private void setupBanner() {
        // 判断轮播图是否存在
        coverImages = productInfo.getCover_image();
        if (!StringUtil.isEmpty(productInfo.getCarousel_image())) {
            coverImages += "," + productInfo.getCarousel_image();
        }
        // 按逗号拆分图片地址
        String[] images = coverImages.split(",");
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            urlList.add(ImageUrls.normalImageUrl(images[i]));
        }
        // 配置图片数据
        photoUrls = Arrays.asList(images);
        // The images, loader, delay and autoplay are all set before start(), which begins showing
        // the pages.
        banner.setImages(urlList);
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new BannerImageLoader());
        // 设置轮播时间间隔
        banner.setDelayTime(2000);
        // 设置循环轮播
        banner.isAutoPlay(true);
        // 开始执行
        banner.start();
        // 图片点击监听
        banner.setOnBannerClickListener(new PhotoPreviewListener(ProductDetailActivity.this));
    }

    // 更新购物车图标数据
    private void updateCartBadge() {
        // The badge shows CartUtils.totalCount over the list rather than the number of entries,
        // and it is hidden entirely when the cart is empty.
        if (cartProducts.size() > 0) {
            cartMsgText.setVisibility(View.VISIBLE);
            // 显示购物车数量
            cartMsgText.setText(CartUtils.totalCount(cartProducts) + "");
        } else {
            cartMsgText.setVisibility(View.GONE);
        }
    }


    private void updateCollectIcon() {
        if (isCollected) {
            collectImage.setImageResource(R.drawable.icon_btn_collect_select);
        } else {
            collectImage.setImageResource(R.drawable.icon_btn_collect);
        }
    }

    /**
     * 绑定视图
     */
    private void bindProductViews() {
        // 初始化焦点
        backLayout.setFocusable(true);
        backLayout.setFocusableInTouchMode(true);
        backLayout.requestFocus();
        // 商品基础信息
        nameText.setText(productInfo.getName());
        sellNumText.setText("已售 " + productInfo.getSell_num());
        // 设置价格
        memberPriceView.setPrice(productInfo.getPrice(), productInfo.getPrice_member());
        // 底部布局
        bottomLayout.setVisibility(View.VISIBLE);
        // 商品参数
        specAdapter.notifyDataSetChanged();
        detailAdapter.notifyDataSetChanged();
        // 收藏icon
        updateCollectIcon();
        // 轮播图
        setupBanner();
        // 购买按钮
        updateBuyButtons();
    }


    /**
     * 处理分享回调及附件页面的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first so share flows can finish. Only then is the
        // attachment result checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ATTACH_REQUEST_CODE) {
            // Takes the attachment id from AppState.productAttachment and adds a single unit to
            // the cart.
            productInfo.setAttach_id(AppState.productAttachment.getAid());
            addToCart(productInfo, 1);
            UiUtil.showToast(context, "已添加至购物车");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 添加购物车 或 提交附件
            case R.id.btn_buy:
                // Buy and cart require login. Pay, share, collect and customer service do not
                // check it here.
                if (!YMApplication.getInstance().isLoggedIn()) {
                    Navigator.openLoginOrRegInfo(context);
                    return;
                }
                if (productInfo.getType() == 1) {
                    // 此处因为要提交附件 跳转页面
                    openAttachActivity();
                } else {
                    // false puts the popup in add-to-cart mode, and the flag comes back unchanged
                    // in applyOptionSelection.
                    showOptionDialog(false);
                }
                break;
            // 立即购买
            case R.id.btn_pay:
                showOptionDialog(true);
                break;
            // 分享
            case R.id.ll_share_sim:
            case R.id.iv_share:
                showSharePopup();
                break;
            // 收藏
            case R.id.ll_collect:
                toggleCollect();
                break;
            // 联系客服
            case R.id.ll_kefu:
                KefuDialog kefuDialog = new KefuDialog(ProductDetailActivity.this.context);
                kefuDialog.show();
                break;
            // 购物车
            case R.id.rl_cart:
                if (!YMApplication.getInstance().isLoggedIn()) {
                    Navigator.openLoginOrRegInfo(context);
                    return;
                }
                // The activity finishes after opening the cart, so going back from the cart does
                // not return to this page.
                startActivity(new Intent(ProductDetailActivity.this.context, CartListActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before fetchProductInfo, because its callback binds data straight
        // into them.
        setContentView(R.layout.activity_product_detail);
        initViews();
        fetchProductInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 方便管理 全局变量
        currentInstance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page becomes visible, so the badge matches cartProducts after
        // returning from another screen.
        updateCartBadge();
    }

    /**
     * Only proviewCnt is not sent to the server. It is passed to ProductPeriodCallback along with
     * the option.
     */
    public static void callSubmitPeriodOrder(ProductDetailActivity activity, ProductOption option, int periodDay, int proviewCnt) {
        activity.submitPeriodOrder(option, periodDay, proviewCnt);
    }

    /**
     * 底部弹出的购物弹出框
     *
     * @param isPay true 立即购买 false 加入购物车
     */
    private void showOptionDialog(boolean isPay) {
        // The popup gets the current options, colors and params. Its listener carries isPay back
        // to applyOptionSelection through callApplyOptionSelection.
        ProductCartPopup productCartPopup = new ProductCartPopup(context, productInfo, options, colors, productParam,
                new ProductOptionSelectListener(ProductDetailActivity.this, isPay));
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the PopupWindow dismiss it.
        productCartPopup.setBackgroundDrawable(new BitmapDrawable());
        productCartPopup.setFocusable(true);
        productCartPopup.setOutsideTouchable(true);
        productCartPopup.setAnimationStyle(R.style.DialogCartUp);
        productCartPopup.showAtLocation(productCartPopup.getContentView(), Gravity.BOTTOM, 0, 0);
        productCartPopup.setOnDismissListener(new ProductDetailDismissListener(ProductDetailActivity.this));
        // Dims the activity window to half opacity while the popup is open.
        UiUtil.setWindowAlpha(0.5f, ProductDetailActivity.this.context);
    }

    public static void callApplyOptionSelection(ProductDetailActivity activity, ProductOption option, int count, ProductColor color, boolean isPay) {
        activity.applyOptionSelection(option, count, color, isPay);
    }

    public static void callSetStatusBarStyle(ProductDetailActivity activity, boolean isLight) {
        activity.setStatusBarStyle(isLight);
    }


    /**
     * 将状态栏设置为相应风格
     */
    private void setStatusBarStyle(boolean isLight) {
        // Light gives a white bar with the light flag set. Dark gives a dark grey bar and matches
        // the compact bar shown near the top.
        if (isLight) {
            UiUtil.setStatusBar(ProductDetailActivity.this, "#FFFFFF", true);
        } else {
            UiUtil.setStatusBar(ProductDetailActivity.this, "#444444", false);
        }
    }

    /**
     * 规格选择后的处理: 立即购买或加入购物车
     */
    private void applyOptionSelection(ProductOption option, int count, ProductColor color, boolean isPay) {
        // A null option keeps the product's existing price and selection. Otherwise the label
        // joins color and option, e.g. "Red" and "L" give "Red L", and option prices overwrite the
        // product's.
        if (option != null) {
            // 记住选中的商品选项id
            productInfo.setOptionIdSelect(option.getOid());
            if (color == null) {
                productInfo.setOptionSelect(option.getName());
            } else {
                productInfo.setOptionSelect(color.getName() + " " + option.getName());
                productInfo.setColorIdSelect(color.getPcid());
            }
            productInfo.setPrice(option.getPrice());
            productInfo.setPrice_member(option.getPrice_member());
        }
        // For immediate purchase the count is stored on the product and the whole product goes to
        // AppState for MallCheckoutActivity. The cart branch passes the count to addToCart
        // instead.
        if (isPay) {
            productInfo.setCount(count);
            // 将选中的商品信息放入 AppState
            AppState.productInfo = productInfo;
            // 立即购买, 进入结算页面
            startActivity(new Intent(context, MallCheckoutActivity.class).putExtra("is_pay", true));
            finish();
        } else {
            addToCart(productInfo, count);
            updateCartBadge();
        }
    }

    /**
     * 滚动事件处理
     */
    private class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_MOVE is acted on. Down and up events fall through unchanged.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 判断当前滚动高度
                    if (view.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {
                        if (!isSimpleBarShown) {
                            headerLayout.setVisibility(View.GONE);
                            backLayout.setVisibility(View.VISIBLE);
                            shareLayout.setVisibility(View.VISIBLE);
                            isSimpleBarShown = true;
                            setStatusBarStyle(false);
                        }
                    } else {
                        if (isSimpleBarShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.GONE);
                            shareLayout.setVisibility(View.GONE);
                            isSimpleBarShown = false;
                            setStatusBarStyle(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }

            // Returning false leaves the event unconsumed, so the scroll view still scrolls.
            return false;
        }
    }


    /**
     * Builds the period order from the chosen option's name, period count and both prices, plus
     * the chosen periodDay.
     */
    private void submitPeriodOrder(ProductOption option, int periodDay, int proviewCnt) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", productId + "");
        map.put("name", option.getName());
        map.put("period_day", periodDay + "");
        map.put("period_num", option.getPeriod_num() + "");
        map.put("price", option.getPrice() + "");
        map.put("price_member", option.getPrice_member() + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(map, "http://www.mall.example/API/index.php?r=orderPeriod/create", new ProductPeriodCallback(ProductDetailActivity.this, option, proviewCnt));
    }

    /**
     * 加入购物车
     *
     * @param product 商品类
     * @param count   购物车数量
     */
    private void addToCart(ProductInfo product, int count) {
        // CartUtils merges the product and count into the shared list, which is then saved through
        // ActivityUtils so other screens see it, before the badge is refreshed.
        CartUtils.addToCart(cartProducts, product, count);
        ActivityUtils.getInstance().saveCartList(cartProducts);
        updateCartBadge();
        UiUtil.showToast(context, "购物车加入成功!");
    }


}
