/*
 * Form screen that creates a pet under team "tid" or edits the pet given by the "pid" extra, then
 * posts every field to the edit endpoint. When pid > 0, loadPetInfo asks for the pet's data.
 * fillFormFromPet then copies the public pet field into the views and into the int fields gender,
 * status and isSterilize. Text rows are edited through EditTextDialog, and choice rows through
 * list dialogs whose listeners get this activity. The cover photo goes through a permission check,
 * cropping, compression and an upload-token request. Its URL lands in coverImage through
 * showCover, and submitForm requires it before sending.
 */
package com.dravodor.mobile.activity.team.pet;

import android.Manifest;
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
import com.dravodor.mobile.bean.CommunityPet;

import app.base.BaseActivity;
import app.team.pet.PetEditCallback;
import app.team.pet.PetEditDialogCancelListener;
import app.team.pet.PetEditDialogNeutralListener;
import app.team.pet.PetEditDialogNoopListener;
import app.team.pet.PetEditResponseCallback;
import app.team.pet.PetEditSenderToggleListener;
import app.team.pet.PetEditGenderSelectListener;
import app.team.pet.PetFieldChoiceListener;
import app.team.pet.PetInfoCallback;
import app.team.pet.PetTextUpdateCallback;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ComPetEditInfoActivity extends BaseActivity implements View.OnClickListener {
    public Context context;
    /**
     * Must be set before fillFormFromPet runs, since that method reads it without a null check.
     */
    public CommunityPet pet;

    public TextView genderView,otherView;
    public TextView nameView,birthView;
    public TextView appearanceView,dispositionView;
    public TextView locationView,senderView;
    public TextView sterilizeView,statusView;
    public TextView submitButton;
    public ImageView coverView;

    /**
     * Form values sent as numbers: gender and status index their name arrays from 1, and
     * isSterilize indexes from 0 (see fillFormFromPet).
     */
    public int isSterilize;
    public int status,gender;
    public String coverImage;

    public UploadManager imageUploader;
    /**
     * petId 0 means a new pet: no info load, and tid is sent on submit instead of pid.
     */
    public int tid,petId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_edit);
        initView();
        loadPetInfo();
    }

    private void initView(){
        context=this;
        tid = getIntent().getIntExtra("tid",0);
        petId = getIntent().getIntExtra("pid",0);

        submitButton = findViewById(R.id.btn_submit);
        // In edit mode only, the submit button label changes.
        if(petId>0) submitButton.setText("提交修改");
        genderView=findViewById(R.id.tv_gender);
        statusView=findViewById(R.id.tv_status);
        senderView=findViewById(R.id.tv_sender);
        birthView = findViewById(R.id.tv_birth);
        sterilizeView = findViewById(R.id.tv_sterilize);
        nameView=findViewById(R.id.tv_name);
        coverView=findViewById(R.id.iv_cover);
        appearanceView=findViewById(R.id.tv_appearance);
        dispositionView=findViewById(R.id.tv_disposition);
        locationView=findViewById(R.id.tv_location);
        otherView=findViewById(R.id.tv_other);

        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_sterilize).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_appearance).setOnClickListener(this);
        findViewById(R.id.rl_disposition).setOnClickListener(this);
        findViewById(R.id.rl_location).setOnClickListener(this);
        findViewById(R.id.rl_other).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.rl_sender).setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one editor. Free-text rows share showEditDialog with a tip and a
        // line count. Gender, sterilize and status open item lists whose selection handling lives
        // in the listener classes.
        switch (v.getId()){
            case R.id.btn_submit:
                submitForm();break;
            case R.id.rl_gender:
                new AlertDialog.Builder(context,3)
                        .setItems(genderNames,new PetEditGenderSelectListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new PetEditDialogCancelListener(this))
                        .create()
                        .show();
                break;
            case R.id.rl_name:
                showEditDialog(nameView,"小流浪的名字，如果没有名字，那就给它起一个吧",1);
                break;
            case R.id.rl_sterilize:
                new AlertDialog.Builder(context,3)
                        .setItems(sterilizeNames,new PetFieldChoiceListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new PetEditDialogNoopListener(this))
                        .create()
                        .show();
                break;
            case R.id.rl_status:
                new AlertDialog.Builder(context,3)
                        .setItems(statusNames,new PetEditSenderToggleListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new PetEditDialogNeutralListener(this))
                        .create()
                        .show();
                break;
            case R.id.rl_sender:
                showEditDialog(senderView,"若此猫咪适合被领养，请填写你的或者其他送养人微信，若有人想领养可联系到，如果不适合领养，此空不填即可",2);
                break;
            case R.id.rl_birth:
                showEditDialog(birthView,"大致出生日期，比如2019年夏",1);
                break;
            case R.id.rl_appearance:
                showEditDialog(appearanceView,"简单描述一下小流浪的外貌特征，比如颜色，体型，有什么特殊明显的标记",4);
                break;
            case R.id.rl_disposition:
                showEditDialog(dispositionView,"简单描述一下小流浪的性格特征，是否亲人，是否能撸，是否适合领养，是否有攻击倾向等",4);
                break;
            case R.id.rl_location:
                showEditDialog(locationView,"简单描述一下小流浪的活动区域，如果已经救助到家，也说明一下",4);
                break;
            case R.id.rl_other:
                showEditDialog(otherView,"其他说明，比如猫咪注射过疫苗或者做过驱虫就可以填在这里，选填",4);
                break;
            case R.id.rl_cover:
                pickCover();
                break;
            default:break;
        }
    }

    /**
     * The dialog starts with the row's current text, and PetTextUpdateCallback gets the target
     * TextView so the edited value can be written back to that row.
     */
    private void showEditDialog(TextView textView,String tip,int lines){
        EditTextDialog dialog = new EditTextDialog(context,new PetTextUpdateCallback(ComPetEditInfoActivity.this,textView));
        dialog.setContentText(tip,0);
        dialog.setInputText(textView.getText().toString());
        dialog.setInputLineCount(lines);
        dialog.show();
    }

    private static final int PHOTO_REQUEST_CODE=1004;

    /**
     * Without camera permission, a request is made instead. onRequestPermissionsResult calls this
     * method again once it is granted, so the picker opens only after a grant.
     */
    private void pickCover(){
        if(PermissionUtil.hasCameraPermission(context)){
            PhotoHelper.pickImageCropped(context,4,3,1000,750);
        }else{
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},PHOTO_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PHOTO_REQUEST_CODE:
                // A denial only shows a toast, and no picker opens.
                if(PermissionUtil.isGranted(grantResults)){
                    pickCover();
                }else {
                    UiUtil.showToast(context,"调用拍摄功能需要授予摄像头权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful crop results are handled; the first path in the "result" list is used,
        // and an empty list does nothing.
        if(resultCode==RESULT_OK){
            if(requestCode==PhotoHelper.REQUEST_CROP) {
                List<String> result = data.getStringArrayListExtra("result");
                if(result.size()>0) {
                    showLoading(getString(R.string.waiting));
                    String imagePath = result.get(0);
                    // Compression replaces imagePath with the smaller file; if it throws
                    // IOException, imagePath keeps the cropped path and the upload still runs.
                    try{
                        File imageFile = new File(result.get(0));
                        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(context);
                        File compressedFile = compressor.compressToFile(imageFile);
                        imagePath = compressedFile.getPath();
                    }catch (IOException ioe){

                    }
                    uploadCover(imagePath);
                }
            }
        }
    }

    private void uploadCover(String imagePath){
        long timestamp = System.currentTimeMillis()/1000;
        // Object key built from the pet id and seconds. For example, petId 1234 gives
        // "pet/info/4/34/pet_<seconds>.png". A new pet (petId 0) gives "pet/info/0/0/...".
        String key = "pet/info/"+petId%10+"/"+petId%100+"/pet_"+timestamp+".png";
        HashMap<String,String> params = new HashMap<>();
        params.put("key",key);

        ApiClient apiClient = new ApiClient(context);
        // The callback gets both the local path and the key, so it has what it needs to upload
        // after the token arrives.
        apiClient.qiniuUploadToken(params,new PetEditResponseCallback(this,imagePath,key));
    }

    /**
     * Public static bridge to the private showCover, for callback classes outside this package.
     */
    public static void showCover(ComPetEditInfoActivity activity,String url){
        activity.showCover(url);
    }

    private void showCover(String url){
        Glide.with(context).load(ImageUrls.rawImageUrl(url)).into(coverView);
        // Storing the URL here is what lets submitForm pass its cover check.
        coverImage=url;
    }

    private void loadPetInfo(){
        // A new pet has nothing to load.
        if(petId==0) return;;
        HashMap<String,String> params=new HashMap<>();
        params.put("pid",petId+"");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params,"https://www.strayhub.example/API/index.php?r=community/petInfo", new PetInfoCallback(this));
    }

    private void submitForm(){
        // The cover is checked first, so a missing cover is reported even when other fields are
        // empty too.
        if(StringUtil.isEmpty(coverImage)){
            UiUtil.showToast(context,"请上传猫咪封面图");
            return;
        }

        // Every row except "other" and the sender row must have text; those two are sent even when
        // empty.
        if(genderView.getText().toString().equals("")
        || birthView.getText().toString().equals("")
        || sterilizeView.getText().toString().equals("")
        || nameView.getText().toString().equals("")
        || appearanceView.getText().toString().equals("")
        || dispositionView.getText().toString().equals("")
        || locationView.getText().toString().equals("")
        || statusView.getText().toString().equals("")){
            UiUtil.showToast(context,"信息未填写完整");
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        // an existing pet is updated by pid, a new one is created under tid
        if(petId>0) params.put("pid",petId+"");
        else params.put("tid",tid+"");
        params.put("name",nameView.getText().toString());
        // Gender, status and sterilize go out as the stored ints, not as the text shown in their
        // rows.
        params.put("gender",gender+"");
        params.put("status",status+"");
        params.put("is_sterilize",isSterilize+"");
        params.put("birthday",birthView.getText().toString());
        params.put("cover_image",coverImage);
        params.put("appearance",appearanceView.getText().toString());
        params.put("disposition",dispositionView.getText().toString());
        params.put("location",locationView.getText().toString());
        params.put("other",otherView.getText().toString());
        params.put("sender_weixin",senderView.getText().toString());
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params,"https://www.strayhub.example/API/index.php?r=community/petInfoEdit", new PetEditCallback(this));
    }


    /**
     * The ints above index these arrays. gender 2 shows genderNames[1], status 1 shows
     * statusNames[0], and isSterilize 0 shows sterilizeNames[0].
     */
    public String[] genderNames={"公","母","未知"};
    public String[] sterilizeNames={"未绝育","已绝育"};
    public String[] statusNames={"社区流浪","已领养","失踪","死亡"};

    /**
     * Static entry so callback code can refill the form after setting pet.
     */
    public static void fillFormFromPet(ComPetEditInfoActivity activity){
        activity.fillFormFromPet();
    }

    private void fillFormFromPet(){

        // An empty cover URL shows the add-photo placeholder; otherwise the image is loaded from
        // its raw URL.
        if(StringUtils.isNullOrEmpty(pet.getCover_image())) coverView.setImageResource(R.drawable.icon_add_photo_long);
        else Glide.with(context).load(ImageUrls.rawImageUrl(pet.getCover_image())).into(coverView);

        // The numeric fields are copied before the views are set, so a submit right away resends
        // the loaded values unchanged.
        isSterilize = pet.getIs_sterilize();
        gender = pet.getGender();
        coverImage = pet.getCover_image();
        status = pet.getStatus();

        // Status 1 reveals the sender row and its view_sender view.
        if(status==1) {
            findViewById(R.id.rl_sender).setVisibility(View.VISIBLE);
            findViewById(R.id.view_sender).setVisibility(View.VISIBLE);
        }

        // Status and gender are shifted down by one to index their arrays, while isSterilize is
        // used as is.
        statusView.setText(statusNames[status-1]);
        genderView.setText(genderNames[gender-1]);
        birthView.setText(pet.getBirthday());
        sterilizeView.setText(sterilizeNames[isSterilize]);
        nameView.setText(pet.getName());
        appearanceView.setText(pet.getAppearance());
        dispositionView.setText(pet.getDisposition());
        otherView.setText(pet.getOther());
        senderView.setText(pet.getSender_weixin());
        locationView.setText(pet.getLocation());
    }
}
