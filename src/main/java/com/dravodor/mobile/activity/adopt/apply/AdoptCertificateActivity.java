/*
 * Lets the user provide three certificate photos for the pet in "pid". On creation it loads any
 * saved certificate, and refreshImages shows its thumbnails in the three slots. Tapping a slot
 * records its index, gets camera and then storage permission, takes a photo, compresses it and
 * requests an upload token under a per-user storage key. imageUrls holds the three slot URLs with
 * "" as the empty value, and submit posts them only when none is empty. Responses go to the load,
 * image and submit callbacks, each constructed with this activity.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.AdoptCertificate;
import com.dravodor.mobile.bean.UserInfo;

import app.api.ApiClient;
import app.base.BaseActivity;
import adopt.apply.callback.CertificateImageCallback;
import adopt.apply.callback.CertificateLoadCallback;
import adopt.apply.callback.CertificateSubmitCallback;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import com.qiniu.android.storage.UploadManager;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the applicant upload three certificate photos (identity, address,
 * job) for a pet, offered as an alternative to paying the cash deposit.
 */
public class AdoptCertificateActivity extends BaseActivity implements View.OnClickListener
{
    public Context context;

    public RelativeLayout wrap1Layout;
    public RelativeLayout wrap2Layout;
    public RelativeLayout wrap3Layout;

    /**
     * Index 0 is the identity photo, 1 the address photo and 2 the job photo, matching the submit
     * parameter names. The array starts as three empty strings, so the equals checks in onClick
     * begin with non-null values.
     */
    public String[] imageUrls; // 上传后返回的图片链接
    /**
     * File chosen for upload: the compressed copy when compression succeeds, otherwise the
     * camera's original file.
     */
    public String imagePath; // 本地图片地址

    public int petId;
    public UserInfo userInfo;
    public UploadManager uploader;
    public ProgressDialog progressDialog;
    public List<ImageView> imageViews = new ArrayList<ImageView>();

    /**
     * Which slot (0 to 2) the latest tap chose; -1 until a slot has been tapped.
     */
    public int selectedIndex = -1; // 需要替换的图片位置
    /**
     * Saved certificate from the info request; loadImages uses it only when it is non-null with a
     * positive cid.
     */
    public AdoptCertificate certificate;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_certificate);
        initViews();
        // The saved certificate is fetched once here, not again on resume.
        loadCertificateInfo();
    }

    private void initViews()
    {
        context = this;
        imageUrls = new String[] {"", "", ""};
        petId = getIntent().getIntExtra("pid", 0);
        userInfo = YMApplication.getInstance().getUserInfo();

        imageViews.add((ImageView) findViewById(R.id.iv_image_1));
        imageViews.add((ImageView) findViewById(R.id.iv_image_2));
        imageViews.add((ImageView) findViewById(R.id.iv_image_3));

        wrap1Layout = (RelativeLayout) findViewById(R.id.wrap_1);
        wrap1Layout.setOnTouchListener(UiUtil.touchListener);
        wrap1Layout.setOnClickListener(this);

        wrap2Layout = (RelativeLayout) findViewById(R.id.wrap_2);
        wrap2Layout.setOnTouchListener(UiUtil.touchListener);
        wrap2Layout.setOnClickListener(this);

        wrap3Layout = (RelativeLayout) findViewById(R.id.wrap_3);
        wrap3Layout.setOnTouchListener(UiUtil.touchListener);
        wrap3Layout.setOnClickListener(this);

        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    private void loadCertificateInfo()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pet_id", "" + petId);
        new ApiClient(context).postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/certificateInfo", new CertificateLoadCallback(this));
    }

    /**
     * Copies the saved URLs into imageUrls and loads a Glide thumbnail only for slots that have a
     * URL. With no usable certificate (null, or cid of 0 or less), the slots keep their current
     * values.
     */
    private void loadImages()
    {
        if(this.certificate != null && this.certificate.getCid() > 0){
            // These getters may return null, so a null URL keeps the "" placeholder the submit
            // check relies on.
            imageUrls[0] = certificate.getImg_identify() != null ? certificate.getImg_identify() : "";
            imageUrls[1] = certificate.getImg_address() != null ? certificate.getImg_address() : "";
            imageUrls[2] = certificate.getImg_job() != null ? certificate.getImg_job() : "";

            if(imageUrls[0] != null && !imageUrls[0].equals("")){
                com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[0])).into(imageViews.get(0));
            }
            if(imageUrls[1] != null && !imageUrls[1].equals("")){
                com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[1])).into(imageViews.get(1));
            }

            if(imageUrls[2] != null && !imageUrls[2].equals("")){
                com.bumptech.glide.Glide.with(context).load(ImageUrls.thumbUrl(imageUrls[2])).into(imageViews.get(2));
            }
        }
    }

    private void submitCertificate()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pet_id", "" + petId);
        params.put("img_identify", "" + imageUrls[0]);
        params.put("img_address", "" + imageUrls[1]);
        params.put("img_job", "" + imageUrls[2]);
        new ApiClient(context).postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/certificateUpdate", new CertificateSubmitCallback(this));
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.btn_submit:
                // All three slots need a URL; a single empty slot blocks the request and shows a
                // toast instead.
                if(imageUrls[0].equals("") || imageUrls[1].equals("") || imageUrls[2].equals("")){
                    UiUtil.showToast(context, "请按照要求上传照片");
                }else{
                    submitCertificate();
                }
                break;

            case R.id.wrap_1:
                // The slot index is stored before the permission flow, because the photo result
                // only arrives later in onActivityResult.
                selectedIndex = 0;
                checkPermissionAndPick();
                break;

            case R.id.wrap_2:
                selectedIndex = 1;
                checkPermissionAndPick();
                break;

            case R.id.wrap_3:
                selectedIndex = 2;
                checkPermissionAndPick();
                break;
        }
    }

    /**
     * Separate request codes tell onRequestPermissionsResult which of the two permission dialogs
     * is answering.
     */
    private static final int REQUEST_PERMISSIONS_STORAGE = 1002;
    private static final int REQUEST_PERMISSIONS_CAMERA = 1004;

    /**
     * Camera permission is checked first, then storage, and the camera starts only when both are
     * held. A grant in onRequestPermissionsResult calls back here, so a user with neither
     * permission sees the camera dialog and then the storage dialog before the photo is taken.
     */
    private void checkPermissionAndPick()
    {
        if(PermissionUtil.hasCameraPermission(context)){
            if(PermissionUtil.hasStoragePermission(context)){
                PhotoHelper.takePhoto((Context) this);
            }else{
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_STORAGE);
            }
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch(requestCode){
            case REQUEST_PERMISSIONS_STORAGE:
                if(PermissionUtil.isGranted(grantResults)){
                    checkPermissionAndPick();
                }else{
                    // A denial ends the flow with a toast; the user has to tap the slot again to
                    // be asked again.
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;

            case REQUEST_PERMISSIONS_CAMERA:
                if(PermissionUtil.isGranted(grantResults)){
                    checkPermissionAndPick();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }
    }

    /**
     * 图片选择结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled captures and other request codes are ignored. The photo path is read from
        // PhotoHelper.tempPhotoPath, not from the result intent.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == PhotoHelper.REQUEST_CAPTURE){
                processPickedImage(PhotoHelper.tempPhotoPath);
            }
        }
    }

    private void processPickedImage(String picturePath)
    {
        // If compression throws an IOException, the uncompressed file is used rather than
        // abandoning the upload.
        try {
            // 图片压缩
            File file = new Compressor(this).compressToFile(new File(picturePath));
            imagePath = file.getPath();
        } catch (IOException e) {
            imagePath = picturePath;
        }

        // 展示 progress dialog
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(getString(R.string.waiting));
        progressDialog.show();

        // 开始上传操作
        uploadImage();
    }

    /**
     * Static entry point that lets code holding the activity instance redraw the slots from its
     * current certificate.
     */
    public static void refreshImages(AdoptCertificateActivity activity){
        activity.loadImages();
    }

    // 以用户 id 分目录生成上传的文件名
    private void uploadImage()
    {
        // Integer division groups users into directories. For uid 1234567, 1234567 / 100000 = 12
        // and 1234567 / 1000 = 1234, giving "adopt/12/1234/certificate_t.png", where t is the
        // current time in whole seconds. The divisions bind before string concatenation, so the
        // quotients are appended as numbers.
        String key = "adopt/" + userInfo.getUid() / 100000 + "/" + userInfo.getUid() / 1000 + "/certificate_" + System.currentTimeMillis() / 1000 + ".png";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        // The same key is sent in the token request and handed to CertificateImageCallback.
        new ApiClient(context).qiniuUploadToken(params, new CertificateImageCallback(this, key));
    }
}
