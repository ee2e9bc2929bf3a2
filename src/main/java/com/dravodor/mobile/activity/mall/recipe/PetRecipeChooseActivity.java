/*
 * Lets the user pick one of four recipe purchase options and pay for it. Every option's title,
 * data text and price is read from AppState.recipeOrder, so that order must exist before onCreate
 * runs, because initViews dereferences it directly. Tapping an option row calls selectOption,
 * which marks that row and keeps its detail as the current choice. The pay button copies that
 * choice into productInfo and hands both to checkout through AppState. productInfo is not assigned
 * in this file; the request sent at start-up is handled by ProductInfoCallback.
 */
package com.dravodor.mobile.activity.mall.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.mall.MallCheckoutActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.RecipeOrderDetail;
import com.dravodor.mobile.view.price.PriceView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.base.BaseActivity;
import shop.recipe.ProductInfoCallback;
import app.api.ApiClient;
import app.config.AppState;
import app.util.UiUtil;

import java.util.HashMap;

public class PetRecipeChooseActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ProductInfo productInfo;

    /**
     * Whether each detail panel is open. Only taps change these flags, and updateWetDetail or
     * updateSolidDetail then push them to the views.
     */
    public boolean wetDetailExpand = false;
    public boolean solidDetailExpand = false;
    public LinearLayout wetDetailLayout;
    public TextView wetDetailText;
    public LinearLayout solidDetailLayout;
    public TextView solidDetailText;
    public RelativeLayout tryLayout;
    public RelativeLayout halfLayout;
    public RelativeLayout wetLayout;
    public RelativeLayout solidLayout;
    public ImageView tryCheck;
    public ImageView halfCheck;
    public ImageView wetCheck;
    public ImageView solidCheck;
    public PriceView tryPrice;
    public PriceView halfPrice;
    public PriceView wetPrice;
    public PriceView solidPrice;
    public PriceView priceView;
    /**
     * The option currently chosen. It stays null until the first option tap, and the pay button
     * will not continue while it is null.
     */
    public RecipeOrderDetail recipeOrderDetail;
    public TextView solidTitle;
    public ImageView qualityIcon;
    public ImageView dryIcon;
    public TextView solidData;
    public TextView wetTitle;
    public TextView tryTitle;
    public TextView wetData;
    public TextView halfData;
    public TextView tryData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_recipe_choose);
        // initViews must run first: it sets context, which loadProductInfo passes to ApiClient.
        initViews();
        loadProductInfo();
    }

    /**
     * Clears all four check marks before setting one, so exactly one shows after any id from 1 to
     * 4 (1 try, 2 half wet, 3 full wet, 4 solid). Any other id leaves all four cleared, but the
     * detail and its price are still stored.
     */
    private void selectOption(int id, RecipeOrderDetail detail) {
        tryCheck.setImageResource(R.drawable.icon_check_normal);
        halfCheck.setImageResource(R.drawable.icon_check_normal);
        wetCheck.setImageResource(R.drawable.icon_check_normal);
        solidCheck.setImageResource(R.drawable.icon_check_normal);
        if (id == 1) {
            tryCheck.setImageResource(R.drawable.icon_check_select);
        } else if (id == 2) {
            halfCheck.setImageResource(R.drawable.icon_check_select);
        } else if (id == 3) {
            wetCheck.setImageResource(R.drawable.icon_check_select);
        } else if (id == 4) {
            solidCheck.setImageResource(R.drawable.icon_check_select);
        }

        recipeOrderDetail = detail;
        // The bottom price follows the choice: picking an option priced 19.9 shows 19.9 here.
        priceView.setNumberWithCountdownText(Double.valueOf(detail.getPrice()), 0);
    }

    private void loadProductInfo() {
        // Shows the loading state before the request, which carries no parameters.
        showLoading();
        HashMap<String, String> data = new HashMap<>();
        new ApiClient(context).postUrl(data, "http://www.shop.example/API/index.php?r=petRecipe/productInfo", new ProductInfoCallback(this));
    }

    private void initViews() {
        context = this;
        tryPrice = (PriceView) findViewById(R.id.pv_experience);
        halfPrice = (PriceView) findViewById(R.id.pv_wet_half);
        wetPrice = (PriceView) findViewById(R.id.pv_wet_full);
        solidPrice = (PriceView) findViewById(R.id.pv_solid);
        priceView = (PriceView) findViewById(R.id.pv_price);
        wetDetailText = (TextView) findViewById(R.id.tv_detail_wet);
        wetDetailLayout = (LinearLayout) findViewById(R.id.ll_detail_wet);
        solidDetailText = (TextView) findViewById(R.id.tv_detail_solid);
        solidDetailLayout = (LinearLayout) findViewById(R.id.ll_detail_solid);

        tryLayout = (RelativeLayout) findViewById(R.id.rl_try);
        halfLayout = (RelativeLayout) findViewById(R.id.rl_wet_half);
        wetLayout = (RelativeLayout) findViewById(R.id.rl_wet_full);
        solidLayout = (RelativeLayout) findViewById(R.id.rl_solid);

        tryCheck = (ImageView) findViewById(R.id.iv_try);
        halfCheck = (ImageView) findViewById(R.id.iv_wet_half);
        wetCheck = (ImageView) findViewById(R.id.iv_wet_full);
        solidCheck = (ImageView) findViewById(R.id.iv_solid);

        solidData = (TextView) findViewById(R.id.tv_data_solid);
        wetData = (TextView) findViewById(R.id.tv_data_wet);
        halfData = (TextView) findViewById(R.id.tv_data_half);
        tryData = (TextView) findViewById(R.id.tv_data_try);

        solidTitle = (TextView) findViewById(R.id.tv_title_solid);
        wetTitle = (TextView) findViewById(R.id.tv_title_wet);
        tryTitle = (TextView) findViewById(R.id.tv_title_try);

        qualityIcon = (ImageView) findViewById(R.id.iv_shiliang);
        ((RequestBuilder) Glide.with(this).load(Integer.valueOf(R.drawable.recipe_xianliang)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(qualityIcon);
        dryIcon = (ImageView) findViewById(R.id.iv_ganliang);
        ((RequestBuilder) Glide.with(this).load(Integer.valueOf(R.drawable.recipe_ganliang)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(dryIcon);

        // Each option's price, data and title come straight from the shared order. The half option
        // gets a price and data here but no title.
        tryPrice.setNumberText(AppState.recipeOrder.getOrder_info().getTry_eat().getPrice(), 0);
        halfPrice.setNumberText(AppState.recipeOrder.getOrder_info().getHalf_food().getPrice(), 0);
        wetPrice.setNumberText(AppState.recipeOrder.getOrder_info().getWet_food().getPrice(), 0);
        solidPrice.setNumberText(AppState.recipeOrder.getOrder_info().getSolid_food().getPrice(), 0);
        solidData.setText(AppState.recipeOrder.getOrder_info().getSolid_food().getData());
        wetData.setText(AppState.recipeOrder.getOrder_info().getWet_food().getData());
        halfData.setText(AppState.recipeOrder.getOrder_info().getHalf_food().getData());
        tryData.setText(AppState.recipeOrder.getOrder_info().getTry_eat().getData());
        solidTitle.setText(AppState.recipeOrder.getOrder_info().getSolid_food().getTitle());
        wetTitle.setText(AppState.recipeOrder.getOrder_info().getWet_food().getTitle());
        tryTitle.setText(AppState.recipeOrder.getOrder_info().getTry_eat().getTitle());

        // Each detail label and its panel share this listener but act differently: the label
        // toggles its panel, and the panel itself only closes.
        findViewById(R.id.btn_pay).setOnClickListener(this);
        wetDetailText.setOnClickListener(this);
        wetDetailLayout.setOnClickListener(this);
        solidDetailText.setOnClickListener(this);
        solidDetailLayout.setOnClickListener(this);

        halfLayout.setOnClickListener(this);
        tryLayout.setOnClickListener(this);
        wetLayout.setOnClickListener(this);
        solidLayout.setOnClickListener(this);
        // No option is chosen yet, so the bottom price shows zero until the first tap.
        priceView.setNumberWithCountdownText(0.0, 0);
    }

    /**
     * Keeps the label and panel in step with solidDetailExpand. These update methods run only
     * after a tap, so what shows at first comes from the layout.
     */
    private void updateSolidDetail() {
        if (solidDetailExpand) {
            solidDetailText.setText("点击关闭商品详情");
            solidDetailLayout.setVisibility(View.VISIBLE);
        } else {
            solidDetailText.setText("点击查看商品详情");
            solidDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as updateSolidDetail, but for the wet food panel.
     */
    private void updateWetDetail() {
        if (wetDetailExpand) {
            wetDetailText.setText("点击关闭商品详情");
            wetDetailLayout.setVisibility(View.VISIBLE);
        } else {
            wetDetailText.setText("点击查看商品详情");
            wetDetailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_try:
                selectOption(1, AppState.recipeOrder.getOrder_info().getTry_eat());
                break;
            case R.id.rl_wet_half:
                selectOption(2, AppState.recipeOrder.getOrder_info().getHalf_food());
                break;
            case R.id.rl_wet_full:
                selectOption(3, AppState.recipeOrder.getOrder_info().getWet_food());
                break;
            case R.id.rl_solid:
                selectOption(4, AppState.recipeOrder.getOrder_info().getSolid_food());
                break;
            case R.id.btn_pay:
                // Paying needs a chosen option; without one, a prompt is shown and nothing is
                // started.
                if (recipeOrderDetail == null) {
                    UiUtil.showToast(context, "请选择商品");
                    return;
                }
                // Sets both the normal and the member price to the chosen option's price, so the
                // two fields agree. productInfo must already be set, because it is dereferenced
                // here.
                productInfo.setCount(1);
                productInfo.setPrice(Double.valueOf(recipeOrderDetail.getPrice()));
                productInfo.setPrice_member(Double.valueOf(recipeOrderDetail.getPrice()));
                productInfo.setOptionSelect(recipeOrderDetail.getOption_name());
                // Checkout reads the product and the chosen option from AppState, and the
                // is_recipe extra marks this as a recipe purchase. This screen stays open, so
                // going back returns here with the choice kept.
                AppState.productInfo = productInfo;
                AppState.recipeOrderDetail = recipeOrderDetail;
                startActivity(new Intent(context, MallCheckoutActivity.class).putExtra("is_recipe", true));
                break;
            case R.id.tv_detail_wet:
                // Tapping the label toggles the panel: closed becomes open, and a second tap
                // closes it again.
                wetDetailExpand = !wetDetailExpand;
                updateWetDetail();
                break;
            case R.id.ll_detail_wet:
                // Tapping the panel itself only closes it and never opens it.
                wetDetailExpand = false;
                updateWetDetail();
                break;
            case R.id.tv_detail_solid:
                solidDetailExpand = !solidDetailExpand;
                updateSolidDetail();
                break;
            case R.id.ll_detail_solid:
                solidDetailExpand = false;
                updateSolidDetail();
                break;
            default:
                break;
        }
    }
}
