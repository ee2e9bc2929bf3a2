/*
 * Lets the user attach up to maxCount photos to a product chosen by the launching intent, then
 * posts the uploaded photo URLs to the shop API. onCreate reads the intent, fetches existing
 * attachment info, builds the grid adapter over photoUrls and syncs the views. photoUrls is the
 * list the adapter displays, with empty strings as placeholder cells. Picking passes camera and
 * storage permission checks, the crop result queues local paths in pendingUploadPaths, and each
 * queued path gets its own upload thread. Helper classes in app.mall.callback reach the private
 * steps through the static forwarding methods.
 */
package com.dravodor.mobile.activity.mall;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ProductAttachment;
import com.dravodor.mobile.bean.ProductParam;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.mall.callback.AttachmentUploadCallback;
import app.mall.callback.ProductAttachCallback;
import app.mall.callback.AttachUploadStartTask;
import app.mall.callback.ProductAttachPanelListener;
import app.mall.callback.ProductAttachRefreshListener;
import app.mall.callback.ProductAttachUpdateCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 录制照片
 */
public class ProductAttachActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Set to this in initViews and passed to dialogs, toasts, ApiClient and the adapter.
     */
    public Context context;

    public ProductParam productParam;
    public ProductAttachment productAttachment;

    public UploadManager uploader;

    public PullToRefreshScrollView refreshScrollView;

    // 选中后等待上传的图片路径
    public List<String> pendingUploadPaths = new ArrayList<String>();

    public List<String> photoPaths = new ArrayList<String>();

    // 代表已经上传的图片和占位图片，如果是占位图片，则url是空字符串，看空的时候就认为是占位图
    public List<String> photoUrls = new ArrayList<String>();

    /**
     * Read from the "pid" extra; 0 makes the activity finish before any request is made.
     */
    public int productId;

    /**
     * Read from the "attach_id" extra; sent when fetching, and when submitting only if it is
     * non-zero.
     */
    public int attachId;

    // 是否可以编辑
    public boolean editable = true;

    public UserInfo userInfo;
    public ExpandGridView photoGrid;
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoClickListener;
    public TextView publishButton;
    /**
     * Caps how many real photos can be held; used for the button label, placeholder padding, the
     * pick limit and the exact count required on submit.
     */
    public int maxCount = 1;

    /**
     * Stays null until uploadPendingImages creates and shows it.
     */
    public ProgressDialog uploadDialog = null;

    // 供监听器调用
    public static void loadAttachInfo(ProductAttachActivity activity) {
        activity.fetchAttachInfo();
    }

    public static void requestPhotoPick(ProductAttachActivity activity) {
        activity.pickPhotos();
    }

    public static void updatePhotoViews(ProductAttachActivity activity) {
        activity.refreshPhotoViews();
    }

    public static void deletePhoto(ProductAttachActivity activity, int position) {
        activity.removePhoto(position);
    }

    public static void startImageUpload(ProductAttachActivity activity, String img) {
        activity.uploadImage(img);
    }

    /**
     * Removes the tapped cell, strips every placeholder by walking backwards so removals don't
     * shift unvisited indexes, then re-adds at most one placeholder. Example: maxCount 1 and
     * ["u"], removing 0 leaves [], which is padded to [""] and labels the button 0/1.
     */
    private void removePhoto(int position) {
        photoUrls.remove(position);

        for (int i = photoUrls.size() - 1; i > -1; i--) {
            if (photoUrls.get(i).equals("")) {
                photoUrls.remove(i);
            }
        }

        // 如果截取后的图片数组小于最大截取数量，就应该放一个“占位”图片进去
        if (photoUrls.size() < maxCount) {
            addPlaceholder();
        }

        // The label must be refreshed here because the count of real photos has just changed.
        publishButton.setText("确定（" + countSelectedPhotos() + "/" + maxCount
                + ")");
        photoAdapter.notifyDataSetChanged();
    }

    private void addPlaceholder() {
        photoUrls.add("");
    }

    private void uploadPendingImages() {

        // The dialog is created before the threads start so it is already showing while uploads
        // run.
        uploadDialog = new ProgressDialog(context, 3);
        uploadDialog.setMessage("图片上传中，请稍后...");
        uploadDialog.show();

        // One thread per path, each running AttachUploadStartTask with this activity and that
        // path.
        for (int i = 0; i < pendingUploadPaths.size(); i++) {
            String filePath = pendingUploadPaths.get(i);
            Thread uploadTask = new Thread(new AttachUploadStartTask(this,
                    filePath));
            uploadTask.start();
        }
    }

    /**
     * 表示已经选取上传的数量，但是不包括占位图片
     */
    private int countSelectedPhotos() {
        // Counts only non-empty entries, so a placeholder cell never counts as a selected photo.
        int result = 0;
        for (int i = 0; i < photoUrls.size(); i++) {
            if (!photoUrls.get(i).equals("")) {
                result += 1;
            }
        }
        return result;
    }

    private void fetchAttachInfo() {
        // The response is handled by ProductAttachCallback, which receives this activity.
        showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", "" + productId);
        params.put("attach_id", "" + attachId);
        String url = "http://www.shop.example/API/index.php?r=product/attachInfo";
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, url, new ProductAttachCallback(this));
    }

    /**
     * Must run before refreshPhotoViews, which calls notifyDataSetChanged on photoAdapter.
     */
    private void initPhotoAdapter() {
        photoClickListener = new ProductAttachPanelListener(this);

        photoAdapter = new ImageGridAdapter(context, photoUrls,
                photoClickListener);
        photoAdapter.setColumns(3);
        // Delete controls on the cells follow the is_edit flag.
        photoAdapter.setShowDelete(editable);

        photoGrid = (ExpandGridView) findViewById(R.id.photo_gridview);
        photoGrid.setAdapter(photoAdapter);
    }

    private void initViews() {
        context = this;

        productId = getIntent().getIntExtra("pid", 0);
        editable = getIntent().getBooleanExtra("is_edit", true);
        attachId = getIntent().getIntExtra("attach_id", 0);

        // finish() does not stop the caller, so onCreate checks productId again and returns.
        if (productId == 0) {
            finish();
            return;
        }

        publishButton = (TextView) findViewById(R.id.btn_publish);
        publishButton.setOnClickListener(this);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pull-down from the top triggers ProductAttachRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView
                .setOnRefreshListener(new ProductAttachRefreshListener(this));
    }

    /**
     * Requests an upload token first; AttachmentUploadCallback receives the token result together
     * with the local image path.
     */
    private void uploadImage(String img) {
        HashMap<String, String> params = new HashMap<String, String>();

        ApiClient apiClient = new ApiClient(context);
        apiClient.qiniuUploadToken(params, new AttachmentUploadCallback(this,
                img));
    }

    private void pickPhotos() {

        // Example: maxCount 1 with one real photo gives 0 and stops with a toast; with none it
        // gives 1, the most the picker may return.
        int maxPickCount = maxCount - countSelectedPhotos();

        if (maxPickCount == 0) {
            UiUtil.showToast(context, "已经上传最高数量");
            return;
        }

        // The camera is checked before storage. Each grant re-enters this method through
        // onRequestPermissionsResult, so two grants in turn lead to the picker.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageSquare(false, true, true, context, maxPickCount);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, 1004);

        }

    }

    private void submitAttach() {
        int n = countSelectedPhotos();
        // Submission needs exactly maxCount real photos; fewer only shows a toast.
        if (n != maxCount) {
            UiUtil
                    .showToast(context, "上传照片数量小于" + maxCount
                            + "张，请继续添加");
            return;
        }

        String attachmentStr = "";
        HashMap<String, String> params = new HashMap<String, String>();

        if (photoUrls.size() > 0) {
            // Joins the non-empty URLs with commas and skips placeholders, e.g. ["a", "", "b"]
            // becomes "a,b".
            for (int i = 0; i < photoUrls.size(); i++) {
                if (!photoUrls.get(i).equals("")) {
                    if (attachmentStr.equals("")) {
                        attachmentStr = photoUrls.get(i);
                    } else {
                        attachmentStr += "," + photoUrls.get(i);
                    }
                }
            }
            params.put("attachment", attachmentStr);
        }

        params.put("pid", "" + productId);
        params.put("count", "" + countSelectedPhotos());
        if (attachId != 0) {
            params.put("attach_id", "" + attachId);
        }

        String url = "http://www.shop.example/API/index.php?r=product/attachUpdate";
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, url, new ProductAttachUpdateCallback(this));
    }

    private void refreshPhotoViews() {
        // Read-only mode hides the submit button and, below, never adds a placeholder cell.
        if (!editable) {
            publishButton.setVisibility(View.GONE);
        } else {
            publishButton.setText("确定（" + countSelectedPhotos() + "/"
                    + maxCount + ")");
        }

        // 移除空白图片
        for (int i = 0; i < photoUrls.size(); i++) {
            if (photoUrls.get(i).equals("")) {
                photoUrls.remove(i);
            }
        }

        // 这里已经移除了空白图片，后面判断的时候才会正确
        if (photoUrls.size() < maxCount && editable) {
            addPlaceholder();
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop result starts uploads; other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {

                List<String> list = data
                        .getStringArrayListExtra("result");

                // New paths are added to pendingUploadPaths, and uploadPendingImages starts a
                // thread for each path then in that list.
                if (list.size() > 0) {
                    pendingUploadPaths.addAll(list);
                    uploadPendingImages();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The publish button is the only view that registers this listener.
            case R.id.btn_publish:
                submitAttach();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_attach);
        initViews();
        if (productId == 0) {
            return;
        }
        // Fetch, adapter setup and view sync run in this order on every valid create.
        fetchAttachInfo();
        initPhotoAdapter();
        refreshPhotoViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 1002 is the storage request and 1004 the camera request sent by pickPhotos; a denial
            // only shows a toast.
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhotos();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhotos();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on each resume from the application instance.
        userInfo = YMApplication.getInstance().getUserInfo();
    }

}
