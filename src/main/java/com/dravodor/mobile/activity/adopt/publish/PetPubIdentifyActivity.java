/*
 * Manages a pet's identification photos: it loads the existing file records, shows them in a grid
 * with an add slot, uploads and records new photos, deletes them, and flags the pet as identified
 * once four exist. nodeFiles holds the server records, and photoUrls is derived from them by
 * rebuildPhotoList and is the list given to the grid adapter. Adding a photo runs through the
 * permissions, the picker, the crop result, compression, an upload token request and then
 * createNodeFile. Deleting posts the record's fid. Callbacks receive this activity and reach the
 * private steps through public static forwarders.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.view.ExpandGridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.storage.UploadManager;
import app.pet.publish.IdentifyRefreshListener;
import app.pet.publish.IdentifyRequestCallback;
import app.pet.publish.IdentifySubmitCallback;
import app.pet.publish.NodeRemoveCallback;
import app.pet.publish.NodeAddCallback;
import app.pet.publish.IdentifyImageCallback;
import app.pet.publish.IdentifyCallbackAdapter;
import app.base.BaseActivity;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetPubIdentifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Server file records in grid order; deletePhoto relies on a grid position also being an index
     * here.
     */
    public List<NodeFile> nodeFiles = new ArrayList<NodeFile>();
    /**
     * Derived from nodeFiles by rebuildPhotoList and possibly ending with an empty add-slot entry,
     * so its size can exceed nodeFiles by one.
     */
    public List<String> photoUrls = new ArrayList<String>();
    public TextView sendButton;
    public PullToRefreshScrollView scrollView;
    public ImageGridAdapter.OnImageActionListener photoAdapterListener;
    public ImageGridAdapter photoAdapter;
    public Context context;
    public int petId;
    public ExpandGridView photoGrid;
    public UploadManager uploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petpub_identify);
        initViews();
        loadIdentifyInfo();
    }

    private void initViews() {
        context = this;
        // A missing pid extra gives 0, which is then used for loading, creating records and
        // submitting.
        petId = getIntent().getIntExtra("pid", 0);
        photoGrid = (ExpandGridView) findViewById(R.id.photo_gridview);
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnTouchListener(UiUtil.touchListener);
        sendButton.setOnClickListener(this);
        photoAdapterListener = new IdentifyCallbackAdapter(this);
        // The adapter receives this list object, which rebuildPhotoList later clears and refills
        // in place rather than reassigning.
        photoAdapter = new ImageGridAdapter(context, photoUrls, photoAdapterListener);
        photoGrid.setAdapter(photoAdapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Refresh is only triggered by pulling from the top; the listener is given this activity.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new IdentifyRefreshListener(this));
    }

    public static void rebuildPhotoListNow(PetPubIdentifyActivity activity) {
        activity.rebuildPhotoList();
    }

    /**
     * Example: three records, one with an empty url, give two urls plus the add slot, so the grid
     * shows three cells; four non-empty records give exactly four cells and no add slot.
     */
    private void rebuildPhotoList() {
        photoUrls.clear();
        if (nodeFiles.size() > 0) {
            for (int i = 0; i < nodeFiles.size(); i++) {
                photoUrls.add(nodeFiles.get(i).getFile_url());
            }
        }
        // Iterating backwards means remove(i) only shifts entries that were already checked.
        for (int i = photoUrls.size() - 1; i > -1; i--) {
            if (photoUrls.get(i).equals("")) {
                photoUrls.remove(i);
            }
        }
        // an empty entry is the add-photo slot, shown while fewer than 4 photos exist
        if (photoUrls.size() < 4) {
            photoUrls.add("");
        }
        photoAdapter.notifyDataSetChanged();
    }

    public static void refreshPhotoListNow(PetPubIdentifyActivity activity) {
        activity.refreshPhotos();
    }

    /**
     * Does exactly what rebuildPhotoList does, reached through its own static forwarder.
     */
    private void refreshPhotos() {
        rebuildPhotoList();
    }

    public static void pickPhotoNow(PetPubIdentifyActivity activity) {
        activity.pickPhoto();
    }

    /**
     * Camera is checked first and storage second, and each grant calls pickPhoto again. With
     * neither permission, the user sees request 1004 and then request 1002 before the picker
     * opens.
     */
    private void pickPhoto() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageDefault(false, context);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> paths = data.getStringArrayListExtra("result");
            // An empty result list does nothing.
            if (paths.size() > 0) {
                String filePath = paths.get(0);
                // If compression throws, the original cropped path is uploaded instead.
                try {
                    Compressor imageCompressor = new Compressor(context);
                    File thumbnail = new File(paths.get(0));
                    File image = imageCompressor.compressToFile(thumbnail);
                    filePath = image.getPath();
                } catch (IOException e) {
                }
                uploadPhoto(filePath);
            }
        }
    }

    private void uploadPhoto(String filePath) {
        // The loading indicator is shown before the token request; the request carries no
        // parameters, and the file path travels to IdentifyImageCallback.
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient api = new ApiClient(context);
        api.qiniuUploadToken(params, new IdentifyImageCallback(this, filePath));
    }

    public static void removePhotoAt(PetPubIdentifyActivity activity, final int position) {
        activity.deletePhoto(position);
    }

    /**
     * The position is used as an index into nodeFiles, which matches the grid cell only while no
     * record was dropped from photoUrls for an empty url.
     */
    private void deletePhoto(final int position) {
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fid", nodeFiles.get(position).getFid() + "");
        ApiClient api = new ApiClient(PetPubIdentifyActivity.this);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=nodeFile/delete",
                new NodeRemoveCallback(this, position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                submitIdentify();
                break;
        }
    }

    private void submitIdentify() {
        // Counts server records, not grid cells, so the add-slot entry can never make up the four.
        if (nodeFiles.size() < 4) {
            UiUtil.showToast(context, "请上传4张猫咪面部照片");
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pid", petId + "");
            params.put("is_identify", "1");
            ApiClient api = new ApiClient(PetPubIdentifyActivity.this);
            api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petUpdate",
                    new IdentifySubmitCallback(this));
        }
    }

    public static void addNodeFile(PetPubIdentifyActivity activity, String path) {
        activity.createNodeFile(path);
    }

    /**
     * Links the uploaded file url to this pet through node_id, with fixed node_type and file_type
     * values.
     */
    private void createNodeFile(String path) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("node_type", "12");
        params.put("node_id", petId + "");
        params.put("file_url", path);
        params.put("file_type", "1");
        ApiClient api = new ApiClient(PetPubIdentifyActivity.this);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=nodeFile/create",
                new NodeAddCallback(this));
    }

    public static void reloadIdentifyInfo(PetPubIdentifyActivity activity) {
        activity.loadIdentifyInfo();
    }

    private void loadIdentifyInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petId + "");
        ApiClient api = new ApiClient(context);
        api.postUrl(params, "http://www.pets.example/API/index.php?r=petPublish/petIdentify", new IdentifyRequestCallback(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Each grant re-enters pickPhoto, which moves on to the next missing permission or
            // opens the picker.
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            default:
                break;
        }
    }
}
