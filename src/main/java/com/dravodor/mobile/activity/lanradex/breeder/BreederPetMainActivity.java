/*
 * Hub screen for one breeder pet: it loads the pet, shows which sections are still missing, and
 * opens the basic, price, health and detail editors. Each editor is started for result with
 * REQUEST_EDIT_PET, and either a RESULT_OK return or the AppState.petMainChanged flag reloads the
 * pet. PetMainLoadCallback handles the reply, and refreshPetView runs bindPetInfo. Status changes
 * take two paths. The status row's dialog hands the choice to PetMainOptionListener, which can
 * call requestStatusChange. The verify button, shown for an unpublished pet, checks
 * isReadyForVerify and then submits status 0.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.utils.StringUtils;
import app.base.BaseActivity;
import app.lanradex.breeder.callbacks.PetMainDismissListener;
import app.lanradex.breeder.callbacks.PetMainOptionListener;
import app.lanradex.breeder.callbacks.PetMainLoadCallback;
import app.lanradex.breeder.callbacks.PetStatusCallback;
import app.lanradex.breeder.callbacks.PetMainStatusCallback;
import app.api.ApiClient;
import app.config.AppState;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederPetMainActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_EDIT_PET = 1105;

    public Context context;
    public int petId;
    /**
     * An empty list marks the detail section as missing in both bindPetInfo and isReadyForVerify;
     * any entry counts as filled.
     */
    public List<NodeDetail> nodeDetails = new ArrayList<>();
    /**
     * Labels for the status dialog; the tapped index goes to PetMainOptionListener.
     */
    public String[] statusOptions = new String[]{"上架", "下架", "删除"};

    public TextView adoptText;
    public TextView healthText;
    public TextView detailText;
    public TextView titleText;
    public TextView statusText;
    public TextView verifyButton;
    public ImageView coverImage;
    public RelativeLayout statusLayout;
    public PullToRefreshScrollView refreshLayout;
    public PetInfo petInfo;

    /**
     * Static entry points so code outside the class can run the private status request and status
     * refresh.
     */
    public static void requestStatusChange(BreederPetMainActivity ctx, int status) {
        ctx.sendStatusChange(status);
    }

    public static void refreshStatusView(BreederPetMainActivity ctx) {
        ctx.updateStatusView();
    }

    private void sendStatusChange(int status) {
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        map.put("status", status + "");
        // PetStatusCallback is given the requested status together with the activity, so the reply
        // handler has that value when the response arrives.
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petUpdate",
                new PetStatusCallback(this, status));
    }

    private void updateStatusView() {
        // Both are hidden first so exactly one branch below can show one; a status outside 0 to 3
        // leaves both hidden.
        statusLayout.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        // 0 listed, 1 not listed, 2 under review, 3 not yet published
        switch (petInfo.getStatus()) {
            case 0:
                statusLayout.setVisibility(View.VISIBLE);
                statusText.setText("已上架");
                statusText.setTextColor(getResources().getColor(R.color.grey));
                break;
            case 1:
                statusLayout.setVisibility(View.VISIBLE);
                statusText.setText("未上架");
                statusText.setTextColor(getResources().getColor(R.color.red));
                break;
            // Status 3 shows a clickable publish button; status 2 shows the same button
            // unclickable, so a pet under review can't be submitted again.
            case 3:
                verifyButton.setVisibility(View.VISIBLE);
                verifyButton.setText("发布猫咪信息");
                verifyButton.setClickable(true);
                verifyButton.setBackgroundResource(R.drawable.btn_full_main);
                break;
            case 2:
                verifyButton.setVisibility(View.VISIBLE);
                verifyButton.setText("审核中");
                verifyButton.setClickable(false);
                verifyButton.setBackgroundResource(R.drawable.btn_full_list_line);
                break;
        }
    }

    private void submitForVerify() {
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        // Publishing goes through the same update endpoint as the status dialog, sending status 0.
        map.put("status", "0");
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petUpdate",
                new PetMainStatusCallback(this));
    }

    private void bindPetInfo() {
        // Each hint is visible while its section is missing: an empty vaccine description, a zero
        // price or no detail entries, mirroring the checks in isReadyForVerify.
        if (StringUtil.isEmpty(petInfo.getVaccine_desc())) {
            healthText.setVisibility(View.VISIBLE);
        } else {
            healthText.setVisibility(View.GONE);
        }

        if (petInfo.getWholesale_price() == 0) {
            adoptText.setVisibility(View.VISIBLE);
        } else {
            adoptText.setVisibility(View.GONE);
        }

        if (nodeDetails.size() > 0) {
            detailText.setVisibility(View.GONE);
        } else {
            detailText.setVisibility(View.VISIBLE);
        }
        titleText.setText("编号：" + petInfo.getPid());
        // cover_image is a relative path joined to a fixed static host.
        Glide.with(context)
                .load("http://static.sample-shop.example/" + petInfo.getCover_image())
                .into(coverImage);

        updateStatusView();
    }

    /**
     * Returns true only when all three sections are filled; for example, a priced pet with a
     * vaccine description but no detail entries returns false.
     */
    private boolean isReadyForVerify() {
        if (StringUtils.isBlank(petInfo.getVaccine_desc())) {
            return false;
        }
        if (petInfo.getWholesale_price() == 0) {
            return false;
        }

        if (nodeDetails.size() == 0) {
            return false;
        }

        return true;
    }

    private void loadPetInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petInfoMain",
                new PetMainLoadCallback(this));
    }

    private void initViews() {
        context = this;
        Intent intent = getIntent();
        // A missing extra gives pid 0, which every request then sends.
        petId = intent.getIntExtra("pid", 0);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        adoptText = (TextView) findViewById(R.id.tv_adopt);
        statusText = (TextView) findViewById(R.id.tv_status);
        healthText = (TextView) findViewById(R.id.tv_health);
        detailText = (TextView) findViewById(R.id.tv_detail);
        statusLayout = (RelativeLayout) findViewById(R.id.rl_status);
        coverImage = (ImageView) findViewById(R.id.iv_pet);

        titleText = (TextView) findViewById(R.id.tv_pet_title);
        verifyButton = (TextView) findViewById(R.id.btn_verify);
    }

    private void bindClickListeners() {
        findViewById(R.id.rl_basic).setOnClickListener(this);
        findViewById(R.id.rl_adopt).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.rl_health).setOnClickListener(this);
        findViewById(R.id.rl_detail).setOnClickListener(this);
        findViewById(R.id.rl_pet).setOnClickListener(this);

        verifyButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_pet_main);

        initViews();
        loadPetInfo();
        bindClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All editors share REQUEST_EDIT_PET, so a RESULT_OK from any of them reloads the whole
        // pet.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_PET) {
            loadPetInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppState.petMainChanged) {
            // The flag is cleared before reloading so one change causes one reload.
            AppState.petMainChanged = false;
            loadPetInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_basic:
                startActivityForResult(new Intent(context, BreederPetBasicActivity.class)
                                .putExtra("pid", petId),
                        REQUEST_EDIT_PET);
                break;
            case R.id.rl_adopt:
                startActivityForResult(new Intent(context, BreederLanraDexActivity.class)
                                .putExtra("pid", petId),
                        REQUEST_EDIT_PET);
                break;
            case R.id.rl_health:
                startActivityForResult(new Intent(context, BreederPetHealthActivity.class)
                                .putExtra("pid", petId),
                        REQUEST_EDIT_PET);
                break;
            case R.id.rl_detail:
                startActivityForResult(new Intent(context, PetPubDetailActivity.class)
                                .putExtra("pid", petId),
                        REQUEST_EDIT_PET);
                break;
            case R.id.rl_pet:
                isReadyForVerify();
                break;
            case R.id.rl_status:
                AlertDialog.Builder statusBuilder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                statusBuilder.setItems(statusOptions,
                        new PetMainOptionListener(this));
                statusBuilder.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new PetMainDismissListener(this));
                statusBuilder.create().show();
                break;
            case R.id.btn_verify:
                // Readiness is checked locally first; an incomplete pet only gets a toast and no
                // request is sent.
                if (isReadyForVerify()) {
                    submitForVerify();
                } else {
                    UiUtil.showToast(context, "猫咪信息不完整，请完善之后再提交审核");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point that lets code outside the class re-run the private bindPetInfo after
     * petInfo is set.
     */
    public static void refreshPetView(BreederPetMainActivity ctx) {
        ctx.bindPetInfo();
    }
}
