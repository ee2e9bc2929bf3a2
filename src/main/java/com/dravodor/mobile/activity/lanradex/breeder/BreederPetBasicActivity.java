/*
 * Form for creating or editing the basic details of one pet. With a positive "pid" extra it loads
 * the pet from petInfoMain and bindPetInfo fills the views and the int fields; with none it starts
 * empty. Each row opens a choice list, a date picker or a text dialog whose listener gets this
 * activity. The cover is cropped, compressed and then uploaded via a Qiniu token request.
 * submitBasicInfo checks the form in a fixed order and posts it to petUpdateBasic.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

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
import com.dravodor.mobile.bean.PetInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.lanradex.breeder.callbacks.BasicLoadCallback;
import app.lanradex.breeder.callbacks.BasicSaveCallback;
import app.lanradex.breeder.callbacks.BasicUploadCallback;
import app.lanradex.breeder.callbacks.BasicGenderOptionListener;
import app.lanradex.breeder.callbacks.BasicDismissListener;
import app.lanradex.breeder.callbacks.BasicSpeciesOptionListener;
import app.lanradex.breeder.callbacks.BasicLevelOptionListener;
import app.lanradex.breeder.callbacks.BasicPriceInputCallback;
import app.lanradex.breeder.callbacks.BasicDatePickerListener;
import app.lanradex.breeder.callbacks.BasicGenderCancelListener;
import app.lanradex.breeder.callbacks.BasicParasiteOptionListener;
import app.lanradex.breeder.callbacks.BasicCancelListener;
import app.lanradex.breeder.callbacks.BasicLevelCancelListener;
import app.lanradex.breeder.callbacks.BasicVaccineOptionListener;
import app.lanradex.breeder.callbacks.BasicNoOpListener;
import app.lanradex.breeder.callbacks.BasicSenderSayListener;
import app.api.ApiClient;
import app.format.PriceFormatter;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;
import com.qiniu.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class BreederPetBasicActivity extends BaseActivity implements View.OnClickListener{

    /**
     * 上下文
     */
    public Context context;
    public TextView submitButton;

    /**
     * Kept from the loaded pet by bindPetInfo and posted back unchanged on submit; 0 for a pet
     * that was never loaded.
     */
    public int type = 0;
    /**
     * 1-based: bindPetInfo shows genderOptions[gender - 1], so 1 gives "公猫" and 2 gives "母猫"; a
     * loaded gender outside 1 and 2 makes that index fail.
     */
    public int gender;
    public int speciesId;
    public TextView genderView;
    public TextView birthView;
    public TextView speciesView;
    public TextView levelView;
    public ImageView coverView;
    public TextView priceView;
    public TextView vaccineView;

    public TextView parasiteView;

    public TextView senderSayView;


    /**
     * From the "pid" extra; 0 means nothing is loaded and no pid is posted, a positive value turns
     * the form into an edit.
     */
    public int petId;
    /**
     * Image key checked and posted by submitBasicInfo; set by displayCover or by bindPetInfo.
     */
    public String coverImageUrl;
    public UploadManager uploader;

    public PetInfo petInfo;

    public DatePickerDialog birthPicker;

    public String[] genderOptions = {"公猫", "母猫"};

    public String[] levelOptions = {"宠物级", "赛级"};

    /**
     * initViews replaces this array with the R.array.array_pet_cate resource, so the species
     * dialog shows the resource values.
     */
    public String[] speciesOptions = {
            "英国短毛",
            "布偶猫",
            "美国短毛",
            "英国长毛",
            "暹罗猫",
            "缅因猫",
            "金吉拉",
            "矮脚猫",
            "加菲猫",
            "德文卷毛",
            "无毛猫",
            "波斯猫",
            "孟加拉豹猫",
            "阿比西尼亚",
            "其他"
    };


    public String[] parasiteOptions = {
            "做过一次体内外驱虫",
            "做过两次体内外驱虫"
    };

    public String[] vaccineOptions = {
            "还没有打疫苗",
            "打过一针猫三联",
            "打过两针猫三联",
            "打过三针猫三联",
            "打过全套疫苗共四针"
    };

    /**
     * Static bridge so a callback that has set petInfo can fill the form through the private
     * bindPetInfo.
     */
    public static void refreshPetInfo(BreederPetBasicActivity activity){
        activity.bindPetInfo();
    }

    /**
     * Static bridge so the upload callback can show and record a new cover key.
     */
    public static void setCoverImage(BreederPetBasicActivity activity, String image){
        activity.displayCover(image);
    }

    private void displayCover(String image){
        Glide.with(context).load(ImageUrls.thumbUrl(image)).into(coverView);
        // Storing the key is what lets submitBasicInfo pass its first check.
        this.coverImageUrl = image;
    }

    private void uploadCover(String coverPath){
        // Key spreads files over folders by the last digit and the last two digits of petId, with
        // the time in whole seconds, e.g. petId 1234 gives "pet/info/4/34/pet_<seconds>.png";
        // petId 0 gives "pet/info/0/0/...".
        String ossKey = "pet/info/" + (petId % 10) + "/" +
                (petId % 100) + "/pet_" + System.currentTimeMillis() / 1000 + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", ossKey);
        ApiClient apiClient = new ApiClient(context);
        // The callback gets both the local path and the key, so it can upload that file under that
        // key once a token arrives.
        apiClient.qiniuUploadToken(params, new BasicUploadCallback(this, coverPath, ossKey));
    }

    /**
     * Checks run in a fixed order (cover, price, vaccine and parasite, then gender, birthday and
     * species); the first failure shows a toast and returns without sending anything.
     */
    private void submitBasicInfo(){

        // 封面图片
        if(StringUtil.isEmpty(coverImageUrl)){
            UiUtil.showToast(context, "请上传猫咪封面图");
            return;
        }

        // 底价
        if(priceView.getText().toString().equals("")){
            UiUtil.showToast(context, "清填写底价");
            return;
        }

        // 疫苗 驱虫
        if(vaccineView.getText().toString().equals("")
                || parasiteView.getText().toString().equals("")){
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }

        // 性别 生日 品种
        if(genderView.getText().toString().equals("")
                || birthView.getText().toString().equals("")
                    || speciesView.getText().toString().equals("")){
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        if(petId > 0){
            // Only edits carry pid; a new pet omits it.
            params.put("pid", petId + "");
        }
        params.put("type", type + "");
        // Gender and species are sent from the int fields, not parsed from the text shown in the
        // views.
        params.put("gender", gender + "");
        params.put("species_id", speciesId + "");
        params.put("species_name", speciesView.getText().toString());
        params.put("birthday", birthView.getText().toString());
        params.put("cover_image", coverImageUrl);
        params.put("wholesale_price", priceView.getText().toString());
        params.put("adopt_sender_say", senderSayView.getText().toString());


        params.put("parasite_desc", parasiteView.getText().toString());
        params.put("vaccine_desc", vaccineView.getText().toString());

        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/petUpdateBasic", new BasicSaveCallback(this));

    }



    /**
     * 查询petInfo
     */
    private void requestPetInfo(){
        // With no pet id there is nothing to load, so the form stays empty.
        if(petId == 0){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", petId+"");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/petInfoMain", new BasicLoadCallback(this));
    }

    private void initViews() {
        context = this;
        speciesOptions = getResources().getStringArray(R.array.array_pet_cate);
        petId = getIntent().getIntExtra("pid", 0);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        // A positive id means an existing pet, so the button is relabelled for an edit.
        if(petId > 0){
            submitButton.setText("提交修改");
        }

        genderView = (TextView)findViewById(R.id.tv_gender);
        birthView = (TextView)findViewById(R.id.tv_birth);
        speciesView = (TextView)findViewById(R.id.tv_species);
        coverView = (ImageView)findViewById(R.id.iv_cover);
        levelView = (TextView)findViewById(R.id.tv_level);

        priceView = (TextView)findViewById(R.id.tv_price);
        senderSayView = (TextView)findViewById(R.id.tv_sender_say);

        vaccineView = (TextView)findViewById(R.id.tv_vaccine);
        parasiteView = (TextView)findViewById(R.id.tv_parasite);


        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_level).setOnClickListener(this);

        findViewById(R.id.rl_price).setOnClickListener(this);
        findViewById(R.id.rl_sender_say).setOnClickListener(this);
        findViewById(R.id.rl_vaccine).setOnClickListener(this);
        findViewById(R.id.rl_parasite).setOnClickListener(this);


        submitButton.setOnClickListener(this);


        // The date picker is built once and reused each time the birthday row is tapped; its month
        // argument is zero-based, as DatePickerDialog expects.
        birthPicker = new DatePickerDialog(
                context,
                AlertDialog.THEME_HOLO_LIGHT,
                new BasicDatePickerListener(this), 2021, 5, 15);

    }

    private void pickCoverImage(){
        // 判断是否有拍摄的权限
        if (!PermissionUtil.hasCameraPermission(context)) {
            // Request code 1004 is matched in onRequestPermissionsResult, which calls this method
            // again once the camera permission is granted.
            ActivityCompat.requestPermissions(BreederPetBasicActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 1004);
            return;
        }

        // The pairs 4, 3 and 1000, 750 share the same 4:3 proportion.
        PhotoHelper.pickImageCropped(context, 4, 3,
                1000, 750);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_pet_basic);
        initViews();

        // 查询petInfo
        requestPetInfo();

    }

    private void bindPetInfo(){
        // An empty cover shows the add-photo placeholder instead of loading an image.
        if(StringUtils.isNullOrEmpty(petInfo.getCover_image())){
            coverView.setImageResource(R.drawable.icon_add_photo_long);
        }else{
            // 图片
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(petInfo.getCover_image()))
                    .into(coverView);
        }

        type = petInfo.getType();
        gender = petInfo.getGender();
        speciesId = petInfo.getSpecies_id();
        // Copying the loaded cover key means an edit can be submitted without uploading a new
        // cover.
        coverImageUrl = petInfo.getCover_image();

        genderView.setText(genderOptions[gender - 1]);
        birthView.setText(petInfo.getBirthday());

        speciesView.setText(petInfo.getSpecies_name());
        levelView.setText(petInfo.getPet_level());
        // The stored price goes through PriceFormatter before it is shown, and submit sends back
        // whatever text the view holds.
        priceView.setText(PriceFormatter.format(petInfo.getWholesale_price()));
        senderSayView.setText(petInfo.getAdopt_sender_say());
        vaccineView.setText(petInfo.getVaccine_desc());
        parasiteView.setText(petInfo.getParasite_desc());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop result is handled; a cancel or any other request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> r = data.getStringArrayListExtra("result");
                // Only the first returned path is used; an empty list skips the loading indicator
                // and the upload.
                if (r.size() > 0) {
                    showLoading(getString(R.string.waiting));

                    String rPath = r.get(0);

                    // If compression throws IOException, rPath still holds the uncropped original
                    // path, so the original file is uploaded instead.
                    try {
                        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(context);
                        File compressedFile = compressor.compressToFile(new File(r.get(0)));
                        rPath = compressedFile.getPath();
                    } catch (IOException e) {
                        // 压缩失败时上传原图
                    }

                    uploadCover(rPath);

                }

            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_submit:
                submitBasicInfo();
                break;

            case R.id.rl_gender:
                // Picking an option goes to the gender listener, which receives this activity to
                // update it.
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setItems(genderOptions, new BasicGenderOptionListener(this))
                        .setNegativeButton(
                        context.getResources().getString(R.string.cancel), new BasicGenderCancelListener(this)).create()
                        .show();
                break;

            case R.id.rl_birth:
                // Reuses the single picker built in initViews.
                birthPicker.show();
                break;

            case R.id.rl_species:
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setItems(speciesOptions, new BasicSpeciesOptionListener(this))
                    .setNegativeButton(
                        context.getResources().getString(R.string.cancel), new BasicDismissListener(this)).create()
                    .show();
                break;

            case R.id.rl_cover:
                pickCoverImage();
                break;

            case R.id.rl_level:
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setItems(levelOptions, new BasicLevelOptionListener(this))
                        .setNegativeButton(
                                context.getResources().getString(R.string.cancel), new BasicLevelCancelListener(this)).create()
                        .show();
                break;

            case R.id.rl_price:
                // 价格输入框
                EditTextDialog priceInputDialog = new EditTextDialog(context, new BasicPriceInputCallback(this));
                priceInputDialog.setTitleText("猫咪底价", 0);
                priceInputDialog.setInputHint("给领喵的猫咪价格");
                // Limits the dialog to numeric input for the price.
                priceInputDialog.setNumericInput();
                priceInputDialog.show();
                break;

            case R.id.rl_sender_say:
                // 销售备注输入框
                EditTextDialog saleSayDialog = new EditTextDialog(context, new BasicSenderSayListener(this));
                saleSayDialog.setInputLineCount(4);
                saleSayDialog.setTitleText("销售备注", 0);
                saleSayDialog.setInputHint("介绍一下这只猫咪的特点或者卖点，辅助领喵进行销售，可以为空");
                // Pre-fills the dialog with the current note so an edit starts from the existing
                // text.
                saleSayDialog.setInputText(senderSayView.getText().toString());
                saleSayDialog.show();
                break;

            case R.id.rl_vaccine:
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setItems(vaccineOptions, new BasicVaccineOptionListener(this))
                        .setNegativeButton(
                                context.getResources().getString(R.string.cancel), new BasicNoOpListener(this)).create()
                        .show();
                break;

            case R.id.rl_parasite:
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).setItems(parasiteOptions, new BasicParasiteOptionListener(this))
                        .setNegativeButton(
                                context.getResources().getString(R.string.cancel), new BasicCancelListener(this)).create()
                        .show();
                break;



            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1004: {
                if (PermissionUtil.isGranted(grantResults)) {
                    // On grant, the same pick flow is retried; a denial only shows a toast.
                    pickCoverImage();
                } else {
                    UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
                }
            }
        }

    }
}
