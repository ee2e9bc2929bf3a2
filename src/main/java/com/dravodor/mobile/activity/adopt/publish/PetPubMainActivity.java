/*
 * Hub screen for one pet being published: it loads a summary, shows which sections are still
 * empty, and opens each editing screen. Editors started with REQUEST_EDIT trigger a reload when
 * they return RESULT_OK, and onResume also reloads when the shared AppState.needRefresh flag is
 * set. Either the status row or the review button is shown, depending on petInfo's status. Listing
 * changes and review submission both post a status value through the same update request.
 * canSubmitVerify gates both the preview and review submission on the loaded data.
 */
package com.dravodor.mobile.activity.adopt.publish;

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
import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniActivity;
import com.dravodor.mobile.activity.adopt.diary.PetDiaryActivity;
import com.dravodor.mobile.activity.adopt.diary.PetQuestionActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.utils.StringUtils;
import app.pet.publish.MainNoopClickListener;
import app.pet.publish.MainChoiceListener;
import app.pet.publish.MainInfoCallback;
import app.pet.publish.MainStatusCallback;
import app.pet.publish.MainVerifyCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.config.AppState;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetPubMainActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    //content views
    public PullToRefreshScrollView scrollView;
    public TextView detailText;
    public TextView adoptText;
    public TextView healthText;
    public TextView statusText;
    public TextView titleText;
    public TextView communiText;
    public TextView verifyButton;
    public ImageView petImage;
    public RelativeLayout statusLayout;

    public int pageIndex;
    public int petId;
    public PetInfo petInfo;
    /**
     * This class only reads the size of this list: fillViews uses it to toggle the detail hint,
     * and canSubmitVerify needs it to be non-empty.
     */
    public List<NodeDetail> nodeDetails = new ArrayList<NodeDetail>();
    /**
     * Shared request code for every editor screen, so onActivityResult reloads after any of them
     * returns RESULT_OK.
     */
    public static final int REQUEST_EDIT = 1105;
    /**
     * Listing and unlisting choices; the tapped index goes to MainChoiceListener.
     */
    public String[] statusOptions = new String[]{"上架", "下架"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_main);
        // initViews must run first because it sets petId, which loadPetInfo sends, and
        // verifyButton, which bindClickListeners attaches to.
        initViews();
        loadPetInfo();
        bindClickListeners();
    }

    private void bindClickListeners() {

        findViewById(R.id.rl_basic).setOnClickListener(this);
        findViewById(R.id.rl_adopt).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.rl_health).setOnClickListener(this);
        findViewById(R.id.rl_detail).setOnClickListener(this);
        findViewById(R.id.rl_diary).setOnClickListener(this);
        findViewById(R.id.rl_question).setOnClickListener(this);
        findViewById(R.id.rl_pet).setOnClickListener(this);
        findViewById(R.id.rl_communi).setOnClickListener(this);
        findViewById(R.id.rl_identify).setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_basic:
                startActivityForResult(new Intent(context, PetPubBasicActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            case R.id.rl_adopt:
                startActivityForResult(new Intent(context, PetPubAdoptActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            case R.id.rl_status:
                AlertDialog.Builder statusDialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                statusDialog.setItems(statusOptions, new MainChoiceListener(this));
                statusDialog.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new MainNoopClickListener(this));
                statusDialog.create().show();
                break;
            case R.id.rl_health:
                startActivityForResult(new Intent(context, PetPubHealthActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            case R.id.rl_detail:
                startActivityForResult(new Intent(context, PetPubDetailActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            case R.id.rl_diary:
                startActivityForResult(new Intent(context, PetDiaryActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            case R.id.rl_question:
                startActivityForResult(new Intent(context, PetQuestionActivity.class)
                        .putExtra("pid", petId), REQUEST_EDIT);
                break;
            // The preview opens only when canSubmitVerify passes, and it uses the pid from petInfo
            // rather than from the intent.
            case R.id.rl_pet:
                if (canSubmitVerify()) {
                    startActivity(new Intent(context, PetDetailActivity.class)
                            .putExtra("pid", petInfo.getPid()));
                } else {
                    UiUtil.showToast(context, "猫咪信息不完整，请先完善之后可预览");
                }
                break;
            // The communication and identification screens start without a request code, so
            // returning from them reloads only through AppState.needRefresh in onResume.
            case R.id.rl_communi:
                startActivity(new Intent(context, PetPubCommuniActivity.class)
                        .putExtra("pid", petId));
                break;
            case R.id.rl_identify:
                startActivity(new Intent(context, PetPubIdentifyActivity.class)
                        .putExtra("pid", petId));
                break;
            case R.id.btn_verify:
                // The button can only be tapped here when status 3 made it clickable; status 2
                // turns clicks off.
                if (canSubmitVerify()) {
                    submitVerify();
                } else {
                    UiUtil.showToast(context, "猫咪信息不完整，请完善之后再提交审核");
                }
                break;
        }
    }

    private void loadPetInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        ApiClient api = new ApiClient(context);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petInfoMain",
                new MainInfoCallback(this));
    }

    private void initViews() {

        context = this;
        petId = getIntent().getIntExtra("pid", 0);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        adoptText = (TextView) findViewById(R.id.tv_adopt);
        statusText = (TextView) findViewById(R.id.tv_status);
        healthText = (TextView) findViewById(R.id.tv_health);
        detailText = (TextView) findViewById(R.id.tv_detail);
        statusLayout = (RelativeLayout) findViewById(R.id.rl_status);
        petImage = (ImageView) findViewById(R.id.iv_pet);
        titleText = (TextView) findViewById(R.id.tv_pet_title);
        communiText = (TextView) findViewById(R.id.tv_communi);
        verifyButton = (TextView) findViewById(R.id.btn_verify);
    }

    /**
     * Returns false while petInfo is still null before the first response, so early taps show the
     * incomplete-info toast.
     */
    private boolean canSubmitVerify() {
        if (petInfo == null) {
            return false;
        }
        if (StringUtils.isBlank(petInfo.getVaccine_desc())) {
            return false;
        }
        // Checks adopt_source_desc, while fillViews toggles the adoption hint on adopt_source.
        if (StringUtil.isEmpty(petInfo.getAdopt_source_desc())) {
            return false;
        }
        if (nodeDetails.size() == 0) {
            return false;
        }
        return true;
    }

    public static void refreshStatusNow(PetPubMainActivity activity) {
        activity.refreshStatusView();
    }

    /**
     * Requires petInfo. Both controls are hidden first, so statuses 0 to 3 show exactly one of
     * them and any other value shows neither.
     */
    private void refreshStatusView() {
        statusLayout.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        switch (petInfo.getStatus()) {
            // Status 0 shows the row with a grey listed label, and status 1 shows it with a red
            // not-listed label.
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
            // Status 2 is the value submitVerify posts, so after a reload the button reads as
            // under review and ignores taps.
            case 2:
                verifyButton.setVisibility(View.VISIBLE);
                verifyButton.setText("审核中");
                verifyButton.setClickable(false);
                verifyButton.setBackgroundResource(
                        R.drawable.btn_full_list_line);
                break;
            // Status 3 shows the clickable submit-for-review button.
            case 3:
                verifyButton.setVisibility(View.VISIBLE);
                verifyButton.setText("提交审核");
                verifyButton.setClickable(true);
                verifyButton.setBackgroundResource(
                        R.drawable.btn_full_main);
                break;
        }
    }

    public static void fillViewsNow(PetPubMainActivity activity) {
        activity.fillViews();
    }

    /**
     * Requires petInfo. Each hint text is visible only while its section is empty, marking what is
     * left to fill in.
     */
    private void fillViews() {

        if (StringUtil.isEmpty(petInfo.getVaccine_desc())) {
            healthText.setVisibility(View.VISIBLE);
        } else {
            healthText.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(petInfo.getAdopt_source())) {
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
        // The cover path from petInfo is appended to a fixed static host prefix.
        Glide.with(context)
                .load("http://static.pets.example/" + petInfo.getCover_image()).into(petImage);
        // Runs last so the status controls match the petInfo just applied.
        refreshStatusView();
    }

    private void submitVerify() {

        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        // Sends status 2, the value refreshStatusView treats as under review.
        params.put("status", "2");
        ApiClient api = new ApiClient(context);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petUpdate",
                new MainVerifyCallback(this));
    }

    public static void updateStatusFor(PetPubMainActivity activity, final int status) {
        activity.updateStatus(status);
    }

    /**
     * The status value is passed to the callback as well as posted.
     */
    private void updateStatus(final int status) {

        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        params.put("status", status + "");
        ApiClient api = new ApiClient(context);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petUpdate",
                new MainStatusCallback(this, status));
    }

    @Override
    public void onResume() {

        super.onResume();
        // The shared flag is cleared before reloading, so later resumes don't reload again until
        // something sets it.
        if (AppState.needRefresh) {
            AppState.needRefresh = false;
            loadPetInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns keep the current data; only a RESULT_OK from a REQUEST_EDIT
        // screen reloads.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT) {
            loadPetInfo();
        }
    }
}
