/*
 * Manages the photo gallery of one pet, identified by the "pid" extra. It fetches the pet's photo
 * records, shows their URLs in a grid, and lets the user pick, crop, compress and upload a new
 * photo. A new photo is first uploaded with a token from the API and then recorded against the
 * pet. Network results arrive in separate callback and listener classes. Those classes re-enter
 * this activity through the public static wrappers at the end, for example to rebuild the grid.
 */
package com.dravodor.mobile.activity.team.pet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.view.ExpandGridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.storage.UploadManager;

import id.zelory.compressor.Compressor;

import app.base.BaseActivity;
import app.team.pet.PetPhotoAddCallback;
import app.team.pet.PetPhotoListCallback;
import app.team.pet.PetPhotoListener;
import app.team.pet.PetPhotoRefreshListener;
import app.team.pet.PetPhotoRemoveCallback;
import app.team.pet.PetPhotoUploadStartCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComPetPhotoActivity extends BaseActivity implements View.OnClickListener {

    public Context context;

    public ExpandGridView photoGrid;
    /**
     * Server records of the pet's photos. photoUrls is rebuilt from this list and is the list the
     * grid adapter actually displays.
     */
    public List<NodeFile> photoFiles = new ArrayList<>();
    public List<String> photoUrls = new ArrayList<>();
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoAdapterListener;

    public PullToRefreshScrollView refreshScrollView;

    public UploadManager uploader;
    public int petId;


    private void initViews(){

        context = this;

        // A missing "pid" extra yields 0, which is then sent with every fetch and save.
        petId = getIntent().getIntExtra("pid", 0);

        photoGrid = (ExpandGridView) findViewById(R.id.photo_gridview);

        photoAdapterListener = new PetPhotoListener(this);
        photoAdapter = new ImageGridAdapter(context, photoUrls, photoAdapterListener);
        photoGrid.setAdapter(photoAdapter);

        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Only pulling down from the top triggers a refresh, which is handled by
        // PetPhotoRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshScrollView.setOnRefreshListener(new PetPhotoRefreshListener(this));
    }

    private void fetchPhotos(){

        HashMap<String, String> params = new HashMap<>();
        params.put("pid", petId+"");

        ApiClient server = new ApiClient(context);
        server.postUrl(params, "http://www.appserver.example/API/index.php?r=community/petInfoPhoto", new PetPhotoListCallback(this));
    }

    /**
     * Checks camera permission before storage permission and requests only the first one missing.
     * The result handler calls this method again, so a user with neither permission is asked for
     * camera (code 1004), then storage (code 1002), and then reaches the 4:3 cropped picker with a
     * 1000 by 750 output size.
     */
    private void pickPhoto(){

        if(PermissionUtil.hasCameraPermission(context)){

            if(PermissionUtil.hasStoragePermission(context)){

                PhotoHelper.pickImageCropped(context, 4, 3, 1000, 750);
            }else{

                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        }else{

            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA}, 1004);
        }
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_photo);

        initViews();
        fetchPhotos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful crop results are handled, and only the first returned path is used.
        if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {

            List<String> images = data.getStringArrayListExtra("result");

            if(images.size() > 0){

                //image compress
                String compressedFileName = images.get(0);

                try {

                    Compressor iCompressor = new Compressor(context);
                    File compreFile = iCompressor.compressToFile(new File(images.get(0)));

                    compressedFileName = compreFile.getPath();
                }catch(IOException ioe){

                }

                uploadPhotoFile(compressedFileName);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A grant re-runs pickPhoto to move on to the next check, and a denial shows a toast and
        // stops the chain. Other request codes are ignored.
        switch (requestCode){
            case 1004:

                if(PermissionUtil.isGranted(grantResults)){

                    pickPhoto();
                }else{

                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;

            case 1002:

                if(PermissionUtil.isGranted(grantResults)){

                    pickPhoto();
                }else{

                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
        }
    }

    private void reloadPhotoGrid(){

        refreshPhotoGrid();
    }

    /**
     * Rebuilds photoUrls from photoFiles, drops empty URLs, and then appends one empty entry as a
     * trailing slot while there are fewer than 8 entries. For example, 3 records, one of which has
     * an empty URL, give 2 URLs plus the slot, for 3 entries. Eight real URLs get no slot.
     */
    private void refreshPhotoGrid(){

        photoUrls.clear();

        if(photoFiles.size() > 0){

            for(int i=0; i<photoFiles.size(); i++) {

                photoUrls.add(photoFiles.get(i).getFile_url());
            }
        }

        // Iterates backwards so that removing an entry does not shift the indices that are still
        // to be checked.
        for(int i=photoUrls.size()-1; i>-1; i--) {

            if(photoUrls.get(i).equals("")){

                photoUrls.remove(i);
            }
        }

        if(photoUrls.size() < 8){

            photoUrls.add("");
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The loading indicator is shown here, and the file path travels with the token callback so
     * the upload can continue once the token arrives.
     */
    private void uploadPhotoFile(final String filePath){

        showLoading();

        HashMap<String, String> params = new HashMap<>();

        ApiClient api = new ApiClient(context);
        api.qiniuUploadToken(params, new PetPhotoUploadStartCallback(this, filePath));
    }

    /**
     * Links an uploaded file URL to this pet's id; PetPhotoAddCallback handles the server reply.
     */
    private void savePhotoRecord(String url){

        HashMap<String, String> params = new HashMap<>();
        params.put("node_type", "13");
        params.put("node_id", petId+"");
        params.put("file_url", url);
        params.put("file_type", "1");

        ApiClient api = new ApiClient(this);
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=nodeFile/create", new PetPhotoAddCallback(this));
    }

    /**
     * The index refers to photoFiles, and the same index is passed to the remove callback so it
     * can act on the matching record.
     */
    private void deletePhoto(int index){

        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("fid", photoFiles.get(index).getFid()+"");

        ApiClient api = new ApiClient(this);
        api.postUrl(params, "http://www.appserver.example/API/index.php?r=nodeFile/delete", new PetPhotoRemoveCallback(this, index));
    }

    /**
     * Static entry points that let the separate listener and callback classes reach this
     * activity's private methods.
     */
    public static void pickPhoto(ComPetPhotoActivity activity){
        activity.pickPhoto();
    }

    public static void fetchPhotosFor(ComPetPhotoActivity activity){
        activity.fetchPhotos();
    }

    public static void reloadPhotoGridFor(ComPetPhotoActivity activity){
        activity.reloadPhotoGrid();
    }

    public static void refreshPhotoGridFor(ComPetPhotoActivity activity){
        activity.refreshPhotoGrid();
    }

    public static void deletePhotoAt(ComPetPhotoActivity activity, int i){
        activity.deletePhoto(i);
    }

    public static void savePhotoRecordFor(ComPetPhotoActivity activity, String url){
        activity.savePhotoRecord(url);
    }
}
