/*
 * Presents the analysis behind a pet's recipe order as five numbered sections, then leads on to
 * choosing an option. All data comes from AppState.recipeOrder. When it is null, initViews shows
 * an error toast and finishes before any view is looked up, and bindOrderData then returns at
 * once. Otherwise bindOrderData fills in the pet details, the nutrient ranges and the formula
 * text, and lists the supplements when the order has any. The next button opens
 * PetRecipeChooseActivity, which reads the same shared order.
 */
package com.dravodor.mobile.activity.mall.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.RecipeAddition;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.adapter.RecipeSupplyAdapter;
import app.config.AppState;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class PetRecipeIntroActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView petNameView;
    public TextView petWeight;
    public TextView petAge;
    public TextView petKcal;
    public TextView orderId;
    public TextView formulaKcal;
    public TextView dryMatter;
    public TextView nutritionDesc;
    public TextView proteinDesc;
    public TextView fatDesc;
    public TextView carbDesc;
    public TextView eatDay;
    public TextView formulaDesc;
    public TextView supplyDesc;
    public View supplyView;
    /**
     * Set to an empty string first, so the early exit leaves it non-null. Otherwise it takes the
     * order's pet name, which appears in several headings.
     */
    public String petName;
    public RecipeSupplyAdapter supplyAdapter;
    public ExpandableHeightListView supplyList;

    /**
     * Backs the supplement list; bindOrderData replaces its contents with the order's addition
     * list.
     */
    public List<RecipeAddition> additions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_recipe_intro);
        initViews();
        bindOrderData();
    }

    private void initViews() {
        petName = "";
        context = this;
        // Without an order nothing can be shown. finish only schedules the close, so it is the
        // return that stops the view lookups below.
        if (AppState.recipeOrder == null) {
            UiUtil.showToast(context, "数据错误");
            finish();
            return;
        }
        petName = AppState.recipeOrder.getPet_info().getPet_name();
        petNameView = (TextView) findViewById(R.id.tv_pet_name);
        petWeight = (TextView) findViewById(R.id.tv_pet_weight);
        petAge = (TextView) findViewById(R.id.tv_pet_age);
        petKcal = (TextView) findViewById(R.id.tv_pet_kcal);
        orderId = (TextView) findViewById(R.id.tv_order_id);
        formulaKcal = (TextView) findViewById(R.id.tv_formula_kcal);
        dryMatter = (TextView) findViewById(R.id.tv_dry_matter);
        nutritionDesc = (TextView) findViewById(R.id.tv_nutrion_des);
        proteinDesc = (TextView) findViewById(R.id.tv_des_danbai);
        fatDesc = (TextView) findViewById(R.id.tv_des_zhifang);
        carbDesc = (TextView) findViewById(R.id.tv_des_tanshui);
        eatDay = (TextView) findViewById(R.id.tv_eat_day);
        formulaDesc = (TextView) findViewById(R.id.tv_formula_des);
        supplyDesc = (TextView) findViewById(R.id.tv_des_supply);
        supplyView = findViewById(R.id.view_supply);


        supplyList = (ExpandableHeightListView) findViewById(R.id.lv_supply);
        supplyList.setExpanded(true);
        supplyAdapter = new RecipeSupplyAdapter(context, additions);
        supplyList.setAdapter(supplyAdapter);

        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    private void bindOrderData() {
        // Views are not set up when there is no order; the activity is already finishing.
        if (AppState.recipeOrder == null) {
            return;
        }
        petNameView.setText(petName);
        petWeight.setText(AppState.recipeOrder.getPet_info().getWeight());
        petAge.setText(AppState.recipeOrder.getPet_info().getAge());
        petKcal.setText(AppState.recipeOrder.getPet_info().getRer());
        orderId.setText("专属配方ID：" + AppState.recipeOrder.getOrder_id());
        // Headings put in the pet name and raw order values as they are: for a pet named Max with
        // rer 420, step 01 names Max and 420KCAL.
        formulaKcal.setText("01 " + petName + " 每日需要消耗" + AppState.recipeOrder.getPet_info().getRer() + "KCAL能量");
        dryMatter.setText("02 " + petName + " 摄入食物主要营养成分比例 以干物质（Dry Matter）计算");
        nutritionDesc.setText("03 计算 " + petName + " 的营养需求");
        // Protein and fat are shown as min~max ranges per day, and carbohydrate as a single value;
        // for example, min 20 and max 35 give 20~35 followed by the per-day unit.
        proteinDesc.setText("蛋白质摄入量： " + AppState.recipeOrder.getPet_info().getMin_protein() + "~" + AppState.recipeOrder.getPet_info().getMax_protein() +  "g/天");
        fatDesc.setText("脂肪摄入量： " + AppState.recipeOrder.getPet_info().getMin_fat() + "~" + AppState.recipeOrder.getPet_info().getMax_fat() + "g/天");
        carbDesc.setText("碳水化合物摄入量： " + AppState.recipeOrder.getPet_info().getCarbohydrate() + "g/天");
        eatDay.setText("04 " + petName + " 每天需要" + AppState.recipeOrder.getPet_info().getDay_wet() + "g鲜粮/" + AppState.recipeOrder.getPet_info().getDay_solid() + "g干粮");
        formulaDesc.setText(AppState.recipeOrder.getFormula().getText());
        supplyDesc.setText("05 根据 " + petName + " 的健康状况补充的配方");

        // A null list leaves the adapter contents and section visibility as they were. A non-empty
        // list, say three additions, replaces the backing list, refreshes the adapter, shows the
        // supply section and hides view_bottom. An empty list clears the backing list but leaves
        // the views as the layout set them.
        if (AppState.recipeOrder.getFormula().getAddition_list() != null) {
            additions.clear();
            additions.addAll(AppState.recipeOrder.getFormula().getAddition_list());
            supplyAdapter.notifyDataSetChanged();
            if (additions.size() > 0) {
                supplyView.setVisibility(View.VISIBLE);
                findViewById(R.id.view_bottom).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // This screen is not finished, so going back from the choose screen returns here.
                startActivity(new Intent(context, PetRecipeChooseActivity.class));
                break;
            default:
                break;
        }
    }
}
