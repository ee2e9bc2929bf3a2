/*
 * Edits one breeding pet, or creates one when no positive "pid" extra is given. When editing, the
 * form is filled from a server lookup. Fields are changed through pickers and text dialogs whose
 * handler classes write back into this activity's public fields. A cover photo is picked and
 * cropped after a camera-permission check, compressed, and sent for upload under a key built from
 * petId. Submitting checks that a cover and the required fields are present, then posts everything
 * in one request. The static bridge methods give the handler classes access to the private display
 * steps.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetParent;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import app.base.BaseActivity;
import app.breeder.petparent.handlers.CancelClickListener;
import app.breeder.petparent.handlers.DateSetListener;
import app.breeder.petparent.handlers.DismissClickListener;
import app.breeder.petparent.handlers.CoverUploadTokenCallback;
import app.breeder.petparent.handlers.FieldTextCallback;
import app.breeder.petparent.handlers.GenderSelectListener;
import app.breeder.petparent.handlers.OtherFieldTextCallback;
import app.breeder.petparent.handlers.PetInfoCallback;
import app.breeder.petparent.handlers.SaveCallback;
import app.breeder.petparent.handlers.RetireOptionClickListener;
import app.api.ApiClient;
import app.ui.dialog.EditTextDialog;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PetParentEditActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public DatePickerDialog birthDatePicker;
    public TextView genderText,birthText,speciesText,nameText,retireText,submitButton;
    public ImageView coverImage;
    /**
     * Index is gender minus 1, so gender 1 shows the first label and gender 2 the second.
     */
    public String[] genderOptions = {"公猫","母猫"};
    /**
     * Indexed directly by retire, so only 0 and 1 can be shown.
     */
    public String[] retireOptions = {"在服役","已退役"};
    public String coverUrl;
    public int petId;//编辑模式，大于0则为编辑模式, 0为新增
    public UploadManager uploader;
    public PetParent petInfo;
    /**
     * Numeric code sent on submit, not the label text; fillFormFromPet treats values above 0 as
     * set.
     */
    public int gender;
    /**
     * Sent as is_retire and used directly as an index into retireOptions.
     */
    public int retire;//是否退役

    // 供回调类调用：用已载入的宠物信息填充表单
    public static void fillForm(PetParentEditActivity activity) {
        // Static entry points let handler classes in another package run this instance's private
        // form and cover methods.
        activity.fillFormFromPet();
    }

    // 供回调类调用：显示已上传的封面图片
    public static void displayCover(PetParentEditActivity activity, String url) {
        activity.showCover(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_parent_info);
        initViews();
        loadPetInfo();
    }

    // 显示封面图片
    private void showCover(String url) {
        Glide.with(context).load(ImageUrls.thumbUrl(url)).into(coverImage);
        // Storing the raw key, while the image shows the thumbnail form of it, is what lets
        // submitForm pass its cover check.
        coverUrl = url;
    }

    // 上传封面图片
    private void uploadCover(final String imgPath) {
        String timestamp = System.currentTimeMillis()/1000 + "";
        // The key is sharded by the last one and last two digits of petId. For example, petId 1234
        // gives pet/parent/4/34/pet_<seconds>.png, while a new pet (petId 0) always lands under
        // pet/parent/0/0/.
        String filename = "pet/parent/" + (petId % 10) + "/" + (petId % 100) + "/" + "pet_" + timestamp + ".png";
        HashMap<String,String> apiParams = new HashMap<>();
        apiParams.put("key",filename);
        // Asks the server for an upload token for this exact key; the callback receives both the
        // local file path and the key.
        new ApiClient(context).qiniuUploadToken(apiParams, new CoverUploadTokenCallback(this, imgPath, filename));
    }

    // 提交宠物信息表单
    private void submitForm() {
        // The cover is checked before the text fields, so a form with neither shows only the cover
        // message.
        if(StringUtil.isEmpty(coverUrl)){
            UiUtil.showToast(context,"请上传猫咪封面图");
            return;
        }
        String genderStr = genderText.getText().toString();
        String birthStr = birthText.getText().toString();
        String speciesStr = speciesText.getText().toString();
        // Gender, birthday and species are required, but the name may be empty.
        if(genderStr.equals("") || birthStr.equals("") || speciesStr.equals("")){
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }
        HashMap<String,String> params = new HashMap<>();
        // A new pet is sent with pid 0, the same request used for edits.
        params.put("pid",petId + "");
        params.put("gender",gender + "");
        params.put("species_name",speciesText.getText().toString());
        params.put("birthday",birthText.getText().toString());
        params.put("cover_image",coverUrl);
        params.put("name",nameText.getText().toString());
        params.put("is_retire",retire + "");
        new ApiClient(context).postUrl(params, "http://www.breeder-api.example/API/index.php?r=breeder/petParentUpdate", new SaveCallback(this));
    }

    // 如果是编辑模式，载入猫的信息
    private void loadPetInfo() {
        // In create mode there is nothing to load, and the form stays blank.
        if(petId==0) return;
        HashMap<String,String> params = new HashMap<>();
        params.put("pid",petId+"");
        new ApiClient(context).postUrl(params, "http://www.breeder-api.example/API/index.php?r=breeder/petParentInfo", new PetInfoCallback(this));
    }

    // 初始化
    private void initViews(){
        context = this;
        Intent intent = getIntent();
        // This must run before the submit label and the loadPetInfo check, because both depend on
        // petId; a missing extra gives 0.
        petId = intent.getIntExtra("pid",0);
        submitButton = findViewById(R.id.btn_submit);
        if(petId>0){
            submitButton.setText("提交修改");
        }
        genderText = findViewById(R.id.tv_gender);
        birthText = findViewById(R.id.tv_birth);
        speciesText = findViewById(R.id.tv_species);
        coverImage = findViewById(R.id.iv_cover);
        nameText = findViewById(R.id.tv_name);
        retireText = findViewById(R.id.tv_retire);
        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_retire).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The picker is built once, with a fixed starting date, and reused on every tap. The date
        // the user chooses goes to DateSetListener.
        birthDatePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DateSetListener(this),2020,9,30);
    }

    // 打开图片选择器
    private void openImagePicker(){
        if( PermissionUtil.hasCameraPermission(context)){
            // The crop ratio 4:3 matches the 1000 by 750 size. The result returns through
            // onActivityResult with PhotoHelper.REQUEST_CROP.
            PhotoHelper.pickImageCropped(context,4,3,1000,750);
        } else {
            String [] permissions = {Manifest.permission.CAMERA};
            // The request code 1004 is matched in onRequestPermissionsResult, which calls this
            // method again once the permission is granted.
            ActivityCompat.requestPermissions(this,permissions,1004);
        }
    }

    // 填充表单
    private void fillFormFromPet() {
        // With no stored cover, the placeholder is shown. coverUrl is then set to that empty value
        // below, so submit still asks for a picture.
        if(StringUtils.isNullOrEmpty(petInfo.getCover_image())){
            coverImage.setImageResource(R.drawable.icon_add_photo_long);
        } else{
            Glide.with(context).load(ImageUrls.thumbUrl(petInfo.getCover_image())).into(coverImage);
        }
        gender = petInfo.getGender();
        nameText.setText(petInfo.getName());
        coverUrl = petInfo.getCover_image();
        retire = petInfo.getIs_retire();
        // A gender of 0 or less leaves the gender, birthday and species fields blank, even if the
        // server sent them.
        if(gender>0) {
            genderText.setText(genderOptions[gender - 1]);
            birthText.setText(petInfo.getBirthday());
            speciesText.setText(petInfo.getSpecies_name());
        }
        // Requires retire to be 0 or 1, since any other value is outside retireOptions.
        retireText.setText(retireOptions[retire]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> attachments = data.getStringArrayListExtra("result");
            // An empty result does nothing; only the first path is used.
            if(attachments.size()>0){
                showLoading(getString(R.string.waiting));
                String compressFilePath = attachments.get(0);
                try{
                    File file = new File(attachments.get(0));
                    // If compression fails, the original cropped file is uploaded, because
                    // compressFilePath still holds that path.
                    compressFilePath = new id.zelory.compressor.Compressor(context).compressToFile(file).getPath();
                } catch (IOException e) {

                }
                uploadCover(compressFilePath);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if( requestCode==1004 ){
            // Reopening the picker now takes its permitted branch. A denial shows a message and
            // stops.
            if( PermissionUtil.isGranted(grantResults) ){
                openImagePicker();
            } else {
                UiUtil.showToast(context,"调用拍摄功能需要授予摄像头权限");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_gender:
                AlertDialog alertDialog = new AlertDialog
                        .Builder(context,AlertDialog.THEME_HOLO_LIGHT)
                        .setItems(genderOptions,new GenderSelectListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel),new DismissClickListener(this))
                        .create();
                alertDialog.show();
                break;
            case R.id.rl_birth:
                birthDatePicker.show();
                break;
            case R.id.rl_species:
                // Species and name use separate text callbacks. Each dialog starts with the
                // field's current text, so the user edits that text rather than retyping it.
                EditTextDialog speciesDialog = new EditTextDialog(context,new OtherFieldTextCallback(this));
                speciesDialog.setInputLineCount(1);
                speciesDialog.setTitleText("填写种猫品种",0);
                speciesDialog.setInputText(speciesText.getText().toString());
                speciesDialog.show();
                break;
            case R.id.rl_cover:
                openImagePicker();
                break;
            case R.id.rl_name:
                EditTextDialog fieldTextDialog = new EditTextDialog(context,new FieldTextCallback(this));
                fieldTextDialog.setInputLineCount(1);
                fieldTextDialog.setTitleText("种猫的名字",0);
                fieldTextDialog.setInputText(nameText.getText().toString());
                fieldTextDialog.show();
                break;
            case R.id.rl_retire:
                // Retire options go to RetireOptionClickListener, which updates the field through
                // the handler.
                AlertDialog alertDialogSecond = new AlertDialog
                        .Builder(context,AlertDialog.THEME_HOLO_LIGHT)
                        .setItems(retireOptions,new RetireOptionClickListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel),new CancelClickListener(this))
                        .create();
                alertDialogSecond.show();
                break;
            case R.id.btn_submit:
                submitForm();
                break;
        }
    }
}
