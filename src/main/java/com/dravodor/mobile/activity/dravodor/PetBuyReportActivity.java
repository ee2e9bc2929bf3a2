/*
 * Builds a report about a pet purchase with text and up to four photos, then posts it. photoPaths
 * backs the photo grid and keeps one empty-string slot as the add-photo cell while fewer than four
 * photos are chosen. Picking a photo goes through camera and storage permission checks, and
 * onActivityResult compresses the picked image before adding it. On submit, if photos exist and no
 * URL has been collected yet, each photo gets its own thread. Otherwise the text and the
 * comma-joined URLs are posted; the static *From methods let the listener, task and callback
 * classes drive these steps.
 */
package com.dravodor.mobile.activity.dravodor;

import android.support.v4.app.ActivityCompat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.pet.actions.PetBuyReportCallback;
import app.pet.actions.PetBuyReportListener;
import app.pet.actions.ReportMessageTask;
import app.pet.actions.ReportUploadCallback;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import com.qiniu.android.storage.UploadManager;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetBuyReportActivity extends BaseActivity implements View.OnClickListener{

    public EditText contentEdit;
    public TextView titleView, submitButton;
    public GridView photoGrid;
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoCallback;
    public UserInfo user;
    public UploadManager uploader;

    public Context context;
    public int pid = 0;
    /**
     * Chosen file paths plus at most one "" entry that acts as the add-photo cell; the grid
     * adapter reads this same list.
     */
    public List<String> photoPaths = new ArrayList<String>();
    /**
     * Never added to in this class; once it is non-empty, the submit button posts the report
     * instead of starting uploads.
     */
    public List<String> uploadedUrls = new ArrayList<String>();
    /**
     * A new dialog is created each time uploads start; it is not dismissed in this class.
     */
    public ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petbuy_report);
        initViews();
        initPhotoGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initViews(){
        context = PetBuyReportActivity.this;
        pid = getIntent().getIntExtra("pid",0);
        user = YMApplication.getInstance().getUserInfo();
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }


    private void initPhotoGrid(){
        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        photoCallback = new PetBuyReportListener(this);
        photoAdapter = new ImageGridAdapter(context,photoPaths,photoCallback);
        // Seeds the grid with one empty slot so the add cell shows before any photo is picked.
        addEmptySlot();
        photoGrid.setAdapter(photoAdapter);
    }

    private void uploadPhoto(String path){
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(context);
        // Only requests an upload token here; the callback is given the file path to upload with
        // it.
        client.qiniuUploadToken(params, new ReportUploadCallback(this,path));
    }

    /**
     * Removes the entry at idx, drops every empty slot, then adds one back if fewer than four
     * entries remain. For example, with four photos, removing one leaves three photos plus the add
     * cell.
     */
    private void removePhoto(int idx){
        photoPaths.remove(idx);
        // Walking backward keeps the indexes of entries not yet visited valid while removing.
        for(int k = photoPaths.size()-1; k > -1; k--){
            if(photoPaths.get(k).equals("")){
                photoPaths.remove(k);
            }
        }
        if(photoPaths.size()<4) {
            addEmptySlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Strips the add cell, appends the path, and re-adds the cell only below four. With three
     * photos, adding a fourth gives four entries and no add cell.
     */
    private void addPhoto(String path){
        for(int k = photoPaths.size()-1; k > -1; k--){
            if(photoPaths.get(k).equals("")){
                photoPaths.remove(k);
            }
        }
        photoPaths.add(path);
        if(photoPaths.size()<4) {
            addEmptySlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void addEmptySlot(){
        photoPaths.add("");
    }

    /**
     * One thread is started per real path and the add cell is skipped, so three photos start three
     * threads.
     */
    private void uploadPhotos(){
        progressDialog  = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();
        for(int k = 0;k<photoPaths.size();k++) {
            if(!photoPaths.get(k).equals("")) {
                final String path = photoPaths.get(k);
                new Thread(new ReportMessageTask(this,path)).start();
            }
        }
    }

    /**
     * Non-empty URLs are joined with commas and no trailing comma, e.g. ["a", "", "b"] gives
     * "a,b"; with no URLs, image_url is sent empty.
     */
    private void submitReport(){
        String content = contentEdit.getText().toString();
        String urls = "";
        for (int h = 0; h< uploadedUrls.size();h++){
            if(!uploadedUrls.get(h).equals("")) {
                if (urls.equals("")) {
                    urls = uploadedUrls.get(h);
                } else {
                    urls += "," + uploadedUrls.get(h);
                }
            }
        }

        //网络请求
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        params.put("node_type", "7");
        params.put("node_id", ""+pid);
        params.put("image_url", urls);
        ApiClient client = new ApiClient(PetBuyReportActivity.this);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=report/create", new PetBuyReportCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case (R.id.btn_submit):
                // Empty text stops here, before any upload starts.
                if(contentEdit.getText().toString().equals("")){
                    UiUtil.showToast(context,"请简述举报情况");
                    return;
                }
                // With photos chosen and nothing uploaded yet the press starts the uploads;
                // otherwise (no photo, or URLs already there) it submits directly.
                if(uploadedUrls.size() == 0 && countPhotoPaths() > 0){
                    uploadPhotos();
                }else{
                    submitReport();
                }
            break;
        }
    }

    /**
     * Counts only real photos, leaving out the empty add-cell slot.
     */
    private int countPhotoPaths(){
        int count = 0;
        for(int k = 0; k< photoPaths.size(); k++){
            if(!photoPaths.get(k).equals("")){
                count++;
            }
        }
        return count;
    }

    /**
     * Camera permission is checked first, and the method returns after requesting it. Storage is
     * checked only once camera permission is held. onRequestPermissionsResult calls pickPhoto
     * again after each grant, so a user missing both permissions is asked twice before the picker
     * opens.
     */
    private void pickPhoto(){
        if (!PermissionUtil.hasCameraPermission(context)) {
            String[] perms = {"android.permission.CAMERA"};
            ActivityCompat.requestPermissions(this, perms, 1004);
            return;
        }
        if (PermissionUtil.hasStoragePermission(context)) {
            PhotoHelper.pickImageDefault(false, context);
        } else {
            String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            ActivityCompat.requestPermissions(this, perms, 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
                                           @android.support.annotation.NonNull int[] grantResults) {
        // The codes match the ones requested in pickPhoto; any other code is ignored.
        switch (requestCode) {
            case 1004: {
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            }
            case 1002:{
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches try to replace the picked file with the result of compressToFile. On IOException
        // the first path is kept.
        if (resultCode == Activity.RESULT_OK) {
            // A camera capture is read from the file saved at PhotoHelper.tempPhotoPath.
            if (requestCode == PhotoHelper.REQUEST_CAPTURE) {
                String picPath = PhotoHelper.tempPhotoPath;
                try {
                    picPath = (new Compressor(this).compressToFile(new File(PhotoHelper.tempPhotoPath))).getPath();
                } catch (IOException e) {}
                addPhoto(picPath);
            } else if (requestCode == PhotoHelper.REQUEST_CROP) {
                // A crop result carries a "result" list; only its first path is used, and an empty
                // list adds nothing.
                List<String> pickPaths = data.getStringArrayListExtra("result");
                if (pickPaths.size() > 0) {
                    String picPath = pickPaths.get(0);
                    try {
                        picPath = (new Compressor(context).compressToFile(new File(pickPaths.get(0)))).getPath();
                    } catch (IOException e) {}
                    addPhoto(picPath);
                }
            }
        }
    }

    /**
     * Static entry points let the listener, task and callback classes call the private photo and
     * submit methods on a given activity.
     */
    public static void uploadPhotoFrom(PetBuyReportActivity activity,String path){
        activity.uploadPhoto(path);
    }

    public static void removePhotoFrom(PetBuyReportActivity activity, int idx){
        activity.removePhoto(idx);
    }

    public static void startPickPhotoFrom(PetBuyReportActivity activity){
        activity.pickPhoto();
    }

    public static int countPhotosFrom(PetBuyReportActivity activity){
        return activity.countPhotoPaths();
    }

    public static void submitReportFrom(PetBuyReportActivity activity){
        activity.submitReport();
    }
}
