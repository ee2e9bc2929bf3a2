/*
 * Collects a foster applicant's room details: size, type, layout, five yes/no amenities, a street
 * address, a map location and 2 to 4 photos. It then posts them to the server as one form. On
 * creation the views are bound, the photo grid is built and any saved values from
 * AppState.fosterApply are copied into the fields. Dialogs, toggle listeners, image callbacks and
 * activity results update those fields. The listener and callback classes live in another package,
 * so they reach the private photo and upload methods through the static helpers at the end.
 * publish() validates the fields and sends them.
 */
package com.dravodor.mobile.activity.service.foster;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.MapChooseActivity;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.foster.task.FosterApRoomElevatorListener;
import app.foster.task.FosterApRoomHeatListener;
import app.foster.task.ApRoomDialogCancelListener;
import app.foster.task.ApRoomChoiceListener;
import app.foster.task.ApRoomTextCallback;
import app.foster.task.ApRoomBlockTextCallback;
import app.foster.task.RoomTextListener;
import app.foster.task.CompressImageTask;
import app.foster.task.ApplyCallback;
import app.foster.task.RoomEventListener;
import app.foster.task.ImageCallback;
import app.foster.task.FosterApRoomBalconyListener;
import app.foster.task.FosterApRoomAirConditionListener;
import app.foster.task.FosterApRoomTrafficListener;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.RoomSelectDialog;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FosterApRoomActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that links the map picker launched in onClick to its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_MAP_CHOOSE = 1001;

    public GridView photoGridView;
    public TextView mapText, blockText;
    public TextView sizeText, typeText, layoutText, publishButton;
    public RelativeLayout typeLayout, sizeLayout, layoutLayout, mapLayout, blockLayout;
    public ToggleButton balconyToggle, airConditionToggle, trafficToggle, elevatorToggle, heatToggle;
    public UserInfo userInfo;
    public Context context;
    public UploadManager uploader;
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoAdapterListener;
    public ProgressDialog progressDialog = null;
    /**
     * Image entries shown by the grid; the adapter holds this same list, so changes show after
     * notifyDataSetChanged. A trailing "" is a placeholder slot, present only while there are
     * fewer than 4 real images.
     */
    public List<String> roomImages = new ArrayList<String>();
    /**
     * Local file paths from the last photo selection, each handed to its own CompressImageTask.
     */
    public List<String> selectedPaths = new ArrayList<String>();
    public List<String> pendingPaths = new ArrayList<String>();

    /**
     * Amenity flags sent to the server as-is; loadRoomInfo treats 1 as on when setting the
     * toggles.
     */
    public int isBalcony, isAirCondition, isTraffic, isElevator, isHeat;
    public String[] roomTypes;
    public String longitude, latitude, cityCode, cityName,  adCode, adName, locTitle, locImage;

    /**
     * 加载房屋信息到界面上
     */
    private void loadRoomInfo() {

        // A stored size of 0 leaves the text empty, so publish() will ask for a size.
        if (AppState.fosterApply.getRoom_size() != 0) {
            sizeText.setText(AppState.fosterApply.getRoom_size() + "");
        }

        // Location fields load only when a city name is saved; otherwise cityName stays null and
        // publish() asks for a map choice.
        if(!StringUtil.isEmpty(AppState.fosterApply.getLoc_city_name())) {
            longitude = AppState.fosterApply.getLoc_longitude();
            latitude = AppState.fosterApply.getLoc_latitude();
            cityCode = AppState.fosterApply.getLoc_city_code();
            cityName = AppState.fosterApply.getLoc_city_name();
            adCode = AppState.fosterApply.getLoc_ad_code();
            adName = AppState.fosterApply.getLoc_ad_name();
            locTitle = AppState.fosterApply.getLoc_title();
            locImage = AppState.fosterApply.getLoc_image();

            blockText.setText(AppState.fosterApply.getLoc_block());
            mapText.setText(locTitle);
        }

        typeText.setText(AppState.fosterApply.getRoom_type());
        layoutText.setText(AppState.fosterApply.getRoom_layout());

        isBalcony = AppState.fosterApply.getRoom_is_balcony();
        isAirCondition = AppState.fosterApply.getRoom_is_aircondition();
        isTraffic = AppState.fosterApply.getRoom_is_traffic();
        isElevator = AppState.fosterApply.getRoom_is_elevator();
        isHeat = AppState.fosterApply.getRoom_is_heat();

        // The toggle listeners are attached in initViews, so each setChecked call here may run its
        // listener when the checked state changes.
        balconyToggle.setChecked(isBalcony==1);
        airConditionToggle.setChecked(isAirCondition==1);
        trafficToggle.setChecked(isTraffic==1);
        elevatorToggle.setChecked(isElevator==1);
        heatToggle.setChecked(isHeat==1);
    }

    /**
     * 初始化房屋照片显示视图
     */
    private void initPhotoGrid() {

        // The adapter must exist before cleanEmptySlots runs, since that method calls
        // notifyDataSetChanged on it.
        photoAdapterListener = new RoomEventListener(this);
        photoAdapter = new ImageGridAdapter(context, roomImages, photoAdapterListener);
        if(!StringUtil.isEmpty(AppState.fosterApply.getRoom_images())) {
            // Saved images are one comma-joined string, the same format publish() builds; "a,b"
            // becomes entries "a" and "b".
            String[] images = AppState.fosterApply.getRoom_images().split(",");
            for(int i=0; i<images.length; i++) roomImages.add(images[i]);
        }
        // Adds the placeholder slot when fewer than 4 images were loaded; with none saved the list
        // becomes just [""].
        cleanEmptySlots();

        photoGridView.setAdapter(photoAdapter);
    }

    /**
     * 请求上传图片
     */
    private void requestUpload(String localPath) {
        // The token request sends no parameters; ImageCallback gets the local path so the response
        // can be tied to the file to upload.
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiClient(context).qiniuUploadToken(params,
                new ImageCallback (this, localPath));
    }

    private void addEmptySlot() {
        roomImages.add("");
    }

    /**
     * 处理缺省图片填充的问题
     */
    private void cleanEmptySlots() {
        //移除缺省图片
        for(int i = roomImages.size()-1; i>-1; i--) {
            if(roomImages.get(i).equals("")) {
                roomImages.remove(i);
            }
        }

        // Keeps exactly one placeholder at the end while under the limit, e.g. ["a","b"] becomes
        // ["a","b",""], and 4 images get no placeholder.
        if(roomImages.size()<4) {
            addEmptySlot();
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 删除一个指定索引所对应的房屋图片
     * @param position
     */
    private void removeImage(int position) {
        // position is an index into roomImages as shown by the grid, placeholder included.
        // Removing one leaves at most 3 images, so the steps below always re-add a placeholder.
        roomImages.remove(position);

        //清除多余的缺省图片
        for(int i = roomImages.size()-1; i>-1; i--) {
            if(roomImages.get(i).equals("")) {
                roomImages.remove(i);
            }
        }

        if(roomImages.size()<4) {
            addEmptySlot();
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 开启系统相册选择照片
     */
    private void pickPhotos() {
        // The camera permission is checked before storage, so a user missing both is asked twice.
        // onRequestPermissionsResult calls this method again after each grant.
        if(PermissionUtil.hasCameraPermission(context)){
            if(PermissionUtil.hasStoragePermission(context)) {
                // The picker limit is the free room up to 4: with 1 image stored, up to 3 more may
                // be picked.
                PhotoHelper.pickImageSquare(false, true, true,
                        context, 4-countImages());
            } else {
                ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        }else{
            ActivityCompat.requestPermissions(
                    this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * Counts real images only and skips the "" placeholder.
     */
    private int countImages() {
        int count = 0;
        for(int i=0; i< roomImages.size(); i++) {
            if(!roomImages.get(i).equals("")) count++;
        }

        return count;
    }

    /**
     * 向服务端提交申请
     */
    private void publish() {
        String sizeStr = sizeText.getText().toString();
        String typeStr = typeText.getText().toString();
        String layoutStr = layoutText.getText().toString();
        String locInfo = blockText.getText().toString();

        // Checks run in this order and stop at the first failure, which shows a message and sends
        // nothing.
        if(sizeStr.equals("")) {
            UiUtil.showToast(context, "请输入房屋面积");
            return;
        }
        if(typeStr.equals("")) {
            UiUtil.showToast(context, "请输入住宅类型");
            return;
        }
        if(layoutStr.equals("")) {
            UiUtil.showToast(context, "请输入房屋布局");
            return;
        }
        // At least 2 real images are required, and the picker already caps them at 4.
        if(countImages()<2) {
            UiUtil.showToast(context, "请上传2~4张房屋照片");
            return;
        }
        if(locInfo.equals("")) {
            UiUtil.showToast(context, "请输街道和小区地址");
            return;
        }
        // cityName is set only by loadRoomInfo or a map result, so an empty value means no
        // location was chosen.
        if(StringUtil.isEmpty(cityName)) {
            UiUtil.showToast(context, "请在地图上选择地址");
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("room_size", sizeStr);
        params.put("room_type", typeStr);
        params.put("room_layout", layoutStr);

        params.put("room_is_balcony", isBalcony + "");
        params.put("room_is_aircondition", isAirCondition + "");
        params.put("room_is_heat", isHeat + "");
        params.put("room_is_traffic", isTraffic + "");
        params.put("room_is_elevator", isElevator + "");

        params.put("loc_block", locInfo);
        params.put("loc_longitude", longitude);
        params.put("loc_latitude", latitude);
        params.put("loc_city_code", cityCode);
        params.put("loc_city_name", cityName);
        params.put("loc_ad_code", adCode);
        params.put("loc_ad_name", adName);
        params.put("loc_title", locTitle);
        params.put("loc_image", locImage);

        // Joins the non-empty entries with commas and skips the placeholder: ["a","b",""] becomes
        // "a,b".
        if (roomImages.size()>0) {
            String imageList = "";
            for(int i=0; i<roomImages.size(); i++) {

                if(!roomImages.get(i).equals("")) {
                    if(imageList.equals("")) {
                        imageList = roomImages.get(i);
                    } else {
                        imageList = imageList + "," + roomImages.get(i);
                    }
                }
            }

            params.put("room_images", imageList);
        }

        // ApplyCallback receives the activity and handles the server response to the update
        // request.
        new ApiClient(context).postUrl(params,
                "http://www.homestay.example/API/index.php?r=fosterApply/update", new ApplyCallback(this));
    }

    /**
     * 批量上传所选图片
     */
    private void uploadSelectedImages() {
        // The dialog is kept in a public field, not a local variable, so it can be reached after
        // this method returns.
        progressDialog = new ProgressDialog(context, 3);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();
        // One background thread is started per non-empty path, so several compressions may run at
        // once.
        for(int i=0; i<selectedPaths.size(); i++) {
            if(!selectedPaths.get(i).equals("")) {
                String path;
                path = selectedPaths.get(i);
                new Thread(new CompressImageTask(this, path)).start();
            }
        }
    }


    private void initViews() {
        // context must be set here because initPhotoGrid and the dialogs use it after this method
        // returns.
        roomTypes = getResources().getStringArray(R.array.array_room_type);
        context = this;

        photoGridView = findViewById(R.id.photo_gridview);
        typeLayout = findViewById(R.id.rl_type);
        sizeLayout = findViewById(R.id.rl_size);
        layoutLayout = findViewById (R.id.rl_layout);
        mapLayout = findViewById(R.id.rl_loc_map);
        blockLayout = findViewById(R.id.rl_loc_block);

        sizeText = findViewById (R.id.tv_room_size);
        typeText = findViewById(R.id.tv_room_type);
        layoutText = findViewById(R.id.tv_room_layout);
        balconyToggle = findViewById(R.id.tg_balcony);
        airConditionToggle = findViewById(R.id.tg_aircondition);
        trafficToggle = findViewById(R.id.tg_traffic);
        elevatorToggle = findViewById(R.id.tg_elevator);
        heatToggle = findViewById(R.id.tg_heat);

        mapText = findViewById(R.id.tv_loc_map);
        blockText = findViewById(R.id.tv_loc_block);

        sizeLayout.setOnClickListener(this);
        layoutLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        blockLayout.setOnClickListener(this);

        publishButton = findViewById (R.id.btn_publish);
        publishButton.setOnClickListener(this);

        // Each toggle has its own listener class, which gets the activity and can update the
        // matching flag field.
        balconyToggle.setOnCheckedChangeListener(new FosterApRoomBalconyListener(this));
        airConditionToggle.setOnCheckedChangeListener(new FosterApRoomAirConditionListener(this));
        trafficToggle.setOnCheckedChangeListener(new FosterApRoomTrafficListener(this));
        elevatorToggle.setOnCheckedChangeListener(new FosterApRoomElevatorListener(this));
        heatToggle.setOnCheckedChangeListener(new FosterApRoomHeatListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_apply_room);

        // The order matters: initViews binds views and context, initPhotoGrid needs the grid view,
        // and loadRoomInfo fills views that must already exist.
        initViews();
        initPhotoGrid();

        loadRoomInfo();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The user info is read again each time the screen resumes, so it reflects changes made on
        // other screens.
        userInfo = YMApplication.getInstance().getUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish:
                publish();
                break;
            case R.id.rl_size:
                // The size dialog is prefilled with the current value and accepts only numbers;
                // ApRoomTextCallback receives the entered text.
                EditTextDialog numberDialog = new EditTextDialog(context, new ApRoomTextCallback (this));
                numberDialog.setInputText(sizeText.getText().toString());
                numberDialog.setNumericInput();
                numberDialog.setInputHint("单位平方米，整数");
                numberDialog.show();
                break;
            case R.id.rl_type:
                // Options come from the roomTypes resource array; ApRoomChoiceListener receives
                // the chosen index.
                new AlertDialog.Builder(context, 3)
                        .setItems (roomTypes, new ApRoomChoiceListener (this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new ApRoomDialogCancelListener(this))
                        .create().show();
                break;
            case R.id.rl_layout:
                new RoomSelectDialog(context, new RoomTextListener(this)).show();
                break;
            case R.id.rl_loc_map:
                // The result comes back through onActivityResult with REQUEST_CODE_MAP_CHOOSE.
                startActivityForResult(new Intent(context, MapChooseActivity.class), REQUEST_CODE_MAP_CHOOSE);
                break;
            case R.id.rl_loc_block:
                EditTextDialog textDialog = new EditTextDialog(context, new ApRoomBlockTextCallback (this));
                textDialog.setInputText(blockText.getText().toString());
                textDialog.setInputLines(2);
                textDialog.setInputHint("请填写住址街道及小区名称，比如：老沪闵路紫荆花园");
                textDialog.show();
                break;
        }
    }

    /**
     * 图片选择及地图选点回调
     * @param requestCode       请求码
     * @param resultCode        处理状态
     * @param data              处理返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if(requestCode ==  PhotoHelper.REQUEST_CROP) {
                List<String> result = data.getStringArrayListExtra("result");
                // An empty selection changes nothing. Otherwise the new paths replace the previous
                // batch and pendingPaths is cleared before uploading starts.
                if (result.size() > 0) {
                    selectedPaths.clear();
                    pendingPaths.clear();
                    selectedPaths.addAll(result);

                    uploadSelectedImages();
                }
            } else if(requestCode == REQUEST_CODE_MAP_CHOOSE) {
                // The chosen place is read from the shared AppState.poiItem. Only the image comes
                // from the returned intent.
                if(AppState.poiItem != null) {
                    locImage = data.getStringExtra("loc_image");

                    mapText.setText(AppState.poiItem.getTitle());

                    longitude = AppState.poiItem.getLatLonPoint().getLongitude() + "";
                    latitude = AppState.poiItem.getLatLonPoint().getLatitude() + "";
                    cityCode = AppState.poiItem.getCityCode();
                    cityName = AppState.poiItem.getCityName();
                    adCode = AppState.poiItem.getAdCode();
                    adName = AppState.poiItem.getAdName();
                    locTitle = AppState.poiItem.getTitle();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Codes 1004 (camera) and 1002 (storage) match the requests in pickPhotos; a grant retries
        // pickPhotos, which moves on to the next missing permission or opens the picker.
        switch (requestCode){
            case 1004:
                //调用拍照
                if(PermissionUtil.isGranted(grantResults)){
                    pickPhotos();
                }else{
                    UiUtil.showToast (context, "调用拍照需要授予摄像机权限");
                }
                break;

            case 1002:
                //调用照片选择
                if(PermissionUtil.isGranted (grantResults)){
                    pickPhotos();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
        }
    }

    /**
     * 供回调类上传指定图片
     */
    public static void startUpload(FosterApRoomActivity activity, String localPath) {
        // Static helpers let callback classes in another package reach these private methods
        // through an activity reference.
        activity.requestUpload(localPath);
    }

    /**
     * 供回调类刷新图片列表
     */
    public static void refreshImages(FosterApRoomActivity activity) {
        activity.cleanEmptySlots();
    }

    /**
     * 供回调类开启照片选择
     */
    public static void openPhotoPicker(FosterApRoomActivity activity) {
        activity.pickPhotos();
    }

    /**
     * 供回调类删除指定图片
     */
    public static void deleteImage(FosterApRoomActivity activity, int position) {
        activity.removeImage(position);
    }
}
