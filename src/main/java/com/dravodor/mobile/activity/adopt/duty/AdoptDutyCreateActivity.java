/*
 * Collects up to four photos and a text note for one feedback entry, then submits them in two
 * phases. Taking or picking a photo updates photoPaths, and every change empties uploadedPaths.
 * Pressing submit first starts one upload thread per photo. A later press, once uploadedPaths has
 * caught up with the photo count, posts the comma-joined upload results with the text, oid and
 * type. The adoptDutyType extra sets the hint, the title and whether photos come from the camera
 * or the gallery. Static invoke* wrappers let code outside the class reach the private steps.
 */
package com.dravodor.mobile.activity.adopt.duty;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import app.adopt.duty.DutyCreateListener;
import app.adopt.duty.DutyCreateMessageTask;
import app.adopt.duty.DutySubmitCallback;
import app.adopt.duty.DutyUploadResultCallback;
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
import java.util.Map;

/**
 * 新建养猫反馈主页
 *
 */
public class AdoptDutyCreateActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "oid" intent extra, or 0 when the extra is missing, and sent unchanged as the
     * "oid" request parameter.
     */
    public int oid = 0;
    public Context context;
    public UserInfo userInfo;

    public TextView pageTitle;
    public TextView submitButton;

    public EditText contentEditText;

    /**
     * 0 selects the regular feedback texts and the camera. 1 and 2 have their own texts, and any
     * other value falls into the deworming branch. Every non-zero value picks photos from the
     * gallery, and the value is also posted as "type".
     */
    public int adoptDutyType;

    /**
     * Local file paths in grid order. An empty string marks a placeholder slot, and it is kept as
     * the single last entry whenever there are fewer than four entries.
     */
    public List<String> photoPaths = new ArrayList<String>();
    /**
     * Only cleared and read in this class. onClick compares its size with countPhotos to decide
     * whether to upload again or submit, so clearing it on every photo change forces a fresh
     * upload.
     */
    public List<String> uploadedPaths = new ArrayList<String>();

    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoAdapterCallback;

    public GridView photoGridView;

    public UploadManager uploader;

    /**
     * Stays null until the first uploadImages call, which creates a new dialog on each run.
     */
    public ProgressDialog progressDialog = null;

    public static void invokeRemovePhoto(AdoptDutyCreateActivity activity, int position) {
        activity.removePhoto(position);
    }

    /**
     * 移除照片
     *
     * @param position 照片位置
     */
    private void removePhoto(int position) {
        // position indexes the current list, placeholder included.
        this.photoPaths.remove(position);
        // Changing the photo set invalidates earlier upload results, so the next submit uploads
        // every photo again.
        uploadedPaths.clear();

        // 清除已经添加上的空字符串
        for (int i = this.photoPaths.size() - 1; i > -1; i--) {
            if (this.photoPaths.get(i).equals("")) {
                this.photoPaths.remove(i);
            }
        }

        // Example: removing index 1 from [a,b,c,""] gives [a,c,""], stripping gives [a,c], and
        // because 2 < 4 a placeholder is appended to give [a,c,""].
        if (photoPaths.size() < 4) {
            addPlaceholder();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 添加空照片占位
     */
    private void addPlaceholder() {
        photoPaths.add("");
    }

    /**
     * 上传照片
     */
    private void uploadImages() {

        progressDialog = new ProgressDialog(context,
                ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();
        // Starts one thread per non-empty path and skips the placeholder. The threads run
        // concurrently, so their completion order is not fixed.
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("")) {
                String filePath = photoPaths.get(i);
                new Thread(new DutyCreateMessageTask(this, filePath)).start();
            }
        }
    }

    public static int getPhotoCount(AdoptDutyCreateActivity activity) {
        return activity.countPhotos();
    }

    /**
     * 计算选中的照片数量
     *
     * @return 照片数量
     */
    private int countPhotos() {
        // Counts only real paths, so [a,b,""] gives 2. This is the number that submit requires to
        // reach 4.
        int count = 0;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i).equals("")) {
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * 初始化图片GirdView
     */
    private void initPhotoGrid() {
        photoGridView = (GridView) findViewById(R.id.photo_gridview);
        photoAdapterCallback = new DutyCreateListener(this);

        // The adapter is given photoPaths itself, and every later edit to that list is followed by
        // notifyDataSetChanged.
        photoAdapter = new ImageGridAdapter(context, photoPaths, photoAdapterCallback);

        // Added after the adapter is built, so the grid opens with one empty slot.
        addPlaceholder();
        photoGridView.setAdapter(photoAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_create);

        // Must run before initPhotoGrid, because it assigns the context that the adapter is built
        // with.
        initViews();

        initPhotoGrid();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        context = this;

        oid = getIntent().getIntExtra("oid", 0);
        adoptDutyType = getIntent().getIntExtra("adopt_duty_type", 0);

        userInfo = YMApplication.getInstance().getUserInfo();
        contentEditText = (EditText) findViewById(R.id.et_content);

        /**
         * 标题
         */
        pageTitle = (TextView) findViewById(R.id.tv_page_title);

        /**
         * 完成
         */
        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        // Picks the hint and the page title from the feedback type. Example: type 1 shows the
        // sterilization texts, while 3 or any unknown value shows the deworming texts.
        if (adoptDutyType == 0) {
            contentEditText.setHint("请简述猫咪情况并拍摄4张猫咪照片，照片清晰可看清楚猫咪");
            pageTitle.setText("添加领养反馈");
        } else if (adoptDutyType == 1) {
            contentEditText.setHint("请记录反馈一下猫咪做绝育过程，并附上4张绝育相关照片，比如猫咪绝育后样子，医院单据等");
            pageTitle.setText("添加绝育反馈");
        } else if (adoptDutyType == 2) {
            contentEditText.setHint("请记录一次猫咪疫苗接种过程，并附上4张相关照片，比如疫苗本，医院宠物店单据等");
            pageTitle.setText("添加免疫反馈");
        } else {
            contentEditText.setHint("请记录一次猫咪做驱虫过程，并附上4张驱虫相关照片，比如猫咪驱虫样子，驱虫药购买凭证包装等");
            pageTitle.setText("添加驱虫反馈");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Checks run in order: four photos first, then non-empty text, and only then an
                // upload or a submit.
                if (countPhotos() < 4) {
                    UiUtil.showToast(context, "请拍摄4张猫咪照片");
                } else if (contentEditText.getText().toString().equals("")) {
                    UiUtil.showToast(context, "请简述猫咪情况");
                } else {
                    // Example: with 4 photos and 3 stored results, the size is short and every
                    // photo is uploaded again. With 4 of 4 the entry is submitted.
                    if (uploadedPaths.size() < countPhotos()) {
                        uploadedPaths.clear(); // a failed upload left the count short: all are uploaded again
                        uploadImages();
                    } else {
                        uploadDuty();
                    }
                }
                break;
        }
    }

    public static void invokePickPhoto(AdoptDutyCreateActivity activity) {
        activity.pickPhoto();
    }

    /**
     * 检查权限后拍照（常规反馈）或从相册选图（其他反馈）
     */
    private void pickPhoto() {
        // Camera permission is required even for the gallery path. After each grant,
        // onRequestPermissionsResult calls this method again, so camera and storage are requested
        // one after the other.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                if (adoptDutyType == 0) {
                    // Refreshed before starting the camera, because onActivityResult reads
                    // PhotoHelper.tempPhotoPath for REQUEST_CAPTURE.
                    PhotoHelper.refreshTempPhotoPath();
                    PhotoHelper.takePhoto((Context) this);
                } else {
                    PhotoHelper.pickImageDefault(false, context);
                }
            } else {
                // Request code 1002 is matched in onRequestPermissionsResult to retry after
                // storage access is granted.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1002);
            }
        } else {
            // Request code 1004 is matched in onRequestPermissionsResult to retry after camera
            // access is granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1004);
        }
    }

    public static void invokeUploadDuty(AdoptDutyCreateActivity activity) {
        activity.uploadDuty();
    }

    /**
     * 提交反馈
     */
    private void uploadDuty() {
        String content = contentEditText.getText().toString();

        String images = "";

        // Joins the non-empty results with commas and no leading comma. Example: [x,"",y] gives
        // "x,y".
        for (int i = 0; i < uploadedPaths.size(); i++) {
            if (!uploadedPaths.get(i).equals("")) {
                if (images.equals("")) {
                    images = uploadedPaths.get(i);
                } else {
                    images += "," + uploadedPaths.get(i);
                }
            }
        }
        // Stops before any request when no non-empty result exists.
        if (images.equals("")) {
            UiUtil.showToast(context, "您还没有上传照片");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("oid", "" + oid);
        params.put("type", "" + adoptDutyType);
        params.put("images", images);

        ApiClient client = new ApiClient(this);
        client.postUrl(
                params,
                "http://www.adoptapp.example/API/index.php?r=duty/create",
                new DutySubmitCallback(this)
        );
    }

    // 为单张图片发起上传请求
    public static void invokeUploadImage(AdoptDutyCreateActivity activity, String filePath) {
        activity.uploadImage(filePath);
    }

    /**
     * Requests a Qiniu upload token with no parameters. The file path travels in the callback
     * object, not in the request.
     */
    private void uploadImage(String filePath) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(context);
        apiClient.qiniuUploadToken(params, new DutyUploadResultCallback(this, filePath));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the photo list stays unchanged.
        if (resultCode == RESULT_OK) { // 如果返回码是可以用的
            if (requestCode == PhotoHelper.REQUEST_CAPTURE) {
                String photoPath = PhotoHelper.tempPhotoPath;
                // If compression throws IOException, photoPath keeps the uncompressed capture path
                // and the photo is still added.
                try {
                    Compressor imageCompressor = new Compressor(this);
                    File newFile = imageCompressor.compressToFile(new File(PhotoHelper.tempPhotoPath));
                    photoPath = newFile.getPath();
                } catch (IOException e) {
                }
                addPhoto(photoPath);
            } else if (requestCode == PhotoHelper.REQUEST_CROP) {
                // Only the first returned path is used, and an empty list adds nothing.
                ArrayList<String> pathList = data.getStringArrayListExtra(
                        "result");
                if (pathList.size() > 0) {
                    String photoPath = pathList.get(0);
                    try {
                        Compressor imageCompressor = new Compressor(context);
                        File newFile = imageCompressor.compressToFile(new File(pathList.get(0)));
                        photoPath = newFile.getPath();
                    } catch (IOException e) {
                    }
                    addPhoto(photoPath);
                }
            }
        }

    }

    /**
     * Strips the placeholder, appends the new path, then restores the placeholder while under four
     * entries. Example: [a,""] becomes [a,b,""], and [a,b,c,""] becomes [a,b,c,d] with no
     * placeholder.
     */
    private void addPhoto(String photoPath) {
        // 清除已经添加上的空字符串
        for (int i = this.photoPaths.size() - 1; i > -1; i--) {
            if (this.photoPaths.get(i).equals("")) {
                this.photoPaths.remove(i);
            }
        }
        photoPaths.add(photoPath);
        // The photo set changed, so any earlier upload results no longer match and must be redone.
        uploadedPaths.clear();

        if (photoPaths.size() < 4) {
            addPlaceholder();
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A grant calls pickPhoto again, which either requests the next permission or opens the
        // camera or gallery. A denial only shows a toast.
        switch (requestCode) {
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhoto();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
