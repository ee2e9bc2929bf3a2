/*
 * Shows the adoption application form: fourteen question rows built from two string-array
 * resources, plus a grid of home photos. loadFormInfo fetches any saved answers, and fillForm
 * writes them back into the rows and the photo list; pull-to-refresh goes through
 * FormScrollListener. A photo is taken with the camera after camera and storage permission are
 * granted, then compressed and uploaded after a token request whose FormImageCallback receives the
 * local path. roomImages holds photo URLs with "" as a placeholder slot, and refreshPhotoList
 * leaves at most one placeholder, at the end. Submitting needs answers in the first thirteen rows
 * and at least three photos, then posts each answer under its key and the photos joined by commas.
 */
package com.dravodor.mobile.activity.adopt.apply;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.AdoptForm;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.AdoptFormItemView;

import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import adopt.apply.callback.ApplyCallback;
import adopt.apply.callback.FormImageCallback;
import adopt.apply.callback.FormKeyboardListener;
import adopt.apply.callback.FormLoadCallback;
import adopt.apply.callback.FormScrollListener;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import com.qiniu.android.storage.UploadManager;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The application form screen. Collects answers to 14 questions (the last
 * one optional) and 3 to 4 photos of the applicant's home.
 */
public class AdoptFormActivity extends BaseActivity implements View.OnClickListener
{
    public Context context;

    public GridView photoGridView;
    public TextView submitButton;
    public PullToRefreshScrollView scrollView;

    // 问题, 选项, 答案
    public String[] questions;
    public String[] options;
    /**
     * Request parameter names, index-aligned with formItems, with the getters used in fillForm and
     * with the two resource arrays. Adding or reordering a question means changing all of them
     * together.
     */
    public String[] answerKeys = { "basic_chuzhong","info_xingbie","info_nianling","info_zhufang","info_zhuzhi",
            "info_gongzuo","basic_jingli","basic_tongyi","promise_fangyang","promise_yimiao","promise_jiuyi",
            "info_weixin","info_name","other_beizhu"};

    public UserInfo userInfo;
    public UploadManager uploader;
    public ProgressDialog progressDialog = null;

    /**
     * Rows item_1 to item_14 in layout order; row i uses questions[i], options[i] and
     * answerKeys[i].
     */
    public List<AdoptFormItemView> formItems = new ArrayList<AdoptFormItemView>();

    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoCallback;
    /**
     * Photo URLs shown by photoAdapter; an empty string is a placeholder slot, not a photo. Every
     * change to the list is followed by notifyDataSetChanged on the adapter.
     */
    public List<String> roomImages = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adoption_form);
        initViews();
        loadFormInfo();
    }

    private void initViews()
    {
        context = this;
        photoGridView = (GridView) findViewById(R.id.photo_gridview);
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

        // 题目题答数据获取
        questions = getResources().getStringArray(R.array.array_adopt_form_question);
        options = getResources().getStringArray(R.array.array_adopt_form_option);
        userInfo = YMApplication.getInstance().getUserInfo();

        formItems.add((AdoptFormItemView) findViewById(R.id.item_1));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_2));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_3));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_4));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_5));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_6));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_7));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_8));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_9));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_10));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_11));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_12));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_13));
        formItems.add((AdoptFormItemView) findViewById(R.id.item_14));

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new FormScrollListener(this));

        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        // 赋值
        for(int i = 0; i < formItems.size(); i++){
            formItems.get(i).setQuestion(questions[i], options[i]);
        }

        // The grid's image actions go to a FormKeyboardListener bound to this activity.
        // removePhoto and openPhotoPicker are the static entry points that reach the private photo
        // methods.
        photoCallback = new FormKeyboardListener(this);
        photoAdapter = new ImageGridAdapter(context, roomImages,photoCallback);
        photoGridView.setAdapter(photoAdapter);
    }

    private void loadFormInfo()
    {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/applyFormInfo", new FormLoadCallback(this));
    }

    private void submitForm()
    {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<String, String>();

        // Every row is sent, including the last one, whose answer may be an empty string.
        for(int i = 0; i < formItems.size(); i++){
            params.put(answerKeys[i], formItems.get(i).getAnswer());
        }

        // Placeholders are skipped while joining, so ["a", "", "b"] becomes "a,b". The room_images
        // parameter is left out entirely when the list is empty.
        if(roomImages.size() > 0){
            String results = "";
            for(int i = 0; i < roomImages.size(); i++){
                if(!roomImages.get(i).equals("")){
                    if(results.equals("")){
                        results = roomImages.get(i);
                    }else{
                        results = results + "," + roomImages.get(i);
                    }
                }
            }
            params.put("room_images", results);
        }
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.app-server.example/API/index.php?r=adoption/applyFormUpdate", new ApplyCallback(this));
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()){
            case R.id.btn_submit:
                // 最后一题可不填
                boolean isValid = true;
                // The loop stops one short of the end, so only the last row (key other_beizhu) may
                // stay empty. Any earlier row with an empty answer blocks submission.
                for(int i = 0; i < formItems.size() - 1; i++){
                    if(formItems.get(i).getAnswer().equals("")){
                        isValid = false;
                    }
                }

                if(!isValid){
                    UiUtil.showToast(context, "表格未填写完毕，不能提交");
                }else{
                    // countPhotos ignores placeholders, so three URLs plus one empty slot count as
                    // 3 and pass.
                    if(countPhotos() < 3){
                        UiUtil.showToast(context, "请拍摄3~4张居住地照片，必须包括阳台");
                    }else{
                        // 直接提交表单 提交图片
                        submitForm();
                    }
                }
                break;
        }
    }

    /**
     * Static entry point that removes a photo from the given activity's list.
     */
    public static void removePhoto(AdoptFormActivity activity, int index){
        activity.removePhotoAt(index);
    }

    private static final int REQUEST_PERMISSIONS_STORAGE = 1002;
    private static final int REQUEST_PERMISSIONS_CAMERA = 1004;

    public static void openPhotoPicker(AdoptFormActivity activity) {
        activity.checkPermissionAndPick();
    }

    /**
     * Same chain as the certificate screen: camera permission first, then storage. Each grant
     * re-enters here until the camera starts, and a denial shows a toast and stops.
     */
    private void checkPermissionAndPick() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.takePhoto((Context) this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS_STORAGE);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode){
            case REQUEST_PERMISSIONS_STORAGE:
                if(PermissionUtil.isGranted(grantResults)){
                    checkPermissionAndPick();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case REQUEST_PERMISSIONS_CAMERA:
                if(PermissionUtil.isGranted(grantResults)){
                    checkPermissionAndPick();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }
    }

    /**
     * 图片选择结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == Activity.RESULT_OK){
            // Cancelled captures and other request codes are ignored; the path comes from
            // PhotoHelper.tempPhotoPath.
            if(requestCode == PhotoHelper.REQUEST_CAPTURE){
                processPickedImage(PhotoHelper.tempPhotoPath);
            }
        }
    }

    private void processPickedImage(String picturePath) {
        try {
            // On IOException, picturePath keeps the camera's original path, so the uncompressed
            // photo is uploaded instead.
            File file = new Compressor(this).compressToFile(new File(picturePath));
            picturePath = file.getPath();
        } catch (IOException ignored) {
        }
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(getString(R.string.waiting));
        progressDialog.show();
        uploadImage(picturePath);
    }

    public static void refreshPhotoGrid(AdoptFormActivity activity)
    {
        activity.refreshPhotoList();
    }

    private void uploadImage(String path)
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike the certificate upload, no key is put in the token parameters; the local path
        // goes to FormImageCallback instead.
        new ApiClient(context).qiniuUploadToken(params, new FormImageCallback(this, path));
    }

    // 去掉空位, 不足 4 张时在末尾补一个空位
    private void refreshPhotoList()
    {
        // Walking backwards keeps each removal from shifting entries not yet visited. For example,
        // ["a", "", "b"] becomes ["a", "b"] and then gains a trailing "" because it has fewer than
        // 4 entries. With four URLs, no placeholder is added.
        for(int i = roomImages.size() - 1; i > -1; i--){
            if(roomImages.get(i).equals("")){
                roomImages.remove(i);
            }
        }
        if(roomImages.size() < 4) {
            addEmptyPhotoSlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    private int countPhotos()
    {
        // Counts non-empty entries only, so placeholders never count toward the three-photo
        // minimum.
        int index = 0;
        for(int i = 0; i < roomImages.size(); i++){
            if(!roomImages.get(i).equals("")) index ++;
        }
        return index;
    }

    private void addEmptyPhotoSlot()
    {
        roomImages.add("");
    }

    private void removePhotoAt(int index) {
        // index must lie within the current list, or remove throws IndexOutOfBoundsException. The
        // list is then normalised as in refreshPhotoList; for example, removing index 0 from ["a",
        // "b", ""] leaves ["b"] and then ["b", ""].
        roomImages.remove(index);
        for(int i = roomImages.size() - 1; i > -1; i--){
            if(roomImages.get(i).equals("")){
                roomImages.remove(i);
            }
        }
        if(roomImages.size() < 4) {
            addEmptyPhotoSlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Static entry point used to repeat the form load, for example from the pull-to-refresh
     * listener.
     */
    public static void reloadFormInfo(AdoptFormActivity activity){
        activity.loadFormInfo();
    }
    public static void fillFormFromResponse(AdoptFormActivity activity, AdoptForm formQuery)
    {
        activity.fillForm(formQuery);
    }
    private void fillForm(AdoptForm formQuery)
    {
        // Answers are written in the same order as answerKeys, so row i gets the saved value for
        // answerKeys[i].
        formItems.get(0).setAnswer(formQuery.getBasic_chuzhong());
        formItems.get(1).setAnswer(formQuery.getInfo_xingbie());
        formItems.get(2).setAnswer(formQuery.getInfo_nianling());
        formItems.get(3).setAnswer(formQuery.getInfo_zhufang());
        formItems.get(4).setAnswer(formQuery.getInfo_zhuzhi());
        formItems.get(5).setAnswer(formQuery.getInfo_gongzuo());
        formItems.get(6).setAnswer(formQuery.getBasic_jingli());
        formItems.get(7).setAnswer(formQuery.getBasic_tongyi());
        formItems.get(8).setAnswer(formQuery.getPromise_fangyang());
        formItems.get(9).setAnswer(formQuery.getPromise_yimiao());
        formItems.get(10).setAnswer(formQuery.getPromise_jiuyi());
        formItems.get(11).setAnswer(formQuery.getInfo_weixin());
        formItems.get(12).setAnswer(formQuery.getInfo_name());
        formItems.get(13).setAnswer(formQuery.getOther_beizhu());

        // Saved photos replace roomImages only when the room_images string is non-empty; splitting
        // "a,b" on commas gives two entries.
        if(!StringUtil.isEmpty(formQuery.getRoom_images())) {
            String[] roomImg = formQuery.getRoom_images().split(",");
            roomImages.clear();
            for(int i = 0; i < roomImg.length; i++)
                roomImages.add(roomImg[i]);
        }
        // Runs even with no saved photos, so an empty list still ends up with one placeholder
        // slot.
        refreshPhotoList();
    }
}
