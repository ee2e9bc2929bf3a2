/*
 * Lets the user photograph a document for a pet, compress it, get an upload token for a per-user
 * storage key, and then submit the image URL together with the pet id. Tapping the preview checks
 * permissions and opens the camera. The capture result goes through processPhoto to
 * uploadCertificate, which hands off to IdentityUploadCallback. The submit button posts whatever
 * imageUrl currently holds through IdentitySubmitCallback. imageUrl starts from the "img_url"
 * extra and is the one value both the preview and the submit read.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import adopt.apply.callback.IdentitySubmitCallback;
import adopt.apply.callback.IdentityUploadCallback;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class AdoptPrivacyActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    public UserInfo userInfo;

    public UploadManager uploader;
    public ImageView previewView;
    public ProgressDialog progressDialog;

    /**
     * Taken from the "pid" extra, or 0 when the extra is missing, and sent as pet_id on submit.
     */
    public int petId;
    /**
     * Path of the photo actually uploaded: the compressed copy, or the camera file if compression
     * threw.
     */
    public String imagePath;
    public String imageUrl;

    // Lets the upload callbacks reload the preview image.
    public static void refreshPreview(AdoptPrivacyActivity activity) {
        activity.loadPreview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_privacy);
        initViews();
    }

    /**
     * Compresses into a new file and keeps the original path if compression throws IOException, so
     * the upload still goes ahead. The progress dialog is shown before the token request starts,
     * and nothing in this method dismisses it.
     */
    private void processPhoto(String imagePath) {
        Compressor compressor = new Compressor(this);
        try {
            File file = compressor.compressToFile(new File(imagePath));
            this.imagePath = file.getPath();
        } catch (IOException ex) {
            // Fall back to the original photo if compression fails
            this.imagePath = imagePath;
        }
        progressDialog = new ProgressDialog(context, 3);
        progressDialog.setMessage(getString(R.string.waiting));
        progressDialog.show();
        uploadCertificate();
    }

    /**
     * Camera permission is checked before storage permission, and each is requested on its own.
     * Both result branches call back into this method, so a user missing both permissions sees the
     * camera prompt (1004), then the storage prompt (1002), then the camera opens.
     */
    private void checkPermissionsAndPick() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.takePhoto(this);
            } else {
                ActivityCompat.requestPermissions(this, new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.CAMERA
            }, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // These request codes must match the ones used in checkPermissionsAndPick. A denial shows
        // a toast and ends the flow without retrying.
        switch (requestCode) {
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionsAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionsAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            default:
                break;
        }
    }

    private void initViews() {
        context = this;
        // With no extras, imageUrl is null (the preview stays empty and submit is refused) and
        // petId is 0.
        imageUrl = getIntent().getStringExtra("img_url");
        petId = getIntent().getIntExtra("pid", 0);
        previewView = (ImageView) findViewById(R.id.iv_image);
        previewView.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The uid from this user object builds the storage key in uploadCertificate, so it has to
        // be loaded before any photo is taken.
        userInfo = YMApplication.getInstance().getUserInfo();
        loadPreview();
    }

    /**
     * Sends the current imageUrl as img_identify and the pet id as a decimal string, for example
     * 42 becomes "42". The reply is handled by IdentitySubmitCallback, which receives this
     * activity.
     */
    private void submitCertificate() {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("img_identify", imageUrl);
        params.put("pet_id", petId + "");
        ApiClient apiService = new ApiClient(context);
        String url = "http://www.adoption-service.example/API/index.php?r=adoption/certificateUpdate";
        apiService.postUrl(params, url, new IdentitySubmitCallback(this));
    }

    private void loadPreview() {
        // With no URL the call is skipped, so the ImageView keeps its layout content.
        if (!StringUtil.isEmpty(imageUrl)) {
            com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(imageUrl)).into(previewView);
        }
    }

    private void uploadCertificate() {
        // Storage key is bucketed by user id, file name by upload time in seconds
        String imgKey = "adopt/privacy/" + (userInfo.getUid() / 100000) + "/" + (userInfo.getUid() / 1000) + "/";
        imgKey += "certificate_" + (System.currentTimeMillis() / 1000) + ".png";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", imgKey);
        ApiClient apiService = new ApiClient(context);
        // The key is passed to both the token request and the callback, so the upload can use the
        // same key the token was requested for.
        apiService.qiniuUploadToken(params, new IdentityUploadCallback(this, imgKey));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture continues; a cancelled capture is ignored. The photo
        // path comes from PhotoHelper.tempPhotoPath, not from the result Intent.
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CAPTURE) {
            processPhoto(PhotoHelper.tempPhotoPath);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_submit:
                // Submitting is blocked until imageUrl is non-empty.
                if (StringUtil.isEmpty(imageUrl)) {
                    UiUtil.showToast(context, "请按照要求上传照片");
                    break;
                }
                submitCertificate();
                break;
            case R.id.iv_image:
                checkPermissionsAndPick();
                break;
            default:
                break;
        }
    }
}
