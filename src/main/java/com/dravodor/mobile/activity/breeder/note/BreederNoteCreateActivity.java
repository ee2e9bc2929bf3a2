/*
 * Creates a new breeding note, or edits an existing one, with either up to four pictures or one
 * video attached. A positive nid extra selects edit mode: the note is read from
 * AppState.petbuyNote, and its files decide the starting mediaMode. mediaMode then controls which
 * of the chooser, photo grid and video view is visible. Picked pictures start work at once in
 * uploadPictures, while a new video is only uploaded when publish is tapped, before publishNote
 * sends the form. Handler classes receive this activity, reach its private steps through the
 * static methods at the end and share state through the public fields.
 */
package com.dravodor.mobile.activity.breeder.note;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.video.VideoPublishView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.VideoMetadataReader;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.util.DateUtil;
import app.ui.dialog.VideoChooseDialog;
import app.config.AppState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import breeder.note.handler.ThumbUploadStartTask;
import breeder.note.handler.NoteSaveCallback;
import breeder.note.handler.NoteTypeListener;
import breeder.note.handler.NoteImageListener;
import breeder.note.handler.VideoUploadStartTask;
import breeder.note.handler.NoteDateSetListener;
import breeder.note.handler.VideoPublishListener;
import breeder.note.handler.ImageCompressTask;
import breeder.note.handler.ImageUploadCallback;
import breeder.note.handler.MediaUploadCallback;

public class BreederNoteCreateActivity extends BaseActivity implements View.OnClickListener
{
    public EditText contentEdit;
    public GridView photoGrid;

    public TextView publishButton;
    public TextView dateView;
    public ImageView pictureButton, videoButton;
    public LinearLayout chooseFileLayout;
    public VideoPublishView videoView;

    public int year, month, day;
    public RelativeLayout dateLayout;
    public DatePickerDialog datePicker;
    public int videoDuration;
    /**
     * Set only in edit mode, from the global AppState.petbuyNote rather than from the intent.
     */
    public PetbuyNote editingNote;
    public int noteId;
    public int nodeId, nodeType, noteType;
    public ProgressDialog progressDialog = null;
    public Context context;
    public UploadManager uploader;
    /**
     * MODE_NONE shows the file chooser, MODE_PICTURE the grid, and any other value the video view.
     */
    public int mediaMode = MODE_NONE;

    public static final int TYPE_VIDEO = 2;

    public ImageGridAdapter.OnImageActionListener photoCallback;
    public ImageGridAdapter photoAdapter;
    /**
     * Grid contents: photo URLs plus one trailing empty string that acts as an add slot while
     * fewer than four photos are present.
     */
    public List<String> photoPaths = new ArrayList<>();

    /**
     * pickedPaths is the latest picker result; it and uploadedPaths are both cleared for each new
     * pick.
     */
    public List<String> pickedPaths = new ArrayList<>();
    public List<String> uploadedPaths = new ArrayList<>();
    /**
     * Kept across a permission request so onRequestPermissionsResult can call pickMedia again with
     * the same mode.
     */
    public int pendingMode = MODE_PICTURE_ONE;
    /**
     * videoUrl and videoImageUrl are the local picker results. The uploaded pair is what
     * publishNote sends; hasVideo fills it in edit mode and uploadVideo clears it.
     */
    public String uploadedVideoUrl, videoUrl, uploadedVideoImageUrl, videoImageUrl;
    public static final int MODE_NONE = 0;/*mode为0，无图*/
    public static final int MODE_PICTURE = 1;/*mode为1，选择相册/*/
    public static final int MODE_VIDEO = 2;/*mode为2，视频*/
    public static final int MODE_ALBUM = 3;/*mode 为3 ，本地*/
    public static final int REQUEST_VIDEO = 1103;/*请求码为1103*/
    /**
     * Same value as MODE_PICTURE; pickMedia uses this name for its picture branch.
     */
    public static final int MODE_PICTURE_ONE = 1;

    public UserInfo user;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_note_create);

        // initViews must run before initPhotos, which needs context, noteId, editingNote and the
        // looked-up views.
        initViews();

        initPhotos();
    }

    private void initPhotos() {

        photoCallback = new NoteImageListener (this);

        photoAdapter = new ImageGridAdapter(context, photoPaths, photoCallback);

        if (noteId > 0) {
            //noteId大于0，编辑模式；
            if (editingNote.getFile_list() != null && editingNote.getFile_list().size() > 0) {
                //判断是否含有视频，返回true/false
                if (hasVideo(editingNote.getFile_list())) {
                    // hasVideo also copied the video URL, thumbnail and duration into fields,
                    // which is why uploadedVideoImageUrl is already set for the next line.
                    mediaMode = MODE_VIDEO/*保持为视频*/;

                    videoView.setVideoThumb(uploadedVideoImageUrl);
                } else {
                    mediaMode = MODE_PICTURE/*布局转换可见*/;
                    //添加图片地址；
                    for (int i = 0; i < editingNote.getFile_list().size(); i++) {
                        photoPaths.add(editingNote.getFile_list().get(i).getFile_url());
                    }
                }
            }
        }
        // Appends the single add slot, so even an edited video note ends up with photoPaths
        // holding one empty string.
        removeEmptyPhotos();

        //适配器设置视图；
        photoGrid.setAdapter(photoAdapter);
        //更新媒体的可见性
        updateMediaVisibility();
    }

    private void initViews() {
        context = this;

        // Only a positive nid selects edit mode; the ids then come from the stored note, and the
        // node_type, node_id and type extras are not read.
        if (getIntent().getIntExtra("nid", 0) > 0) {
            //编辑
            editingNote = AppState.petbuyNote;
            noteId = editingNote.getNid();
            nodeType = editingNote.getNode_type();
            nodeId = editingNote.getNode_id();
            noteType = editingNote.getType();
        } else {
            //创建
            nodeType = getIntent().getIntExtra("node_type", 0);
            nodeId = getIntent().getIntExtra("node_id", 0);
            noteType = getIntent().getIntExtra("type", 0);
        }

        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        contentEdit = (EditText) findViewById(R.id.et_content);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        dateView = (TextView) findViewById(R.id.tv_note_date);
        pictureButton = (ImageView) findViewById(R.id.iv_choose_picture);
        videoButton = (ImageView) findViewById(R.id.iv_choose_video);
        chooseFileLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
        videoView = (VideoPublishView) findViewById(R.id.view_video);
        dateLayout = (RelativeLayout) findViewById(R.id.rl_date);

        publishButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        if (noteId > 0) {
            year = DateUtil.getYear(editingNote.getNote_date_stamp());
            month = DateUtil.getMonth(editingNote.getNote_date_stamp());
            day = DateUtil.getDayOfMonth(editingNote.getNote_date_stamp());
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so one is added for display and for the request. The
            // picker below takes the 0-based value again; for example, March is 2 in Calendar,
            // stored as 3 and passed as 2.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        //设置时间
        dateView.setText((year + "/" + month + "/" + day));

        datePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new NoteDateSetListener (this), year, month - 1, day);

        if (noteId > 0) {
            contentEdit.setText(editingNote.getContent());
        }

        videoView.setCallback(new VideoPublishListener(this));
    }

    /**
     * 移除空的图片
     */
    private void removeEmptyPhotos() {
        // Walks backwards so a removal does not shift the next index to be checked. For example,
        // ["a","","b"] becomes ["a","b"].
        for (int i = photoPaths.size() - 1; i > -1; i--) {
            //如果文件中为“”，移除photoList的值；
            if (photoPaths.get(i).equals("")) {
                photoPaths.remove(i);
            }
        }
        //如果添加的地址小于4
        if (photoPaths.size() < 4) {
            // Two photos become ["a","b",""]. Four photos get no slot, which keeps the grid from
            // offering a fifth.
            addEmptyPhotoSlot();
        }
        //适配器notifyData，进而gridView新的size；
        photoAdapter.notifyDataSetChanged();
    }

    private void addEmptyPhotoSlot() {
        //photoPaths添加空的占位；
        photoPaths.add("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> paths = data.getStringArrayListExtra("result");
                if (paths.size() > 0) {
                    // Each crop result replaces the previous batch instead of adding to it, and
                    // the grid is shown before the uploads start.
                    pickedPaths.clear();
                    uploadedPaths.clear();
                    pickedPaths.addAll(paths);
                    mediaMode = MODE_PICTURE;
                    updateMediaVisibility();

                    uploadPictures();
                }
            } else if (requestCode == REQUEST_VIDEO) {
                // Unlike pictures, a video is not uploaded here. Only the local paths and the
                // duration are kept until publish is tapped.
                mediaMode = MODE_VIDEO;
                updateMediaVisibility();
                videoUrl = data.getStringExtra("video_url");
                videoImageUrl = data.getStringExtra("image_url");
                //传递数据，返回视频的长度；
                VideoMetadataReader reader = new VideoMetadataReader(videoUrl);
                //单位转换后，四舍五入
                videoDuration = Math.round(Integer.valueOf(reader.getDuration()) / 1000);
                reader.release();
                videoView.setVideoThumb(videoImageUrl);
            }
        }
    }

    private void uploadPictures() {
        // A new dialog replaces any earlier one in this field, and publishNote later reuses the
        // same field.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();

        for (int i = 0; i < pickedPaths.size(); i++) {
            // Empty strings are skipped. Each remaining path gets its own thread running
            // ImageCompressTask with this activity.
            if (!pickedPaths.get(i).equals("")) {
                String path = pickedPaths.get(i);
                Thread imageloadThread = new Thread(new ImageCompressTask (this,path));
                imageloadThread.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_publish://发布
                // A freshly picked video (videoUrl set) is uploaded first. An edit that kept its
                // stored video has no videoUrl, so it publishes directly with the URLs hasVideo
                // stored.
                if (mediaMode == MODE_VIDEO && !StringUtil.isEmpty(videoUrl)) {
                    uploadVideo();
                } else {
                    publishNote();
                }
                break;

            case R.id.rl_date://选择日期
                datePicker.show();
                break;
            case R.id.iv_choose_picture://选择图片
                pickMedia(MODE_PICTURE_ONE);
                break;

            case R.id.iv_choose_video://选择视频
                if (choiceDialog == null) {
                    choiceDialog = new VideoChooseDialog(context, new NoteTypeListener(this));
                }

                choiceDialog.show();
                break;
        }
    }

    private void uploadVideo() {
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("视频上传中，请稍后...");
        progressDialog.show();

        // Cleared so publishNote's check on uploadedVideoUrl cannot pass with an earlier upload's
        // value. The thumbnail and video tasks then run at the same time on two threads.
        uploadedVideoImageUrl = null;
        uploadedVideoUrl = null;

        Thread imageloadThread = new Thread(new ThumbUploadStartTask (this));
        imageloadThread.start();

        Thread videoloadThread = new Thread(new VideoUploadStartTask (this));
        videoloadThread.start();
    }

    public VideoChooseDialog choiceDialog;

    @Override
    public void onResume() {
        super.onResume();
        //一个全局的工具类，记录；
        user = YMApplication.getInstance().getUserInfo();
    }

    /**
     * 提交数据
     */
    private void publishNote() {
        // A dialog is created only when none exists, and an existing hidden one is shown again. An
        // existing dialog that is still showing keeps its earlier message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("数据更新中...");
            progressDialog.show();
        }

        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("数据更新中...");
            progressDialog.show();
        }

        String content = contentEdit.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        // nid is sent only when editing; a new note omits it.
        if (noteId > 0) {
            params.put("nid", noteId + "");
        }
        params.put("node_id", nodeId + "");
        params.put("type", noteType + "");
        params.put("node_type", nodeType + "");
        //编辑数据
        params.put("content", content);
        //日期的数据；
        params.put("date_year", year + "");
        params.put("date_month", month + "");
        params.put("date_day", day + "");

        // Placeholders are skipped while joining, so ["a","b",""] gives "a,b". A list holding only
        // the add slot sends an empty images value.
        if (photoPaths.size() > 0) {
            String photoString = "";
            for (int i = 0; i < photoPaths.size(); i++) {
                if (!photoPaths.get(i).equals("")) {
                    if (photoString.equals("")) {
                        //第一次添加地址；
                        photoString = photoPaths.get(i);
                    } else {
                        //不是第一次，则封装为string数据；
                        photoString += "," + photoPaths.get(i);
                    }
                }
            }
            //地址封装在了params里；
            params.put("images", photoString);
        }

        // Video fields go out only when an uploaded URL exists and video mode is still active.
        if (!StringUtil.isEmpty(uploadedVideoUrl) && mediaMode == MODE_VIDEO) {
            params.put("video_url", uploadedVideoUrl);
            params.put("video_img_url", uploadedVideoImageUrl);
            params.put("video_duration", videoDuration + "");
        }
        //上传内容的；编辑文字
        new ApiClient(context).postUrl(params, "http://www.breedhub.example/API/index.php?r=breeder/noteCreate", new NoteSaveCallback (this));
    }

    private void updateMediaVisibility() {
        // Everything is hidden first, so exactly one of the three areas is visible afterwards.
        chooseFileLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        photoGrid.setVisibility(View.GONE);

        if (mediaMode == MODE_NONE) {
            chooseFileLayout.setVisibility(View.VISIBLE);
        } else if (mediaMode == MODE_PICTURE) {
            photoGrid.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
    }

    private void removePhoto(int position)
    {
        // After the removal, every placeholder is stripped before counting. For example, ["a",""]
        // minus index 0 leaves [], which switches back to MODE_NONE and then gets a fresh add slot
        // [""].
        photoPaths.remove(position);
        for (int i = photoPaths.size() - 1; i > -1; i--) {
            if (photoPaths.get(i).equals("")) {
                photoPaths.remove(i);
            }
        }
        //照片大小为0
        if (photoPaths.size() == 0) {
            //更改为无图模式
            mediaMode = MODE_NONE;

            updateMediaVisibility();
        }
        if (photoPaths.size() < 4) {
            //添加空的photoPath
            addEmptyPhotoSlot();
        }

        photoAdapter.notifyDataSetChanged();
    }

    private void pickMedia(int mode) {
        pendingMode = mode;

        // Camera is checked before storage, so a missing camera permission is asked for first.
        // Each grant returns through onRequestPermissionsResult, which calls this again to check
        // the next permission.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                if (pendingMode == MODE_PICTURE_ONE) {
                    pickPhotos();
                } else if (pendingMode == MODE_VIDEO) {
                    Intent intent = new Intent(context, VideoCameraActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                } else if (mode == MODE_ALBUM) {
                    Intent intent = new Intent(context, VideoAlbumActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * 取图片数量
     */
    private int countPhotos() {
        // Counts only real photos and ignores the add slot.
        int count = 0;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (!photoPaths.get(i).equals("")) {
                count++;
            }
        }

        return count;
    }

    private void pickPhotos() {
        //最多4张，减去已选数量
        int photos = 4 - countPhotos();

        // With one photo already in the grid, the count passed here is 3.
        PhotoHelper.pickImageSquare(false, true, true, context, photos);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            // 1002 and 1004 match the storage and camera requests in pickMedia. A grant retries
            // with the remembered pendingMode; a denial only shows a toast.
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickMedia(pendingMode);
                } else {
                    UiUtil.showToast(context, "需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickMedia(pendingMode);
                } else {
                    UiUtil.showToast(context, "需要授予摄像机权限");
                }
                break;
        }
    }

    private void uploadImage(String path) {
        HashMap<String, String> params = new HashMap<>();
        // No key is sent with the token request; the path travels with the ImageUploadCallback
        // instead.
        new ApiClient(context).qiniuUploadToken(params, new ImageUploadCallback ( this,path) );
    }

    private boolean hasVideo(List<NodeFile> fileList) {
        boolean hasVideo = false;

        for (int j = 0; j < fileList.size(); j++) {
            // A video entry needs both file type 2 and a thumbnail URL. If several entries match,
            // the last one's URL, thumbnail and duration remain in the fields.
            if (fileList.get(j).getFile_type() == TYPE_VIDEO && !StringUtil.isEmpty(fileList.get(j).getVideo_img_url())) {
                uploadedVideoUrl = fileList.get(j).getFile_url();
                uploadedVideoImageUrl = fileList.get(j).getVideo_img_url();
                videoDuration = fileList.get(j).getDuration();
                hasVideo = true;
            }
        }
        return hasVideo;
    }

    private void uploadMedia(String path, boolean isVideo) {
        HashMap<String, String> params = new HashMap<>();
        // Same empty token request as uploadImage, but the callback is also told whether the file
        // is a video.
        new ApiClient(context).qiniuUploadToken(params, new MediaUploadCallback (this, path, isVideo) );
    }

    /**
     * These static bridges let the handler classes, which only hold this activity, call its
     * private methods.
     */
    public static void refreshMediaVisibility(BreederNoteCreateActivity activity) {
        activity.updateMediaVisibility();
    }

    public static void submitNote(BreederNoteCreateActivity activity) {
        activity.publishNote();
    }

    public static void refreshPhotos(BreederNoteCreateActivity activity) {
        activity.removeEmptyPhotos();
    }

    public static void selectMedia(BreederNoteCreateActivity activity, int mode) {
        activity.pickMedia(mode);
    }

    public static void deletePhoto(BreederNoteCreateActivity activity, int position) {
        activity.removePhoto(position);
    }

    public static void requestImageUpload(BreederNoteCreateActivity activity, String path) {
        activity.uploadImage(path);
    }

    public static void requestMediaUpload(BreederNoteCreateActivity activity, String path, boolean isVideo) {
        activity.uploadMedia(path, isVideo);
    }
}
