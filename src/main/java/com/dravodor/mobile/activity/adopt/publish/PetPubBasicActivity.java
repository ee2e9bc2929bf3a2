/*
 * Collects the basic fields of a pet adoption listing (cover image, gender, birthday, species and
 * city) and posts them to the server as a new record or as an edit. onCreate reads a pid from the
 * launching Intent, and a positive pid switches the screen to edit mode and fetches the stored
 * record. Dialogs, the date picker and a city-choosing activity fill the labels. The cover goes
 * through crop, compression, an upload-token request and an upload. The helper listeners and
 * callbacks from app.pet.publish each receive the activity, and the public static bridges expose
 * fillViews and showCover to them.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.UserInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import app.pet.publish.BasicRequestCallback;
import app.pet.publish.BasicSubmitCallback;
import app.pet.publish.BasicDateSetListener;
import app.pet.publish.BasicUploadTaskCallback;
import app.pet.publish.BasicCancelListener;
import app.pet.publish.PetBasicChoiceListener;
import app.pet.publish.BasicNoopDialogListener;
import app.pet.publish.BasicTypeDialogListener;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.OptionDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 基本信息
 */
public class PetPubBasicActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for CityChooseActivity; onActivityResult uses it to tell the city result apart
     * from the crop result.
     */
    public static final int REQUEST_CITY = 1001;
    

    /**
     * Set outside the shown code, after the record request; fillViews dereferences it, so it must
     * be assigned before fillViews runs.
     */
    public PetInfo petInfo;
    /**
     * 0 means a new pet and a positive value means editing. It decides the submit label, whether
     * the record is fetched and whether "pid" is posted.
     */
    public int pid;
    public Context context;
    public UserInfo user;
    public TextView submitButton;
    public TextView descView;
    public ImageView coverView;
    public TextView genderView;
    public TextView birthView;
    public TextView speciesView;
    public TextView cityView;
    public DatePickerDialog datePicker;
    /**
     * Indexed by gender - 1, so gender 1 shows the first label and gender 2 the second.
     */
    public String[] genders ={"公猫","母猫"};
    public String[] categories;
    /**
     * Start empty, are replaced by the city picker result or by fillViews, and are posted exactly
     * as held.
     */
    public String cityCode = "";
    public String cityName = "";
    public int gender;
    public int speciesId;
    /**
     * Sent as "type" on submit; in the shown code only fillViews changes it from 1.
     */
    public int type = 1;
    /**
     * Holds the unconverted cover key or URL, set by showCover after an upload or by fillViews
     * from the stored record; a null or empty value blocks submit.
     */
    public String coverUrl;
    public UploadManager uploader;

    // Public bridges to the private methods below
    public static void doFillViews(PetPubBasicActivity activity) {
        activity.fillViews();
    }

    public static void doShowCover(PetPubBasicActivity activity, String url) {
        activity.showCover(url);
    }

    private void showCover(String url) {
        // Only the display goes through ImageUrls.rawImageUrl; the unconverted value is stored,
        // and that is what submit sends as cover_image.
        Glide.with(context).load(ImageUrls.rawImageUrl(url)).into(coverView);
        coverUrl = url;
    }

    private void uploadCover(final String coverPath) {
        // Shards by user id, e.g. uid 12345 gives "pet/info/5/45/pet_<seconds>.png", with the
        // timestamp in whole seconds.
        String qiniuKey = "pet/info/" + user.getUid()%10 + "/" + user.getUid()%100 + "/pet_" + System.currentTimeMillis() / 1000 + ".png";
        HashMap<String, String> map = new HashMap<>();
        map.put("key", qiniuKey);
        // The callback gets both the local path and the key, so the file can be uploaded under the
        // key the token was requested for.
        new ApiClient(context).qiniuUploadToken(map, new BasicUploadTaskCallback(this,coverPath,qiniuKey));
    }


    private void submitBasic() {
        // The cover is checked first, so a missing cover shows its own toast even when other rows
        // are empty too.
        if (StringUtil.isEmpty(coverUrl)){
            UiUtil.showToast(context, "请上传猫咪封面图");
            return;
        }
        
        // Tests the visible label text rather than the gender or speciesId ints, so a row counts
        // as filled once its label shows any text.
        if (genderView.getText().toString().equals("") || birthView.getText().toString().equals("") || speciesView.getText().toString().equals("") || cityView.getText().toString().equals(""))
        {
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }
        
        HashMap<String,String> map = new HashMap<>();
        // For a new pet no pid is sent; for an edit the existing pid is included.
        if (pid > 0) {
            map.put("pid", "" + pid);
        }
        map.put("type", "" + type);
        map.put("gender", "" + gender);
        map.put("species_id", "" + speciesId);
        // Species name and birthday are sent as the label text, while the species id comes from
        // the int field.
        map.put("species_name", speciesView.getText().toString());
        map.put("city_code", cityCode);
        map.put("city_name", cityName);
        map.put("birthday", birthView.getText().toString());
        map.put("cover_image", coverUrl);

        new ApiClient(context).postUrl(map, "https://www.adoptapp.example/API/index.php?r=petPublish/petUpdateBasic", new BasicSubmitCallback(this));
    }

    private void loadPetInfo() {
        // A new pet has nothing to fetch; the screen starts blank.
        if (pid == 0) {
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("pid", "" + pid);
        new ApiClient(context).postUrl(map, "https://www.adoptapp.example/API/index.php?r=petPublish/petInfo", new BasicRequestCallback(this));
    }

    private void initViews() {
        // Set first because ApiClient, Glide and the dialogs all take this context.
        context = this;
        user = YMApplication.getInstance().getUserInfo();
        categories = getResources().getStringArray(R.array.array_pet_cate_adopt);
        // Read before the edit-mode branch below, which depends on it.
        pid = getIntent().getIntExtra("pid", 0);
        
        submitButton = (TextView) findViewById(R.id.btn_submit);
        descView = (TextView) findViewById(R.id.tv_des);
        // Edit mode: relabels the submit button and hides the description text.
        if (pid > 0) {
            submitButton.setText("提交修改");
            descView.setVisibility(View.GONE);
        }
        genderView = (TextView) findViewById(R.id.tv_gender);
        birthView = (TextView) findViewById(R.id.tv_birth);
        speciesView = (TextView) findViewById(R.id.tv_species);
        cityView = (TextView) findViewById(R.id.tv_city_name);
        coverView = (ImageView) findViewById(R.id.iv_cover);

        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_city).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
        // Built once and reused on every tap of the birthday row; BasicDateSetListener receives
        // the picked date.
        datePicker = new DatePickerDialog(context, 3, new BasicDateSetListener(this), 2020, 9, 30);
    }

    private void pickCover() {
        // Crops to a 4:3 ratio at 1000x750. Without camera permission it requests it with code
        // 1004, and a grant calls pickCover again from onRequestPermissionsResult.
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageCropped(context, 4, 3, 1000, 750);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void fillViews() {
        if (StringUtils.isNullOrEmpty(petInfo.getCover_image())) {
            // No stored cover: the add-photo placeholder is shown and coverUrl stays empty, so
            // submit still asks for a cover.
            coverView.setImageResource(R.drawable.icon_add_photo_long);
        }else {
            Glide.with(context).load(ImageUrls.rawImageUrl(petInfo.getCover_image())).into(coverView);
        }
        
        type = petInfo.getType();
        gender = petInfo.getGender();
        speciesId = petInfo.getSpecies_id();
        // Copying the stored cover lets an edit pass the submit check without uploading a new
        // image.
        coverUrl = petInfo.getCover_image();
        
        // Expects the stored gender to be 1 or 2, e.g. 2 selects genders[1].
        genderView.setText(genders[gender - 1]);
        birthView.setText(petInfo.getBirthday());
        speciesView.setText(petInfo.getSpecies_name());
        cityCode = petInfo.getCity_code();
        cityName = petInfo.getCity_name();
        cityView.setText(cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request types.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> paths = data.getStringArrayListExtra("result");
                // An empty result list does nothing, and no loading indicator is shown.
                if (paths.size() > 0) {
                    showLoading(getString(R.string.waiting));
                    
                    String compressedPath = paths.get(0);
                    try {
                        // On IOException compressedPath keeps the uncompressed crop path, so the
                        // upload still runs.
                        File compressedFile = new id.zelory.compressor.Compressor(context).compressToFile(new File(paths.get(0)));
                        compressedPath = compressedFile.getPath();
                    } catch (IOException e) {
                        // keep the original path if compression fails
                    }
                    
                    uploadCover(compressedPath);
                }
            } else if (requestCode == REQUEST_CITY) {
                // Code and name are stored separately; only the name is shown, and both are posted
                // on submit.
                cityName = data.getStringExtra("city_name");
                cityCode = data.getStringExtra("city_code");
                cityView.setText(cityName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request issued by pickCover is handled here.
        if (requestCode == 1004){
            if (PermissionUtil.isGranted(grantResults)){
                pickCover();
            } else {
                UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_basic);
        // initViews must run first because loadPetInfo reads pid and context, which it sets.
        initViews();
        loadPetInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitBasic();
                break;
            case R.id.rl_gender:
                // Gender choices come from genders; PetBasicChoiceListener handles a pick and
                // BasicCancelListener handles cancel.
                new AlertDialog.Builder(context, 3).setItems(genders, new PetBasicChoiceListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new BasicCancelListener(this))
                        .create().show();
                break;
            case R.id.rl_birth:
                datePicker.show();
                break;
            case R.id.rl_species:
                // Species choices come from the categories string array loaded in initViews.
                new AlertDialog.Builder(context, 3).setItems(categories, new BasicTypeDialogListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new BasicNoopDialogListener(this))
                        .create().show();
                break;
            case R.id.rl_city:
                startActivityForResult(new Intent(context, CityChooseActivity.class), REQUEST_CITY);
                break;
            case R.id.rl_cover:
                pickCover();
                break;
            case R.id.rl_deposit:
                // Shows the deposit explanation, records in depositShown that it was seen and
                // hides the deposit hint.
                OptionDialog.descriptionDialog(context, "信押领养说明", "信押领养会多以下3个流程：（1）在线黑名单检测，过滤贩猫虐猫人 （2）缴纳押金，强制后续反馈（3）领喵赠送领养人6个月养猫咨询；这些流程可以保障猫咪安全，同时帮助领养人更好的养猫").show();
                depositShown = true;
                findViewById(R.id.tv_deposit).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    
    public boolean depositShown = false;
}
