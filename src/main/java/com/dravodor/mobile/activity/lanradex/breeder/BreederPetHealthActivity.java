/*
 * Edits a pet's health record: the vaccine and deworming descriptions, the sterilization flag and
 * a vaccine photo. onCreate reads the pet id, wires the rows and posts a load request.
 * PetInfoResponseCallback fills petInfo, and bindPetInfo copies it into the views and into the
 * isSterilize and vaccineImage fields that submit later sends. Each text row opens a list dialog
 * with its own option listener. The photo row checks camera permission, runs PhotoHelper,
 * compresses the cropped file and requests an upload token for a generated key, and
 * UploadResponseCallback takes over from there. Submit sends all four values in one update.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import app.base.BaseActivity;
import app.lanradex.breeder.callbacks.HealthVaccineOptionListener;
import app.lanradex.breeder.callbacks.HealthDialogCancelListener;
import app.lanradex.breeder.callbacks.HealthParasiteOptionListener;
import app.lanradex.breeder.callbacks.PetInfoResponseCallback;
import app.lanradex.breeder.callbacks.SaveResponseCallback;
import app.lanradex.breeder.callbacks.UploadResponseCallback;
import app.lanradex.breeder.callbacks.BreederHealthOptionListener;
import app.lanradex.breeder.callbacks.BreederHealthCancelListener;
import app.lanradex.breeder.callbacks.BreederHealthDismissListener;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class BreederPetHealthActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public int petId;

    public PetInfo petInfo;

    public ImageView coverImage;
    public TextView submitButton;
    public TextView vaccineText;
    public TextView parasiteText;
    public TextView sterilizeText;

    /**
     * The array position doubles as the is_sterilize value: 0 is the first label and 1 the second,
     * which is how bindPetInfo picks the text.
     */
    public String[] sterilizeOptions = new String[]{"未绝育", "已绝育"};
    public String[] parasiteOptions = new String[]{"还没有做驱虫", "做过一次体内外驱虫", "做过两次体内外驱虫"};
    public String[] vaccineOptions = new String[]{"还没有打疫苗", "打过一针猫三联", "打过两针猫三联", "打过三针猫三联", "打过全套疫苗共四针"};

    /**
     * Sent as vaccine_img on submit; it starts empty, so a pet with no stored photo sends an empty
     * string until a load or upload sets it.
     */
    public String vaccineImage = "";

    public int isSterilize;
    public UploadManager uploader;

    /**
     * Static entry point so code outside the class can re-run the private bindPetInfo after
     * petInfo is set.
     */
    public static void refreshPetInfo(BreederPetHealthActivity ctx) {
        ctx.bindPetInfo();
    }

    private void showCover(String url) {
        Glide.with(context)
                .load(ImageUrls.thumbUrl(url))
                .into(coverImage);

        // The view shows the thumbnail form from ImageUrls.thumbUrl, but the field keeps the url
        // as given, so the next submit sends it unchanged.
        vaccineImage = url;
    }

    private void pickCoverImage() {
        // With permission already granted the picker opens at once; otherwise the answer comes
        // back under request code 1004 to onRequestPermissionsResult, which calls this method
        // again.
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageDefault(false, context);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    private void uploadCoverImage(String path) {
        // storage key is spread over folders by pet id
        String imageKey = "pet/health/" + petId % 10 + "/" + petId % 100 + "/pet_" + System.currentTimeMillis() / 1000 + ".png";

        HashMap<String, String> map = new HashMap<>();
        map.put("key", imageKey);

        // Only the token is requested here; the local path and key are handed to
        // UploadResponseCallback, which handles the reply.
        new ApiClient(context).qiniuUploadToken(map, new UploadResponseCallback(this, path, imageKey));
    }

    private void submitHealthInfo() {
        // All three text rows must be non-empty; the photo is optional and goes out as whatever
        // vaccineImage holds.
        if (vaccineText.getText().toString().equals("") || parasiteText.getText().toString().equals("") || sterilizeText.getText().toString().equals("")) {
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        map.put("parasite_desc", parasiteText.getText().toString());
        map.put("vaccine_desc", vaccineText.getText().toString());
        map.put("vaccine_img", vaccineImage);
        map.put("is_sterilize", isSterilize + "");

        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petUpdate",
                new SaveResponseCallback(this));
    }

    private void bindPetInfo() {
        // A blank stored image shows the add-photo placeholder instead of loading a thumbnail.
        if (StringUtils.isBlank(petInfo.getVaccine_img())) {
            coverImage.setImageResource(R.drawable.icon_add_photo_long);
        } else {
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(petInfo.getVaccine_img()))
                    .into(coverImage);
        }
        isSterilize = petInfo.getIs_sterilize();
        // Copying the loaded values into fields means an untouched form resends the existing
        // values rather than blanks.
        vaccineImage = petInfo.getVaccine_img();
        vaccineText.setText(petInfo.getVaccine_desc());
        parasiteText.setText(petInfo.getParasite_desc());

        // isSterilize indexes the two-entry array, so only server values 0 and 1 map to a label.
        sterilizeText.setText(sterilizeOptions[isSterilize]);
    }

    private void loadPetInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petInfoMain",
                new PetInfoResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop result is handled; any other request code or a cancelled result
        // is ignored.
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> list = data.getStringArrayListExtra("result");
            if (list.size() > 0) {
                showLoading(getString(R.string.waiting));
                String originPath = list.get(0);
                try {
                    // On success the compressed file's path replaces the original; if an
                    // IOException occurs, originPath still holds the first entry, so the
                    // uncompressed file is uploaded.
                    originPath = new id.zelory.compressor.Compressor(context).compressToFile(new File(list.get(0))).getPath();
                } catch (IOException e) {
                    // fall back to the uncompressed file
                }

                uploadCoverImage(originPath);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_pet_health);

        initViews();
        loadPetInfo();
    }

    private void initViews() {
        context = this;

        Intent intent = getIntent();
        petId = intent.getIntExtra("pid", 0);

        submitButton = (TextView) findViewById(R.id.btn_submit);
        vaccineText = (TextView) findViewById(R.id.tv_vaccine);
        parasiteText = (TextView) findViewById(R.id.tv_parasite);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        sterilizeText = (TextView) findViewById(R.id.tv_sterilize);

        findViewById(R.id.rl_vaccine).setOnClickListener(this);
        findViewById(R.id.rl_parasite).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_sterilize).setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitHealthInfo();
                break;
            case R.id.rl_vaccine:
                // Each list dialog pairs an item listener, which receives the tapped index into
                // the matching options array, with its own cancel listener.
                AlertDialog.Builder vaccineBuilder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                vaccineBuilder.setItems(vaccineOptions,
                        new HealthVaccineOptionListener(this));
                vaccineBuilder.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new BreederHealthDismissListener(this));
                vaccineBuilder.create().show();
                break;
            case R.id.rl_parasite:
                AlertDialog.Builder parasiteBuilder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                parasiteBuilder.setItems(parasiteOptions,
                        new HealthParasiteOptionListener(this));
                parasiteBuilder.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new HealthDialogCancelListener(this));
                parasiteBuilder.create().show();
                break;
            case R.id.rl_sterilize:
                AlertDialog.Builder sterilizeBuilder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                sterilizeBuilder.setItems(sterilizeOptions,
                        new BreederHealthOptionListener(this));
                sterilizeBuilder.setNegativeButton(context.getResources().getString(R.string.cancel),
                        new BreederHealthCancelListener(this));
                sterilizeBuilder.create().show();
                break;
            case R.id.rl_cover:
                pickCoverImage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request 1004 is handled; a grant re-enters pickCoverImage, which now
        // passes the permission check and opens the picker.
        if (requestCode == 1004) {
            if (PermissionUtil.isGranted(grantResults)) {
                pickCoverImage();
            } else {
                UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
            }
        }
    }

    /**
     * Static entry point that lets code outside the class pass an image url into the private
     * showCover.
     */
    public static void setCoverFromUrl(BreederPetHealthActivity ctx, String url) {
        ctx.showCover(url);
    }
}
