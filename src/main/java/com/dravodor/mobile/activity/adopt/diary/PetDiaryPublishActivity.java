/*
 * Builds and publishes a diary entry for a pet: text plus either up to four images or one video,
 * never both, with mediaMode recording which one is in use. imagePaths backs the photo grid and
 * keeps one trailing empty string as an add slot while it holds fewer than four real paths.
 * Publishing takes several steps: images go to one background task each, and the video and its
 * thumbnail go to two threads. The tasks and callbacks in the diary package come back through the
 * static entry points, such as requestImageUpload and startSubmit, and submitDiary finally posts
 * the form. Choosing media first needs camera and then storage permission, and chooseMedia runs
 * again after each grant.
 */
package com.dravodor.mobile.activity.adopt.diary;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.video.VideoPublishView;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.pet.diary.ImageCompressTask;
import app.pet.diary.ImageUploadCallback;
import app.pet.diary.MediaPickListener;
import app.pet.diary.MediaUploadCallback;
import app.pet.diary.PhotoSourceListener;
import app.pet.diary.PublishCallback;
import app.pet.diary.PublishExitListener;
import app.pet.diary.ThumbUploadTask;
import app.pet.diary.VideoUploadTask;
import app.pet.diary.VideoPublishListener;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.util.PhotoHelper;
import app.util.PermissionUtil;
import app.util.StringUtil;
import app.util.UiUtil;
import app.util.VideoMetadataReader;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.VideoChooseDialog;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetDiaryPublishActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Shared by the camera and the album video screens; the result branch reads their video_url
	 * and image_url extras.
	 */
	public final static int REQUEST_VIDEO_CODE = 1103;
	/**
	 * IMAGE_PICK_MODE, VIDEO_CAMERA_TYPE and VIDEO_ALBUM_TYPE are values for pendingMode, while
	 * NONE_TYPE, IMAGE_TYPE and VIDEO_TYPE are values for mediaMode; 1 and 2 appear in both sets,
	 * but the sets are never compared with each other.
	 */
	public final static int IMAGE_PICK_MODE = 1;
	public final static int VIDEO_CAMERA_TYPE = 2;

	public final static int VIDEO_ALBUM_TYPE = 3;
	public final static int NONE_TYPE = 0;
	public final static int IMAGE_TYPE = 1;
	public final static int VIDEO_TYPE = 2;
	public Context context;
	public VideoChooseDialog videoChooseDialog;
	/**
	 * Drives updateMediaVisibility and the publish branch; it becomes IMAGE_TYPE after a crop
	 * result, VIDEO_TYPE after a video result, and NONE_TYPE when the last photo is removed.
	 */
	public int mediaMode = NONE_TYPE;
	/**
	 * Remembered so that onRequestPermissionsResult can resume the same choice once a permission
	 * is granted.
	 */
	public int pendingMode = IMAGE_PICK_MODE;
	public CircleImageView avatarView;
	public UserInfo userInfo;
	public EditText contentEdit;
	public TextView publishButton;
	public LinearLayout backLayout;
	public VideoPublishView videoView;
	/**
	 * Whole seconds, derived from the metadata duration in milliseconds in onActivityResult.
	 */
	public int videoDuration;
	public ImageView chooseImageView;
	public ImageView chooseVideoView;
	public GridView photoGrid;
	/**
	 * Set from the video result extras; uploadedVideoUrl and uploadedThumbUrl are cleared at the
	 * start of every uploadVideo call.
	 */
	public String localVideoPath;
	public String videoThumbPath;
	public String uploadedVideoUrl;
	public String uploadedThumbUrl;
	public ImageGridAdapter photoAdapter;
	public ImageGridAdapter.OnImageActionListener photoCallback;
	/**
	 * Local file paths, with empty strings as add-slot placeholders; the indexes given to the
	 * compress tasks are positions in this list.
	 */
	public List<String> imagePaths = new ArrayList<>();
	/**
	 * When this is not empty, publishing skips the image upload and submits directly.
	 */
	public List<String> imageUrls = new ArrayList<>();
	public int petId;


	public ConfirmDialog confirmDialog;
	public LinearLayout chooseFileLayout;
	public ProgressDialog progressDialog = null;
	/**
	 * Keyed by the image's index in imagePaths; submitDiary reads it by index to keep the images
	 * in order.
	 */
	public HashMap<Integer,String> imageUrlMap = new HashMap<>();
	public UploadManager uploader;

	/**
	 * Removes every placeholder, walking backwards so that removals don't shift entries not yet
	 * visited, then appends one placeholder below four real paths: ["a","","b"] becomes
	 * ["a","b",""], and four real paths get none.
	 */
	private void cleanEmptyPaths(){
		for(int i=imagePaths.size()-1;i>-1;i--){
			if(imagePaths.get(i).equals("")){
				imagePaths.remove(i);
			}
		}
		if(imagePaths.size()<4){
			addEmptyPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}

	/**
	 * The index is a grid position, removed before normalising; if nothing is left, the chooser is
	 * shown again, yet the list still ends up as a lone placeholder.
	 */
	private void removePhoto(final int imageIndex){
		imagePaths.remove(imageIndex);
		for(int i=imagePaths.size()-1;i>-1;i--){
			if(imagePaths.get(i).equals("")){
				imagePaths.remove(i);
			}
		}
		if(imagePaths.size()==0){
			mediaMode = NONE_TYPE;
			updateMediaVisibility();
		}
		if(imagePaths.size()<4){
			addEmptyPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}

	private void chooseMedia(final int mode){
		// Stored before the checks so that a permission grant can call this method again with the
		// same mode.
		pendingMode=mode;
		// Camera permission is checked first, then external storage
		if (PermissionUtil.hasCameraPermission(this.context)) {
			if(PermissionUtil.hasStoragePermission(this.context)){
				if(pendingMode==IMAGE_PICK_MODE){
					pickImages();
				}
				else if(pendingMode==VIDEO_CAMERA_TYPE){
					Intent cameraIntent = new Intent(this.context, VideoCameraActivity.class);
					startActivityForResult(cameraIntent, REQUEST_VIDEO_CODE);
				}
				else if(mode==VIDEO_ALBUM_TYPE){
					Intent cameraIntent = new Intent(this.context, VideoAlbumActivity.class);
					startActivityForResult(cameraIntent, REQUEST_VIDEO_CODE);
				}
			}
			else{
				// Ask for permission to write to external storage
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
			}
		}
		else {
			// Ask for camera permission
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA}, 1004);
		}
	}

	private void addEmptyPlaceholder(){
		imagePaths.add("");
	}

	/**
	 * Starts one thread per real path and passes its index, so ["a","b",""] starts two tasks, with
	 * indexes 0 and 1.
	 */
	private void uploadImages(){
		progressDialog=new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("图片上传中，请稍后...");
		progressDialog.show();

		for(int i=0;i<imagePaths.size();i++){
			if(imagePaths.get(i).equals("")){
				continue;
			}

			String image = imagePaths.get(i);
			ImageCompressTask task = new ImageCompressTask(this,image,i);
			new Thread(task).start();
		}
	}

	/**
	 * Posts the text and pet_id; image URLs are added only in image mode, and the video fields
	 * only in video mode with an uploaded URL.
	 */
	private void submitDiary(){
		HashMap<String, String> map = new HashMap<>();

		String content = contentEdit.getText().toString();

		map.put("pet_id", "" + petId);
		map.put("content", content);

		if(imageUrls.size()>0&&mediaMode==IMAGE_TYPE){
			String images = "";
			// For each non-empty imageUrls entry, the URL under the same index in imageUrlMap is
			// joined with commas, so {0:"u0",1:"u1"} gives "u0,u1".
			for(int i=0;i<imageUrls.size();i++){
				if(!imageUrls.get(i).equals("")){
					if(images.equals("")){
						images=imageUrlMap.get(i);
					}
					else{
						images+=","+imageUrlMap.get(i);
					}
				}
			}
			map.put("images", images);
		}

		if(!StringUtil.isEmpty(uploadedVideoUrl) && mediaMode==VIDEO_TYPE){
			map.put("video_url", uploadedVideoUrl);
			map.put("video_img_url", uploadedThumbUrl);
			map.put("video_duration", "" + videoDuration);
		}

		ApiClient apiClient = new ApiClient(this);

		apiClient.postForReturn(map, "http://www.mobile-api.example/API/index.php?r=petPublish/diaryCreate",
				new PublishCallback(this));
	}

	private void uploadVideo(){
		progressDialog=new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
		progressDialog.setMessage("视频上传中，请稍后...");
		progressDialog.show();

		// Reset before the two threads start, so URLs from an earlier attempt are not reused.
		uploadedThumbUrl = null;
		uploadedVideoUrl = null;

		ThumbUploadTask thumbTask = new ThumbUploadTask(this);
		new Thread(thumbTask).start();

		VideoUploadTask videoTask = new VideoUploadTask(this);
		new Thread(videoTask).start();
	}

	private void requestImageUpload(String path, int imageIndex){
		HashMap<String, String> map = new HashMap<>();
		// The token request sends an empty map; the path and index go to ImageUploadCallback.
		new ApiClient(context).qiniuUploadToken(map, new ImageUploadCallback(this, path, imageIndex));
	}

	private void requestVideoUpload(String path, boolean isVideo) {
		HashMap<String, String> map = new HashMap<>();
		// The same token route serves both the video and its thumbnail; isVideo is handed to
		// MediaUploadCallback with the path.
		new ApiClient(context).qiniuUploadToken(map, new MediaUploadCallback(this, path, isVideo));
	}

	/**
	 * Counts real paths only and skips placeholders, so ["a",""] gives 1.
	 */
	private int countValidImages() {
		int count=0;
		for(int i=0;i<imagePaths.size();i++){
			if(!imagePaths.get(i).equals(""))
				count++;
		}
		return count;
	}

	private void confirmExit(){
		// Returns early while the dialog is showing, so a repeated back press does not reopen it.
		if(confirmDialog!=null && confirmDialog.isShowing()){
			return;
		}
		// Fewer than two entries means nothing but the add slot, so an empty draft closes without
		// asking.
		if(imagePaths.size()<2 && contentEdit.getText().toString().equals("")){
			finish();
			return;
		}
		// Built once, on first need, and reused on later exits.
		if(confirmDialog==null){
			confirmDialog = new ConfirmDialog(context,new PublishExitListener(this));
			confirmDialog.setTitleText("确定退出发布页面？",0);
			confirmDialog.setContentText("",8);
		}
		confirmDialog.show();
	}

	private void initPhotoGrid(){
		photoCallback = new PhotoSourceListener(this);
		photoAdapter = new ImageGridAdapter(this.context,imagePaths, photoCallback);

		// Runs after the adapter exists, because it notifies it; on an empty list it adds the
		// first add slot.
		cleanEmptyPaths();

		photoGrid.setAdapter(photoAdapter);
	}

	/** Initialize views */
	private void initViews(){
		// Assigned first, because every later view and helper call uses it.
		context = this;
		ActivityUtils.init(context);
		Intent intent = getIntent();
		petId = intent.getIntExtra("pid", 0);

		userInfo = YMApplication.getInstance().getUserInfo();

		photoGrid = (GridView) findViewById(R.id.photo_gridview);
		avatarView = (CircleImageView) findViewById(R.id.iv_pet_avatar);
		contentEdit = (EditText) findViewById(R.id.et_content);
		publishButton = (TextView) findViewById(R.id.btn_publish);
		chooseImageView = (ImageView) findViewById(R.id.iv_choose_picture);
		chooseVideoView = (ImageView) findViewById(R.id.iv_choose_video);
		chooseFileLayout = (LinearLayout) findViewById(R.id.ll_choose_file);
		videoView = (VideoPublishView) findViewById(R.id.view_video);

		publishButton.setOnTouchListener(UiUtil.touchListener);
		publishButton.setOnClickListener(this);

		backLayout = (LinearLayout) findViewById(R.id.wrap_back);
		backLayout.setOnTouchListener(UiUtil.touchListener);
		backLayout.setOnClickListener(this);

		chooseImageView.setOnClickListener(this);
		chooseVideoView.setOnClickListener(this);

		videoView.setCallback(new VideoPublishListener(this));

		// Init photo grid

		initPhotoGrid();
	}

	/** Open the image picker for the remaining free slots */
	private void pickImages() {
		// The limit is the number of free slots: with one real image, the picker allows three
		// more.
		PhotoHelper.pickImageSquare(false, true, true, context, 4 - countValidImages());
	}

	private void updateMediaVisibility() {
		// Hides all three views, then shows one: the chooser for NONE_TYPE, the grid for
		// IMAGE_TYPE, and the video view for anything else.
		chooseFileLayout.setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
		photoGrid.setVisibility(View.GONE);

		if (mediaMode == NONE_TYPE){
			chooseFileLayout.setVisibility(View.VISIBLE);
			return;
		}

		if (mediaMode == IMAGE_TYPE){
			photoGrid.setVisibility(View.VISIBLE);
		} else {
			videoView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode==RESULT_OK){
			if(requestCode==PhotoHelper.REQUEST_CROP){
				List<String> paths=data.getStringArrayListExtra("result");
				// New paths are added after the existing placeholder, and cleanEmptyPaths moves it
				// to the end: [""] plus ["a","b"] becomes ["a","b",""].
				if(paths.size()>0){
					mediaMode=IMAGE_TYPE;
					updateMediaVisibility();
					imagePaths.addAll(paths);
					cleanEmptyPaths();
				}
			}
			else if(requestCode==REQUEST_VIDEO_CODE){
				mediaMode=VIDEO_TYPE;
				updateMediaVisibility();
				localVideoPath = data.getStringExtra("video_url");
				videoThumbPath = data.getStringExtra("image_url");

				VideoMetadataReader metaReader = new VideoMetadataReader(localVideoPath);
				// The duration is in milliseconds and integer division truncates it, so 15400
				// becomes 15 seconds.
				long duration = Integer.valueOf(metaReader.getDuration());
				videoDuration = Math.round((int) (duration/1000));
				metaReader.release();

				videoView.setVideoThumb(videoThumbPath);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_publish:
				// Text is required; unuploaded images go to uploadImages, a picked video goes to
				// uploadVideo, and anything else goes straight to submitDiary.
				if(contentEdit.getText().toString().equals("")) {
					UiUtil.showToast(context, "请填写内容~");
					return;
				}

				if (countValidImages() > 0 && imageUrls.size() == 0 && mediaMode == IMAGE_TYPE) {
					uploadImages();
				} else {
					if(mediaMode==VIDEO_TYPE && !StringUtil.isEmpty(localVideoPath)){
						uploadVideo();
					}
					else{
						submitDiary();
					}
				}
				break;
			case R.id.wrap_back:
				confirmExit();
				break;
			case R.id.iv_choose_picture:
				chooseMedia(IMAGE_PICK_MODE);
				break;
			case R.id.iv_choose_video:
				// Created on the first tap and reused afterwards.
				if(videoChooseDialog==null) {
					videoChooseDialog = new VideoChooseDialog(context,new MediaPickListener(this));
				}
				videoChooseDialog.show();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pet_diary_publish);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed to confirmExit instead of super.onKeyDown, so confirmExit decides whether
		// the screen closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			// 1002 and 1004 match the storage and camera requests in chooseMedia; a grant
			// re-enters chooseMedia, which may then ask for the other permission.
			case 1002: {
				if (PermissionUtil.isGranted(grantResults)) {
					// Permission was granted
					chooseMedia(pendingMode);
				} else {
					// Permission denied
					UiUtil.showToast(context,"需要授予存储权限");
				}
				return;
			}
			case 1004: {
				if (PermissionUtil.isGranted(grantResults)) {
					// Permission was granted
					chooseMedia(pendingMode);
				} else {
					// Permission denied
					UiUtil.showToast(context,"需要授予摄像机权限");
				}
				return;
			}
		}
	}

	// Entry points for the callbacks in the diary package
	public static void refreshMediaVisibility(PetDiaryPublishActivity activity) {
		activity.updateMediaVisibility();
	}

	public static void removePhotoAt(PetDiaryPublishActivity activity, int imageIndex) {
		activity.removePhoto(imageIndex);
	}

	public static void startSubmit(PetDiaryPublishActivity activity) {
		activity.submitDiary();
	}

	public static void startMediaChoice(PetDiaryPublishActivity activity, int mode) {
		activity.chooseMedia(mode);
	}

	public static int getValidImageCount(PetDiaryPublishActivity activity) {
		return activity.countValidImages();
	}

	public static void requestImageUpload(PetDiaryPublishActivity activity, String path, int imageIndex) {
		activity.requestImageUpload(path, imageIndex);
	}

	public static void requestVideoUpload(PetDiaryPublishActivity activity, String path, boolean isVideo) {
		activity.requestVideoUpload(path, isVideo);
	}
}
