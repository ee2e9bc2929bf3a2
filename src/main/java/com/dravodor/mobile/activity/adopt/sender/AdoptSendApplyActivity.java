/*
 * Collects a sender's rehoming application: seven text answers and an optional photo. Each row
 * opens an EditTextDialog prefilled with its current text, and ApplyTextCallback is given the
 * target TextView. The image area checks camera and then storage permission before PhotoHelper
 * opens the picker. A picked or captured image comes back in onActivityResult, is compressed, and
 * a progress dialog is shown while uploadImage asks for an upload token under a per-user key.
 * Submit requires the "other" and contact answers, then posts all answers plus imageKey when it is
 * set.
 */
package com.dravodor.mobile.activity.adopt.sender;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.adopt.sender.callback.ApplyCallback;
import app.adopt.sender.callback.ApplyTextCallback;
import app.adopt.sender.callback.ApplyUploadCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物送养申请页面
 */
public class AdoptSendApplyActivity extends BaseActivity
    implements View.OnClickListener {

    /**
     * Path of the file to upload: the compressed copy, or the original path when compression
     * throws.
     */
    public String imagePath;
    /**
     * Read only by submitApply, which leaves the image parameter out while this is null.
     */
    public String imageKey;

    public UserInfo userInfo;
    /**
     * A new dialog is created and shown in compressAndUpload each time an image is chosen.
     */
    public ProgressDialog progressDialog;

    public Context context;
    public UploadManager uploader;

    public ImageView imageView;
    public RelativeLayout wrapImage;
    public RelativeLayout rlSource, rlAge, rlVaccine, rlSterilize,
        rlHealth, rlOther, rlContact;
    public TextView tvSource, tvAge, tvVaccine, tvSterilize,
        tvHealth, tvOther, tvContact, submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_send_apply);

        initViews();
    }


    private void initViews() {
        context = this;
        userInfo = YMApplication.getInstance().getUserInfo();

        imageView = (ImageView) findViewById(R.id.iv_image);
        wrapImage = (RelativeLayout) findViewById(R.id.wrap_image);
        rlSource = (RelativeLayout) findViewById(R.id.rl_source);
        rlAge = (RelativeLayout) findViewById(R.id.rl_age);
        rlVaccine = (RelativeLayout) findViewById(R.id.rl_vaccine);
        rlSterilize = (RelativeLayout) findViewById(R.id.rl_sterilize);
        rlHealth = (RelativeLayout) findViewById(R.id.rl_health);
        rlOther = (RelativeLayout) findViewById(R.id.rl_other);
        rlContact = (RelativeLayout) findViewById(R.id.rl_contact);
        submitButton = (TextView) findViewById(R.id.btn_submit);

        tvSource = (TextView) findViewById(R.id.tv_source);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvVaccine = (TextView) findViewById(R.id.tv_vaccine);
        tvSterilize = (TextView) findViewById(R.id.tv_sterilize);
        tvHealth = (TextView) findViewById(R.id.tv_health);
        tvOther = (TextView) findViewById(R.id.tv_other);
        tvContact = (TextView) findViewById(R.id.tv_contact);

        wrapImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        rlSource.setOnClickListener(this);
        rlAge.setOnClickListener(this);
        rlVaccine.setOnClickListener(this);
        rlSterilize.setOnClickListener(this);
        rlHealth.setOnClickListener(this);
        rlOther.setOnClickListener(this);
        rlContact.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // Only the "other" and contact answers are required; the other five may be sent as
                // empty strings. Because the check uses equals(""), text made only of spaces
                // passes.
                if(tvOther.getText().toString().equals("") ||
                    tvContact.getText().toString().equals("")){
                    UiUtil.showToast(context, "信息填写不完整");
                }else{
                    submitApply();
                }

                break;
            case R.id.rl_age:
                // Each row opens the same dialog with its own title, hint resource and target
                // TextView, which is passed into ApplyTextCallback.
                showHintDialog("猫咪年龄", getResources().getString(R.string.adopt_send_hint_age), tvAge);
                break;
            case R.id.rl_contact:
                showHintDialog("联系方式", getResources().getString(R.string.adopt_send_hint_contact), tvContact);
                break;
            case R.id.rl_health:
                showHintDialog("健康说明", getResources().getString(R.string.adopt_send_hint_health), tvHealth);
                break;
            case R.id.rl_other:
                showHintDialog("猫咪说明", getResources().getString(R.string.adopt_send_hint_other), tvOther);
                break;
            case R.id.rl_source:
                showHintDialog("猫咪来源", getResources().getString(R.string.adopt_send_hint_source), tvSource);
                break;
            case R.id.rl_sterilize:
                showHintDialog("绝育情况", getResources().getString(R.string.adopt_send_hint_sterilize), tvSterilize);
                break;
            case R.id.rl_vaccine:
                showHintDialog("免疫情况", getResources().getString(R.string.adopt_send_hint_vaccine), tvVaccine);
                break;
            case R.id.wrap_image:
                checkPermissions();
                break;
        }
    }


    /**
     * Prefilling with the view's current text lets the user reopen a row and edit the earlier
     * answer instead of starting blank. The input is given three lines.
     */
    private void showHintDialog(String title, String hint, final TextView view) {
        EditTextDialog dialog = new EditTextDialog(context,
            new ApplyTextCallback(this, view));
        dialog.setInputText(view.getText().toString());
        dialog.setInputHint(hint);
        dialog.setInputLines(3);
        dialog.setTitleText(title, 0);
        dialog.show();
    }


    /**
     * Camera permission is checked first, then storage, and the picker opens only when both are
     * held. Each missing permission is requested with its own code, 1004 for camera and 1002 for
     * storage, and onRequestPermissionsResult matches on those codes.
     */
    private void checkPermissions() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageDefault(true, context);
            } else {
                ActivityCompat
                    .requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1002);
            }
        } else {
            ActivityCompat
                .requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA},
                    1004);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant re-enters checkPermissions, so after camera is granted the storage check runs
        // next and may start a second request. A denial shows a toast and stops. Other request
        // codes are ignored.
        if (requestCode == 1002) {
            if (PermissionUtil.isGranted(grantResults)) {
                checkPermissions();
            } else {
                UiUtil.showToast(context, "调用拍照需要授予存储权限");
            }
        } else if (requestCode == 1004) {
            if (PermissionUtil.isGranted(grantResults)) {
                checkPermissions();
            } else {
                UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
            }
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Cancelled or failed results return here before any extras are read.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Crop results carry a list of paths under "result". Only the first entry is used, and an
        // empty list does nothing.
        if (requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> src = resultIntent.getStringArrayListExtra("result");
            String path = null;

            if (src.size() > 0) {
                path = src.get(0);
                compressAndUpload(path);
            }

        } else if (requestCode == PhotoHelper.REQUEST_CAPTURE ) {
            // Relies on PhotoHelper having stored the path when the camera was launched.
            String path = PhotoHelper.tempPhotoPath;

            compressAndUpload(path);
        }
    }


    /**
     * Compression uses Compressor; on IOException the uncompressed original is kept so the upload
     * still goes ahead. The progress dialog is shown before the token request starts, so it stays
     * up while the reply is awaited.
     */
    private void compressAndUpload(final String originPath) {
        File file = null;
        try {
            file = new Compressor(this).compressToFile(new File(originPath));
            imagePath = file.getPath();
        } catch (IOException e) {
            imagePath = originPath;
        }

        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(getString(R.string.waiting));
        progressDialog.show();

        uploadImage();
    }


    /**
     * Every answer is sent under its field's name, and the uploaded image's key when there is one.
     */
    private void submitApply() {
        HashMap<String, String> params = new HashMap<>();

        params.put("source", tvSource.getText().toString());
        params.put("age", tvAge.getText().toString());
        params.put("vaccine", tvVaccine.getText().toString());
        params.put("sterilize", tvSterilize.getText().toString());
        params.put("health", tvHealth.getText().toString());
        params.put("other", tvOther.getText().toString());
        params.put("contact", tvContact.getText().toString());
        // The image key is sent only when one exists; the seven text answers are always included.
        if (imageKey != null) {
            params.put("image", imageKey);
        }

        // ApplyCallback is given this activity to handle the reply.
        new ApiClient(context).postUrl(params,
            "https://www.adoptcenter.example/API/index.php?r=adoption/applySenderCreate",
            new ApplyCallback(this)
        );
    }


    /**
     * Builds a key grouped by the user id divided by 100000 and by 1000, ending in the current
     * time in whole seconds. For example, uid 12345678 at 1000500 ms gives
     * "adopt/123/12345/send_1000.png". Two uploads by one user within the same second produce the
     * same key.
     */
    private void uploadImage() {
        long currentTime = System.currentTimeMillis();
        long suffix = currentTime / 1000L;
        String key = "adopt/" + userInfo.getUid() / 100000 + "/"
            + userInfo.getUid() / 1000 + "/"
            + "send_" + suffix + ".png";

        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // The key goes into the token request, and ApplyUploadCallback is given the same key so
        // the token and the upload refer to the same name.
        new ApiClient(context).qiniuUploadToken(params, new ApplyUploadCallback(this, key));
    }

}
