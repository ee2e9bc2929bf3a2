/*
 * Collects the profile a new account must fill in to finish registration (avatar, gender, nickname
 * and pet-keeping experience) and posts it to the server. A click on each row opens a picker or
 * dialog, and that dialog's callback object receives this activity. The avatar goes through camera
 * and storage permission checks, image picking, compression in onActivityResult, and then an
 * upload-token request keyed by the user id. submitInfo checks the fields in a fixed order and
 * stops at the first missing one. A one-shot location fix, when one arrives, is stored on the
 * shared UserInfo and sent to the server separately.
 */
package com.dravodor.mobile.activity.auth;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import com.qiniu.android.storage.UploadManager;
import app.manager.ActivityUtils;

import app.api.ApiClient;
import app.auth.callback.GenderSelectListener;
import app.auth.callback.RegInfoExperienceCallback;
import app.auth.callback.RegInfoLocationListener;
import app.auth.callback.RegInfoNoopCallback;
import app.auth.callback.RegInfoAvatarTokenCallback;
import app.auth.callback.RegInfoTextCallback;
import app.auth.callback.RegisterProfileCallback;
import app.base.BaseActivity;
import app.config.AppState;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.PetExperienceDialog;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class RegInfoActivity extends BaseActivity implements View.OnClickListener {
    //性别选择layout
    public RelativeLayout genderLayout;
    //昵称选择layout
    public RelativeLayout nicknameLayout;
    //养成经验layout
    public RelativeLayout experienceLayout;
    //头像图片
    public CircleImageView avatarView;
    //性别显示文字
    public TextView genderText;
    //昵称显示文字
    public TextView nicknameText;
    //养宠经验显示文字
    public TextView experienceText;
    //提交按钮
    public Button submitButton;
    //性别
    public int gender = 0;
    /**
     * Nonzero counts as an avatar being present in submitInfo; a nonzero AppState.avatarId is
     * accepted just as well.
     */
    public int avatarSet = 0;
    //上下文
    public Context context;
    //头像文件路径
    public String avatarPath;
    //头像保存路径前缀
    public String avatarDir;
    public UploadManager uploader;
    //用户信息
    public UserInfo userInfo;
    //遮罩层
    public ProgressDialog progressDialog;
    //定位客户端
    public AMapLocationClient locationClient = null;

    //定位结果回调入口
    public static void dispatchLocation(RegInfoActivity activity, AMapLocation location) {
        // Static entry so the listener object can reach the private saveLocation of the activity
        // it was built with.
        activity.saveLocation(location);
    }

    /**
     * Only a third-party login has a saved nickname to show; otherwise the nickname field stays as
     * laid out.
     */
    private void restoreNickname() {
        // For other logins the nickname text keeps its layout value, which submitInfo then checks
        // for emptiness.
        if (AppState.thirdPartyLoggedIn) {
            nicknameText.setText(AppState.nickname);
            StringUtil.isEmpty(AppState.thirdPartyGender);
        }
    }

    private void locateOnce() {
        try {
            // A new client is built on each call and kept in locationClient; the option asks for a
            // single fix, so each start is expected to deliver one result to the listener.
            locationClient = new AMapLocationClient(getApplicationContext());
            // locationListener is set by a field initializer, which runs when the object is
            // constructed, so it is already non-null here even though it is declared further down
            // the class.
            locationClient.setLocationListener(locationListener);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * Request code 1003 comes back through onRequestPermissionsResult, which on grant calls this
     * method again so the check passes and locateOnce runs.
     */
    private void checkLocationPermission() {
        if (PermissionUtil.hasLocationPermission(RegInfoActivity.this)) {
            locateOnce();
        } else {
            ActivityCompat.requestPermissions(RegInfoActivity.this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1003);
        }
    }

    private void initViews() {
        //初始化上下文对象
        context = this;
        // context must be set first because the dialogs and API clients use it; userInfo, set
        // below, must also be in place before uploadAvatar or saveLocation run, since they read
        // its uid and write its location fields.
        ActivityUtils.init(this);
        //性别选择
        genderLayout = (RelativeLayout) findViewById(R.id.rl_gender);
        //昵称显示框
        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_nickname);
        //经验选择
        experienceLayout = (RelativeLayout) findViewById(R.id.rl_experience);
        //性别
        genderText = (TextView) findViewById(R.id.tv_gender);
        //昵称
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        //经验
        experienceText = (TextView) findViewById(R.id.tv_experience);
        //隐藏头部信息
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        //我的用户信息
        userInfo = YMApplication.getInstance().getUserInfo();
        //头像的目录
        avatarDir = Environment.getExternalStorageDirectory() + File.separator + "xj_";
        //头像
        avatarView = (CircleImageView) findViewById(R.id.avatar);
        //提交按钮
        submitButton = (Button) findViewById(R.id.btn_submit);
        //选择性别框
        genderLayout.setOnClickListener(this);
        //昵称框
        nicknameLayout.setOnClickListener(this);
        //经验框
        experienceLayout.setOnClickListener(this);
        //选择头像输入框
        avatarView.setOnClickListener(this);
        //完善资料按钮
        submitButton.setOnClickListener(this);
        //进度条
        progressDialog = new ProgressDialog(context, 3);
        progressDialog.setMessage(getString(R.string.avatar_uploading));
    }

    /**
     * Camera is checked before storage, so each call requests at most one permission, and each
     * grant calls this method again; for example, camera granted with storage still missing leads
     * to a second request with code 1002 before the picker opens.
     */
    private void pickAvatar() {
        if (PermissionUtil.hasCameraPermission(context) == true) {
            if (PermissionUtil.hasStoragePermission(context) == true) {
                PhotoHelper.pickImageDefault(true, context);
            } else {
                ActivityCompat.requestPermissions(RegInfoActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(RegInfoActivity.this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    private void uploadAvatar() {
        // Buckets the file by uid. For uid 12345678, 12345678/100000 = 123 and 12345678/1000 =
        // 12345, giving avatar/123/12345/avatar_12345678.png. Integer division keeps both folder
        // parts whole numbers.
        final String avatarKey = "avatar/" + (userInfo.getUid() / 100000) + "/" + (userInfo.getUid() / 1000) + "/avatar_" + userInfo.getUid() + ".png";
        final HashMap map = new HashMap();
        map.put("key", avatarKey);
        // The same key goes into the token request and to the callback, so the later upload uses
        // the key the token was requested for.
        new ApiClient(this.context).qiniuUploadToken(map, new RegInfoAvatarTokenCallback(this, avatarKey));
    }

    private void saveLocation(AMapLocation location) {
        // With no city code the fix is ignored entirely: nothing is stored locally or sent.
        if (location.getCityCode() == null || location.getCityCode().equals("")) {
            return;
        }
        userInfo.setCity_code(location.getCityCode());
        userInfo.setDistrict_code(location.getAdCode());
        userInfo.setCity_name(location.getCity());
        // Stored in the application before the server post, so the local copy is updated whatever
        // the post returns; the reply goes to a callback that only holds the activity.
        YMApplication.getInstance().setUserInfo(userInfo);
        HashMap map = new HashMap();
        map.put("city_code", location.getCityCode());
        map.put("city_name", location.getCity());
        map.put("district_code", location.getAdCode());
        new ApiClient(this).postUrl(map, "http://www.service.example/API/index.php?r=location/userInfoUpdate", new RegInfoNoopCallback(this));
    }

    @Override
    public void back(View v) {
        // Starts a fresh instance of this same screen and finishes the current one.
        startActivity(new Intent(context, RegInfoActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the crop step's result with RESULT_OK is handled below; any other result leaves
        // avatarPath unchanged and starts no upload.
        super.onActivityResult(requestCode, resultCode, data);
        //用户头像选定成功，获取头像路径
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
            //获取选中的图片并压缩
            List<String> avatarLists = data.getStringArrayListExtra("result");
            // An empty list means nothing was chosen, so no dialog is shown and no upload starts.
            if (avatarLists.size() > 0) {
                try {
                    Compressor c = new Compressor(RegInfoActivity.this);
                    File f = c.compressToFile(new File(avatarLists.get(0)));
                    avatarPath = f.getPath();
                } catch (IOException e) {
                    // If compression throws, the original image path is uploaded instead.
                    avatarPath = avatarLists.get(0);
                }
                //添加进度条
                progressDialog = new ProgressDialog(context, 3);
                // A new dialog with the waiting message replaces the one made in initViews and is
                // shown before the token request goes out.
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.show();
                //上传头像
                uploadAvatar();
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
            //点击头像拍照
            case R.id.avatar:
                pickAvatar();
                break;
            //提交资料
            case R.id.btn_submit:
                submitInfo();
                break;
            //点击经验选中框
            case R.id.rl_experience:
                PetExperienceDialog petExperienceDialog = new PetExperienceDialog(context, new RegInfoExperienceCallback(this));
                petExperienceDialog.show();
                break;
            //点击性别选中框
            case R.id.rl_gender:
                OptionDialog.genderDialog(context, false, new GenderSelectListener(this)).show();
                break;
            //点击昵称输入框
            case R.id.rl_nickname:
                EditTextDialog dialog = new EditTextDialog(context, new RegInfoTextCallback(this));
                dialog.setTitleText("填写昵称", 0);
                dialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_info);
        initViews();
        restoreNickname();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to the superclass, so the activity's default back handling
        // does not start from this key press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //用户点击了返回按钮
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1004:
                // With camera granted, pickAvatar runs again and goes on to the storage check.
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            case 1003:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkLocationPermission();
                }
                break;
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
        }
    }

    //定位回调对象
    public AMapLocationListener locationListener = new RegInfoLocationListener(this);

    //执行提交信息
    public void submitInfo() {
        String nicknameString = nicknameText.getText().toString();
        String experienceString = experienceText.getText().toString();

        // Either a newly set avatar or one already known to AppState passes; the user is stopped
        // only when both are 0.
        if (avatarSet == 0 && AppState.avatarId == 0) {
            UiUtil.showToastResource(context, R.string.please_upload_avatar);
            return;
        }
        // 0 is the initial value and means no gender has been chosen yet.
        if (gender == 0) {
            UiUtil.showToast(context, "请选择性别");
            return;
        }
        // The checks run in the order avatar, gender, nickname, experience, and the first failure
        // shows its toast and returns, so one submit reports at most one missing field.
        if (nicknameString.equals("")) {
            UiUtil.showToastResource(context, R.string.nickname_not_empty);
            return;
        } else if (experienceString.equals("")) {
            UiUtil.showToast(context, "请选择养猫经验");
            return;
        } else {
            HashMap map = new HashMap();
            map.put("nickname", nicknameString);
            map.put("pet_experience", experienceString);
            // The gender number is sent as text, so 2 becomes "2"; the experience is sent as the
            // text shown on screen.
            map.put("gender", String.valueOf(gender));
            new ApiClient(context).postUrl(map, "http://www.service.example/API/index.php?r=userInfo/regUpdate", new RegisterProfileCallback(this));
        }
    }
}
