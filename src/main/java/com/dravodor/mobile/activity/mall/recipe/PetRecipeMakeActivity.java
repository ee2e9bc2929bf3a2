/*
 * Builds a diet-profile form for one pet, loads any saved answers from the server and posts the
 * edited answers back. onCreate wires the views and adapters, then requests the stored profile.
 * RecipeDetailCallback receives that reply, and fillFormFor copies petRecipe into the weight field
 * and six choice grids. submit reads the same grids through getSelectionString, so each adapter
 * holds its selection for both loading and saving. The pull-to-refresh listener is given this
 * activity, and loadInfoFor lets outside code rerun the info request.
 */
package com.dravodor.mobile.activity.mall.recipe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetRecipe;
import com.dravodor.mobile.view.ExpandGridView;

import app.adapter.RecipeChooseAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.util.UiUtil;
import shop.recipe.RecipeDetailCallback;
import shop.recipe.RecipeMakeScrollListener;
import shop.recipe.RecipeOrderCallback;

import java.util.HashMap;

public class PetRecipeMakeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in initViews. Toasts, adapters and every ApiClient use it, so it must
     * be assigned before any of them are created.
     */
    public Context context;
    /**
     * Read from the "pid" intent extra, with 0 when the extra is absent. Both requests send it as
     * the "pid" parameter.
     */
    public int petId;
    public PullToRefreshScrollView scrollWrap;
    public EditText weightInput;

    public ExpandGridView sportGrid;
    public RecipeChooseAdapter sportAdapter;
    // 慵懒 精神 亢奋
    public String[] activityLevels = {"慵懒", "精神", "亢奋"};

    public ExpandGridView shapeGrid;
    public RecipeChooseAdapter shapeAdapter;
    // 瘦弱，适中，肥胖
    public String[] bodyShapes = {"瘦弱", "适中", "肥胖"};

    public ExpandGridView sterilizeGrid;
    public RecipeChooseAdapter sterilizeAdapter;
    // 已绝育、未绝育
    public String[] sterilizedOptions = {"已绝育", "未绝育"};

    public ExpandGridView pregnantGrid;
    public RecipeChooseAdapter pregnantAdapter;
    // 妊娠期 产后期 术后恢复期
    public String[] pregnancyStages = {"妊娠期", "产后期", "术后恢复期"};

    public ExpandGridView healthGrid;
    public RecipeChooseAdapter healthAdapter;
    // 被毛无光泽，经常吐毛球，不爱喝水，黑下巴，牙结石，呕吐频繁，腹泻软便，眼屎过多，便秘，经常挠耳朵，挑食
    public String[] healthOptions = {"被毛无光泽", "经常吐毛球", "不爱喝水", "黑下巴", "牙结石", "呕吐频繁",
            "腹泻软便", "眼屎过多", "便秘", "经常挠耳朵", "挑食"};

    public ExpandGridView diseaseGrid;
    public RecipeChooseAdapter diseaseAdapter;
    // 泌尿道疾病 , 肾脏疾病 , 肠胃炎 , 猫藓 , 口炎 , 胰腺炎 , 甲亢 , 脂肪肝 , 糖尿病， 肝炎
    public String[] diseaseList = {"泌尿道疾病", "肾脏疾病", "肠胃炎", "猫藓", "口炎", "胰腺炎", "甲亢",
            "脂肪肝", "糖尿病", "肝炎"};

    public TextView submitButton;
    /**
     * Assigned outside this class and read by fillForm; it stays null until then.
     */
    public PetRecipe petRecipe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_recipe);

        // Must run first, because requestInfo reads petId and context, which initViews assigns.
        initViews();
        requestInfo();
    }

    /**
     * Static entry so code outside this class can rerun the private info request.
     */
    public static void loadInfoFor(PetRecipeMakeActivity activity) {
        activity.requestInfo();
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one toast shows. Only an
     * exactly empty string counts as missing, so a weight of a single space passes.
     */
    private void submit() {
        if (weightInput.getText().toString().equals("")) {
            UiUtil.showToast(context, "体重不能为空");
            return;
        }
        if (sportAdapter.getSelectionString().equals("")) {
            UiUtil.showToast(context, "请选择运动状态");
            return;
        }
        if (shapeAdapter.getSelectionString().equals("")) {
            UiUtil.showToast(context, "请选择身体形态");
            return;
        }
        if (sterilizeAdapter.getSelectionString().equals("")) {
            UiUtil.showToast(context, "请选择是否绝育");
            return;
        }

        // Pregnancy, health and disease are not checked above, so they may be sent as empty
        // strings. petId becomes a string by concatenation, so 12 is sent as "12".
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", "" + petId);
        params.put("weight", weightInput.getText().toString());
        params.put("sport", sportAdapter.getSelectionString());
        params.put("shape", shapeAdapter.getSelectionString());
        params.put("sterilize", sterilizeAdapter.getSelectionString());
        params.put("pregnant", pregnantAdapter.getSelectionString());
        params.put("health", healthAdapter.getSelectionString());
        params.put("disease", diseaseAdapter.getSelectionString());

        ApiClient client = new ApiClient(context);
        // RecipeOrderCallback receives this activity and the reply. This method does not hide the
        // loading indicator it showed.
        client.postUrl(params, "http://www.shop.example/API/index.php?r=petRecipe/update", new RecipeOrderCallback(this));
    }

    private void requestInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", "" + petId);

        ApiClient client = new ApiClient(context);
        // The reply goes to RecipeDetailCallback, which is given this activity.
        client.postUrl(params, "http://www.shop.example/API/index.php?r=petRecipe/info", new RecipeDetailCallback(this));
    }

    private void initViews() {
        context = this;
        petId = getIntent().getIntExtra("pid", 0);

        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // The listener receives this activity, so a pull can call back into it.
        scrollWrap.setOnRefreshListener(new RecipeMakeScrollListener(this));

        weightInput = (EditText) findViewById(R.id.et_weight);

        sportGrid = (ExpandGridView) findViewById(R.id.gv_sport);
        sportAdapter = new RecipeChooseAdapter(context, activityLevels, false);
        sportGrid.setAdapter(sportAdapter);

        shapeGrid = (ExpandGridView) findViewById(R.id.gv_shape);
        shapeAdapter = new RecipeChooseAdapter(context, bodyShapes, false);
        shapeGrid.setAdapter(shapeAdapter);

        sterilizeGrid = (ExpandGridView) findViewById(R.id.gv_sterilize);
        sterilizeAdapter = new RecipeChooseAdapter(context, sterilizedOptions, false);
        sterilizeGrid.setAdapter(sterilizeAdapter);

        pregnantGrid = (ExpandGridView) findViewById(R.id.gv_pregnant);
        pregnantAdapter = new RecipeChooseAdapter(context, pregnancyStages, false);
        pregnantGrid.setAdapter(pregnantAdapter);

        healthGrid = (ExpandGridView) findViewById(R.id.gv_health);
        // The last constructor argument is true only for the health and disease grids; the four
        // grids above pass false.
        healthAdapter = new RecipeChooseAdapter(context, healthOptions, true);
        healthGrid.setAdapter(healthAdapter);

        diseaseGrid = (ExpandGridView) findViewById(R.id.gv_disease);
        diseaseAdapter = new RecipeChooseAdapter(context, diseaseList, true);
        diseaseGrid.setAdapter(diseaseAdapter);
    }

    private void fillForm() {
        // A missing record or a pid of 0 or less leaves the form untouched, so a pet with no saved
        // profile keeps blank fields.
        if (petRecipe != null && petRecipe.getPid() > 0) {
            weightInput.setText(petRecipe.getWeight());

            sportAdapter.setSelectionString(petRecipe.getSport());
            // Each adapter needs notifyDataSetChanged after its selection changes, or its grid
            // keeps drawing the old state.
            sportAdapter.notifyDataSetChanged();

            shapeAdapter.setSelectionString(petRecipe.getShape());
            shapeAdapter.notifyDataSetChanged();

            sterilizeAdapter.setSelectionString(petRecipe.getSterilize());
            sterilizeAdapter.notifyDataSetChanged();

            pregnantAdapter.setSelectionString(petRecipe.getPregnant());
            pregnantAdapter.notifyDataSetChanged();

            healthAdapter.setSelectionString(petRecipe.getHealth());
            healthAdapter.notifyDataSetChanged();

            diseaseAdapter.setSelectionString(petRecipe.getDisease());
            diseaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static entry that outside code uses to copy a newly assigned petRecipe into the views.
     */
    public static void fillFormFor(PetRecipeMakeActivity activity) {
        activity.fillForm();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener, so no other id reaches this switch.
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

}
