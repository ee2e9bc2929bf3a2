/*
 * Lets the user edit one pet's health record and post it back to the server: vaccine notes,
 * parasite treatment notes, general health notes, sterilization state and a vaccine photo.
 * onCreate wires each row to a dialog or picker and requests the current record, and fillViews
 * then copies petInfo into the views and into the sterilized and vaccineImageUrl fields. A new
 * photo goes through the camera permission check, the crop result in onActivityResult, compression
 * and an upload token request keyed by uploadImage. The texts, the sterilized index and
 * vaccineImageUrl stay on the activity until submitInfo sends them together in one update request.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import app.pet.publish.HealthChoiceListener;
import app.pet.publish.HealthFieldCallback;
import app.pet.publish.HealthVaccineCallback;
import app.pet.publish.HealthNoopListener;
import app.pet.publish.HealthRequestCallback;
import app.pet.publish.HealthRequestHolder;
import app.pet.publish.HealthTextCallback;
import app.pet.publish.HealthPostResultCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PetPubHealthActivity extends BaseActivity implements View.OnClickListener {

    public ImageView coverView;
    public TextView vaccineText;
    public TextView parasiteText;
    public TextView healthText;
    public TextView sterilizeText;
    public TextView submitButton;

    public int petId;
    public PetInfo petInfo;
    public Context context;
    public UploadManager uploader;
    /**
     * Index into sterilizeOptions, so 0 means not sterilized and 1 means sterilized; submitInfo
     * sends it unchanged as is_sterilize.
     */
    public int sterilized;
    /**
     * Starts empty, so a record with no photo submits an empty vaccine_img; fillViews replaces it
     * with the server value and setVaccineImage with a newly uploaded one.
     */
    public String vaccineImageUrl = "";
    /**
     * The array position is the stored value, so reordering these labels would change what
     * is_sterilize means.
     */
    public String[] sterilizeOptions = new String[]{"未绝育", "已绝育"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_health);
        initViews();
        loadPetInfo();
    }

    private void initViews() {
        context = this;
        // A missing pid extra gives 0, and every request on this screen would then be sent for pid
        // 0.
        petId = getIntent().getIntExtra("pid", 0);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        vaccineText = (TextView) findViewById(R.id.tv_vaccine);
        parasiteText = (TextView) findViewById(R.id.tv_parasite);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        healthText = (TextView) findViewById(R.id.tv_health);
        sterilizeText = (TextView) findViewById(R.id.tv_sterilize);
        findViewById(R.id.rl_vaccine).setOnClickListener(this);
        findViewById(R.id.rl_parasite).setOnClickListener(this);
        findViewById(R.id.rl_health).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_sterilize).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cover:
                pickImage();
                break;
            case R.id.rl_vaccine:
                // The vaccine and parasite dialogs are prefilled with the current text so an edit
                // keeps what is already there; the callback is given this activity.
                EditTextDialog vaccineDialog = new EditTextDialog(context, new HealthVaccineCallback(this));
                vaccineDialog.setInputLineCount(4);
                vaccineDialog.setTitleText("填写猫咪疫苗情况", 0);
                vaccineDialog.setInputText(vaccineText.getText().toString());
                vaccineDialog.show();
                break;
            case R.id.btn_submit:
                submitInfo();
                break;
            case R.id.rl_parasite:
                EditTextDialog parasiteDialog = new EditTextDialog(context, new HealthFieldCallback(this));
                parasiteDialog.setInputLineCount(4);
                parasiteDialog.setTitleText("填写猫咪驱虫情况", 0);
                parasiteDialog.setInputText(parasiteText.getText().toString());
                parasiteDialog.show();
                break;
            case R.id.rl_health:
                EditTextDialog healthDialog = new EditTextDialog(context, new HealthTextCallback(this));
                healthDialog.setInputLineCount(4);
                healthDialog.setTitleText("填写猫咪健康状况", 0);
                // Unlike the other two text dialogs, this one shows a hint instead of prefilling
                // the current health text.
                healthDialog.setInputHint("是否有病史，是否有什么疾病症状等");
                healthDialog.show();
                break;
            case R.id.rl_sterilize:
                // The tapped option's index goes to HealthChoiceListener together with this
                // activity; the cancel button's listener is built the same way.
                AlertDialog.Builder dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                dialog.setItems(sterilizeOptions, new HealthChoiceListener(this));
                dialog.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new HealthNoopListener(this));
                dialog.create().show();
                break;
        }
    }

    private void loadPetInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The pet id is sent as a decimal string, for example pid 57 becomes "57".
        params.put("pid", petId + "");
        ApiClient api = new ApiClient(context);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petInfo", new HealthRequestCallback(this));
    }

    /**
     * Public static forwarder so code outside the class can refill the views once petInfo has been
     * set.
     */
    public static void refreshViews(PetPubHealthActivity activity) {
        activity.fillViews();
    }

    /**
     * Requires petInfo to be non-null; it loads the server values into the fields as well as the
     * views, so submitting without edits resends them unchanged.
     */
    private void fillViews() {
        // A blank image path shows the add-photo placeholder instead of requesting a thumbnail.
        if (StringUtils.isBlank(petInfo.getVaccine_img())) {
            coverView.setImageResource(R.drawable.icon_add_photo_long);
        } else {
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(petInfo.getVaccine_img())).into(coverView);
        }
        sterilized = petInfo.getIs_sterilize();
        vaccineImageUrl = petInfo.getVaccine_img();
        vaccineText.setText(petInfo.getVaccine_desc());
        parasiteText.setText(petInfo.getParasite_desc());
        healthText.setText(petInfo.getHealth_check_des());
        // is_sterilize must be 0 or 1 here, because any other value falls outside the two-item
        // label array.
        sterilizeText.setText(sterilizeOptions[sterilized]);

    }

    private void pickImage() {
        // Only the camera permission is checked before the picker opens.
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageDefault(false, context);
        } else {
            // Code 1004 is matched in onRequestPermissionsResult, which calls pickImage again on a
            // grant, so the check runs a second time.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    public static void showVaccineImage(PetPubHealthActivity activity, String url) {
        activity.setVaccineImage(url);
    }

    /**
     * Records the url as well as showing it, so the next submitInfo sends the new photo.
     */
    private void setVaccineImage(String url) {
        Glide.with(context).load(ImageUrls.thumbUrl(url)).into(coverView);
        vaccineImageUrl = url;
    }

    /**
     * Buckets keys by the last one and two digits of the pet id: pid 1234 gives
     * pet/info/4/34/pet_<seconds>.png; two uploads for the same pet within one second produce the
     * same key.
     */
    private void uploadImage(String path) {
        int r = petId % 10;
        int r1 = petId % 100;
        long time = System.currentTimeMillis() / 1000;
        String key = "pet/info/" + r + "/" + r1 + "/pet_" + time + ".png";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        ApiClient api = new ApiClient(context);
        // The key goes both into the token request and to HealthRequestHolder, together with the
        // local file path.
        api.qiniuUploadToken(params, new HealthRequestHolder(this, path, key));
    }

    private void submitInfo() {
        // All four texts must be non-empty. sterilizeText is empty only until fillViews or a
        // choice fills it, and the photo is not required.
        if (vaccineText.getText().toString().equals("") ||
                parasiteText.getText().toString().equals("") ||
                healthText.getText().toString().equals("") ||
                sterilizeText.getText().toString().equals("")) {
            UiUtil.showToast(context, "信息未填写完整");
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pid", petId + "");
            params.put("parasite_desc", parasiteText.getText().toString());
            params.put("health_check_des", healthText.getText().toString());
            params.put("vaccine_desc", vaccineText.getText().toString());
            // This can be the empty string when no photo was ever loaded or uploaded.
            params.put("vaccine_img", vaccineImageUrl);
            params.put("is_sterilize", sterilized + "");
            ApiClient api = new ApiClient(context);
            api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petUpdate",
                    new HealthPostResultCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful crop results are handled; any other request code or a cancelled result
        // is ignored here.
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> paths = data.getStringArrayListExtra("result");
            // An empty result list is ignored, and no loading indicator is shown for it.
            if (paths.size() > 0) {
                showLoading(getString(R.string.waiting));
                String filePath = paths.get(0);
                // If compression throws, filePath keeps the original cropped path, so the
                // uncompressed image is uploaded instead.
                try {
                    Compressor imageCompressor = new Compressor(context);
                    File thumbnail = new File(paths.get(0));
                    File image = imageCompressor.compressToFile(thumbnail);
                    filePath = image.getPath();
                } catch (IOException e) {
                }
                uploadImage(filePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1004:
                // On a grant, pickImage runs again and its own permission check now passes.
                if (PermissionUtil.isGranted(grantResults)) {
                    pickImage();
                } else {
                    UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
                }
                break;
        }
    }
}
