/*
 * Manages the ordered detail entries of a pet listing, each a text, photo or video node. After
 * loading, the nodes list backs a PetDetailAdapter. The create button and the helper listeners
 * route into showNodeOptions, which stores detailId and opens a text dialog, the image picker or
 * the video chooser. Each kind of entry ends in updateNode, which adds pid, weight and did and
 * posts the change; responses come back through DetailDataCallback and the other helpers, which
 * reach private steps through the public static bridges. A video is picked, its duration read,
 * then uploadVideo starts two threads, and submitVideoNode sends whatever imageUrl and videoUrl
 * then hold.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.pet.publish.DetailDataCallback;
import app.pet.publish.DetailDialogListener;
import app.pet.publish.DetailItemLongClickListener;
import app.pet.publish.DetailMediaCallback;
import app.pet.publish.DetailMenuListener;
import app.pet.publish.DetailNodeCallback;
import app.pet.publish.DetailUploadImageRunnable;
import app.pet.publish.DetailUploadVideoRunnable;
import app.pet.publish.DetailRequestCallback;
import app.pet.publish.DetailTextCallback;
import app.pet.publish.DetailVideoTokenCallback;
import app.adapter.PetDetailAdapter;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.util.VideoMetadataReader;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.NodeChooseDialog;
import app.ui.dialog.VideoChooseDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetPubDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent as the node "type" field (1 text, 2 photo, 3 video) and also matched by
     * showNodeOptions.
     */
    public static final int ACTION_TEXT = 1;
    public static final int ACTION_PHOTO = 2;
    public static final int ACTION_VIDEO = 3;
    public static final int ACTION_CROP_PHOTO = 4;
    public static final int REQUEST_VIDEO = 1103;
    /**
     * Numerically equal to ACTION_VIDEO and ACTION_PHOTO; pickVideo compares against these, so 2
     * opens the camera activity and 3 opens the album.
     */
    public static final int ACTION_VIDEO_LEGACY = 3;
    public static final int ACTION_CAMERA_LEGACY = 2;

    public Context context;
    public PetInfo petInfo;
    public int petId;
    public ExpandableHeightListView listView;
    public PetDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changes show after notifyDataSetChanged;
     * refreshNodes reads its last element.
     */
    public List<NodeDetail> nodes = new ArrayList<>();
    public VideoChooseDialog videoChooseDialog;
    
    public String imageUrl;
    public String videoUrl;
    public String localVideoPath;
    public String localImagePath;
    /**
     * Whole seconds, rounded from the millisecond duration.
     */
    public int videoLength;
    public int pendingType;
    /**
     * weight and detailId are attached to every updateNode call; weight stays 0 until refreshNodes
     * finds at least one node.
     */
    public int weight;
    public int detailId;
    public UploadManager uploader;

    // Public bridges to the private methods below
    public static void doShowNodeOptions(PetPubDetailActivity activity, int type, int did) {
        activity.showNodeOptions(type, did);
    }

    public static void doSubmitVideoNode(PetPubDetailActivity activity) {
        activity.submitVideoNode();
    }

    public static void doDeleteNode(PetPubDetailActivity activity, int did) {
        activity.deleteNode(did);
    }

    public static void doAddTextNode(PetPubDetailActivity activity, String text) {
        activity.addTextNode(text);
    }

    public static void doRefreshNodes(PetPubDetailActivity activity) {
        activity.refreshNodes();
    }

    public static void doPickVideo(PetPubDetailActivity activity, int type) {
        activity.pickVideo(type);
    }

    public static void doUploadMedia(PetPubDetailActivity activity, String path, boolean isVideo) {
        activity.uploadMedia(path, isVideo);
    }

    public static void doAddImageNode(PetPubDetailActivity activity, String url) {
        activity.addImageNode(url);
    }

    private void addTextNode(String text) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type", "" + ACTION_TEXT);
        map.put("content", text);
        // The text path shows loading here; the photo path already showed it in onActivityResult
        // before uploading.
        showLoading();

        updateNode(map);
    }

    private void addImageNode(String url) {
        HashMap<String,String> map = new HashMap<>();
        map.put("type", "" + ACTION_PHOTO);
        map.put("img_url", url);

        updateNode(map);
    }

    private void uploadImage(String imagePath) {
        // Shards by pet id rather than user id, e.g. petId 2468 gives
        // "pet/info/8/68/pet_<seconds>.png".
        String qiniuKey = "pet/info/" + petId%10 + "/" + petId%100 + "/pet_" + System.currentTimeMillis() / 1000 + ".png";
        HashMap<String, String> map = new HashMap<>();
        map.put("key", qiniuKey);
        // The callback keeps the local path and key so the upload uses the key the token was
        // issued for.
        new ApiClient(context).qiniuUploadToken(map, new DetailMediaCallback(this,imagePath,qiniuKey));
    }

    private void pickVideo(int type) {
        // Both camera and storage permission must already be granted; unlike pickImage, nothing is
        // requested here.
        if (PermissionUtil.hasCameraPermission(context)){
            if (PermissionUtil.hasStoragePermission(context)){
                if (type == ACTION_CAMERA_LEGACY){
                    Intent intent = new Intent(context, VideoCameraActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                } else if (type == ACTION_VIDEO_LEGACY){
                    startActivityForResult(new Intent(context, VideoAlbumActivity.class), REQUEST_VIDEO);
                }
            }else {
                UiUtil.showToast(context, "拍摄权限未开启");
            }
        }
        else {
            UiUtil.showToast(context, "存储权限未开启");
        }
    }

    private void uploadVideo() {
        showLoading("视频上传中");
        // clear previous results before starting the background tasks
        imageUrl = null;
        videoUrl = null;
        // The thumbnail and video uploads run on separate threads at the same time, each with the
        // activity.
        new Thread(new DetailUploadImageRunnable(this)).start();
        new Thread(new DetailUploadVideoRunnable(this)).start();
    }

    private void submitVideoNode() {
        HashMap<String,String> map = new HashMap<>();
        map.put("type", "" + ACTION_VIDEO);
        // Sends the current imageUrl and videoUrl fields, which uploadVideo cleared before its
        // threads began.
        map.put("img_url", imageUrl);
        map.put("video_url", videoUrl);
        map.put("video_length", "" + videoLength);

        updateNode(map);
    }

    private void loadDetails() {
        HashMap<String,String> map = new HashMap<>();
        map.put("pid", "" + petId);
        new ApiClient(context).postUrl(map, "https://www.adoptapp.example/API/index.php?r=petPublish/petInfo", new DetailRequestCallback(this));
    }

    private void updateNode(HashMap<String,String> value) {
        // Writes into the caller's map, overwriting any pid, weight or did keys it held.
        value.put("pid", "" + petId);
        value.put("weight", "" + weight);
        value.put("did", "" + detailId);

        // Every add and edit, whether text, photo or video, shares this endpoint and
        // DetailDataCallback.
        new ApiClient(context).postUrl(value, "https://www.adoptapp.example/API/index.php?r=petPublish/petDetailUpdate", new DetailDataCallback(this));
    }

    private void initViews() {
        context = this;
        petId = (getIntent().getIntExtra("pid", 0));
        listView = (ExpandableHeightListView) findViewById(R.id.lv_detail);
        // Expanded so the list shows all rows at full height.
        listView.setExpanded(true);
        adapter = new PetDetailAdapter(context, nodes, this);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new DetailItemLongClickListener(this));

        findViewById(R.id.btn_node_create).setOnClickListener(this);
    }

    private void pickImage() {
        if (PermissionUtil.hasCameraPermission(context)){
            // Node photos crop square at 800x800, unlike the 4:3 cover on the basic screen.
            PhotoHelper.pickImageCropped(context, 1, 1, 800, 800);
        }else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void refreshNodes() {
        // Redraws from the shared nodes list before reading the weight.
        adapter.notifyDataSetChanged();

        if (nodes.size() > 0) {
            // Takes the last node's weight, not the largest, e.g. weights [1, 3, 7] give 7; an
            // empty list keeps the previous weight.
            weight = nodes.get(nodes.size()-1).getWeight();
        }
    }
    
    private void uploadMedia(String path, boolean isVideo){
        HashMap<String,String> map = new HashMap<>();
        // Requests a token with an empty parameter map, unlike uploadImage; the callback gets the
        // path and whether it is a video.
        new ApiClient(context).qiniuUploadToken(map, new DetailVideoTokenCallback(this,path,isVideo));
    }

    private void deleteNode(int did) {
        showLoading();
        HashMap<String,String> map = new HashMap<>();
        map.put("did", "" + did);
        map.put("pid", "" + petId);
        // DetailNodeCallback handles the delete response.
        new ApiClient(context).postUrl(map, "https://www.adoptapp.example/API/index.php?r=petPublish/petDetailDelete", new DetailNodeCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both crop and video requests.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == PhotoHelper.REQUEST_CROP){
                List<String> paths = data.getStringArrayListExtra("result");
                // An empty result list does nothing and no loading indicator is shown.
                if (paths.size() > 0){
                    showLoading(getString(R.string.waiting));
                    String compressedPath = paths.get(0);
                    try {
                        File compressedFile = new Compressor(context).compressToFile(new File(paths.get(0)));
                        // If compression throws IOException, the uncompressed crop path is
                        // uploaded instead.
                        compressedPath = compressedFile.getPath();
                    } catch (IOException e) {
                        // keep the original path if compression fails
                    }

                    uploadImage(compressedPath);
                }
            } else if (requestCode == REQUEST_VIDEO) {
                // Both paths come from the video camera or album activity as extras.
                localVideoPath = data.getStringExtra("video_url");
                localImagePath = data.getStringExtra("image_url");

                VideoMetadataReader reader = new VideoMetadataReader(localVideoPath);
                // getDuration is parsed as milliseconds; 12400 ms gives 12 s. A non-numeric value
                // stops the upload with a toast.
                try {
                    videoLength = Math.round(Integer.valueOf(reader.getDuration()) / 1000f);
                } catch (NumberFormatException e) {
                    UiUtil.showToast(context, "视频时长读取失败");
                    return;
                } finally {
                    // Runs even when the catch block returns, so the reader is always released.
                    reader.release();
                }
                // Reached only when the duration parsed, so videoLength is set before the upload
                // starts.
                uploadVideo();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_detail);
        initViews();
        loadDetails();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request from pickImage is handled; a grant retries pickImage.
        if (requestCode == 1004){
            if (PermissionUtil.isGranted(grantResults)){
                pickImage();
            } else {
                UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_node_create) {
            new NodeChooseDialog(context, new DetailMenuListener(this)).show();
        }
    }

    private void showNodeOptions(int type, int did) {
        // Stored before the branch so the updateNode call that eventually follows sends this did.
        this.detailId = did;
        
        switch (type) {
            case ACTION_PHOTO:
                pendingType = ACTION_CROP_PHOTO;
                pickImage();
                break;
            case ACTION_VIDEO:
                if (videoChooseDialog == null) {
                    // Created lazily on first use and reused afterwards.
                    videoChooseDialog = new VideoChooseDialog(context, new DetailDialogListener(this));
                }
                videoChooseDialog.show();
                break;
            case ACTION_TEXT:
                // A fresh text dialog with eight input lines is built on each request.
                EditTextDialog dialog = new EditTextDialog(context, new DetailTextCallback(this));
                dialog.setInputLines(8);
                dialog.show();
                break;
        }
    }

}
