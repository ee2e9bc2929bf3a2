/*
 * Creates a new pet for the signed-in user, or shows and edits an existing one, picked by the
 * "pid" extra. onCreate runs initView, which finds views and wires clicks, and then initData,
 * which either sets up an empty "add" form or posts a request whose PetLoadCallback supplies the
 * pet. bindPet copies that pet onto the screen and decides from its uid whether this user may edit
 * it. onClick blocks edits on other users' pets, and savePet validates the form and posts it to
 * create or update. A new avatar is compressed and then uploaded under a timestamped key.
 */
package com.dravodor.mobile.activity.my;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.my.callbacks.BirthdayPickerListener;
import app.my.callbacks.PetNameCallback;
import app.my.callbacks.PetBreedCallback;
import app.my.callbacks.PetGenderListener;
import app.my.callbacks.PetLoadCallback;
import app.my.callbacks.PetSubmitCallback;
import app.my.callbacks.UserPetEditCallback;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.EditTextDialog;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class UserPetEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * petId 0 means a new pet. petGender and birthYear use 0 for "not set", which savePet rejects.
     */
    public int ownerUid, petId, birthDay, birthMonth, birthYear, petGender;
    public RelativeLayout nicknameWrap, speciesWrap, genderWrap, birthWrap;
    public CircleImageView avatarView;
    public TextView submitButton,nicknameText, speciesText, genderText,
            birthText, titleText;
    /**
     * avatarUrl stays null for a new pet until something sets it, and savePet refuses to submit
     * while it is null. localAvatarPath holds the compressed image path, or the original path if
     * compression failed.
     */
    public String localAvatarPath, avatarUrl;
    public UserPet pet;
    public Context context;
    public UploadManager uploader;
    public ProgressDialog uploadDialog;
    public UserInfo userInfo;
    public DatePickerDialog birthPicker;

    /**
     * Static helpers that give code holding the activity a way to run the private bindPet and to
     * read or replace the uploader and the local avatar path.
     */
    public static void refreshPet(UserPetEditActivity activity) {
        activity.bindPet();
    }

    public static UploadManager getUploader(UserPetEditActivity activity) {
        return activity.uploader;
    }

    public static String getLocalAvatarPath(UserPetEditActivity activity) {
        return activity.localAvatarPath;
    }

    public static UploadManager setUploader(UserPetEditActivity activity, UploadManager newUploader) {
        activity.uploader = newUploader;
        return activity.uploader;
    }

    // 提交
    private void savePet() {
        String petName = nicknameText.getText().toString();
        // The avatar is checked before the other fields, so a form missing both gets only the
        // avatar message.
        if (avatarUrl == null) {
            UiUtil.showToast(context, "请上传头像");
            return;
        }
        // Species and name must be non-empty; gender and birth year must be non-zero.
        if (speciesText.getText().toString().equals("") || petName.equals("")
                || petGender == 0 || birthYear == 0) {
            UiUtil.showToast(context, "请填写完整信息");
            return;
        }
        // 显示等待提示
        showLoading();
        // 提交数据
        HashMap<String, String> params = new HashMap<>();
        String url = "http://www.app-server.example/API/index.php?r=userPet";
        // An existing pet is updated, a new one created. For example, petId 7 posts to
        // ".../userPet/update" with pid "7", while petId 0 posts to ".../userPet/create" with no
        // pid.
        if (petId > 0) {
            params.put("pid", String.valueOf(petId));
            url += "/update";
        } else {
            url += "/create";
        }
        params.put("name", petName);
        params.put("species", speciesText.getText().toString());
        params.put("gender", String.valueOf(petGender));
        params.put("avatar_url", avatarUrl);
        params.put("birth_year", "" + birthYear);
        params.put("birth_month", "" + birthMonth);
        params.put("birth_day", "" + birthDay);
        new ApiClient(context).postUrl(params, url, new PetSubmitCallback(this));
    }

    private void loadPetInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", String.valueOf(petId));
        new ApiClient(context).postUrl(
                params,
                "http://www.app-server.example/API/index.php?r=userPet/info",
                new PetLoadCallback(this));
    }

    private void initData() {
        // Read here rather than in initView, because loadPetInfo below sends this value.
        petId = getIntent().getIntExtra("pid", 0);
        userInfo = YMApplication.getInstance().getUserInfo();
        // This uses views found in initView, so onCreate must call initView first.
        if (petId == 0) {
            titleText.setText("添加猫咪");
            submitButton.setVisibility(View.VISIBLE);
            // 默认头像
            Glide.with(context).load(R.drawable.icon_userpet_default).into(avatarView);
        } else {
            //猫咪信息
            loadPetInfo();
        }
    }

    private void initView() {
        context = this;
        ownerUid = YMApplication.getInstance().getUserInfo().getUid();
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        titleText = (TextView) findViewById(R.id.tv_page_title);
        nicknameWrap = (RelativeLayout) findViewById(R.id.rl_nickname);
        speciesWrap = (RelativeLayout) findViewById(R.id.rl_species);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        birthText = (TextView) findViewById(R.id.tv_birth);

        avatarView.setOnClickListener(this);
        genderWrap = (RelativeLayout) findViewById(R.id.gender_wrap);
        birthWrap = (RelativeLayout) findViewById(R.id.birth_wrap);

        genderWrap.setOnClickListener(this);
        birthWrap.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        nicknameWrap.setOnClickListener(this);
        speciesWrap.setOnClickListener(this);

        genderText = (TextView) findViewById(R.id.tv_gender);
        speciesText = (TextView) findViewById(R.id.tv_species);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);

        // 生日选择器
        birthPicker = new DatePickerDialog(context, 3,
                new BirthdayPickerListener(this), 2019, 5, 10);
    }

    // 选择头像
    private void pickAvatar() {
        // Camera is checked before storage; each missing permission is requested separately, and a
        // grant re-enters this method to check the next one.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageDefault(true, context);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void bindPet() {
        // Editing is allowed only when the pet's uid matches ownerUid. Otherwise the submit button
        // is hidden and the read-only title is shown.
        if (pet != null && pet.getUid() == ownerUid) {
            titleText.setText("信息修改");
            submitButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.GONE);
            titleText.setText("猫咪档案");
        }
        nicknameText.setText(pet.getPet_name());
        speciesText.setText(pet.getPet_species());
        // Reloading the pet overwrites any gender or birth date chosen in the pickers.
        petGender = pet.getPet_gender();
        if (petGender == 1) {
            genderText.setText("公猫");
        } else {
            genderText.setText("母猫");
        }
        avatarUrl = pet.getPet_avatar();
        birthYear = pet.getBirth_year();
        birthMonth = pet.getBirth_month();
        birthDay = pet.getBirth_day();
        // The stored numbers are shown unpadded; for example, year 2018, month 3, day 5 shows
        // "2018/3/5".
        birthText.setText(birthYear+"/"+birthMonth+"/"+birthDay);
        Glide.with(context).load(ImageUrls.thumbImageUrl(
                avatarUrl)).into(avatarView);
    }

    // 上传头像
    private void uploadAvatar() {
        String key = "userpet";
        int subDir1 = userInfo.getUid() / 100000;
        int subDir2 = userInfo.getUid() / 1000;
        // The uid is split the same way as for the profile avatar. The millisecond timestamp makes
        // each upload a new key, so uid 1234567 at time 1700000000000 gives
        // "userpet/12/1234/1234567_1700000000000.png".
        key += "/" + subDir1 + "/" + subDir2 + "/" + userInfo.getUid() + "_";
        key += System.currentTimeMillis() + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        new ApiClient(context).qiniuUploadToken(params, new UserPetEditCallback(this, key));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> photos = data.getStringArrayListExtra("result");
                if (photos.size() > 0) {
                    // 压缩图片
                    try {
                        // The cropped image is compressed first; on IOException the uncompressed
                        // path is used instead, so the upload still proceeds.
                        localAvatarPath = new Compressor(this).compressToFile(new File(
                                photos.get(0))).getPath();
                    } catch (IOException e) {
                        localAvatarPath = photos.get(0);
                    }
                    // 上传头像
                    uploadDialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
                    uploadDialog.setMessage(getString(R.string.waiting));
                    uploadDialog.show();
                    uploadAvatar();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // On another user's pet, every click except the avatar is ignored. While pet is null, as
        // for a new pet or before the load returns, every click passes.
        if (pet != null && pet.getUid() != ownerUid && v.getId() != R.id.iv_avatar) {
            return;
        }
        EditTextDialog editTextDialog = null;
        // Gender and birth are handled in this first switch and the remaining ids in the second;
        // each id falls to default in the switch that does not handle it.
        switch (v.getId()) {
            // 性别
            case R.id.gender_wrap:
                OptionDialog genderDialog = OptionDialog.genderDialog(context, true,
                        new PetGenderListener(this));
                genderDialog.show();
                break;
            case R.id.birth_wrap:
                birthPicker.show();
                break;
            default:
                break;
        }
        switch (v.getId()) {
            // 头像
            case R.id.iv_avatar:
                // The owner, or a new pet, gets the picker; anyone else gets a read-only view of
                // the pet's avatar image.
                if (pet == null || pet.getUid() == ownerUid) {
                    pickAvatar();
                } else {
                    Dialog imageDialog = OptionDialog.imageDialog(context,
                            this.pet.getPet_avatar());
                    imageDialog.show();
                }
                break;
            // 提交
            case R.id.btn_submit:
                savePet();
                break;
            // 名称
            case R.id.rl_nickname:
                editTextDialog = new EditTextDialog(context, new PetNameCallback(this));
                editTextDialog.setInputText(nicknameText.getText().toString());
                // The name dialog is prefilled with the current text and given a title.
                editTextDialog.setTitleText("填写猫咪名称", InputType.TYPE_NULL);
                editTextDialog.show();
                break;
            // 品种
            case R.id.rl_species:
                editTextDialog = new EditTextDialog(context, new PetBreedCallback(this));
                editTextDialog.setInputText(speciesText.getText().toString());
                editTextDialog.setInputHint("请填写猫咪品种");
                editTextDialog.setTitleText("请填写猫咪品种", InputType.TYPE_NULL);
                editTextDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userpet_edit);
        initView();
        // Must follow initView, because initData writes to views and uses the context that
        // initView sets.
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // These codes must match the ones pickAvatar passes to requestPermissions; a grant
            // re-runs pickAvatar.
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
