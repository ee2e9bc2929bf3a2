/*
 * Lets a user compose a post with a title, text and either up to four images or one video, uploads
 * the chosen media, then submits the post to one of three endpoints picked by how the page was
 * opened. Choosing media goes through chooseMedia, which gets camera and then storage permission
 * before starting an image picker, recorder or album. onActivityResult stores the returned paths
 * and switches mediaType, which decides which media area is shown. publish runs the stages in
 * order: it uploads images or video on background threads when needed, and otherwise calls
 * submitPost. The public static methods forward to private ones, so the listener, runnable and
 * callback classes built here with this activity can reach them; those classes can also read and
 * write the public fields.
 */
package com.dravodor.mobile.activity.team;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.video.VideoPublishView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.team.TeamPostPubCallback;
import app.team.TeamPostPubVideoListener;
import app.team.PostPubTypeListener;
import app.team.PostPubStepListener;
import app.team.PostPubFinishListener;
import app.team.PostPubRequestCallback;
import app.team.PostPubImageRunnable;
import app.team.PostPubThumbUploadRunnable;
import app.team.PostPubVideoUploadRunnable;
import app.team.PostPubUploadRequestCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.VideoMetadataReader;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.VideoChooseDialog;
import app.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Images live in imagePaths as file paths. While fewer than four are chosen, the list also holds
 * one trailing empty string that stands for the add cell in the grid, so any code that counts or
 * uploads images must skip that entry.
 */
public class TeamPostPubActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 未选择发布类型的状态
     */
    public static final int STATE_NONE      = 0;

    /**
     * 选择发布图集的状态
     */
    public static final int STATE_PICTURE   = 1;

    /**
     * 选择摄像和视频的状态
     */
    public static final int STATE_VIDEO     = 2;

    /**
     * 选择相册视频的状态
     */
    public static final int STATE_ALBUM     = 3;

    /**
     * Equal to STATE_VIDEO. A video returned in onActivityResult sets STATE_VIDEO, so it also
     * passes the STATE_VIDEO_SELECTED checks in publish and submitPost.
     */
    public static final int STATE_VIDEO_SELECTED = 2;

    public static final int REQUEST_PICK    = 1;
    /**
     * Used by both the camera and the album activity, so onActivityResult handles both results the
     * same way.
     */
    public static final int REQUEST_VIDEO   = 0x44f;

    public Context context;

    public UserInfo userInfo;
    public ProgressDialog progressDialog = null;

    public UploadManager uploader;
    public GridView photoGrid;
    public LinearLayout backLayout;
    public TextView titleView;
    public TextView publishButton;
    public EditText contentEdit;
    public EditText titleEdit;
    public ImageView pictureButton;
    public ImageView videoButton;
    public LinearLayout fileLayout;
    public VideoPublishView videoView;
    public ConfirmDialog exitDialog;
    public RelativeLayout petLayout;
    public TextView petNameView;

    public ImageGridAdapter adapter;
    public VideoChooseDialog chooseDialog;
    public ImageGridAdapter.OnImageActionListener adapterListener;

    /**
     * 发布内容的类型
     */
    public int mediaType = STATE_NONE;
    public int teamId;
    public int petId;  //萌宠id
    public String petName;   //萌宠昵称

    public boolean fromPet; //是否由萌宠发布入口打开
    public boolean fromDiscuss; //是否由讨论版打开的页面

    public String videoPath;
    public int videoDuration;
    public String videoUrl;
    public String videoThumbPath;
    public String videoThumbUrl;

    public List<String> imagePaths = new ArrayList<>();   //要发布图片列表
    public List<String> uploadedUrls = new ArrayList<>(); //已经上传成功的图片网络地址
    public HashMap<Integer, String> uploadedUrlMap = new HashMap<>(); //已经上传成功的图片网络地址

    /**
     * Keeps the requested media kind across a permission request, so onRequestPermissionsResult
     * can retry chooseMedia with it.
     */
    public int pendingChoice = STATE_PICTURE;

    /**
     * All three areas are hidden first, so exactly one shows: the type chooser for STATE_NONE, the
     * grid for STATE_PICTURE, and the video view for every other value, STATE_ALBUM included.
     */
    private void updateMediaVisibility() {
        fileLayout.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        photoGrid.setVisibility(View.GONE);
        if(mediaType == STATE_NONE) {
            fileLayout.setVisibility(View.VISIBLE);
        } else if(mediaType == STATE_PICTURE) {
            photoGrid.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  gridview刷新
     */
    private void refreshImageList() {
        // Walks backwards so that a removal does not shift the indices still to be visited. This
        // drops every empty slot, including one left in the middle after new paths were appended
        // behind it.
        for(int position = imagePaths.size()-1;position>-1;position--) {
            String element = imagePaths.get(position);
            if(element.equals("")) {
                imagePaths.remove(position);
            }
        }
        // Adds back a single trailing slot while under four images. For example, [a, b, slot] plus
        // one picked image becomes [a, b, slot, c], then [a, b, c], then [a, b, c, slot]; four
        // real paths get no slot.
        if(imagePaths.size() < 4) {
            addEmptySlot();
        }
        adapter.notifyDataSetChanged();
    }

    // 供外部回调类调用
    public static void updateMediaVisibility(TeamPostPubActivity activity) {
        activity.updateMediaVisibility();
    }

    public static void removeImageAt(TeamPostPubActivity activity, int position) {
        activity.removeImageAt(position);
    }

    public static void submitPost(TeamPostPubActivity activity) {
        activity.submitPost();
    }

    /**
     * Removing the last real image resets mediaType to STATE_NONE so the type chooser shows again.
     * With one image, [a, slot] minus position 0 leaves [slot]; the slot is stripped, the state
     * resets, and a fresh slot is added.
     */
    private void removeImageAt(int position) {
        imagePaths.remove(position);
        for(int p = imagePaths.size()-1; p > -1; p--) {
            String element = imagePaths.get(p);
            if(element.equals("")) {
                imagePaths.remove(p);
            }
        }
        if(imagePaths.size() == 0) {
            mediaType = STATE_NONE;
            updateMediaVisibility();
        }
        if(imagePaths.size() < 4) {
            addEmptySlot();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Camera permission is checked before storage, and each missing one is requested on its own,
     * even for picking images. The permission result calls this again with pendingChoice, so a
     * user missing both is asked for camera first, then storage, and only then does the action
     * start.
     */
    private void chooseMedia(int selection){

        pendingChoice = selection;
        if (PermissionUtil.hasCameraPermission(context)) {
            if(PermissionUtil.hasStoragePermission(context)) {
                //执行相关操作
                if (pendingChoice == STATE_PICTURE) {
                    //相册
                    pickImages();
                } else if (pendingChoice == STATE_VIDEO) {
                    //摄像
                    Intent intent = new Intent(context, VideoCameraActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                } else if (selection == STATE_ALBUM) {
                    //相册
                    Intent intent = new Intent(context, VideoAlbumActivity.class);
                    startActivityForResult(intent, REQUEST_VIDEO);
                }
            } else {
                // The codes 1002 and 1004 are matched in onRequestPermissionsResult to tell which
                // request came back.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                        1002
                );
            }
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{"android.permission.CAMERA"},
                    1004
            );
        }
    }

    /**
     * 增加一个空位
     */
    private void addEmptySlot() {
        imagePaths.add("");
    }

    /**
     * 上传添加到图片 gridview
     */
    private void uploadImages() {

        //显示加载loading
        progressDialog = new ProgressDialog(context, 3);
        progressDialog.setMessage("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        progressDialog.show();

        // Starts one thread per real image and passes the grid index n along with the path; the
        // empty slot is skipped. Nothing here waits for the threads, so they may finish in any
        // order.
        for (int n = 0; n < imagePaths.size(); n++) {

            if(!imagePaths.get(n).equals("")) {
                String imageUrl = imagePaths.get(n);
                Runnable runnable = new PostPubImageRunnable(this,imageUrl, n);
                new Thread(runnable).start();
            }
        }
    }

    /**
     * 提交发布内容
     */
    private void submitPost() {

        // tid, content and title are always sent. Image and video fields are added only when they
        // match the current mediaType, so URLs left over from another media type are not sent.
        String title = titleEdit.getText().toString();

        String content = contentEdit.getText().toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", teamId + "");
        params.put("content", content);
        params.put("title", title);

        // Builds a comma-separated string from uploadedUrlMap at each position where uploadedUrls
        // holds a non-empty entry. The first match starts the string and later ones are prefixed
        // with a comma, so three matches give a,b,c.
        if (uploadedUrls.size() > 0 && mediaType == STATE_PICTURE) {//拼接已上传的图片地址
            String images = "";
            for (int n = 0; n < uploadedUrls.size(); n++) {
                if (!uploadedUrls.get(n).equals("")) {
                    if(images.equals("")) {
                        images = uploadedUrlMap.get(n);
                    } else {
                        images = images +"," + uploadedUrlMap.get(n);
                    }
                }
            }
            params.put("images", images);
        }
        // Video fields go only once an upload has set videoUrl. The thumbnail URL and the duration
        // in whole seconds are sent with it.
        if(!StringUtil.isEmpty(videoUrl) && mediaType == STATE_VIDEO_SELECTED) {
            params.put("video_url", videoUrl);
            params.put("video_img_url", videoThumbUrl);
            params.put("video_duration", videoDuration + "");
        }

        String url;
        // When both flags are set, the discussion-board entry wins over the pet entry; only the
        // pet endpoint gets the pet id.
        if(fromDiscuss) {
            //讨论版入口
            url = "http://www.service.example/API/index.php?r=community/SquarePostCreate";
        } else if(fromPet) {
            //萌宠入口
            params.put("pid", petId + "");
            url = "http://www.service.example/API/index.php?r=community/PetPostCreate";
        } else {
            //正常入口
            url = "http://www.service.example/API/index.php?r=team/postCreate";
        }
        ApiClient api = new ApiClient(this);
        api.postForReturn(params, url, new PostPubRequestCallback(this));
    }

    /**
     * 上传视频到远程服务器
     */
    private void uploadVideo() {

        progressDialog = new ProgressDialog(context, 3);
        progressDialog.setMessage("\u89c6\u9891\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        progressDialog.show();

        // Both URLs are cleared so that values from an earlier attempt are not reused before the
        // new uploads finish.
        videoUrl = videoThumbUrl = null;

        Runnable runnable = new PostPubThumbUploadRunnable(this);

        Thread thread = new Thread(runnable);
        thread.start();

        // The thumbnail upload and the video upload run on separate threads at the same time, and
        // neither waits for the other.
        Runnable upRunnable = new PostPubVideoUploadRunnable(this);

        Thread upThread = new Thread(upRunnable);
        upThread.start();
    }

    /**
     *  计算要提交图片的个数
     * @return int
     */
    private int countImages() {

        // Counts real paths only, so [a, b, slot] gives 2.
        int count = 0;

        for(int n=0;n<imagePaths.size();n++) {
            if(!imagePaths.get(n).equals("")) {
                count ++;
            }
        }
        return count;
    }

    private void confirmExit() {

        // A repeated back press is ignored while the confirm dialog is already open.
        if(exitDialog!=null && exitDialog.isShowing()) {
            return;
        }

        // While under four images a slot is always present, so fewer than two entries means no
        // image was chosen. With both text fields also empty, the page closes without asking.
        if (imagePaths.size() < 2 && contentEdit.getText().toString().equals("") && titleEdit.getText().toString().equals("")) {
            finish();
        } else {
            // The dialog is built once and reused.
            if(exitDialog == null) {
                exitDialog = new ConfirmDialog(context, new PostPubFinishListener(this));
                exitDialog.setTitleText("\u786e\u5b9a\u9000\u51fa\u53d1\u5e03\u9875\u9762\uff1f", View.VISIBLE);
                exitDialog.setContentText("", View.GONE);
            }
            exitDialog.show();
        }
    }

    /**
     * 发布内容
     */
    private void publish() {

        // Uploads again when fewer URLs are recorded than there are real images. For example,
        // three images with two URLs trigger a new upload, while three with three go straight to
        // submitPost.
        if (countImages() > 0 && uploadedUrls.size() < countImages() && mediaType == STATE_PICTURE) {
            uploadedUrls.clear(); // a failed upload left the count short: all are uploaded again
            uploadImages();
        } else if(mediaType == STATE_VIDEO_SELECTED && !StringUtil.isEmpty(videoPath)) {
            uploadVideo();
        } else {
            submitPost();
        }
    }

    /**
     * ***************** 初始化方法 **********************
     */

    private void initAdapter() {

        // refreshImageList runs before setAdapter so imagePaths starts with one empty slot, which
        // gives the grid its add cell.
        adapterListener = new PostPubTypeListener(this);
        adapter = new ImageGridAdapter(context, imagePaths, adapterListener);
        refreshImageList();
        photoGrid.setAdapter(adapter);
    }

    private void initViews() {

        // context must be assigned before ActivityUtils.init and every later use. Missing extras
        // default to 0 and false.
        context = this;
        ActivityUtils.init(context);

        teamId = getIntent().getIntExtra("tid", 0);
        fromDiscuss = getIntent().getBooleanExtra("from_discuss", false);
        userInfo = YMApplication.getInstance().getUserInfo();

        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleEdit = (EditText) findViewById(R.id.et_title);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        pictureButton = (ImageView) findViewById(R.id.iv_choose_picture);
        videoButton = (ImageView) findViewById(R.id.iv_choose_video);
        fileLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
        videoView = (VideoPublishView) findViewById(R.id.view_video);
        petLayout = (RelativeLayout) findViewById(R.id.rl_pet);
        petNameView = (TextView) findViewById(R.id.tv_pet_name);

        publishButton.setOnTouchListener(UiUtil.touchListener);
        publishButton.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.wrap_back);
        backLayout.setOnTouchListener(UiUtil.touchListener);
        backLayout.setOnClickListener(this);
        pictureButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        fromPet = getIntent().getBooleanExtra("from_pet", false);

        // The pet entry changes the page title and shows the pet name row; petId stays 0 if the
        // pid extra is absent.
        if(fromPet) {
            petId = getIntent().getIntExtra("pid", 0);
            petName = getIntent().getStringExtra("pet_name");
            titleView.setText("\u76ee\u51fb/\u6295\u5582\u6253\u5361");
            petLayout.setVisibility(View.VISIBLE);
            petNameView.setText(petName);
        }

        videoView.setCallback(new TeamPostPubVideoListener(this));
        // Runs last because initAdapter needs context and photoGrid to be assigned already.
        initAdapter();
    }

    /**
     * 从系统相册选择图片
     */
    private void pickImages() {
        boolean single = false;
        boolean isSquare = true;
        boolean returnRaw = true;
        // Allows four images in total, so with one already chosen, imagesCount is 3.
        int imagesCount = 4 - countImages();
        PhotoHelper.pickImageSquare(single, isSquare, returnRaw, context, imagesCount);
    }

    /**
     * ****************** 方法重写 *******************
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Results that are not OK are ignored, and the current media stays as it was.
        if (resultCode == RESULT_OK) {

            if (requestCode == PhotoHelper.REQUEST_CROP) {//处理裁切图片结果
                ArrayList<String> imgs = intent.getStringArrayListExtra("result");
                if(imgs.size()>0) {
                    mediaType = STATE_PICTURE;
                    updateMediaVisibility();
                    // New paths go after the existing entries, including the trailing slot;
                    // refreshImageList then strips the slot and adds it back at the end.
                    imagePaths.addAll(imgs);
                    refreshImageList();
                }
            } else if (requestCode == REQUEST_VIDEO) {
                // Videos from both the camera and the album land here and both set STATE_VIDEO.
                mediaType = STATE_VIDEO;
                updateMediaVisibility();
                videoPath = intent.getStringExtra("video_url");
                videoThumbPath = intent.getStringExtra("image_url");

                VideoMetadataReader reader = new VideoMetadataReader(videoPath);
                // The duration string is divided by 1000 as integers, so 65400 becomes 65; the
                // truncation has already happened before Math.round. The reader is released right
                // after this one read.
                videoDuration = Math.round(Integer.valueOf(reader.getDuration())/1000);
                reader.release();
                videoView.setVideoThumb(videoThumbPath);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_publish: //发布
                // Content is required and the title is limited to 16 characters; either failure
                // shows a toast and returns before publish.
                if (contentEdit.getText().toString().equals("")) {
                    UiUtil.showToast(context, "\u8bf7\u586b\u5199\u5185\u5bb9~");
                    return;
                }
                if(titleEdit.getText().toString().length() > 16) {
                    UiUtil.showToast(context, "\u6807\u9898\u4e0d\u80fd\u8d85\u8fc716\u4e2a\u5b57");
                    return;
                }
                publish();
                break;
            case R.id.iv_choose_picture: //选择图片
                chooseMedia(STATE_PICTURE);
                break;
            case R.id.iv_choose_video: //选择视频
                // The dialog is created on first use and reused afterwards.
                if(chooseDialog==null) {
                    chooseDialog = new VideoChooseDialog(
                            context,
                            new PostPubStepListener(this));
                }
                chooseDialog.show();
                break;
            case R.id.wrap_back:
                confirmExit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_post_publish);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes through confirmExit instead of closing directly; returning false skips the
        // superclass handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // On a grant, the stored choice is retried, and that retry may ask for the next missing
        // permission.
        if (requestCode == 1002) {
            if(PermissionUtil.isGranted(grantResults)) {
                chooseMedia(pendingChoice);
            } else {
                UiUtil.showToast(context, "\u9700\u8981\u6388\u4e88\u5b58\u50a8\u6743\u9650");
            }
        } else if (requestCode == 1004) {
            if(PermissionUtil.isGranted(grantResults)) {
                chooseMedia(pendingChoice);
            } else {
                UiUtil.showToast(context, "\u9700\u8981\u6388\u4e88\u6444\u50cf\u673a\u6743\u9650");
            }
        }
    }

    public static void chooseMedia(TeamPostPubActivity activity, int selection) {
        activity.chooseMedia(selection);
    }

    public static int countImages(TeamPostPubActivity activity) {
        return activity.countImages();
    }

    /**
     * Each of these requests an upload token for one file. It passes the file path, plus either
     * the grid position or the video flag, to the callback that receives the token.
     */
    public static void sendImageRequest(TeamPostPubActivity activity, String filepath, int position) {
        activity.sendImageRequest(filepath, position);
    }

    public static void sendVideoRequest(TeamPostPubActivity activity, String filepath, boolean isVideo) {
        activity.sendVideoRequest(filepath, isVideo);
    }

    private void sendImageRequest(String filepath, int position) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient api = new ApiClient(context);
        // The token request is sent with an empty parameter map.
        api.qiniuUploadToken(params, new PostPubUploadRequestCallback(this, filepath, position));
    }

    /**
     * 提交视频请求
     */
    private void sendVideoRequest(String filepath, boolean isVideo) {

        HashMap<String, String> params = new HashMap<>();
        ApiClient api = new ApiClient(context);
        api.qiniuUploadToken(params, new TeamPostPubCallback(this, filepath, isVideo));

    }
}
