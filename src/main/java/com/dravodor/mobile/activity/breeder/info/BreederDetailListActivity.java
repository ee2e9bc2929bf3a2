/*
 * Shows the detail items of one breeder config (fetched by config_id) and lets the user add or
 * edit text, image or video items. Long presses, pull-to-refresh and the create button hand off to
 * listener classes that receive this activity. Those classes reach the private steps through the
 * static methods at the end and share state through the public fields. handleAction stores
 * detailId first, and every later submit goes through updateDetail, which attaches config_id and
 * that detailId. Images go from the crop result through compression to an upload token request
 * carrying a generated key. Videos go from a picker activity through a duration read to two upload
 * threads.
 */
package com.dravodor.mobile.activity.breeder.info;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.BreederDetail;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.adapter.BreederDetailContentAdapter;
import app.api.ApiClient;
import app.util.VideoMetadataReader;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.NodeChooseDialog;
import app.ui.dialog.VideoChooseDialog;
import app.ui.dialog.EditTextDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.breeder.listeners.DetailDeleteCallback;
import app.breeder.listeners.DetailImageUploadHolder;
import app.breeder.listeners.DetailUpdateCallback;
import app.breeder.listeners.DetailListCallback;
import app.breeder.listeners.DetailModeListener;
import app.breeder.listeners.DetailVideoRequestRunnable;
import app.breeder.listeners.DetailStringListener;
import app.breeder.listeners.DetailUploadCallbackHolder;
import app.breeder.listeners.DetailItemLongClickListener;
import app.breeder.listeners.DetailRefreshListener;
import app.breeder.listeners.DetailThumbRequestRunnable;
import app.breeder.listeners.DetailActionSheetListener;

public class BreederDetailListActivity extends BaseActivity implements View.OnClickListener
{

    public static final int ACTION_EDIT_TEXT = 1;
    public static final int ACTION_EDIT_IMAGE = 2;
    public static final int ACTION_DETAIL_TEXT = 3;
    public static final int ACTION_EDIT_VIDEO = 3;
    public static final int ACTION_SAVE_IMAGE = 4;
    /**
     * Both video activities in pickVideo answer with this one request code, so onActivityResult
     * handles a camera recording and an album pick the same way.
     */
    public static final int REQUEST_VIDEO = 1103;
    public Context context;
    public int configId;
    public ExpandableHeightListView detailListView;
    public BreederDetailContentAdapter detailAdapter;//是适配器adapter
    public List<BreederDetail> details = new ArrayList<>();
    public TextView titleView, descriptionView;
    public UploadManager uploader;
    /**
     * videoUrl and imageUrl come from the picker's video_url and image_url extras. The uploaded*
     * pair is cleared in uploadVideo and is what submitVideo sends as video_url and img_url.
     */
    public String videoUrl, imageUrl;
    public String uploadedVideoUrl, uploadedImageUrl;
    public int videoLength;
    public VideoChooseDialog choiceDialog;
    public static final int MODE_VIDEO = 2;
    /**
     * -1 means the action is not for an existing row. onClick resets it before a new item is
     * chosen, and handleAction prefills the text dialog from details only when it is 0 or more.
     */
    public int selectedIndex = -1;
    /**
     * Set by handleAction and sent as did by every updateDetail call, so it must be set before any
     * submit.
     */
    public int detailId;//当前详情item的id；
    public int editType;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1004 is the code takePicture uses for its camera request. A grant restarts the capture;
        // a denial only shows a toast.
        switch (requestCode) {
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    takePicture();
                } else {
                    UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                // The crop screen returns a list, but only the first path is used.
                List<String> paths = data.getStringArrayListExtra("result");

                if (paths.size() > 0) {
                    showLoading(getString(R.string.waiting));
                    String path = paths.get(0);
                    try {
                        // If compression throws, the empty catch leaves path at the uncompressed
                        // crop, so the upload still goes ahead with the original file.
                        File fileToCompress = new File(paths.get(0));
                        File resultFile = new Compressor(context).compressToFile(fileToCompress);
                        path = resultFile.getPath();
                    } catch (IOException e) {
                    }

                    uploadImage(path);
                }
            } else if (requestCode == REQUEST_VIDEO) {
                videoUrl = data.getStringExtra("video_url");
                imageUrl = data.getStringExtra("image_url");
                VideoMetadataReader reader = new VideoMetadataReader(videoUrl);
                //单位转换后，四舍五入
                videoLength = Math.round(Integer.valueOf(reader.getDuration()) / 1000);
                reader.release();
                //开始上传视频
                uploadVideo();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_detail_list);

        // initViews must run first because it sets context and configId, which loadDetails sends.
        initViews();

        loadDetails();
    }

    private void initViews() {
        context = this;

        configId = getIntent().getIntExtra("config_id", 0);

        detailListView = (ExpandableHeightListView) findViewById(R.id.lv_detail);
        detailListView.setExpanded(true);

        // The adapter holds this same details list object, so rows must be changed in that list
        // and notifyListChanged called; replacing the field would leave the adapter on the old
        // list.
        detailAdapter = new BreederDetailContentAdapter(context, details);
        detailListView.setAdapter(detailAdapter);

        titleView = (TextView) findViewById(R.id.tv_page_title);
        descriptionView = (TextView) findViewById(R.id.tv_des);

        titleView.setText(getIntent().getStringExtra("title"));
        descriptionView.setText(getIntent().getStringExtra("description"));

        detailListView.setOnItemLongClickListener(new DetailItemLongClickListener (this));

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        //设置拉动刷新监听
        scrollView.setOnRefreshListener(new DetailRefreshListener (this));

        findViewById(R.id.btn_node_create).setOnClickListener(this);
    }


    /**
     * 拍照上传图片
     */
    private void takePicture() {
        // The cropped result arrives in onActivityResult under PhotoHelper.REQUEST_CROP. Without
        // camera permission the request goes out with code 1004, and a grant calls this method
        // again.
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageCropped(context, 1, 1, 800, 800);
        } else {
            //授予摄像头权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * 选择视频来源：2为拍摄，3为相册
     */
    private void pickVideo(int mode) {
        // Both permissions must already be held, because no permission request is made here, only
        // a toast. Modes other than 2 and 3 do nothing.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                if (mode == MODE_VIDEO) {
                    Intent intent = new Intent(context, VideoCameraActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                } else if (mode == 3) {
                    Intent intent = new Intent(context, VideoAlbumActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                }
            } else {
                UiUtil.showToast(context, "拍摄权限未开启");
            }
        } else {
            UiUtil.showToast(context, "存储权限未开启");
        }
    }

    private void uploadImage(String path) {
        //按configId分目录生成上传文件名
        String key = "breeder/detail/" + configId % 10 + "/" + configId % 100 + "/pet_" + (System.currentTimeMillis() / 1000) + ".png";

        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        new ApiClient(context).qiniuUploadToken(params, new DetailImageUploadHolder(this, path, key));
    }

    //空参数请求，结果交给回调处理
    private void requestUpload(String filePath, boolean isVideo) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike uploadImage, no key is sent; the file path and whether it is a video travel with
        // the callback holder instead.
        new ApiClient(context).qiniuUploadToken(params, new DetailUploadCallbackHolder(this, filePath, isVideo));
    }

    /**
     * 视频上传
     */
    private void uploadVideo() {
        showLoading("视频上传中");
        // Both upload results are cleared first so values from an earlier upload cannot be sent
        // with this one. The thumbnail and video runnables then run at the same time on separate
        // threads.
        uploadedImageUrl = null;
        uploadedVideoUrl = null;

        Thread imageloadThread = new Thread(new DetailThumbRequestRunnable(this));
        imageloadThread.start();

        Thread videoloadThread = new Thread(new DetailVideoRequestRunnable(this));
        videoloadThread.start();
    }

    private void handleAction(int type, int id) {
        // Stored before the switch so that the later updateDetail, reached from a dialog or upload
        // callback, sends this id as did.
        this.detailId = id;
        switch (type) {
            case ACTION_EDIT_TEXT /*编辑文本*/:
                EditTextDialog dialog = new EditTextDialog(context, new DetailStringListener(this));
                dialog.setInputLineCount(10);

                // With selectedIndex at -1 (a new item) the dialog opens empty.
                if (selectedIndex > -1) {
                    dialog.setInputText(details.get(selectedIndex).getContent());
                }

                dialog.show();
                break;

            case ACTION_EDIT_IMAGE /*编辑图片*/:

                // The image edit continues through takePicture, the crop screen and
                // onActivityResult, which compresses and uploads the result.
                editType = ACTION_SAVE_IMAGE;

                takePicture();
                break;
            case ACTION_EDIT_VIDEO /*编辑视频*/:
                // The chooser is created once and reused on later video edits.
                if (choiceDialog == null) {
                    choiceDialog = new VideoChooseDialog(context, new DetailModeListener (this));
                }

                choiceDialog.show();
                break;
        }
    }

    private void updateDetail(HashMap<String, String> params) {
        // Every update carries config_id and the detailId last stored by handleAction.
        params.put("config_id", configId + "");
        params.put("did", detailId + "");
        new ApiClient(context).postUrl(params, "http://www.breedhub.example/API/index.php?r=breeder/detailUpdate", new DetailUpdateCallback(this));
    }

    private void loadDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("config_id", configId + "");

        new ApiClient(context).postUrl(params, "http://www.breedhub.example/API/index.php?r=breeder/detailList", new DetailListCallback(this));
    }


    private void submitVideo() {
        HashMap<String, String> params = new HashMap<>();
        // Sends type 3 with both uploaded URLs and the length in whole seconds computed in
        // onActivityResult.
        params.put("type", ACTION_EDIT_VIDEO + "");
        params.put("img_url", uploadedImageUrl);
        params.put("video_url", uploadedVideoUrl);
        params.put("video_length", videoLength + "");

        updateDetail(params);
    }

    private void submitImage(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", ACTION_EDIT_IMAGE/*图片类型*/ + "");
        params.put("img_url", url);

        updateDetail(params);
    }

    private void submitText(String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", ACTION_EDIT_TEXT/*文本类型*/ + "");
        params.put("content", value);

        // Only the text path shows loading here, because the image and video paths already showed
        // it in onActivityResult and uploadVideo.
        showLoading(); /*弹出页面，加载圈出现*/
        updateDetail(params);
    }

    private void deleteDetail(int did) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("did", did + "");
        // Only the did parameter is sent; config_id is not added, unlike in updateDetail.
        new ApiClient(context).postUrl(params, "http://www.breedhub.example/API/index.php?r=breeder/detailDelete", new DetailDeleteCallback(this) );
    }

    private void notifyListChanged()
    {
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_node_create) {
            NodeChooseDialog dialog = new NodeChooseDialog(context, new DetailActionSheetListener (this));
            dialog.showFontOption();
            dialog.show();
            // Reset after the chooser is shown, so the action it triggers is treated as a new
            // item. show does not wait for a choice, so this runs before any selection.
            selectedIndex = -1;
        }
    }

    /**
     * These static bridges let the listener and callback classes, which only hold this activity,
     * call its private methods.
     */
    public static void performAction(BreederDetailListActivity activity, int type, int id) {
        activity.handleAction(type, id);
    }

    public static void refreshList(BreederDetailListActivity activity) {
        activity.notifyListChanged();
    }

    public static void submitVideo(BreederDetailListActivity activity) {
        activity.submitVideo();
    }

    public static void removeDetail(BreederDetailListActivity activity, int did) {
        activity.deleteDetail(did);
    }

    public static void saveText(BreederDetailListActivity activity, String value) {
        activity.submitText(value);
    }

    public static void reloadDetails(BreederDetailListActivity activity) {
        activity.loadDetails();
    }

    public static void openVideoSource(BreederDetailListActivity activity, int mode) {
        activity.pickVideo(mode);
    }

    public static void requestUpload(BreederDetailListActivity activity, String filePath, boolean isVideo) {
        activity.requestUpload(filePath, isVideo);
    }

    public static void saveImage(BreederDetailListActivity activity, String url) {
        activity.submitImage(url);
    }
}
