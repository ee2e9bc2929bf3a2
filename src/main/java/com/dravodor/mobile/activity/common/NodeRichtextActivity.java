/*
 * Edits the list of rich-text items attached to one node, identified by node_id and node_type from
 * the intent. Items are fetched from the server into richtexts and shown through RichtextAdapter.
 * Adding text, an image or a video posts an update that carries the current richtextId. Callback
 * classes in another package drive the flow through the static forwarding methods. Images are
 * cropped, compressed and uploaded before they are saved. For a video, startUpload clears
 * uploadImageUrl and uploadVideoUrl and starts two upload threads; submitVideoNode later sends
 * both fields.
 */
package com.dravodor.mobile.activity.common;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.activity.video.VideoCameraActivity;
import com.dravodor.mobile.bean.NodeRichtext;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.qiniu.android.storage.UploadManager;

import app.activity.callback.NodeDeleteCallback;
import app.activity.callback.NodeRichtextItemLongClickListener;
import app.activity.callback.NodeRichtextRefreshListener;
import app.activity.callback.NodeRichtextTextListener;
import app.activity.callback.NodeRichtextTypeListener;
import app.activity.callback.RichtextActionListener;
import app.activity.callback.RichtextUpdateCallback;
import app.activity.callback.RichtextImageUploadRunnable;
import app.activity.callback.RichtextResponseCallback;
import app.activity.callback.RichtextVideoUploadRunnable;
import app.activity.callback.RichtextUploadCallback;
import app.activity.callback.RichtextUploadTaskCallback;
import app.adapter.RichtextAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.NodeChooseDialog;
import app.ui.dialog.VideoChooseDialog;
import app.util.PhotoHelper;
import app.util.PermissionUtil;
import app.util.UiUtil;
import app.util.VideoMetadataReader;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NodeRichtextActivity extends BaseActivity implements OnClickListener {
	
	/**
	 * Action codes that performAction switches on.
	 */
	public static final int ACTION_TEXT = 1;
	public static final int ACTION_CAMERA = 2;  
	public static final int ACTION_GALLERY = 3;
	public static final int ACTION_VIDEO = 3;
	public static final int ACTION_SAVE_IMAGE = 4;
	/**
	 * Both the camera and the album video activities are started with this code, so
	 * onActivityResult handles their results the same way.
	 */
	public static final int REQUEST_VIDEO = 1103;
	
	public static final int TYPE_IMAGE = 2;
	
	public int nodeType;
	public int nodeId;
	public int richtextId;
	public Context context;
	public String imageUrl;
	public UploadManager uploader;
	
	public String videoUrl;
	public int videoLength;
	public String uploadImageUrl;
	public String uploadVideoUrl;
	/**
	 * Index into richtexts of the item being edited. At -1 the text dialog opens empty; onClick
	 * resets the value to -1 before a new item is created.
	 */
	public int selectedIndex = -1;
	public int pendingAction;
	
	public List<NodeRichtext> richtexts = new ArrayList<NodeRichtext>();
	
	public TextView titleView;
	public TextView descView;
	public RichtextAdapter adapter;
	public ExpandableHeightListView listView;
	public VideoChooseDialog  mediaDialog;
	public PullToRefreshScrollView scrollView;
	
	/**
	 * These static forwarders let callback classes call the private methods. Each one delegates to
	 * the matching private method with the same arguments.
	 */
	public static void dispatchAction(NodeRichtextActivity activity, int action, int index) {
		activity.performAction(action, index);
	}
	
	public static void notifyAdapter(NodeRichtextActivity activity) {
		activity.refreshAdapter();
	}
	
	public static void submitVideo(NodeRichtextActivity activity) {
		activity.submitVideoNode();
	}
	
	public static void removeNode(NodeRichtextActivity activity, int richtextId) {
		activity.deleteNode(richtextId);
	}
	
	public static void saveText(NodeRichtextActivity activity, String text) {
		activity.addTextNode(text);
	}
	
	public static void reload(NodeRichtextActivity activity) {
		activity.loadNodeRichtexts();
	}
	
	public static void pickMedia(NodeRichtextActivity activity, int pickType) {
		activity.openMediaPicker(pickType);
	}
	
	public static void upload(NodeRichtextActivity activity, String filePath, boolean isVideo) {
		activity.uploadMedia(filePath, isVideo);
	}
	
	public static void saveImage(NodeRichtextActivity activity, String imageUrl) {
		activity.addImageNode(imageUrl);
	}
	
	/**
	 * Node identity comes from the intent and defaults to 0 when absent. The adapter receives the
	 * same richtexts list that this activity holds.
	 */
	private void initViews() {
		context = this;
		nodeId = getIntent().getIntExtra("node_id", 0);
		nodeType = getIntent().getIntExtra("node_type", 0);
		
		listView = (ExpandableHeightListView) findViewById(R.id.lv_detail);
		listView.setExpanded(true);
		adapter = new RichtextAdapter(context, richtexts);
		listView.setAdapter(adapter);
		
		titleView = (TextView) findViewById(R.id.tv_page_title);
		descView = (TextView) findViewById(R.id.tv_des);
		titleView.setText(getIntent().getStringExtra("title"));
		descView.setText(getIntent().getStringExtra("description"));
		
		listView.setOnItemLongClickListener(new NodeRichtextItemLongClickListener(this));
	    scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
	    scrollView.setOnRefreshListener(new NodeRichtextRefreshListener(this));
	    
		findViewById(R.id.btn_node_create).setOnClickListener(this);
	}
	
	/**
	 * Both ids are sent as strings. RichtextResponseCallback receives this activity to handle the
	 * reply.
	 */
	private void loadNodeRichtexts() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("node_type", nodeType + "");
		hashMap.put("node_id", nodeId + "");
		
		new ApiClient(context).postUrl(hashMap, "https://www.service.example/API/index.php?r=nodeRichtext/list",
				new RichtextResponseCallback(this));
	}
	
	/**
	 * Both camera and storage permission must already be granted. If one is missing, only a toast
	 * is shown and no permission is requested. A pickType other than ACTION_CAMERA or
	 * ACTION_GALLERY does nothing.
	 */
	private void openMediaPicker(int pickType) {
		if (PermissionUtil.hasCameraPermission(context)) {
			if (PermissionUtil.hasStoragePermission(context)) {
				if (pickType == ACTION_CAMERA) {
					Intent intent = new Intent(context, VideoCameraActivity.class);
					startActivityForResult(intent, REQUEST_VIDEO);
				}else if(pickType == ACTION_GALLERY){
					Intent intent = new Intent(context, VideoAlbumActivity.class);
					startActivityForResult(intent, REQUEST_VIDEO);					
				}
			}else {
				UiUtil.showToast(context, "拍摄权限未开启");
			}
		}else {
			UiUtil.showToast(context, "存储权限未开启");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_node_richtext);
		
		// initViews must run first, because loadNodeRichtexts uses context, nodeId and nodeType,
		// which are set there.
		initViews();
		loadNodeRichtexts();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_node_create:
			NodeChooseDialog chooseDialog = new NodeChooseDialog(context, new RichtextActionListener(this));
			chooseDialog.showFontOption();
			chooseDialog.show();
			// With -1, the text dialog opened later through performAction starts empty instead of
			// editing an existing item.
			selectedIndex = -1;
			break;
		}
	}
	
	private void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Type codes are "1" for text, "2" for image and "3" for video. Each type goes through
	 * postNodeUpdate. Only the text path shows the loading indicator here.
	 */
	private void addTextNode(String text) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("type", "1");
		data.put("content", text);
		showLoading();
		postNodeUpdate(data);
	}
	
	private void addImageNode(String imageUrl) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("type", "2");
		data.put("img_url", imageUrl);
		postNodeUpdate(data);
	}
	
	private void submitVideoNode(){
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("type", "3");
		// The video node reuses img_url for its uploaded cover image.
		data.put("img_url", this.uploadImageUrl);
		data.put("video_url", this.uploadVideoUrl);
		data.put("video_length", this.videoLength+"");
		postNodeUpdate(data);
	}
	
	/**
	 * Adds the node ids and rid to the caller's map in place. The rid is the richtextId last set
	 * by performAction.
	 */
	private void postNodeUpdate(HashMap<String, String> data) {
		data.put("node_id", nodeId + "");
		data.put("node_type", nodeType + "");
		data.put("rid", richtextId + "");
		
		new ApiClient(context).postUrl(data, "https://www.service.example/API/index.php?r=nodeRichtext/update",
				new RichtextUpdateCallback(this));
	}
	
	private void takePhoto() {
		if (PermissionUtil.hasCameraPermission(context)) {
			PhotoHelper.pickImageCropped(context, 1, 1, 800, 800);
		}else {
			// onRequestPermissionsResult calls takePhoto again once code 1004 is granted, so the
			// picker opens without a second tap.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
		case 1004:
			if (PermissionUtil.isGranted(grantResults)) {
				takePhoto();
			}else {
				UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
			}
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or any request code not handled below, does nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
				// 相册选择并且裁剪
				List<String> result = data.getStringArrayListExtra("result");
				if(result.size()>0){
					showLoading(getString(R.string.waiting));
					String filePath = result.get(0);
					try {
						// Only the path of the compressed file replaces filePath. The original
						// file is left in place.
						filePath = new Compressor(context).compressToFile(new File(result.get(0))).getPath();
					} catch (IOException e) {
						// 压缩失败时上传原图
					}
					uploadImage(filePath);
				}
			}else if (requestCode == REQUEST_VIDEO) {
				this.videoUrl = data.getStringExtra("video_url");
				this.imageUrl = data.getStringExtra("image_url");
				VideoMetadataReader mdReader = new VideoMetadataReader(this.videoUrl);
				// The duration is read in milliseconds as a string. For example, "61500" gives
				// 61.5 s, which rounds to 62. Integer.valueOf throws on a null or non-numeric
				// value.
				float second  = Integer.valueOf(mdReader.getDuration()) / 1000f;
				this.videoLength = Math.round(second);
				// The metadata reader is released before the upload starts.
				mdReader.release();
				startUpload();
			}
		}
	}
	
	private void openMediaChoose() {
		// The dialog is created on first use and reused afterwards.
		if (mediaDialog == null) {
			mediaDialog = new VideoChooseDialog(context, new NodeRichtextTypeListener(this));
		}
		mediaDialog.show();
	}
	
	private void performAction(int action, int index) {
		// Stored first so that the rid sent by postNodeUpdate refers to this item. The text dialog
		// is prefilled from selectedIndex, not from this argument.
		this.richtextId = index;
		switch (action) {
		case ACTION_TEXT:{
			EditTextDialog editTextDialog = new EditTextDialog(context, new NodeRichtextTextListener(this));
			editTextDialog.setInputLineCount(10);
			if (this.selectedIndex > -1) {
				editTextDialog.setInputText(this.richtexts.get(this.selectedIndex).getContent());
				
			}
			editTextDialog.show();
		}
			break;
		case ACTION_CAMERA:
			// pendingAction is set before the photo flow starts.
			this.pendingAction = ACTION_SAVE_IMAGE;
			takePhoto();
			break;
		// ACTION_VIDEO and ACTION_GALLERY both equal 3, so either constant reaches this case.
		case ACTION_VIDEO:
			openMediaChoose();
			break;
		}
	}
	
	/**
	 * Only rid is sent; the node ids are not included. NodeDeleteCallback handles the reply.
	 */
	private void deleteNode(int richtextId) {
		showLoading();
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("rid", richtextId + "");
		new ApiClient(context).postUrl(data, "https://www.service.example/API/index.php?r=nodeRichtext/delete",
				new NodeDeleteCallback(this));
	}
	
	/**
	 * Requests an upload token with empty parameters. RichtextUploadCallback receives the file
	 * path and the isVideo flag to carry out the upload.
	 */
	private void uploadMedia(String filePath, final boolean isVideo) {
		HashMap<String, String> params = new HashMap<String, String>();
		new ApiClient(context).qiniuUploadToken(params, new RichtextUploadCallback(this, filePath, isVideo));
	}
	
	private void uploadImage(String filePath) {
		// The key is bucketed by the last one and the last two digits of nodeId. For example,
		// nodeId 1234 at 5000 ms gives "node/richtext/4/34/pet_5.png". Two uploads within the same
		// second produce the same key.
		String key = "node/richtext/" + nodeId % 10 + "/" + nodeId % 100 + "/pet_" + System.currentTimeMillis() / 1000 + ".png";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("key", key);
		
		new ApiClient(context).qiniuUploadToken(params, new RichtextUploadTaskCallback(this, filePath, key));
	}
	
	/**
	 * 开始上传视频节点
	 */
	private void startUpload(){
		showLoading("视频上传中");
		// Both URLs are cleared so that values from an earlier video cannot be submitted. The two
		// threads then run concurrently.
		this.uploadImageUrl = null;
		this.uploadVideoUrl = null;
		new Thread(new RichtextImageUploadRunnable(this)).start();
		new Thread(new RichtextVideoUploadRunnable(this)).start();
	}
	
}
