/*
 * Lets the user compose or edit a dated note and then post it with photos or a video. initViews
 * reads the intent and, when editing, the note held in AppState, and setupPhotoAdapter loads its
 * files into photoUrls or the video fields. mediaMode decides which media area
 * updateMediaVisibility shows. Photos and video are handed to background tasks for upload before
 * submitNote posts the form. Helper callback classes drive later steps through the static access
 * methods. photoUrls is shared with the grid adapter, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.dravodor.mobile.activity.note;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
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
import com.dravodor.mobile.bean.NoteDetail;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.video.VideoPublishView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.note.NoteCreateCallback;
import app.note.NoteCreateListener;
import app.note.NoteCreateUploadCallback;
import app.note.NoteDateSetListener;
import app.note.NotePathResolveTask;
import app.note.NoteVideoPublishListener;
import app.note.NoteAttachListener;
import app.note.StartNoteThumbUploadTask;
import app.note.StartNoteVideoUploadTask;
import app.note.NoteUploadRequest;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.VideoMetadataReader;
import app.util.PermissionUtil;
import app.util.StringUtil;
import app.util.DateUtil;
import app.util.UiUtil;
import app.util.PhotoHelper;
import app.ui.dialog.VideoChooseDialog;
import app.config.AppState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 发布日常动态
 */
public class NoteCreateActivity extends BaseActivity implements View.OnClickListener {
    //动态模式
    public static final int MODE_EMPTY = 0;//暂无模式类型
    public static final int MODE_PHOTO = 1;//普通模式
    public static final int MODE_VIDEO = 2;//视频模式
    public static final int MODE_FILE = 3;//文件模式

    public static final int MODE_PHOTO_GRID = 2;

    public static final int REQUEST_CODE_PHOTO = 1;//请求选择图集
    /**
     * Camera and album screens both return under this code, so onActivityResult treats their
     * results the same way.
     */
    public static final int REQUEST_CODE_VIDEO = 1103;
    public Context context;
    public int mediaMode = MODE_EMPTY;//类型
    /**
     * Holds the source chooseMedia was asked for, so the same source can be retried after a
     * permission grant. The value 1 opens the photo picker, MODE_VIDEO opens the camera and
     * MODE_FILE opens the album.
     */
    public int pendingPhotoSource = REQUEST_CODE_PHOTO;//照片来源类型

    public UserInfo userInfo;
    public GridView photoGrid;
    public EditText contentEdit;//发帖内容
    public TextView publishButton;//发布按钮
    public EditText weightEdit;//体重
    public EditText expenseEdit;//费用
    public LinearLayout weightLayout;
    public LinearLayout expenseLayout;//费用
    public RelativeLayout dateLayout;//日期
    public TextView dateText;//日期
    public TextView tagText;//标签
    public int noteType;//动态类型，1体重身长，2疫苗，3大事件，4记账
    public String noteTag;//动态标签
    public int noteId;
    public int year, month, day;//日期数据
    public DatePickerDialog datePicker;

    public ImageView pictureButton;
    public ImageView videoButton;
    public LinearLayout fileLayout;

    public VideoPublishView videoPublishView;//视频区域
    public VideoChooseDialog videoChooseDialog;

    /**
     * Paths returned by the crop result, replaced as a whole on each pick.
     */
    public List<String> selectedPhotos = new ArrayList<String>();//当前返回照片
    public List<String> removedPhotos = new ArrayList<>();
    /**
     * Backing list of the grid adapter; an empty string marks the trailing add-photo slot, and at
     * most one such slot is kept at the end while there are fewer than 4 photos.
     */
    public List<String> photoUrls = new ArrayList<String>();//图集列表
    public ImageGridAdapter.OnImageActionListener photoAdapterListener;//图集监听
    public ImageGridAdapter photoAdapter;
    public ProgressDialog progressDialog = null;
    public String videoUrl;//视频url
    /**
     * Local file from the camera or album screen; when set in video mode, publishing uploads it
     * before submitting.
     */
    public String recordedVideoUrl;//记录的视频文件
    public String recordedThumbUrl;//记录的视频文件缩略图
    public String videoThumbUrl;//视频缩略图
    public int videoDuration;
    //动态
    public NoteDetail editingNote;
    public UploadManager uploader;

    //供回调类调用
    public static void accessUpdateMediaVisibility(NoteCreateActivity activity) {
        activity.updateMediaVisibility();
    }

    public static void accessSubmitNote(NoteCreateActivity activity) {
        activity.submitNote();
    }

    public static void accessRefreshPhotoList(NoteCreateActivity activity) {
        activity.refreshPhotoList();
    }

    public static void accessChooseMedia(NoteCreateActivity activity, int source) {
        activity.chooseMedia(source);
    }

    public static void accessRemovePhoto(NoteCreateActivity activity, int index) {
        activity.removePhoto(index);
    }

    public static void accessRequestImageUploadToken(NoteCreateActivity activity, String imageUrl) {
        activity.requestImageUploadToken(imageUrl);
    }

    public static void accessRequestVideoUploadToken(NoteCreateActivity activity, String videoUrl, boolean closeWhenFinish) {
        activity.requestVideoUploadToken(videoUrl, closeWhenFinish);
    }

    private void requestImageUploadToken(String imageUrl) {
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiClient(context).qiniuUploadToken(params, new NoteCreateUploadCallback(this, imageUrl));
    }

    private void requestVideoUploadToken(String videoUrl, boolean closeWhenFinish) {
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiClient(context).qiniuUploadToken(params, new NoteUploadRequest(this, videoUrl, closeWhenFinish));
    }

    /**
     * 删除单张图片
     */
    private void removePhoto(int index) {
        // After the removal, any leftover placeholders are stripped and one is re-added, so
        // exactly one add slot ends the list. For example, ["a","b",""] with index 0 becomes
        // ["b",""].
        photoUrls.remove(index);
        //移除缓存字符
        for (int n = photoUrls.size() - 1; n > -1; n--) {
            if (photoUrls.get(n).equals("")) {
                photoUrls.remove(n);
            }
        }
        //没有图集返回空模式
        if (photoUrls.size() == 0) {
            // With no photos left the screen returns to the chooser row instead of showing an
            // empty grid.
            mediaMode = MODE_EMPTY;
            updateMediaVisibility();
        }
        //规划最大上传为4张图
        if (photoUrls.size() < 4) {
            addEmptyPhotoSlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void chooseMedia(int source) {
        pendingPhotoSource = source;
        //检测摄像权限、检测读取权限
        if (!PermissionUtil.hasCameraPermission(context)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
            return;
        }
        if (!PermissionUtil.hasStoragePermission(context)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            return;
        }
        if (pendingPhotoSource == REQUEST_CODE_PHOTO) {
            openPhotoPicker();
        } else if (pendingPhotoSource == MODE_VIDEO) {
            Intent intent = new Intent(context, VideoCameraActivity.class);
            startActivityForResult(intent, REQUEST_CODE_VIDEO);
        } else if (source == MODE_FILE) {
            Intent intent = new Intent(context, VideoAlbumActivity.class);
            startActivityForResult(intent, REQUEST_CODE_VIDEO);
        }
    }

    //增加设置图集
    private void addEmptyPhotoSlot() {
        photoUrls.add("");
    }

    /**
     * 上传图集
     */
    private void uploadPhotos() {
        // A new dialog is created on every upload and stored in the field. submitNote later reuses
        // it and only shows it again if it was dismissed.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("图片上传中，请稍后...");
        progressDialog.show();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            // Placeholders are skipped. Each real path gets its own thread running
            // NotePathResolveTask, so several images are handled in parallel.
            if (!selectedPhotos.get(i).equals("")) {
                String imageUrl = selectedPhotos.get(i);
                new Thread(new NotePathResolveTask(this, imageUrl)).start();
            }
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage("视频上传中，请稍后...");
        progressDialog.show();
        // Clearing both fields means a video address left from a loaded note is not sent by
        // submitNote, which adds video fields only when videoUrl is non-empty.
        videoThumbUrl = null;
        videoUrl = null;
        // The thumbnail and the video are started on separate threads at the same time.
        new Thread(new StartNoteThumbUploadTask(this)).start();
        new Thread(new StartNoteVideoUploadTask(this)).start();
    }

    /**
     * 统计图集信息
     */
    private int countPhotos() {
        // Counts real photos and ignores the placeholder slot. For example, ["a","b",""] gives 2.
        int count = 0;
        for (int n = 0; n < photoUrls.size(); n++) {
            if (!photoUrls.get(n).equals("")) {
                count++;
            }
        }
        return count;
    }

    private void setupPhotoAdapter() {
        photoAdapterListener = new NoteCreateListener(this);
        // The adapter is given photoUrls itself, so later edits to the list show once
        // notifyDataSetChanged is called.
        photoAdapter = new ImageGridAdapter(context, photoUrls, photoAdapterListener);
        // When an existing note has files, a single video file puts the screen in video mode;
        // otherwise every file URL is treated as a photo.
        if (noteId > 0 && editingNote.getFile_list() != null && editingNote.getFile_list().size() > 0) {
            boolean hasVideo = loadVideoFromFiles(editingNote.getFile_list());
            if (hasVideo) {
                mediaMode = MODE_VIDEO;
                videoPublishView.setVideoThumb(videoThumbUrl);
            } else {
                mediaMode = MODE_PHOTO;
                for (int n = 0; n < editingNote.getFile_list().size(); n++) {
                    photoUrls.add(editingNote.getFile_list().get(n).getFile_url());
                }
            }
        }
        // Appends the add slot after any loaded photos before the grid is attached.
        refreshPhotoList();
        photoGrid.setAdapter(photoAdapter);
        updateMediaVisibility();
    }

    private void initViews() {
        context = this;
        // An nid above 0 means edit mode. The note itself is taken from AppState.noteDetail, not
        // from the intent.
        int nid = getIntent().getIntExtra("nid", 0);
        if (nid > 0) {
            editingNote = AppState.noteDetail;
            noteId = editingNote.getNid();
        }
        if (editingNote == null) {
            noteType = getIntent().getIntExtra("note_type", 0);
            noteTag = getIntent().getStringExtra("note_tag");
        } else {
            noteType = editingNote.getNote_type();
            noteTag = editingNote.getNote_tag();
        }
        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        contentEdit = (EditText) findViewById(R.id.et_content);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        //标签名称
        tagText = (TextView) findViewById(R.id.tv_note_tag);
        //选择日期
        dateText = (TextView) findViewById(R.id.tv_note_date);
        weightEdit = (EditText) findViewById(R.id.et_weight);
        expenseEdit = (EditText) findViewById(R.id.et_expense);
        weightLayout = (LinearLayout) findViewById(R.id.ll_weight);
        expenseLayout = (LinearLayout) findViewById(R.id.ll_expense);
        pictureButton = (ImageView) findViewById(R.id.iv_choose_picture);
        videoButton = (ImageView) findViewById(R.id.iv_choose_video);
        fileLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
        videoPublishView = (VideoPublishView) findViewById(R.id.view_video);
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
            // month is kept 1-based for display and for the request, so January gives 1. The
            // dialog below receives month - 1 because DatePickerDialog expects 0-based months.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        //列出日期
        dateText.setText(year + "/" + month + "/" + day);
        // 初始化日期控件
        datePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new NoteDateSetListener(this), year, month - 1, day);
        //判断类型
        switch (noteType) {
            // Types 3 and 2 show only their tag. Type 1 shows the weight field and type 4 shows
            // the expense field, each prefilled when editing. Other types show none of these.
            case 3://大事件
            case 2://健康
                tagText.setVisibility(View.VISIBLE);
                tagText.setText("#" + noteTag);
                break;
            case 1://体重身长
                weightLayout.setVisibility(View.VISIBLE);
                if (noteId > 0) {
                    weightEdit.setText("" + editingNote.getWeight());
                }
                break;
            case 4://账本信息
                expenseLayout.setVisibility(View.VISIBLE);
                if (noteId > 0) {
                    expenseEdit.setText("" + editingNote.getExpense());
                }
                break;
        }
        //编辑填充相关字段信息
        if (noteId > 0) {
            contentEdit.setText(editingNote.getContent());
        }
        videoPublishView.setCallback(new NoteVideoPublishListener(this));
    }

    /**
     * 选择照片
     */
    private void openPhotoPicker() {
        // Limits the picker to the free slots. With 3 photos already present, at most 1 more can
        // be picked.
        PhotoHelper.pickImageSquare(false, true, true, context, 4 - countPhotos());
    }

    /**
     * 提交记录动态
     * date_year int 年
     * date_month int月
     * date_day 天
     * note_tag String(大事件、疫苗标签)
     * note_type int 动态类型，1体重记录,2疫苗记录,3大事件,4记账
     * weight 体重，note_type=1传此值
     * expense 支出，note_type=4传此值
     * images String 逗号分隔的图片地址*/
    private void submitNote() {
        // Handles three cases: no dialog yet, one left over from an upload and already showing, or
        // one that was dismissed.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("数据更新中...");
            progressDialog.show();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage("数据更新中...");
            progressDialog.show();
        }
        //组织数据
        String content = contentEdit.getText().toString();
        String actionUrl = "http://www.app.example/API/index.php?r=note/create";
        HashMap<String, String> params = new HashMap<String, String>();
        // Sending nid makes the same endpoint update that note instead of creating a new one.
        if (noteId > 0) {
            params.put("nid", "" + noteId);
        }
        params.put("content", content);//分享的内容
        params.put("date_year", "" + year);
        params.put("date_month", "" + month);
        params.put("date_day", "" + day);
        //获取当前宠物
        params.put("pid", "" + AppState.userPet.getPid());
        if (noteType > MODE_EMPTY) {
            params.put("note_type", "" + noteType);
            //记录信息
            if (noteType == 3 || noteType == 2) {
                params.put("note_tag", noteTag);
            } else if (noteType == 1) {
                String weight = weightEdit.getText().toString();
                // A missing weight or expense stops the request and dismisses the dialog, so the
                // user can fill it in and publish again.
                if (weight.equals("")) {
                    UiUtil.showToast(context, "请填写体重");
                    progressDialog.dismiss();
                    return;
                }
                params.put("weight", weight);
            } else if (noteType == 4) {
                String expense = expenseEdit.getText().toString();
                if (expense.equals("")) {
                    UiUtil.showToast(context, "请填写支出价格");
                    progressDialog.dismiss();
                    return;
                }
                params.put("expense", expense);
            }
        }
        //填入数据
        if (photoUrls.size() > 0) {
            // Joins non-empty URLs with commas, skipping placeholders. ["a","b",""] gives "a,b",
            // and a list holding only the placeholder sends an empty images value.
            String images = "";
            for (int n = 0; n < photoUrls.size(); n++) {
                if (!photoUrls.get(n).equals("")) {
                    if (images.equals("")) {
                        images = photoUrls.get(n);
                    } else {
                        images = images + "," + photoUrls.get(n);
                    }
                }
            }
            params.put("images", images);//图集数组
        }
        //视频类型
        if (!StringUtil.isEmpty(videoUrl) && mediaMode == MODE_VIDEO) {
            params.put("video_url", videoUrl);//视频地址
            params.put("video_img_url", videoThumbUrl);//视频封面
            params.put("video_duration", "" + videoDuration);//视频时长
        }
        new ApiClient(context).postUrl(params, actionUrl, new NoteCreateCallback(this));
    }

    private void updateMediaVisibility() {
        // All three areas are hidden first so exactly one is visible afterwards. Any mode other
        // than 0 or 1 shows the video area.
        fileLayout.setVisibility(View.GONE);
        videoPublishView.setVisibility(View.GONE);
        photoGrid.setVisibility(View.GONE);
        if (mediaMode == MODE_EMPTY) {
            fileLayout.setVisibility(View.VISIBLE);
        } else if (mediaMode == MODE_PHOTO) {
            photoGrid.setVisibility(View.VISIBLE);
        } else {
            videoPublishView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 移除空位，不足4张时在末尾补一个空位
     */
    private void refreshPhotoList() {
        for (int n = photoUrls.size() - 1; n > -1; n--) {
            if (photoUrls.get(n).equals("")) {
                photoUrls.remove(n);
            }
        }
        // A full list of 4 photos gets no add slot, so the grid cannot offer a fifth.
        if (photoUrls.size() < 4) {
            addEmptyPhotoSlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * API result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current media untouched.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == PhotoHelper.REQUEST_CROP) {
            List<String> photos = data.getStringArrayListExtra("result");
            if (photos.size() > 0) {
                // A new crop result replaces the previous selection, and only the new paths are
                // uploaded.
                selectedPhotos.clear();
                removedPhotos.clear();
                selectedPhotos.addAll(photos);
                mediaMode = MODE_PHOTO;
                updateMediaVisibility();
                uploadPhotos();
            }
        } else if (requestCode == REQUEST_CODE_VIDEO) {
            mediaMode = MODE_VIDEO;
            updateMediaVisibility();
            recordedVideoUrl = data.getStringExtra("video_url");
            recordedThumbUrl = data.getStringExtra("image_url");
            //获取视频信息
            VideoMetadataReader reader = new VideoMetadataReader(recordedVideoUrl);
            // The reader's duration string is parsed as milliseconds and converted to whole
            // seconds. The division is on a long, so 15999 ms gives 15.
            long duration = Integer.valueOf(reader.getDuration());
            videoDuration = Math.round(duration / 1000);
            reader.release();
            //显示预览图
            videoPublishView.setVideoThumb(recordedThumbUrl);
        }
    }

    //事件监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_choose_picture://图集
                chooseMedia(REQUEST_CODE_PHOTO);
                break;
            case R.id.iv_choose_video://视频
                // The chooser dialog is built once and reused on later taps.
                if (videoChooseDialog == null) {
                    videoChooseDialog = new VideoChooseDialog(context, new NoteAttachListener(this));
                }
                videoChooseDialog.show();
                break;
            case R.id.rl_date://选择日期
                datePicker.show();
                break;
            case R.id.btn_publish://发布日记本
                // A freshly recorded or picked video is uploaded first. Otherwise the note is
                // submitted directly with any URLs already held.
                if (mediaMode == MODE_VIDEO && !StringUtil.isEmpty(recordedVideoUrl)) {
                    uploadVideo();
                } else {
                    submitNote();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_create);

        // initViews must run first, because setupPhotoAdapter reads editingNote, noteId, photoGrid
        // and videoPublishView, which it sets.
        initViews();

        setupPhotoAdapter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //选择图集
        if (requestCode == 1002) {
            if (PermissionUtil.isGranted(grantResults)) {
                // After a grant, the stored source is retried, which may then ask for the other
                // permission.
                chooseMedia(pendingPhotoSource);
            } else {
                UiUtil.showToast(context, "需要授予存储权限");
                return;
            }
        } else if (requestCode == 1004) {
            if (PermissionUtil.isGranted(grantResults)) {
                chooseMedia(pendingPhotoSource);
            } else {
                UiUtil.showToast(context, "需要授予摄像机权限");
            }
        }
    }

    //恢复数据
    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        userInfo = YMApplication.getInstance().getUserInfo();

        // Leaves the screen when no pet is selected, since submitNote needs AppState.userPet.
        if (AppState.userPet == null) {
            finish();
        }
    }

    //从已有文件中读取视频信息
    private boolean loadVideoFromFiles(List<NodeFile> files) {
        boolean containFile = false;
        // A file counts as video when its type is 2 and it has a thumbnail. If several match, the
        // last one's URL, thumbnail and duration are kept.
        for (int n = 0; n < files.size(); n++) {
            if (files.get(n).getFile_type() == 2 && !StringUtil.isEmpty(files.get(n).getVideo_img_url())) {
                videoUrl = files.get(n).getFile_url();
                videoThumbUrl = files.get(n).getVideo_img_url();
                videoDuration = files.get(n).getDuration();
                containFile = true;
            }
        }
        return containFile;
    }
}
