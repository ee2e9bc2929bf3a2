/*
 * Collects a room listing from form rows, five toggles, a map pick and a photo grid, then posts it
 * as string parameters. Clicks on the rows open dialogs or the map screen, and their callbacks or
 * results write back into the text views and location fields. publish() then reads those same
 * views and fields. Photo slots live in photoList, where an empty string marks the add
 * placeholder. Picked images are compressed on new threads and uploaded after a token request, and
 * helper callbacks reach the private methods through the static forwarders.
 */
package com.dravodor.mobile.activity.fake;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import app.foster.PickerCallback;
import app.foster.UploadCallback;
import app.foster.BalconyToggleListener;
import app.foster.AirconditionToggleListener;
import app.foster.TrafficToggleListener;
import app.foster.ElevatorToggleListener;
import app.foster.HeatToggleListener;
import app.foster.OptionSelectListener;
import app.foster.EmptyDialogClickListener;
import app.foster.SizeTextCallback;
import app.foster.BlockTextCallback;
import app.foster.LayoutSelectCallback;
import app.foster.CompressImageTask;
import app.foster.SubmitCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.RoomSelectDialog;
import app.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the five form rows and the publish button, routing each by view
 * id in onClick.
 */
public class FosterCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to startActivityForResult for the map screen and matched again in onActivityResult to
     * tell that result apart from the crop result.
     */
    public final static int REQUEST_CODE_MAP_CHOOSE = 1001;

    public UserInfo userInfo;

    public ToggleButton balconyToggle;
    public ToggleButton airconditionToggle;
    public ToggleButton trafficToggle;
    public ToggleButton elevatorToggle;
    public ToggleButton heatToggle;

    public GridView photoGridView;

    public RelativeLayout typeLayout;
    public RelativeLayout sizeLayout;
    public RelativeLayout roomLayoutRow;
    public RelativeLayout mapLayout;
    public RelativeLayout blockLayout;

    public TextView typeText;
    public TextView sizeText;
    public TextView layoutText;
    public TextView mapText;
    public TextView blockText;

    public TextView publishButton;

    /**
     * Sent by publish() as decimal strings. No code in this class assigns them, so they stay 0
     * unless the toggle listeners built with this activity change them.
     */
    public int hasBalcony;
    public int hasAircondition;
    public int hasTraffic;
    public int hasElevator;
    public int hasHeat;
    /**
     * Filled only from the "loc_image" extra of a successful map result, and sent as-is even when
     * no map pick happened.
     */
    public String locImage;

    public Context context;
    public String[] roomTypes;

    /**
     * These location strings are set together from AppState.poiItem after a map pick. publish()
     * treats a non-empty city name as proof that the pick happened.
     */
    public String location_longitude;
    public String location_latitude;
    public String location_city_code;
    public String location_city_name;
    public String location_ad_code;
    public String location_ad_name;
    public String location_title;

    public List<String> selectedPaths = new ArrayList<>();
    public List<String> pendingPaths = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so every change to it must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    public List<String> photoList = new ArrayList<>();
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener adapterListener;
    public UploadManager uploader;
    /**
     * Created for each upload batch in uploadSelectedImages, replacing any earlier dialog.
     */
    public ProgressDialog uploadDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_apply_room);
        bindViews();
        // Must run after bindViews, because the adapter needs the context and grid view that
        // bindViews assigns.
        initPhotoGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from other screens picks up the application's
        // current user.
        userInfo = YMApplication.getInstance().getUserInfo();
    }

    private void bindViews() {

        // Used as the item list of the room type dialog, so the chosen entry must come from this
        // array.
        roomTypes = getResources().getStringArray(R.array.array_room_type);
        context = this;
        photoGridView = (GridView) findViewById(R.id.photo_gridview);

        typeLayout = (RelativeLayout) findViewById(R.id.rl_type);
        sizeLayout = (RelativeLayout) findViewById(R.id.rl_size);
        roomLayoutRow = (RelativeLayout) findViewById(R.id.rl_layout);
        mapLayout = (RelativeLayout) findViewById(R.id.rl_loc_map);
        blockLayout = (RelativeLayout) findViewById(R.id.rl_loc_block);

        sizeText = (TextView) findViewById(R.id.tv_room_size);
        typeText = (TextView) findViewById(R.id.tv_room_type);
        layoutText = (TextView) findViewById(R.id.tv_room_layout);

        balconyToggle = (ToggleButton) findViewById(R.id.tg_balcony);
        airconditionToggle = (ToggleButton) findViewById(R.id.tg_aircondition);
        trafficToggle = (ToggleButton) findViewById(R.id.tg_traffic);
        elevatorToggle = (ToggleButton) findViewById(R.id.tg_elevator);
        heatToggle = (ToggleButton) findViewById(R.id.tg_heat);

        mapText = (TextView) findViewById(R.id.tv_loc_map);
        blockText = (TextView) findViewById(R.id.tv_loc_block);

        sizeLayout.setOnClickListener(this);
        roomLayoutRow.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        mapLayout.setOnClickListener(this);
        blockLayout.setOnClickListener(this);

        publishButton = (TextView) findViewById(R.id.btn_publish);
        publishButton.setOnClickListener(this);

        // Unchecked before the listeners are attached, so resetting them here never triggers a
        // listener.
        balconyToggle.setChecked(false);
        airconditionToggle.setChecked(false);
        trafficToggle.setChecked(false);
        elevatorToggle.setChecked(false);
        heatToggle.setChecked(false);

        balconyToggle.setOnCheckedChangeListener(new BalconyToggleListener(this));
        airconditionToggle.setOnCheckedChangeListener(new AirconditionToggleListener(this));
        trafficToggle.setOnCheckedChangeListener(new TrafficToggleListener(this));
        elevatorToggle.setOnCheckedChangeListener(new ElevatorToggleListener(this));
        heatToggle.setOnCheckedChangeListener(new HeatToggleListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:

                // Item picks go to OptionSelectListener with this activity; the cancel button gets
                // a listener that receives it too.
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                        .setItems(roomTypes, new OptionSelectListener(this))
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new EmptyDialogClickListener(this))
                        .create().show();

                break;
            case R.id.rl_size:
                EditTextDialog dialog = new EditTextDialog(context, new SizeTextCallback(this));
                // Prefilled with the current size text, so reopening the dialog edits the earlier
                // value instead of starting blank.
                dialog.setInputText(sizeText.getText().toString());
                dialog.setNumericInput();
                dialog.setInputHint("单位平方米，整数");
                dialog.show();


                break;
            case R.id.rl_layout:
                RoomSelectDialog roomSelectDialog = new RoomSelectDialog(context, new LayoutSelectCallback(this));
                roomSelectDialog.show();

                break;

            case R.id.rl_loc_map:
                Intent intent = new Intent(context, MapChooseActivity.class);
                // The result arrives in onActivityResult under REQUEST_CODE_MAP_CHOOSE.
                startActivityForResult(intent, REQUEST_CODE_MAP_CHOOSE);
                break;

            case R.id.rl_loc_block:
                EditTextDialog editTextDialog = new EditTextDialog(context, new BlockTextCallback(this));
                // Prefilled with the current address text and given two input lines so a street
                // plus compound name fits.
                editTextDialog.setInputText(blockText.getText().toString());
                editTextDialog.setInputLines(2);
                editTextDialog.setInputHint("请填写住址街道及小区名称，比如：老沪闵路紫荆花园");
                editTextDialog.show();

                break;

            case R.id.btn_publish:
                publish();
                break;

            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order: size, type, layout, photos, address, map. The first failure
     * shows a toast and returns before any request is built.
     */
    private void publish() {
        String size = sizeText.getText().toString();
        String type = typeText.getText().toString();
        String layout = layoutText.getText().toString();
        String block = blockText.getText().toString();

        if(size.equals("")){
            UiUtil.showToast(context, "请输入房屋面积");
            return;
        }
        if(type.equals("")){
            UiUtil.showToast(context, "请输入住宅类型");
            return;
        }
        if(layout.equals("")){
            UiUtil.showToast(context, "请输入房屋布局");
            return;
        }
        // Placeholders are not counted, so one real photo plus the add slot still fails this
        // check.
        if(countNonEmptyPhotos() < 2){
            UiUtil.showToast(context, "请上传2~4张房屋照片");
            return;
        }

        if(block.equals("")){
            UiUtil.showToast(context, "请输街道和小区地址");
            return;
        }

        // Only a map result sets the city name, so an empty value means no location was chosen.
        if(StringUtil.isEmpty(location_city_name)){
            UiUtil.showToast(context,"请在地图上选择地址");
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("room_size", size);
        params.put("room_type", type);
        params.put("room_layout", layout);
        params.put("room_is_balcony", "" + hasBalcony);
        params.put("room_is_aircondition", "" + hasAircondition);
        params.put("room_is_heat", "" + hasHeat);
        params.put("room_is_traffic", "" + hasTraffic);
        params.put("room_is_elevator", "" + hasElevator);
        params.put("loc_block", block);

        // Map fields are added as they stand; locImage comes from the map extra.
        params.put("loc_longitude", location_longitude);
        params.put("loc_latitude", location_latitude);
        params.put("loc_city_code", location_city_code);
        params.put("loc_city_name", location_city_name);
        params.put("loc_ad_code", location_ad_code);
        params.put("loc_ad_name", location_ad_name);
        params.put("loc_title", location_title);
        params.put("loc_image", locImage);

        // Joins the non-empty entries with commas, skipping the placeholder. For example,
        // ["a.jpg", "b.jpg", ""] becomes "a.jpg,b.jpg". The photo check above guarantees at least
        // two names here.
        if(photoList.size()>0){
            String photos = "";
            for(int i=0; i<photoList.size(); i++){
                if(!photoList.get(i).equals("")){
                    if(photos.equals("")){
                        photos = photoList.get(i);
                    }else{
                        photos += ("," + photoList.get(i));
                    }

                }
            }

            params.put("room_images", photos);
        }


        ApiClient requester = new ApiClient(context);
        // The response is handled by SubmitCallback, which receives this activity.
        requester.postUrl(params, "http://www.app.example/API/index.php?r=fakeData/fosterCreate", new SubmitCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A non-empty crop result replaces the previous selection and clears pendingPaths
            // before uploading; an empty list leaves everything unchanged.
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> photos = data.getStringArrayListExtra("result");
                if(photos.size()>0){
                    selectedPaths.clear();
                    pendingPaths.clear();
                    selectedPaths.addAll(photos);
                    uploadSelectedImages();
                }



            }else if (requestCode == REQUEST_CODE_MAP_CHOOSE){
                // The chosen place is read from the shared static AppState.poiItem, not from the
                // intent. When it is null, no location field or locImage changes.
                if(AppState.poiItem != null){
                    locImage = data.getStringExtra("loc_image");
                    mapText.setText(AppState.poiItem.getTitle());
                    // Coordinates are turned into strings by concatenation, giving the double's
                    // default decimal text.
                    location_longitude = AppState.poiItem.getLatLonPoint().getLongitude() + "";
                    location_latitude = AppState.poiItem.getLatLonPoint().getLatitude() + "";
                    location_city_code = AppState.poiItem.getCityCode();
                    location_city_name = AppState.poiItem.getCityName();
                    location_ad_code = AppState.poiItem.getAdCode();
                    location_ad_name = AppState.poiItem.getAdName();
                    location_title = AppState.poiItem.getTitle();
                }


            }

        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission flow: openPhotoPicker asks for the camera first with code 1004. On grant it
        // runs again and may then ask for storage with 1002. After that grant, it opens the
        // picker. A denial shows a toast and stops.
        switch (requestCode) {
            case 1004: {
                if (PermissionUtil.isGranted(grantResults)) {
                    openPhotoPicker();
                } else {
                    UiUtil.showToast(context,
                            "调用拍照需要授予摄像机权限");
                }
            }
            break;
            case 1002: {
                if (PermissionUtil.isGranted(grantResults)) {
                    openPhotoPicker();
                } else {
                    UiUtil.showToast(context,
                            "调用拍照需要授予存储权限");
                }
            }
            break;
        }

    }

    private void initPhotoGrid() {
        adapterListener = new PickerCallback(this);
        // The adapter shares photoList and reports taps through PickerCallback, which holds this
        // activity.
        photoAdapter = new ImageGridAdapter(context, photoList, adapterListener);
        // Runs before setAdapter so the grid first shows a single empty add slot.
        updatePhotoList();
        photoGridView.setAdapter(photoAdapter);
    }

    /**
     * Public static forwarders that let outside classes holding this activity reach its private
     * photo and upload methods.
     */
    public static void launchPhotoPicker(FosterCreateActivity fosterApplyActivity) {
        fosterApplyActivity.openPhotoPicker();
    }

    private void openPhotoPicker() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                // Limits the picker to the free slots out of four; with one real photo the picker
                // allows three more.
                int maxSelectCount = 4 - countNonEmptyPhotos();
                PhotoHelper.pickImageSquare(false, true, true, context, maxSelectCount);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    /**
     * Counts real photos only, ignoring the empty placeholder entry.
     */
    private int countNonEmptyPhotos() {
        int count = 0;
        for (int i = 0; i < photoList.size(); i++) {
            if (!photoList.get(i).equals("")) {
                count++;
            }
        }
        return count;
    }

    public static void refreshPhotoList(FosterCreateActivity fosterApplyActivity) {
        fosterApplyActivity.updatePhotoList();
    }

    private void updatePhotoList() {
        // 移除全部空图片
        for (int i = photoList.size() - 1; i > -1; i--) {
            // Goes from the end so each removal leaves the indices still to be visited unchanged.
            if (photoList.get(i).equals("")) {
                photoList.remove(i);
            }
        }

        // Keeps at most one placeholder, and only while fewer than four real photos exist; with
        // four real photos the grid has no add slot.
        int maxCount = 4;
        if (photoList.size() < maxCount) {
            addPlaceholder();
        }

        photoAdapter.notifyDataSetChanged();
    }

    public static void removePhotoAt(FosterCreateActivity fosterApplyActivity, int position) {
        fosterApplyActivity.removePhoto(position);
    }

    private void removePhoto(int position) {
        // The position indexes photoList as shown, placeholder included. Whatever was removed, the
        // cleanup below rebuilds a single trailing placeholder.
        photoList.remove(position);

        // 移除全部空图片
        for (int i = photoList.size() - 1; i > -1; i--) {
            if (photoList.get(i).equals("")) {
                photoList.remove(i);
            }
        }

        if (photoList.size() < 4) {
            addPlaceholder();
        }

        photoAdapter.notifyDataSetChanged();
    }

    public static void startUpload(FosterCreateActivity fosterApplyActivity, String path) {
        fosterApplyActivity.requestUpload(path);
    }

    private void requestUpload(String path) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient requester = new ApiClient(context);
        // Asks for an upload token with no parameters; UploadCallback receives this activity and
        // the file path to upload.
        requester.qiniuUploadToken(params, new UploadCallback(this, path));
    }

    private void addPlaceholder() {
        // The empty string is the placeholder marker that every equals("") check in this class
        // relies on.
        photoList.add("");
    }

    private void uploadSelectedImages() {
        // Shown before the compress threads start so the upload progress is visible at once.
        uploadDialog = new ProgressDialog(context,
                AlertDialog.THEME_HOLO_LIGHT);
        uploadDialog.setMessage("图片上传中，请稍后...");
        uploadDialog.show();

        for (int i = 0; i < selectedPaths.size(); i++) {
            if (!selectedPaths.get(i).equals("")) {
                String filePath = selectedPaths.get(i);

                // Starts one thread per non-empty path, so compress tasks run at once and may
                // finish in any order.
                new Thread(new CompressImageTask(this, filePath)).start();
            }
        }

    }

}
