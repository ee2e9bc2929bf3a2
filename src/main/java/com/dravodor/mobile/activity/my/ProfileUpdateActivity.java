/*
 * Lets the user edit their own profile: nickname, gender, signature, city, birthday, pet
 * experience and avatar. onCreate inflates the layout, then initView wires every row to onClick
 * and takes the UserInfo from YMApplication, then bindUser copies that object onto the screen. Row
 * clicks open dialogs or the district chooser, whose results are written into userInfo.
 * saveProfile posts every field of userInfo in one request. A new avatar goes through the
 * permission checks and a crop, and then a token request for a key derived from the uid.
 */
package com.dravodor.mobile.activity.my;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.my.callbacks.ProfileBirthdayListener;
import app.my.callbacks.ProfileNicknameListener;
import app.my.callbacks.ProfileGenderListener;
import app.my.callbacks.ProfileExperienceListener;
import app.my.callbacks.ProfileSignatureListener;
import app.my.callbacks.ProfileUpdateCallback;
import app.my.callbacks.ProfileUploadCallback;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.PetExperienceDialog;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.EditTextDialog;

import java.util.HashMap;
import java.util.List;

public class ProfileUpdateActivity extends BaseActivity implements View.OnClickListener {

    public TextView nicknameText, genderText, signatureText, cityText, birthText,
            saveButton, petExperienceText;
    /**
     * Request code for the district chooser; the same value is matched in onActivityResult.
     */
    public static final int REQUEST_CITY = 1001;
    public RelativeLayout nicknameRow, genderRow, signatureRow, cityRow,
            birthRow, petExperienceRow;
    /**
     * Shared profile object from YMApplication; edits are written into it, and saveProfile reads
     * every field back from it.
     */
    public UserInfo userInfo;
    public CircleImageView avatarView;
    public Context context;
    public UploadManager uploader;
    /**
     * Path of the first cropped image, set in onActivityResult just before uploadAvatar runs.
     */
    public String newAvatarPath;
    public DatePickerDialog birthPicker;

    // 保存
    private void saveProfile() {
        // Pet experience is the only field checked; every other field is sent as userInfo
        // currently holds it, even if empty.
        if (StringUtil.isEmpty(userInfo.getPet_experience())) {
            UiUtil.showToast(context, "请选择养猫经验");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gender", String.valueOf(userInfo.getGender()));
        params.put("signature", userInfo.getSignature());
        params.put("resident_city", userInfo.getResident_city());
        params.put("resident_city_code", userInfo.getResident_city_code());
        params.put("birthday", userInfo.getBirthday());
        params.put("pet_experience", userInfo.getPet_experience());
        params.put("nickname", userInfo.getNickname());
        // The request is asynchronous, and this method returns before ProfileUpdateCallback
        // receives the reply.
        new ApiClient(this).postUrl(
                params,
                "http://www.app-server.example/API/index.php?r=userInfo/update",
                new ProfileUpdateCallback(this));
    }

    private void initView() {
        context = this;
        // Must be set before bindUser, which reads every field from this object.
        userInfo = YMApplication.getInstance().getUserInfo();
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        genderText = (TextView) findViewById(R.id.tv_gender);
        signatureText = (TextView) findViewById(R.id.tv_signature);
        cityText = (TextView) findViewById(R.id.tv_city);
        birthText = (TextView) findViewById(R.id.tv_birth);
        petExperienceText = (TextView) findViewById(R.id.tv_pet_experience);

        nicknameRow = (RelativeLayout) findViewById(R.id.rl_nickname);
        genderRow = (RelativeLayout) findViewById(R.id.rl_gender);
        signatureRow = (RelativeLayout) findViewById(R.id.rl_signature);
        petExperienceRow = (RelativeLayout) findViewById(R.id.rl_pet_experience);
        saveButton = (TextView) findViewById(R.id.btn_save);

        cityRow = (RelativeLayout) findViewById(R.id.rl_city);
        birthRow = (RelativeLayout) findViewById(R.id.rl_birth);

        nicknameRow.setOnClickListener(this);
        genderRow.setOnClickListener(this);
        signatureRow.setOnClickListener(this);
        cityRow.setOnClickListener(this);
        birthRow.setOnClickListener(this);
        petExperienceRow.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // The last three arguments are the initial year, month and day, with the month zero-based
        // as DatePickerDialog expects; the chosen date goes to ProfileBirthdayListener.
        birthPicker = new DatePickerDialog(context, 3,
                new ProfileBirthdayListener(this), 1995, 10, 1);
    }

    // 选择头像
    private void pickAvatar() {
        // Storage is checked first, then camera, and each missing permission is requested on its
        // own. onRequestPermissionsResult calls pickAvatar again after a grant. With neither
        // permission held, the first click asks for storage (1002); the grant re-enters here and
        // asks for camera (1004); a second grant opens the picker.
        if (PermissionUtil.hasStoragePermission(this)) {
            if (PermissionUtil.hasCameraPermission(context)) {
                PhotoHelper.pickImageDefault(true, context);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1002);
        }
    }

    private void bindUser() {
        nicknameText.setText(userInfo.getNickname());
        Glide.with(context).load(ImageUrls.avatarUrlWithVersion(
                userInfo.getUid())).into(avatarView);
        signatureText.setText(userInfo.getSignature());

        // 性別
        if (userInfo.getGender() == 1) {
            genderText.setText("男生");
        } else {
            genderText.setText("女生");
        }
        // 签名
        if (!StringUtil.isEmpty(userInfo.getSignature())) {
            signatureText.setText(userInfo.getSignature());
        }
        // 养猫经验
        if (!StringUtil.isEmpty(userInfo.getPet_experience())) {
            petExperienceText.setText(userInfo.getPet_experience());
        }
        // 生日
        birthText.setText(userInfo.getBirthday());
        // 城市
        if (!StringUtil.isEmpty(userInfo.getResident_city())) {
            cityText.setText(userInfo.getResident_city());
        } else {
            cityText.setText(userInfo.getCity_name());
        }
    }

    // 上传头像
    private void uploadAvatar() {
        // 准备图片上传参数
        String key = "avatar";
        // Both parts come from integer division of the uid. For example, uid 1234567 gives 12 and
        // 1234, so the key is "avatar/12/1234/avatar_1234567.png". The same uid always maps to the
        // same key.
        int subDir1 = userInfo.getUid() / 100000;
        int subDir2 = userInfo.getUid() / 1000;
        key += "/" + subDir1 + "/" + subDir2;
        key += "/avatar_" + userInfo.getUid() + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);

        // The key is handed to ProfileUploadCallback together with the activity.
        new ApiClient(context).qiniuUploadToken(params, new ProfileUploadCallback(this, key));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled crop or chooser leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> photos = data.getStringArrayListExtra("result");
                // An empty result list does nothing; no loading indicator is shown.
                if (photos.size() > 0) {
                    // The loading indicator is shown before uploadAvatar starts its asynchronous
                    // token request.
                    showLoading(getString(R.string.waiting));
                    newAvatarPath = photos.get(0);
                    uploadAvatar();
                }
            } else if (requestCode == REQUEST_CITY) {
                String cityName = data.getStringExtra("district_name");
                // Strips the city suffixes from the district name; for example, "北京市" becomes
                // "北京".
                cityName = cityName.replace("市", "").replace("特别行政区", "");
                String cityCode = data.getStringExtra("city_code");
                cityText.setText(cityName);
                // The new city lives only in userInfo and on screen until saveProfile sends it.
                userInfo.setResident_city(cityName);
                userInfo.setResident_city_code(cityCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        EditTextDialog editTextDialog = null;
        switch (v.getId()) {
            // 头像
            case R.id.iv_avatar:
                pickAvatar();
                break;
            // 昵称
            case R.id.rl_nickname:
                // The dialog is prefilled with the nickname currently shown, not the value in
                // userInfo.
                editTextDialog = new EditTextDialog(context, new ProfileNicknameListener(this));
                editTextDialog.setInputText(nicknameText.getText().toString());
                editTextDialog.show();
                break;
            // 性别
            case R.id.rl_gender:
                OptionDialog genderDialog = OptionDialog.genderDialog(context, false,
                        new ProfileGenderListener(this));
                genderDialog.show();
                break;
            // 签名
            case R.id.rl_signature:
                // Signature uses the same dialog type as the nickname, with a hint and three input
                // lines.
                editTextDialog = new EditTextDialog(context, new ProfileSignatureListener(this));
                editTextDialog.setInputText(signatureText.getText().toString());
                editTextDialog.setInputHint("简单介绍自己及猫咪");
                editTextDialog.setInputLineCount(3);
                editTextDialog.show();
                break;
            // 养猫经验
            case R.id.rl_pet_experience:
                PetExperienceDialog experienceDialog = new PetExperienceDialog(context,
                        new ProfileExperienceListener(this));
                experienceDialog.show();
                break;
            // 生日
            case R.id.rl_birth:
                birthPicker.show();
                break;
            // 城市
            case R.id.rl_city:
                Intent intent = new Intent(context, ChooseDistrictActivity.class);
                // The is_city flag is passed to ChooseDistrictActivity; its result comes back
                // under REQUEST_CITY.
                intent.putExtra("is_city", true);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            //保存
            case R.id.btn_save:
                saveProfile();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);
        initView();
        bindUser();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // These codes must match the ones pickAvatar passes to requestPermissions.
            case 1004:
                // A grant re-runs pickAvatar, which either opens the picker or requests the next
                // missing permission.
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
                }
                break;
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickAvatar();
                } else {
                    UiUtil.showToast(context, "调用拍摄功能需要授予存储权限");
                }
                break;
            default:
                break;
        }
    }
}
