/*
 * Lets a foster host view and edit their own foster profile. On creation it posts the fid from the
 * launching intent to the info endpoint through MyInfoRequestCallback, which holds this activity;
 * fillInfo and refreshPhotos then copy fosterInfo and nodeFiles into the views. Long text fields
 * open a separate text editor whose result returns through onActivityResult, while the name and
 * contact fields use in-place dialogs. Album photos go through pickPhoto, permission checks, crop,
 * compression, an upload-token request and saveNodeFile. The public static wrappers at the end let
 * code outside the class run these private steps on a given instance.
 */
package com.dravodor.mobile.activity.service.foster;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.view.ExpandGridView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.foster.task.ApplyEditRequestCallback;
import app.foster.task.FosterMyInfoCallback;
import app.foster.task.FosterMyInfoRefreshListener;
import app.foster.task.FosterMyInfoTextCallback;
import app.foster.task.MyInfoAddNodeCallback;
import app.foster.task.MyInfoRemoveCallback;
import app.foster.task.MyInfoRequestCallback;
import app.foster.task.MyInfoTextCallback;
import app.foster.task.MyInfoPhotoTokenCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.Navigator;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.EditTextDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All fields are public, and the callback and listener objects built here receive this instance,
 * so state such as fosterInfo and nodeFiles can be changed from outside this class.
 */
public class FosterMyInfoActivity extends BaseActivity implements View.OnClickListener {
    public Context context;

    public RelativeLayout rlName, rlContact, rlExperience, rlIntroRoom, rlIntroMypet, rlIntroProvide;
    public RelativeLayout rlIntroService, rlIntroTerm, rlIntroBring, rlIntroOther;
    public TextView tvName, tvContact, tvExperience;
    public TextView tvIntroRoom, tvIntroMypet, tvIntroProvide, tvIntroService, tvIntroTerm, tvIntroBring;
    public TextView tvIntroOther;
    public TextView btnSend;
    public ImageView ivCoverImage;
    public PullToRefreshScrollView scrollWrap;

    /**
     * Null until set from outside this class; editIntro and fillInfo check for null, while
     * submitInfo and saveNodeFile require it to be set.
     */
    public FosterInfo fosterInfo;
    /**
     * Read from the launching intent and 0 when absent; only loadInfo uses it, and later requests
     * use fosterInfo.getFid() instead.
     */
    public int fid;
    /**
     * Value from fosterInfo.getCover_image(), passed through ImageUrls.url5v3 for display and sent
     * unchanged in submitInfo.
     */
    public String coverImage;

    /**
     * Request codes for the text editor opened by editIntro; onActivityResult maps each one back
     * to its TextView. The permission codes 1002 and 1004 fall in the same range but arrive
     * through onRequestPermissionsResult instead.
     */
    public static final int REQUEST_EXPERIENCE = 1001;
    public static final int REQUEST_INTRO_ROOM = 1002;
    public static final int REQUEST_INTRO_MYPET = 1003;
    public static final int REQUEST_INTRO_PROVIDE = 1004;
    public static final int REQUEST_INTRO_SERVICE = 1005;
    public static final int REQUEST_INTRO_TERM = 1006;
    public static final int REQUEST_INTRO_BRING = 1007;
    public static final int REQUEST_INTRO_OTHER = 1008;

    /**
     * Album entries; refreshPhotos derives photoUrls from them, and deletePhoto indexes into this
     * list.
     */
    public List<NodeFile> nodeFiles = new ArrayList<>();
    /**
     * The same list instance is handed to photoAdapter, so it is always cleared and refilled in
     * place, never replaced.
     */
    public List<String> photoUrls = new ArrayList<>();
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoListener;

    public UploadManager uploader;

    public ExpandGridView photoGridView;
    /**
     * Set to true only in the cover-image click branch before pickPhoto.
     */
    public boolean coverPicking = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foster_my_info);

        // initViews must run first because it sets context and fid, and loadInfo reads both.
        initViews();

        loadInfo();
    }

    @Override
    public void onClick(View v) {
        // Intro and experience rows go through editIntro with a field key, a hint resource, a
        // title and the matching request code; the name and contact rows instead edit in a dialog
        // prefilled with the current text.
        switch (v.getId()) {
            case R.id.btn_send:
                submitInfo();
                break;
            case R.id.rl_name:
                EditTextDialog nameDialog = new EditTextDialog(context, new FosterMyInfoTextCallback(this));
                nameDialog.setTitleText("家庭名称", 0);
                nameDialog.setInputText(tvName.getText().toString());
                nameDialog.show();
                break;
            case R.id.rl_contact:
                EditTextDialog contactDialog = new EditTextDialog(context, new MyInfoTextCallback(this));
                contactDialog.setTitleText("联系电话", 0);
                contactDialog.setInputHint("设置后客户可直接打电话联系咨询（选填）");
                contactDialog.setNumericInput();
                contactDialog.setInputText(tvContact.getText().toString());
                contactDialog.show();
                break;
            case R.id.iv_cover_image:
                // Marks the pick as started from the cover image before the shared photo flow
                // begins.
                coverPicking = true;
                pickPhoto();
                break;
            case R.id.rl_intro_room:
                editIntro("intro_room", tvIntroRoom, R.string.foster_intro_room_hint, "房屋说明", REQUEST_INTRO_ROOM);
                break;
            case R.id.rl_intro_mypet:
                editIntro("intro_mypet", tvIntroMypet, R.string.foster_intro_mypet_hint, "家宠说明", REQUEST_INTRO_MYPET);
                break;
            case R.id.rl_intro_provide:
                editIntro("intro_provide", tvIntroProvide, R.string.foster_intro_provide_hint, "猫物说明", REQUEST_INTRO_PROVIDE);
                break;
            case R.id.rl_intro_service:
                editIntro("intro_service", tvIntroService, R.string.foster_experience_hint, "服务说明", REQUEST_INTRO_SERVICE);
                break;
            case R.id.rl_intro_term:
                editIntro("intro_term", tvIntroTerm, R.string.foster_intro_term_hint, "入住条件", REQUEST_INTRO_TERM);
                break;
            case R.id.rl_intro_bring:
                editIntro("intro_bring", tvIntroBring, R.string.foster_intro_bring_hint, "入住需带", REQUEST_INTRO_BRING);
                break;
            case R.id.rl_intro_other:
                editIntro("intro_extra", tvIntroOther, R.string.foster_intro_extra_hint, "其他说明", REQUEST_INTRO_OTHER);
                break;
            case R.id.rl_experience:
                editIntro("pet_experience", tvExperience, R.string.foster_experience_hint, "养猫经验", REQUEST_EXPERIENCE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the TextViews keep their previous text.
        if (resultCode != RESULT_OK) {
            return;
        }

        String text;
        switch (requestCode) {
            // Each editor result carries the new text in the content extra and only updates the
            // matching TextView; nothing is fetched again from the server here.
            case REQUEST_EXPERIENCE:
                text = data.getStringExtra("content");
                tvExperience.setText(text);
                break;
            case REQUEST_INTRO_ROOM:
                text = data.getStringExtra("content");
                tvIntroRoom.setText(text);
                break;
            case REQUEST_INTRO_MYPET:
                text = data.getStringExtra("content");
                tvIntroMypet.setText(text);
                break;
            case REQUEST_INTRO_PROVIDE:
                text = data.getStringExtra("content");
                tvIntroProvide.setText(text);
                break;
            case REQUEST_INTRO_SERVICE:
                text = data.getStringExtra("content");
                tvIntroService.setText(text);
                break;
            case REQUEST_INTRO_TERM:
                text = data.getStringExtra("content");
                tvIntroTerm.setText(text);
                break;
            case REQUEST_INTRO_BRING:
                text = data.getStringExtra("content");
                tvIntroBring.setText(text);
                break;
            case REQUEST_INTRO_OTHER:
                text = data.getStringExtra("content");
                tvIntroOther.setText(text);
                break;
            default:
                // The crop result delivers a list of paths; only the first is used, and an empty
                // list does nothing.
                if (requestCode == PhotoHelper.REQUEST_CROP) {
                    List<String> resultList = data.getStringArrayListExtra("result");
                    if (resultList.size() > 0) {

                        String path;
                        try {
                            File srcFile = new File(resultList.get(0));
                            // If Compressor throws IOException, the uncompressed crop path is
                            // uploaded instead, so uploadPhoto always receives a path.
                            id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(context);
                            File file = compressor.compressToFile(srcFile);
                            path = file.getPath();
                        } catch (IOException e) {
                            // fall back to the original picture
                            path = resultList.get(0);
                        }
                        uploadPhoto(path);
                    }
                }

                break;
        }

    }

    private void initViews() {
        // context is set here, so anything that uses it must run after initViews.
        context = this;

        Intent intent = getIntent();
        fid = intent.getIntExtra("fid", 0);

        rlName = (RelativeLayout) findViewById(R.id.rl_name);
        rlContact = (RelativeLayout) findViewById(R.id.rl_contact);
        photoGridView = (ExpandGridView) findViewById(R.id.photo_gridview);
        rlExperience = (RelativeLayout) findViewById(R.id.rl_experience);


        rlIntroRoom = (RelativeLayout) findViewById(R.id.rl_intro_room);
        rlIntroMypet = (RelativeLayout) findViewById(R.id.rl_intro_mypet);
        rlIntroProvide = (RelativeLayout) findViewById(R.id.rl_intro_provide);
        rlIntroService = (RelativeLayout) findViewById(R.id.rl_intro_service);
        rlIntroTerm = (RelativeLayout) findViewById(R.id.rl_intro_term);
        rlIntroBring = (RelativeLayout) findViewById(R.id.rl_intro_bring);
        rlIntroOther = (RelativeLayout) findViewById(R.id.rl_intro_other);

        tvIntroRoom = (TextView) findViewById(R.id.tv_intro_room);
        tvIntroMypet = (TextView) findViewById(R.id.tv_intro_mypet);
        tvIntroProvide = (TextView) findViewById(R.id.tv_intro_provide);
        tvIntroService = (TextView) findViewById(R.id.tv_intro_service);
        tvIntroTerm = (TextView) findViewById(R.id.tv_intro_term);
        tvIntroBring = (TextView) findViewById(R.id.tv_intro_bring);
        tvIntroOther = (TextView) findViewById(R.id.tv_intro_other);

        tvExperience = (TextView) findViewById(R.id.tv_experience);
        ivCoverImage = (ImageView) findViewById(R.id.iv_cover_image);

        btnSend = (TextView) findViewById(R.id.btn_send);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContact = (TextView) findViewById(R.id.tv_contact);

        btnSend.setOnTouchListener(UiUtil.touchListener);
        btnSend.setOnClickListener(this);
        rlName.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        rlIntroRoom.setOnClickListener(this);
        rlIntroMypet.setOnClickListener(this);
        rlIntroProvide.setOnClickListener(this);
        rlIntroService.setOnClickListener(this);
        rlIntroTerm.setOnClickListener(this);
        rlIntroBring.setOnClickListener(this);
        rlIntroOther.setOnClickListener(this);
        rlExperience.setOnClickListener(this);
        ivCoverImage.setOnClickListener(this);

        // The adapter receives photoUrls by reference, which is why refreshPhotos changes that
        // list instead of creating a new one.
        photoListener = new FosterMyInfoCallback(this);
        photoAdapter = new ImageGridAdapter(context, photoUrls, photoListener);
        photoGridView.setAdapter(photoAdapter);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // PULL_FROM_START allows only the pull-down gesture, which FosterMyInfoRefreshListener
        // handles.
        scrollWrap.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollWrap.setOnRefreshListener(new FosterMyInfoRefreshListener(this));
    }

    /**
     * Load my info
     */
    private void loadInfo() {
        // fid is sent as a decimal string, for example 42 becomes "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("fid", fid + "");
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=foster/info", new MyInfoRequestCallback(this));
    }

    /**
     * Pick picture
     */
    private void pickPhoto() {
        // Permissions are checked one at a time, camera first. A missing camera permission
        // requests code 1004 and a missing storage permission requests 1002; each grant calls
        // pickPhoto again, so the next check runs. With both granted, PhotoHelper opens the
        // picker, and onActivityResult handles the result under PhotoHelper.REQUEST_CROP.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageDefault(false, context);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial shows a toast and stops; a grant retries pickPhoto, which then checks any
        // remaining permission.
        switch (requestCode) {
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
        }
    }

    /**
     * Checks run in a fixed order: name, cover, experience, at least one album entry, then the
     * seven intro fields. The first failure shows a toast and returns without sending a request.
     * The tests use equals(""), so text made only of spaces passes.
     */
    private void submitInfo() {
        if (tvName.getText().toString().equals("")) {
            UiUtil.showToast(context, "家庭名称不能为空");
            return;
        }

        if (StringUtil.isEmpty(coverImage)) {
            UiUtil.showToast(context, "请上传封面图");
            return;
        }

        if (tvExperience.getText().toString().equals("")) {
            UiUtil.showToast(context, "养猫经验不能为空");
            return;
        }

        if (nodeFiles.size() < 1) {
            UiUtil.showToast(context, "请上传家庭相册");
            return;
        }

        if (tvIntroRoom.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写房屋说明");
            return;
        }
        if (tvIntroMypet.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写家宠说明");
            return;
        }
        if (tvIntroProvide.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写猫物说明");
            return;
        }
        if (tvIntroService.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写服务说明");
            return;
        }
        if (tvIntroTerm.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写入住条件");
            return;
        }
        if (tvIntroBring.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写入住需带");
            return;
        }
        if (tvIntroOther.getText().toString().equals("")) {
            UiUtil.showToast(context, "请填写其他说明");
            return;
        }

        // Only name, cover, contact and is_main_update go in this request; editIntro passes the
        // intro and experience fields to the text editor together with their key and the update
        // endpoint.
        HashMap<String, String> params = new HashMap<>();
        // Uses the loaded fosterInfo's fid rather than the intent fid, so fosterInfo must be set
        // before submitting.
        params.put("fid", fosterInfo.getFid() + "");
        params.put("name", tvName.getText().toString());
        params.put("cover_image", coverImage);
        params.put("contact_tel", tvContact.getText().toString());
        params.put("is_main_update", "1");

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=foster/update", new ApplyEditRequestCallback(this));
    }

    private void editIntro(String key, TextView view, int hint, String title, int request) {
        // Does nothing until fosterInfo is set, so these rows ignore taps before then.
        if (fosterInfo == null) {
            return;
        }
        Navigator.openTextEdit(this, "fid", fosterInfo.getFid(), key,
                view.getText().toString(), getString(hint),
                "http://api.foster-app.example/API/index.php?r=foster/update",
                title, request);
    }

    /**
     * Refresh the photo
     */
    private void refreshPhotos() {
        // Rebuilds photoUrls from nodeFiles, removes empty URLs, then adds one empty entry while
        // there are fewer than eight. Example: three files, one with an empty URL, give two URLs
        // plus the empty entry, three items in total; eight valid files give eight items and no
        // empty entry.
        photoUrls.clear();
        if (nodeFiles.size() > 0) {
            for (int i = 0; i < nodeFiles.size(); i++) {
                photoUrls.add(nodeFiles.get(i).getFile_url());
            }
        }

        // Walking backwards keeps the indexes of unvisited entries stable when an entry is
        // removed.
        for (int j = photoUrls.size() - 1; j > -1; j--) {
            if (photoUrls.get(j).equals("")) {
                photoUrls.remove(j);
            }
        }

        if (photoUrls.size() < 8) {
            photoUrls.add("");
        }

        photoAdapter.notifyDataSetChanged();
    }

    /**
     * fill info into page
     */
    private void fillInfo() {
        if (fosterInfo != null) {
            tvName.setText(fosterInfo.getName());
            tvContact.setText(fosterInfo.getContact_tel());
            tvIntroRoom.setText(fosterInfo.getIntro_room());
            tvIntroMypet.setText(fosterInfo.getIntro_mypet());
            tvIntroProvide.setText(fosterInfo.getIntro_provide());
            tvIntroService.setText(fosterInfo.getIntro_service());
            tvIntroTerm.setText(fosterInfo.getIntro_term());
            tvIntroBring.setText(fosterInfo.getIntro_bring());
            tvIntroOther.setText(fosterInfo.getIntro_extra());
            tvExperience.setText(fosterInfo.getPet_experience());

            // coverImage is replaced even by an empty value, which then fails the cover check in
            // submitInfo; Glide loads only a non-empty value, so an empty cover leaves the
            // previous drawable in place.
            coverImage = fosterInfo.getCover_image();
            if (!StringUtil.isEmpty(coverImage)) {
                Glide.with(context)
                        .load(ImageUrls.url5v3(coverImage))
                        .into(ivCoverImage);

            }

            refreshPhotos();
        }
    }

    private void uploadPhoto(String photoUrl) {
        // Shows the loading indicator and requests an upload token; the local path is handed to
        // MyInfoPhotoTokenCallback together with this activity.
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        ApiClient client = new ApiClient(context);
        client.qiniuUploadToken(params, new MyInfoPhotoTokenCallback(this, photoUrl));
    }

    /**
     * Post data to delete file
     * @param index int
     */
    private void deletePhoto(int index) {
        // index must be a valid nodeFiles position; the entry's getFid value is posted, and the
        // index is passed on to MyInfoRemoveCallback.
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("fid", nodeFiles.get(index).getFid() + "");

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=nodeFile/delete",
                new MyInfoRemoveCallback(this, index));
    }

    private void saveNodeFile(String fileUrl) {
        HashMap<String, String> params = new HashMap<>();
        // Registers an uploaded file URL against this foster record, sending the fixed node_type
        // and file_type values with node_id set to the foster fid; fosterInfo must be set.
        params.put("node_type", "5");
        params.put("node_id", fosterInfo.getFid()+"");
        params.put("file_url", fileUrl);
        params.put("file_type", "1");

        ApiClient client = new ApiClient(this);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=nodeFile/create",
                new MyInfoAddNodeCallback(this));
    }

    /**
     * These wrappers let outside code run private steps on a given activity; note that addPhotoUrl
     * calls saveNodeFile rather than changing photoUrls directly.
     */
    public static void loadInfoTask(FosterMyInfoActivity activity) {
        activity.loadInfo();
    }

    public static void fillInfoTask(FosterMyInfoActivity activity) {
        activity.fillInfo();
    }

    public static void refreshPhotosTask(FosterMyInfoActivity activity) {
        activity.refreshPhotos();
    }

    public static void pickPhotoTask(FosterMyInfoActivity activity) {
        activity.pickPhoto();
    }

    public static void deletePhotoAt(FosterMyInfoActivity activity, int index) {
        activity.deletePhoto(index);
    }

    public static void addPhotoUrl(FosterMyInfoActivity activity, String fileUrl) {
        activity.saveNodeFile(fileUrl);
    }
}
