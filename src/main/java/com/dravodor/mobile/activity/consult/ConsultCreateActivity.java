/*
 * Lets a user compose and publish a consult: they pick a type and a pet on child screens, whose
 * results return through onActivityResult, write a title and body, and attach up to four images
 * shown in a grid. imagePaths is shared with the grid adapter and always ends with one
 * empty-string placeholder while fewer than four images are chosen, so every change goes through
 * refreshImageList or removeImage to restore that shape. Publishing checks the form, then either
 * starts one compression thread per image or posts the form directly. Helper classes in
 * app.consult.ui receive this activity and reach its private steps through the static entry points
 * at the bottom.
 */
package com.dravodor.mobile.activity.consult;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.consult.ui.ConsultCreateCallback;
import app.consult.ui.ConsultCreateCompressTask;
import app.consult.ui.ConsultCreateDialogListener;
import app.consult.ui.ConsultCreateImageListener;
import app.consult.ui.ConsultCreateUploadTokenCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.util.ImageUrls;
import app.ui.dialog.ConfirmDialog;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发布咨询
 */
public class ConsultCreateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * REQUEST_SELECT_PET has the same value, 1002, as the storage-permission request, but the two
     * never meet: activity results arrive in onActivityResult and permission results arrive in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_SELECT_TYPE = 1001;
    public static final int REQUEST_SELECT_PET = 1002;
    public Context context;

    public LinearLayout backLayout;
    public RelativeLayout topicLayout;
    public TextView topicNameView;
    public TextView topicView;
    public EditText titleEdit;
    public CircleImageView petAvatarView;
    public EditText contentEdit;
    public TextView petNameView;

    public UserInfo user;
    public UploadManager uploader;
    public TextView publishButton;
    public ImageGridAdapter imageAdapter;
    /**
     * The image grid's backing list, passed by reference to ImageGridAdapter, so edits made here
     * appear after notifyDataSetChanged; an empty string marks the placeholder cell.
     */
    public List<String> imagePaths = new ArrayList<String>();
    /**
     * Remote image URLs that submitConsult reads; publish treats an empty list as the signal to
     * upload rather than submit.
     */
    public List<String> uploadedUrls = new ArrayList<String>();
    public ImageGridAdapter.OnImageActionListener imageListener;
    public RelativeLayout petLayout;
    public ProgressDialog progressDialog = null;

    public GridView photoGridView;
    /**
     * Zero means no type or pet has been picked; publish will not continue until both are
     * non-zero, and a picker result without the extra falls back to 0.
     */
    public int typeId = 0;
    public int petId = 0;
    public String typeName = "";
    public ConfirmDialog exitDialog;
    public boolean fromIndex = false;                          // 是否从首页进入

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_create);

        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                // The crop result is appended after the current placeholder, and refreshImageList
                // then removes every empty entry and puts a single placeholder at the end; for
                // example, [a, ""] plus [b] becomes [a, "", b], then [a, b, ""].
                List<String> cropPaths = data.getStringArrayListExtra("result");
                if (cropPaths.size() > 0) {
                    imagePaths.addAll(cropPaths);
                    refreshImageList();
                }
            } else if (requestCode == REQUEST_SELECT_TYPE) {
                typeId = data.getIntExtra("type_id", 0);
                typeName = data.getStringExtra("type_name");
                // topicView is hidden so that only the chosen type name is shown.
                topicNameView.setText(typeName);
                topicView.setVisibility(View.GONE);
            } else if (requestCode == REQUEST_SELECT_PET) {
                petId = data.getIntExtra("pet_id", 0);
                // The pet avatar loads as a thumbnail, and petNameView is hidden so the avatar
                // takes its place.
                Glide.with(context).load(ImageUrls.thumbImageUrl(data.getStringExtra("pet_avatar"))).into(petAvatarView);
                petAvatarView.setVisibility(View.VISIBLE);
                petNameView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_topic:
                startActivityForResult(new Intent(context, ConsultTypeActivity.class).putExtra("is_publish", true), REQUEST_SELECT_TYPE);
                break;
            case R.id.rl_pet:
                startActivityForResult(new Intent(context, UserPetListActivity.class).putExtra("is_from_post", true), REQUEST_SELECT_PET);
                break;
            case R.id.btn_publish:
                // The checks run in a fixed order (type, pet, content, title, title length) and
                // stop at the first failure, so the user sees only one toast per press.
                if (typeId == 0) {
                    UiUtil.showToast(context, "请选择咨询类型");
                    return;
                }
                if (petId == 0) {
                    UiUtil.showToast(context, "请选择猫咪");
                    return;
                }
                if (contentEdit.getText().toString().equals("")) {
                    UiUtil.showToast(context, "请填写内容");
                    return;
                }
                String title = titleEdit.getText().toString();
                if (title.equals("")) {
                    UiUtil.showToast(context, "请填写标题");
                    return;
                }
                // length() counts UTF-16 units, so a title of 16 Chinese characters passes and a
                // 17th character fails.
                if (title.length() > 16) {
                    UiUtil.showToast(context, "标题不能超过16个字");
                    return;
                }

                // 有未上传的图片时先上传图片, 否则直接提交咨询
                if (countSelectedImages() > 0 && uploadedUrls.size() == 0) {
                    uploadImages();
                } else {
                    submitConsult();
                }
                break;
            case R.id.wrap_back:
                confirmExit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交咨询
     */
    private void submitConsult() {
        // The form is built from the text fields at send time, so edits made while images were
        // uploading are included; the ids are sent as decimal strings.
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", typeId + "");
        params.put("pet_id", petId + "");
        params.put("content", content);
        params.put("title", title);
        // Non-empty URLs are joined with commas and no leading comma, so ["u1", "", "u2"] gives
        // "u1,u2"; the images key is left out entirely when the list is empty.
        if (uploadedUrls.size() > 0) {
            String str = "";
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (!uploadedUrls.get(i).equals("")) {
                    if (str.equals("")) {
                        str = uploadedUrls.get(i);
                    } else {
                        str += "," + uploadedUrls.get(i);
                    }
                }
            }
            params.put("images", str);
        }
        // The response is handled by ConsultCreateCallback, which receives this activity.
        new ApiClient(this).postForReturn(params,
                "http://www.service.example/API/index.php?r=consult/create",
                new ConsultCreateCallback(this));

    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // The dialog is stored in a field rather than a local variable, so it can still be reached
        // after this method returns while the uploads run.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();

        // Starts one new thread per real image path and skips the placeholder; each
        // ConsultCreateCompressTask gets the activity and its own path, and the threads run at the
        // same time with no order between them.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("")) {
                String path = imagePaths.get(i);
                new Thread(new ConsultCreateCompressTask(this, path)).start();
            }
        }
    }

    /**
     * 为单张图片发起上传请求
     */
    private void uploadImage(String path) {
        // Asks for an upload token with empty parameters; ConsultCreateUploadTokenCallback keeps
        // the path with the activity so the path is at hand when the token arrives.
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(context).qiniuUploadToken(params, new ConsultCreateUploadTokenCallback(this, path));
    }

    /**
     * 计算已选择的图片
     */
    private int countSelectedImages() {
        // Counts every entry except the placeholder: four images with no placeholder give 4, and
        // [a, ""] gives 1.
        int count = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (!imagePaths.get(i).equals("")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 退出
     */
    private void confirmExit() {
        // Returns early so that repeated back presses do not open the dialog again while it is
        // already showing.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        // A size below 2 means the list holds at most the placeholder, so no image is chosen; with
        // title and content also empty, the page closes without asking, even if a type or pet was
        // already picked.
        if (imagePaths.size() < 2
                && contentEdit.getText().toString().equals("")
                && titleEdit.getText().toString().equals("")) {
            finish();
            return;
        }
        // The dialog is built once and reused, with its title line shown and its content line
        // hidden.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(context, new ConsultCreateDialogListener(this));
            exitDialog.setTitleText("确定退出发布页面？", View.VISIBLE);
            exitDialog.setContentText("", View.GONE);
        }
        exitDialog.show();
    }

    /**
     * 初始化Adapter
     */
    private void initImageAdapter() {
        // The adapter and the listener share imagePaths; refreshImageList runs before setAdapter
        // so the empty list gets its placeholder before the grid first draws.
        imageListener = new ConsultCreateImageListener(this);
        imageAdapter = new ImageGridAdapter(context, imagePaths, imageListener);

        refreshImageList();
        photoGridView.setAdapter(imageAdapter);
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        // context must be set first because the rest of the setup and every later handler use it.
        context = this;
        ActivityUtils.init(context);
        fromIndex = getIntent().getBooleanExtra("is_from_index", false);

        user = YMApplication.getInstance().getUserInfo();
        photoGridView = (GridView) findViewById(R.id.photo_gridview);
        topicNameView = (TextView) findViewById(R.id.tv_topic_name);
        topicView = (TextView) findViewById(R.id.txt_topic);
        petAvatarView = (CircleImageView) findViewById(R.id.iv_pet_avatar);
        petLayout = (RelativeLayout) findViewById(R.id.rl_pet);
        petNameView = (TextView) findViewById(R.id.txt_pet);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleEdit = (EditText) findViewById(R.id.et_title);

        publishButton = (TextView) findViewById(R.id.btn_publish);
        publishButton.setOnTouchListener(UiUtil.touchListener);
        publishButton.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.wrap_back);
        backLayout.setOnTouchListener(UiUtil.touchListener);
        backLayout.setOnClickListener(this);
        topicLayout = (RelativeLayout) findViewById(R.id.rl_topic);
        topicLayout.setOnClickListener(this);
        petLayout.setOnClickListener(this);

        initImageAdapter();
    }

    /**
     * 选取照片
     */
    private void pickImage() {
        // Camera permission is checked before storage, and each grant re-enters pickImage through
        // onRequestPermissionsResult, so a first attempt can prompt twice before the picker opens.
        // The limit 4 - countSelectedImages keeps the total at four; for example, with 1 image
        // chosen, 3 more are allowed.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageSquare(false, true, true, context, 4 - countSelectedImages());
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002); // 请求存储权限
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004); // 请求摄像机权限
        }
    }

    private void refreshImageList() {
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // visited.
        for (int i = imagePaths.size() - 1; i > -1; i--) {
            if (imagePaths.get(i).equals("")) {
                imagePaths.remove(i);
            }
        }
        // Keeps exactly one placeholder, at the end, and only while there are fewer than four
        // images; at four images the grid has no placeholder cell.
        if (imagePaths.size() < 4) {
            addPlaceholder();
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 添加占位View
     */
    private void addPlaceholder() {
        imagePaths.add("");
    }

    /**
     * 移除图片
     */
    private void removeImage(int index) {
        // index is a position in imagePaths; removing one of four images brings the count to 3, so
        // a placeholder comes back, and [a, b, c, d] with index 1 becomes [a, c, d, ""].
        imagePaths.remove(index);
        for (int i = imagePaths.size() - 1; i > -1; i--) {
            if (imagePaths.get(i).equals("")) {
                imagePaths.remove(i);
            }
        }
        if (imagePaths.size() < 4) {
            addPlaceholder();
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to confirmExit and reported as not handled, and super is never called, so
        // the default back handling does not finish the activity; confirmExit decides whether to
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { // 权限回调
        // Any other request code is ignored.
        switch (requestCode) {
            case 1002: // 存储权限请求回调
                if (PermissionUtil.isGranted(grantResults)) { // 权限授予
                    pickImage();
                } else { // 权限拒绝
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004: // 摄像机权限请求回调
                if (PermissionUtil.isGranted(grantResults)) { // 权限授予
                    pickImage();
                } else { // 权限拒绝
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }
    }

    // 供回调类调用的入口
    public static void startPickImage(ConsultCreateActivity activity) {
        // Forwards to pickImage, so the full permission chain runs when helper code asks for
        // photos.
        activity.pickImage();
    }

    public static int getSelectedImageCount(ConsultCreateActivity activity) {
        return activity.countSelectedImages();
    }

    public static void startSubmitConsult(ConsultCreateActivity activity) {
        activity.submitConsult();
    }

    public static void removeImageAt(ConsultCreateActivity activity, int index) {
        activity.removeImage(index);
    }

    /**
     * Each call sends its own token request, so N images lead to N separate token requests.
     */
    public static void startUploadImage(ConsultCreateActivity activity, String path) {
        activity.uploadImage(path);
    }

}
