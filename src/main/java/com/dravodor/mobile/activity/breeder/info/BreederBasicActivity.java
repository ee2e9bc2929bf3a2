/*
 * Lets a breeder view and edit their basic shop profile: onCreate wires every row to one click
 * handler and fetches the stored profile, and callback classes drive the private methods back
 * through the static reload, bind and showImage hooks. Text values are edited in EditTextDialog
 * instances, the address through a map screen whose result returns via onActivityResult, and the
 * two images through a permission-gated crop picker, compression and an upload-token request. The
 * isEditingCover flag set in onClick decides the crop shape and, through uploadingCover, which
 * image slot the uploaded URL fills. submitBreeder checks the required values and posts them with
 * the location and image URLs kept in fields.
 */
package com.dravodor.mobile.activity.breeder.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.MapChooseActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import app.breeder.listeners.BasicAlipayNameTextListener;
import app.breeder.listeners.BasicAlipayAccountTextListener;
import app.breeder.listeners.BasicRefreshListener;
import app.breeder.listeners.BasicSpeciesTextListener;
import app.breeder.listeners.BasicImageUploadHolder;
import app.breeder.listeners.BasicDescriptionTextListener;
import app.breeder.listeners.BasicNameTextListener;
import app.breeder.listeners.BasicContactTextListener;
import app.breeder.listeners.BasicInfoCallback;
import app.breeder.listeners.BasicEditCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;
import app.config.AppState;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * 卖家信息
 */
public class BreederBasicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pull-down wrapper around the form; its refresh listener is a BasicRefreshListener that
     * receives this activity.
     */
    public PullToRefreshScrollView scrollWrap;

    /**
     * 用户信息
     */
    public UserInfo userInfo;
    /**
     * Stays null until a load result is stored here; bindBasicInfo does nothing while it is null,
     * so it must be set before bind is called.
     */
    public BreederInfo breederInfo = null;

    /**
     * Assigned this in initViews, which onCreate runs before the first request, so requests,
     * toasts and Glide calls all see a non-null value.
     */
    public Context context = null;
    public UploadManager uploader;

    public RelativeLayout rlName;
    public RelativeLayout rlContact;
    public RelativeLayout rlLocation;
    public RelativeLayout rlAlipayAccount;
    public RelativeLayout rlAlipayName;
    public RelativeLayout rlSpecies;
    public TextView btnSend;

    public TextView tvName;
    public TextView tvContact;
    public TextView tvLocation;
    public TextView tvAlipayAccount;
    public TextView tvAlipayName;
    public TextView tvSpecies;
    public TextView tvDescription;

    public ImageView ivCover;

    public ImageView ivBanner;

    /**
     * Location values are kept as strings; they start empty and are filled either from the loaded
     * profile or from a map pick.
     */
    public String locLongitude = "";
    public String locLatitude = "";
    public String cityName = "";
    public String cityCode = "";
    /**
     * Hold the full image URLs from the loaded profile or a finished upload; submitBreeder refuses
     * to send while either one is empty.
     */
    public String coverImage = "";
    public String bannerImage = "";

    /**
     * Which image row was tapped last: true for the cover, false for the banner. openImagePicker
     * reads it to pick the crop shape and uploadImage copies it.
     */
    public boolean isEditingCover = true;

    /**
     * Copy of isEditingCover taken when an upload starts; loadImageInto reads only this copy to
     * choose the target view and URL field.
     */
    private boolean uploadingCover = true;

    /**
     * Request code for the map screen, matched in onActivityResult to read the chosen place.
     */
    public static final int REQUEST_CODE_LOCATION = 1001;

    /**
     * 供回调调用：重新加载基本资料
     */
    public static void reload(BreederBasicActivity activity) {
        // Posts a fresh profile request; the reply goes to BasicInfoCallback.
        activity.loadBasicInfo();
    }

    /**
     * 供回调调用：显示已加载的基本资料
     */
    public static void bind(BreederBasicActivity activity) {
        // Only shows what is already in breederInfo; it sends no request.
        activity.bindBasicInfo();
    }

    /**
     * 供回调调用：显示上传完成的图片
     */
    public static void showImage(BreederBasicActivity activity, String url) {
        // The URL goes into whichever slot uploadingCover selects, not into the row that is
        // selected right now.
        activity.loadImageInto(url);
    }

    /**
     * 上传图片
     *
     * @param url 本地图片路径
     */
    private void uploadImage(String url) {

        // The key nests files by the user id's last digit and last two digits and stamps them with
        // Unix seconds: uid 1234 at 1600000000 s gives breeder/info/4/34/breeder_1600000000.png.
        String filePath = "breeder/info/" + userInfo.getUid() % 10 + "/" + userInfo.getUid() % 100 + "/breeder_" + System.currentTimeMillis() / 1000 + ".png";

        // Freezing the flag here ties the result to the row tapped before picking, even if
        // isEditingCover changes while the upload runs.
        uploadingCover = isEditingCover;

        HashMap<String, String> params = new HashMap<>();
        params.put("key", filePath);
        // The token is requested for this exact key; the holder is given this activity, the local
        // file path and the key.
        new ApiClient(context).qiniuUploadToken(params, new BasicImageUploadHolder(this, url, filePath));
    }

    private void loadImageInto(String url) {

        // The target slot is the one recorded when the upload started, so tapping the other
        // image row during an upload does not change where the result goes.
        if (uploadingCover) {

            // The view shows a thumbnail form of the URL, while the full URL is what gets stored
            // for submission.
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(url))
                    .into(ivCover);

            coverImage = url;

        } else {

            Glide.with(context)
                    .load(ImageUrls.thumbUrl(url))
                    .into(ivBanner);

            bannerImage = url;

        }
    }

    /**
     * 更新基本资料
     */
    private void submitBreeder() {

        // Checks run in a fixed order and stop at the first missing value, so one tap shows at
        // most one toast. The text checks compare against the empty string only, so a value of
        // spaces passes.
        if (StringUtil.isEmpty(coverImage)) {
            UiUtil.showToast(context, "请上传猫舍Logo");
            return;
        }

        if (tvName.getText().toString().equals("")) {
            UiUtil.showToast(context, "猫舍名称不能为空");
            return;
        }

        if (tvLocation.getText().toString().equals("")) {
            UiUtil.showToast(context, "猫舍地址不能为空");
            return;
        }

        if (tvDescription.getText().toString().equals("")) {
            UiUtil.showToast(context, "猫舍简介不能为空");
            return;
        }

        if (tvContact.getText().toString().equals("")) {
            UiUtil.showToast(context, "联系微信不能为空");
            return;
        }

        if (tvSpecies.getText().toString().equals("")) {
            UiUtil.showToast(context, "主营品种不能为空");
            return;
        }

        if (StringUtil.isEmpty(bannerImage)) {
            UiUtil.showToast(context, "请上传猫舍主页顶部图");
            return;
        }

        // Coordinates and city come from fields rather than views, so they reflect the last load
        // or map pick even though only the address text is shown.
        HashMap<String, String> params = new HashMap<>();

        params.put("name", tvName.getText().toString());
        params.put("contact_weixin", tvContact.getText().toString());
        params.put("species_des", tvSpecies.getText().toString());
        params.put("description", tvDescription.getText().toString());
        params.put("loc_longitude", locLongitude);
        params.put("loc_latitude", locLatitude);
        params.put("loc_city_name", cityName);
        params.put("loc_city_code", cityCode);
        params.put("cover_image", coverImage);
        params.put("banner_image", bannerImage);
        params.put("loc_address", tvLocation.getText().toString());

        // The reply is handled by BasicEditCallback, which receives this activity.
        new ApiClient(this).postUrl(params, "https://www.breederhub.example/API/index.php?r=breeder/infoUpdate", new BasicEditCallback(this));
    }

    private void initViews() {

        context = this;
        // The user id from this object builds the upload key in uploadImage.
        userInfo = YMApplication.getInstance().getUserInfo();

        rlName = (RelativeLayout) findViewById(R.id.rl_name);
        rlContact = (RelativeLayout) findViewById(R.id.rl_contact);
        btnSend = (TextView) findViewById(R.id.btn_send);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        rlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        rlAlipayAccount = (RelativeLayout) findViewById(R.id.rl_alipay_account);
        rlAlipayName = (RelativeLayout) findViewById(R.id.rl_alipay_name);
        rlSpecies = (RelativeLayout) findViewById(R.id.rl_species);
        tvAlipayAccount = (TextView) findViewById(R.id.tv_alipay_account);
        tvAlipayName = (TextView) findViewById(R.id.tv_alipay_name);
        tvSpecies = (TextView) findViewById(R.id.tv_species);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        tvDescription = (TextView) findViewById(R.id.tv_description);

        // The touch listener is set as well as the click listener; both receive events from the
        // send button.
        btnSend.setOnTouchListener(UiUtil.touchListener);
        btnSend.setOnClickListener(this);

        rlName.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlAlipayAccount.setOnClickListener(this);
        rlAlipayName.setOnClickListener(this);
        rlSpecies.setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_banner).setOnClickListener(this);
        findViewById(R.id.rl_description).setOnClickListener(this);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only a pull from the top starts a refresh.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new BasicRefreshListener(this));

    }

    private void loadBasicInfo() {

        HashMap<String, String> params = new HashMap<>();
        // An empty parameter map is posted; BasicInfoCallback receives the reply.
        new ApiClient(context).postUrl(params, "https://www.breederhub.example/API/index.php?r=breeder/infoBasic", new BasicInfoCallback(this));
    }

    private void openImagePicker() {

        // Camera permission is checked before storage, and each missing one is requested on its
        // own. On a grant, onRequestPermissionsResult calls back in here, so a second missing
        // permission is then requested in turn.
        if (PermissionUtil.hasCameraPermission(context)) {

            if (PermissionUtil.hasStoragePermission(context)) {

                if (this.isEditingCover) {
                    // Cover crop uses 1,1 with 1000 by 1000, a square shape.
                    PhotoHelper.pickImageCropped(context, 1, 1, 1000, 1000);
                } else {
                    // Banner crop uses 5,2 with 1000 by 400, which is the same 5:2 shape.
                    PhotoHelper.pickImageCropped(context, 5, 2, 1000, 400);
                }
            } else {
                // Codes 1002 and 1004 are matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void bindBasicInfo() {

        // Nothing is bound until a profile has been stored.
        if (breederInfo == null)
            return;

        // An empty server value shows the placeholder and leaves coverImage as it is, so a URL
        // from an earlier upload is kept.
        if (StringUtils.isNullOrEmpty(breederInfo.getCover_image())) {
            ivCover.setImageResource(R.drawable.icon_add_photo);
        } else {
            coverImage = breederInfo.getCover_image();
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(breederInfo.getCover_image()))
                    .into(ivCover);
        }

        // Same rule for the banner, with the wide placeholder.
        if (StringUtils.isNullOrEmpty(breederInfo.getBanner_image())) {
            ivBanner.setImageResource(R.drawable.icon_add_photo_long);
        } else {
            bannerImage = breederInfo.getBanner_image();
            Glide.with(context)
                    .load(ImageUrls.thumbUrl(breederInfo.getBanner_image()))
                    .into(ivBanner);
        }

        tvName.setText(breederInfo.getName());
        tvContact.setText(breederInfo.getContact_weixin());
        tvLocation.setText(breederInfo.getLoc_address());

        // Location fields are copied straight from the profile, so a later submit sends them again
        // unless a map pick replaces them.
        locLongitude = breederInfo.getLoc_longitude();
        locLatitude = breederInfo.getLoc_latitude();
        cityName = breederInfo.getLoc_city_name();
        cityCode = breederInfo.getLoc_city_code();

        // Payment name and account are shown here but are not part of the submitted parameters.
        tvAlipayName.setText(breederInfo.getAlipay_name());
        tvAlipayAccount.setText(breederInfo.getAlipay_account());

        tvSpecies.setText(breederInfo.getSpecies_des());
        tvDescription.setText(breederInfo.getDescription());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up the views.
        setContentView(R.layout.activity_breeder_info);
        initViews();
        loadBasicInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, such as a cancel, are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CODE_LOCATION) {
                // The address text joins the area name and the snippet with no separator, read
                // from the shared AppState.poiItem.
                tvLocation.setText(AppState.poiItem.getAdName() + AppState.poiItem.getSnippet());
                // Appending "" turns the double into text, so 116.4 becomes "116.4".
                locLongitude = AppState.poiItem.getLatLonPoint().getLongitude() + "";
                locLatitude = AppState.poiItem.getLatLonPoint().getLatitude() + "";
                cityName = AppState.poiItem.getCityName();
                cityCode = AppState.poiItem.getCityCode();
            } else if (requestCode == PhotoHelper.REQUEST_CROP) {

                // Only the first returned path is used; an empty list uploads nothing.
                List<String> paths = data.getStringArrayListExtra("result");

                if (paths.size() > 0) {

                    String finalPath = paths.get(0);

                    try {
                        // A compressed copy is uploaded when compression succeeds; on IOException
                        // finalPath keeps the original path.
                        finalPath = new id.zelory.compressor.Compressor(context).compressToFile(new File(paths.get(0))).getPath();
                    } catch (IOException ignored) {
                        // 压缩失败时上传原图
                    }

                    uploadImage(finalPath);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant reruns openImagePicker from the start, which checks both permissions again; a
        // denial shows a toast and stops.
        switch (requestCode) {
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    openImagePicker();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    openImagePicker();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cover:
                // Set this flag before opening the picker; openImagePicker reads it to choose the
                // crop ratio, and uploadImage records it to choose the target view.
                this.isEditingCover = true;
                openImagePicker();
                break;
            case R.id.rl_banner:
                // Banner counterpart of the cover case: the flag must be false before the picker
                // opens.
                this.isEditingCover = false;
                openImagePicker();
                break;
            case R.id.rl_name:
                // Each text row opens a dialog seeded with the current text of its view; the
                // matching listener class receives this activity.
                EditTextDialog nameDialog = new EditTextDialog(context, new BasicNameTextListener(this));
                nameDialog.setTitleText("猫舍名称", 0);
                nameDialog.setInputText(tvName.getText().toString());
                nameDialog.show();
                break;
            case R.id.rl_contact:
                EditTextDialog contactDialog = new EditTextDialog(context, new BasicContactTextListener(this));
                contactDialog.setTitleText("联系微信", 0);
                contactDialog.setInputHint("客户可联系微信咨询");
                contactDialog.setInputText(tvContact.getText().toString());
                contactDialog.show();
                break;
            case R.id.rl_alipay_name:
                EditTextDialog alipayNameDialog = new EditTextDialog(context, new BasicAlipayNameTextListener(this));
                alipayNameDialog.setTitleText("支付宝名称", 0);
                alipayNameDialog.setInputLines(2);
                alipayNameDialog.setInputHint("打款支付宝名称");
                alipayNameDialog.setInputText(tvAlipayName.getText().toString());
                alipayNameDialog.show();
                break;
            case R.id.rl_alipay_account:
                EditTextDialog alipayAccountDialog = new EditTextDialog(context, new BasicAlipayAccountTextListener(this));
                alipayAccountDialog.setTitleText("支付宝账户", 0);
                alipayAccountDialog.setInputLines(2);
                alipayAccountDialog.setInputHint("打款支付宝账户");
                alipayAccountDialog.setInputText(tvAlipayAccount.getText().toString());
                alipayAccountDialog.show();
                break;
            case R.id.rl_location:

                // Without location permission the map is not opened on this tap; the permission is
                // requested instead.
                if (!PermissionUtil.hasLocationPermission(this)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1003);
                } else {
                    // The chosen place comes back through onActivityResult under
                    // REQUEST_CODE_LOCATION.
                    Intent openMap = new Intent(context, MapChooseActivity.class).putExtra("is_need_img", false);
                    startActivityForResult(openMap, REQUEST_CODE_LOCATION);
                }

                break;
            case R.id.rl_species:
                EditTextDialog speciesDialog = new EditTextDialog(context, new BasicSpeciesTextListener(this));
                speciesDialog.setTitleText("主要繁育品种", 0);
                speciesDialog.setInputLines(3);
                speciesDialog.setInputHint("直接填写主要繁育的品种名称，不超过20字");
                speciesDialog.setInputText(tvSpecies.getText().toString());
                speciesDialog.show();
                break;
            case R.id.rl_description:
                EditTextDialog descriptionDialog = new EditTextDialog(context, new BasicDescriptionTextListener(this));
                descriptionDialog.setTitleText("猫舍简介", 0);
                descriptionDialog.setInputLineCount(6);
                descriptionDialog.setInputHint("简单介绍猫舍成立时间，繁育品种，繁育规模，猫咪保障等，会直接展示在主页，建议不要超过200字");
                descriptionDialog.setInputText(tvDescription.getText().toString());
                descriptionDialog.show();
                break;
            case R.id.btn_send:
                // Submission runs only from this button.
                submitBreeder();
                break;
            default:
                break;
        }
    }
}
