/*
 * Collects a foster applicant's identity details, which are three ID photos (front, back,
 * handheld) and a real name, and posts them to the server. Tapping a photo area records its slot
 * in selectedIndex, checks camera then storage permission, and opens the picker. The picked image
 * is compressed, a progress dialog is shown, and an upload token is requested under a generated
 * key, with IdentityUploadCallback handling the reply. imageUrls holds one URL per slot, prefilled
 * from AppState.fosterApply. Submit is allowed only when all three slots and the name are filled.
 */
package com.dravodor.mobile.activity.service.foster;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.foster.task.IdentityCallback;
import app.foster.task.IdentityUploadCallback;
import app.foster.task.IdentityTextCallback;
import app.api.ApiClient;
import app.config.AppState;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 填写身份证信息
 */
public class FosterApIdentityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in initViews, so it is null until onCreate has run.
     */
    public Context context;
    public RelativeLayout wrap1; //照片区域（正面、反面、手持）
    public RelativeLayout wrap2;
    public RelativeLayout wrap3;
    public RelativeLayout nameRow; //真实姓名
    public TextView realNameView;

    /**
     * Indexes imageUrls and imageViews (0 front, 1 back, 2 handheld). It stays -1 until a photo
     * area is tapped, and it keeps its value while permission dialogs and the picker are open.
     */
    public int selectedIndex = -1; //选择图片的位置
    public String[] imageUrls;

    public ProgressDialog progressDialog;//上传进度条
    public UploadManager uploader;
    public String compressedPath;

    public UserInfo userInfo;
    public List<ImageView> imageViews = new ArrayList<ImageView>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_apply_identity);
        initViews();
        loadExistingImages();
    }

    private void initViews() {

        context = this;
        // Starting with empty strings lets the submit check reject untouched slots.
        imageUrls = new String[]{"", "", ""};
        userInfo = YMApplication.getInstance().getUserInfo();
        nameRow = (RelativeLayout) findViewById(R.id.rl_name);
        realNameView = (TextView) findViewById(R.id.tv_real_name);
        imageViews.add((ImageView) findViewById(R.id.iv_image_1));
        imageViews.add((ImageView) findViewById(R.id.iv_image_2));
        imageViews.add((ImageView) findViewById(R.id.iv_image_3));

        wrap1 = (RelativeLayout) findViewById(R.id.wrap_1);
        wrap1.setOnTouchListener(UiUtil.touchListener);
        wrap1.setOnClickListener(this);

        wrap2 = (RelativeLayout) findViewById(R.id.wrap_2);
        wrap2.setOnTouchListener(UiUtil.touchListener);
        wrap2.setOnClickListener(this);

        wrap3 = (RelativeLayout) findViewById(R.id.wrap_3);
        wrap3.setOnTouchListener(UiUtil.touchListener);
        wrap3.setOnClickListener(this);

        findViewById(R.id.btn_submit).setOnClickListener(this);
        nameRow.setOnClickListener(this);

    }

    private void loadExistingImages() {

        // Only the back URL decides whether saved data exists. The front and face values are then
        // copied as they are and may be null, which is why each slot is checked again before
        // loading.
        if (AppState.fosterApply != null && !StringUtil.isEmpty(AppState.fosterApply.getIdcard_url_back())) {
            imageUrls[0] = AppState.fosterApply.getIdcard_url_front();
            imageUrls[1] = AppState.fosterApply.getIdcard_url_back();
            imageUrls[2] = AppState.fosterApply.getIdcard_url_face();
            if (imageUrls[0] != null && !imageUrls[0].equals("")) {
                // Loads the thumbnail form of the stored URL into the matching slot's view.
                Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[0])).into(imageViews.get(0));
            }
            if (imageUrls[1] != null && !imageUrls[1].equals("")) {
                Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[1])).into(imageViews.get(1));
            }
            if (imageUrls[2] != null && !imageUrls[2].equals("")) {
                Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[2])).into(imageViews.get(2));
            }
            realNameView.setText(AppState.fosterApply.getReal_name());
        }

    }

    /**
     * 提交数据
     */
    private void submitIdentity() {

        // Sends all four fields in one request. The reply is handled by IdentityCallback, which
        // receives this activity.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("real_name", realNameView.getText().toString());
        params.put("idcard_url_front", imageUrls[0] + "");//正面
        params.put("idcard_url_back", imageUrls[1] + "");//反面
        params.put("idcard_url_face", imageUrls[2] + "");//手持
        new ApiClient(context).postUrl(params, "https://www.app-host.example/API/index.php?r=fosterApply/update", new IdentityCallback(this));

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.wrap_1://身份证正面照片
                selectedIndex = 0;
                checkPermissionAndPick();
                break;
            case R.id.wrap_2://身份证反面
                selectedIndex = 1;
                checkPermissionAndPick();
                break;
            case R.id.wrap_3://手持身份证照片
                selectedIndex = 2;
                checkPermissionAndPick();
                break;
            case R.id.rl_name://设置真实姓名
                // The dialog opens with the current name filled in. IdentityTextCallback receives
                // this activity to handle the edited text.
                EditTextDialog nameDialog = new EditTextDialog(context, new IdentityTextCallback(this));
                nameDialog.setTitleText("填写真实姓名", 0);
                nameDialog.setInputText(realNameView.getText().toString());
                nameDialog.show();
                break;
            case R.id.btn_submit: //提交数据
                // Any empty slot blocks submission before the name is checked, so with photos and
                // name both missing, only the photo message is shown.
                if (StringUtil.isEmpty(imageUrls[0]) || StringUtil.isEmpty(imageUrls[1]) || StringUtil.isEmpty(imageUrls[2])) {
                    UiUtil.showToast(context, "请按照要求上传照片");
                    return;
                }
                if(realNameView.getText().toString().equals("")){
                    UiUtil.showToast(context, "请填写真实姓名");
                    return;
                }
                submitIdentity();
                break;
        }

    }

    /**
     * SD卡和相机权限 权限校验
     */
    private void checkPermissionAndPick() {

        // Camera permission is checked first and storage second. The picker opens only once both
        // are held.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageDefault(false, this);
            } else {
                // Request code 1002 routes the storage result back through
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            // Request code 1004 marks the camera request. Once it is granted, the re-check asks
            // for storage if that is still missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A grant re-runs the whole check rather than opening the picker directly, so the other
        // permission is requested next if needed. A refusal only shows a toast, and the tapped
        // slot stays selected.
        switch (requestCode) {
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the crop step is handled. Cancelled or other results leave
        // the slots unchanged.
        if (resultCode == RESULT_OK) {//选择照片回调
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> list = data.getStringArrayListExtra("result");//选择的照片列表
                // Only the first path is used, because each slot holds one image.
                if (list.size() > 0) {
                    onImagePicked(list.get(0));
                }
            }
        }

    }

    private void onImagePicked(String imagePath) {

        //对图片进行压缩操作
        try {
            // The compressed copy is written to a new file, and its path is kept in compressedPath
            // for the upload step.
            compressedPath = new Compressor(this).compressToFile(new File(imagePath)).getPath();
        } catch (IOException e) {
            // If compression fails, the original file is uploaded instead of aborting the pick.
            compressedPath = imagePath;//压缩失败就使用原图
        }

        //上传图片进度条
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(getString(R.string.waiting));
        // The dialog is stored in a public field, where the callback objects that receive this
        // activity can reach it.
        progressDialog.show();
        uploadCertificate();//上传证件照片（对图片进行重命名，拼接文件路径）

    }

    /**
     * 上传证件照片（对图片进行重命名，拼接文件路径）
     */
    private void uploadCertificate() {

        //重命名文件
        String fileName = "foster/" +
                userInfo.getUid() / 100000 + "/" +
                userInfo.getUid() / 1000 + "/" +
                "certificate_" +
                System.currentTimeMillis() / 1000 + ".png";
        HashMap<String, String> params = new HashMap<String, String>();
        // The key spreads files into folders by user id and adds a timestamp in seconds. For
        // example, uid 12345678 at second 1700000000 gives
        // foster/123/12345/certificate_1700000000.png. Two picks by the same user within one
        // second produce the same key.
        params.put("key", fileName);//重命名文件名
        // Requests an upload token for this key. IdentityUploadCallback is given the activity and
        // the key so the upload can continue once the token arrives.
        new ApiClient(context).qiniuUploadToken(params, new IdentityUploadCallback(this, fileName));

    }

}
