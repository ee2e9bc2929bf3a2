/*
 * Builds the mall home screen. onCreateView inflates the layout, bindViews wires each view,
 * adapter and listener to the fragment's public lists, and then requestHomeData posts to the mall
 * index URL with MallRequestCallback. Adapters and click listeners share those lists and index
 * them by position, so once bound they are refilled in place rather than replaced. The cart badge
 * is recomputed from ActivityUtils' cart list on resume and whenever the fragment is shown again.
 * Static wrappers let other classes reach the private reload and banner setters.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.activity.mall.MallBargainListActivity;
import com.dravodor.mobile.activity.mall.MallSearchActivity;
import com.dravodor.mobile.bean.MallBanner;
import com.dravodor.mobile.bean.MallBargain;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.bean.MallHomeCate;
import com.dravodor.mobile.bean.MallIndexBrand;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.MallBargainView;
import com.youth.banner.Banner;

import app.adapter.MallCateAdapter;
import app.adapter.MallCategoryAdapter;
import app.adapter.ProductInfoAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.util.AppCatalogs;
import app.util.CartUtils;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//商城模块
public class MallFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity in bindViews and null until onCreateView runs. It feeds every adapter,
     * Intent and ApiClient here.
     */
    public Context context;
    /**
     * Read once in bindViews and not refreshed on resume or when the fragment is shown again.
     */
    public UserInfo userInfo;
    /**
     * Refilled in place by setBanners. BannerClickListener reads it with position - 1.
     */
    public List<MallBanner> bannerList = new ArrayList<>();
    public List<ProductInfo> recommendList = new ArrayList<ProductInfo>();
    public List<MallCategory> categoryList = new ArrayList<>();
    public List<MallHomeCate> homeCateList = new ArrayList<>();
    /**
     * MallBrandClickListener indexes this list by click position, so its order must match the
     * brand list on screen.
     */
    public List<MallIndexBrand> brands = new ArrayList<>();
    public MallCategoryAdapter cateAdapter;
    public ProductInfoAdapter recommendAdapter;

    public Banner banner;
    public ExpandGridView cateGrid, recommendGrid;
    public RelativeLayout searchWrap, cartWrap, kefuWrap;
    public TextView cartCountText;
    public LinearLayout recommendLayout;
    public ExpandableHeightListView homeCateListView;
    public MallCateAdapter homeCateAdapter;
    public MallBargainView bargainView;
    public PullToRefreshScrollView refreshLayout;
    public MallBargain bargainInfo;

    /**
     * Static entry point that re-requests the home data. requestHomeData is private, so code
     * outside this class goes through here.
     */
    public static void reloadHome(MallFragment fragment) {
        fragment.requestHomeData();
    }


    /**
     * Hides the badge when the cart is null or empty; otherwise shows the total item count from
     * CartUtils.
     */
    private void updateCartBadge() {
        // The cart list is read on every call, so the badge picks up changes made on other
        // screens.
        List cartItems = ActivityUtils.getInstance().getCartList();
        if (cartItems == null || cartItems.size() == 0) {
            cartCountText.setVisibility(View.GONE);
        } else {
            cartCountText.setVisibility(View.VISIBLE);
            int cartNum = CartUtils.totalCount(cartItems);
            // Concatenating with an empty string passes text, so 3 becomes "3". A bare int passed
            // to setText would be taken as a string resource id.
            cartCountText.setText("" + cartNum);
        }
    }

    /**
     * Posts with an empty parameter map; the result is handled by MallRequestCallback.
     */
    private void requestHomeData() {
        HashMap<String, String> params = new HashMap<>();
        // A new client is built for each request, bound to the current context.
        ApiClient httpClient = new ApiClient(context);
        String url = "http://www.mall.example/API/index.php?r=mall/index";
        httpClient.postUrl(params, url, new MallRequestCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        // Cart and customer service need a logged-in user. Otherwise the login or registration
        // screen opens, and the break inside the if skips the target screen. Search and the
        // bargain view open without that check.
        switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(context, MallSearchActivity.class));
                break;
            case R.id.rl_cart:
                if (!YMApplication.getInstance().isLoggedIn()) {
                    Navigator.openLoginOrRegInfo(context);
                    break;
                }
                startActivity(new Intent(context, CartListActivity.class));
                break;
            case R.id.rl_kefu:
                if (!YMApplication.getInstance().isLoggedIn()) {
                    Navigator.openLoginOrRegInfo(context);
                    break;
                }
                Navigator.openCustomerService(context);
                break;
            case R.id.mb_view:
                startActivity(new Intent(context, MallBargainListActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before the request, since the callback writes to refreshLayout and
        // the lists.
        View v = inflater.inflate(R.layout.fragment_main_mall, container, false);
        bindViews(v);
        //首次加载数据
        requestHomeData();
        return v;
    }

    /**
     * Refreshes the badge when the fragment is shown again, because onResume does not run for hide
     * or show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) updateCartBadge();
    }

    /**
     * Recomputes the badge each time the fragment resumes, for example after returning from the
     * cart screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCartBadge();
    }

    /**
     * Static wrapper over the private setBanners, so classes outside the fragment can push a new
     * banner list.
     */
    public static void setBannerList(MallFragment fragment, List<MallBanner> banners) {
        fragment.setBanners(banners);
    }


    /**
     * context must be assigned first, because ActivityUtils.init and every adapter below take it.
     * The click listeners get this fragment and read its public lists, so each list they index
     * must be the same one given to the adapter.
     */
    private void bindViews(View v) {
        context = getActivity();
        ActivityUtils.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();
        banner = (Banner) v.findViewById(R.id.wg_banner);
        recommendLayout = (LinearLayout) v.findViewById(R.id.rl_recommend);
        cartCountText = (TextView) v.findViewById(R.id.tv_cart_num);
        searchWrap = (RelativeLayout) v.findViewById(R.id.rl_search);
        cartWrap = (RelativeLayout) v.findViewById(R.id.rl_cart);
        kefuWrap = (RelativeLayout) v.findViewById(R.id.rl_kefu);
        bargainView = (MallBargainView) v.findViewById(R.id.mb_view);

        cateGrid = (ExpandGridView) v.findViewById(R.id.cate_gridview);
        // Replaces the initial empty list; CategoryClickListener reads categoryList, so it must
        // match the adapter's list.
        categoryList = AppCatalogs.getMallFilterCategories();
        cateAdapter = new MallCategoryAdapter(context, categoryList);
        cateGrid.setAdapter(cateAdapter);
        cateGrid.setOnItemClickListener(new CategoryClickListener(this));
        recommendGrid = (ExpandGridView) v.findViewById(R.id.rec_gridview);
        // Adapter holds recommendList itself, which is why the parse task clears and refills that
        // list instead of replacing it.
        recommendAdapter = new ProductInfoAdapter(context, recommendList, 2);
        recommendGrid.setAdapter(recommendAdapter);
        recommendGrid.setOnItemClickListener(new ProductClickListener(this));

        homeCateListView = (ExpandableHeightListView) v.findViewById(R.id.lv_cate);
        homeCateListView.setExpanded(true);
        homeCateAdapter = new MallCateAdapter(context, homeCateList);
        homeCateListView.setAdapter(homeCateAdapter);

        // All four click targets share this fragment's onClick, which picks the action by view id.
        searchWrap.setOnClickListener(this);
        cartWrap.setOnClickListener(this);
        kefuWrap.setOnClickListener(this);
        bargainView.setOnClickListener(this);
        refreshLayout = (PullToRefreshScrollView) v.findViewById(R.id.scroll_wrap);
        // The pull-to-refresh listener is given this fragment.
        refreshLayout.setOnRefreshListener(new MallRefreshListener(this));
    }

    /**
     * Replaces bannerList in place so BannerClickListener indexes the current banners.
     */
    private void setBanners(List<MallBanner> banners) {
        bannerList.clear();
        bannerList.addAll(banners);
        if (bannerList.size() > 0) {
            // Collects only the image urls, in bannerList order, so banner position n shows
            // bannerList.get(n - 1).
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                imgList.add(bannerList.get(i).getImg_url());
            }
            banner.setImages(imgList);
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerImageLoader());
            // Sets the slide interval to 2000, in the units the banner library expects.
            banner.setDelayTime(2000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6);
            banner.start();
            banner.setOnBannerClickListener(new BannerClickListener(this));
        } else {
            // With no banners, the whole banner view is hidden.
            banner.setVisibility(View.GONE);
        }
        // Requests focus on the banner even when it is hidden.
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
    }


}
