/*
 * Lets the user write a text reply to the consultation given by the "cid" extra, attach up to four
 * photos and post it. selectedPhotos holds the chosen paths plus at most one trailing ""
 * placeholder, which the grid shows as the add slot; refreshPhotoGrid and removePhoto restore that
 * shape after every change. Publishing with photos but no uploaded URLs starts one compress thread
 * per photo, and requestUploadToken hands each path to a token callback. postReply joins the
 * non-empty uploadedUrls into the "images" field. The static wrappers give code outside the class
 * a way to call the private steps.
 */
package com.dravodor.mobile.activity.consult;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import com.qiniu.android.storage.UploadManager;

import app.base.BaseActivity;
import app.consult.ui.ConsultReplyCallback;
import app.consult.ui.ConsultReplyUploadTokenCallback;
import app.consult.ui.ConsultReplyCompressTask;
import app.consult.ui.ConsultReplyDialogListener;
import app.consult.ui.ConsultReplyImageListener;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 顾问回复界面
 */
public class ConsultReplyActivity extends BaseActivity implements
		View.OnClickListener {

	public Context context;

	/**
	 * Stays 0 when the intent carries no "cid" extra.
	 */
	public int consultId = 0;
	public UserInfo userInfo;

	public GridView photoGrid;

	public ImageGridAdapter photoAdapter;
	/**
	 * Real paths plus a "" placeholder; size 4 with no placeholder means the grid is full.
	 */
	public List<String> selectedPhotos = new ArrayList<String>();
	/**
	 * No method in this class adds to it. onClick treats an empty list as "not uploaded yet", and
	 * postReply reads whatever it holds.
	 */
	public List<String> uploadedUrls = new ArrayList<String>();
	public ProgressDialog progressDialog = null;

	// ui components
	public LinearLayout wrapBackLayout;
	public CircleImageView avatarView;
	public EditText contentEdit;
	public TextView publishButton;

	public ConfirmDialog confirmDialog;
	public UploadManager uploader;

	public ImageGridAdapter.OnImageActionListener photoListener;

	private void initViews() {
		context = this;
		ActivityUtils.init(context);
		consultId = getIntent().getIntExtra("cid", 0);
		userInfo = YMApplication.getInstance().getUserInfo();

		photoGrid = (GridView) findViewById(R.id.photo_gridview);
		avatarView = (CircleImageView) findViewById(R.id.iv_pet_avatar);
		contentEdit = (EditText) findViewById(R.id.et_content);

		publishButton = (TextView) findViewById(R.id.btn_publish);
		publishButton.setOnTouchListener(UiUtil.touchListener);
		publishButton.setOnClickListener(this);

		wrapBackLayout = (LinearLayout) findViewById(R.id.wrap_back);
		wrapBackLayout.setOnTouchListener(UiUtil.touchListener);
		wrapBackLayout.setOnClickListener(this);

		initPhotoAdapter();
	}

	private void initPhotoAdapter() {
		photoListener = new ConsultReplyImageListener(this);
		photoAdapter = new ImageGridAdapter(context, selectedPhotos,
				photoListener);
		// photoAdapter is already assigned, so the notify inside is safe; on the empty list it
		// adds the lone placeholder, so the grid starts with one add slot.
		refreshPhotoGrid();
		photoGrid.setAdapter(photoAdapter);
	}

	/**
	 * 选择照片，缺少权限时先申请权限
	 */
	private void pickPhoto() {
		// Camera is checked before storage. Each grant re-enters pickPhoto through
		// onRequestPermissionsResult, so the second permission is requested only after the first
		// is granted.
		if (!PermissionUtil.hasCameraPermission(context)) {
			ActivityCompat.requestPermissions(this, new String[] { "android.permission.CAMERA" },
					1004);
			return;
		}
		if (!PermissionUtil.hasStoragePermission(context)) {
			ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" },
					1002);
			return;
		}
		// The picker is allowed only the free slots; for example, with one photo chosen it may
		// return up to 3 more.
		PhotoHelper.pickImageSquare(false, true, true, context, 4 - countPhotos());
	}

	/**
	 * 移除指定照片
	 */
	public static void removePhotoAt(ConsultReplyActivity parent, int position) {
		parent.removePhoto(position);
	}

	private void removePhoto(int position) {
		// For example, removing position 0 from [a, b, ""] gives [b, ""], which the loop strips to
		// [b] and the placeholder step turns back into [b, ""].
		this.selectedPhotos.remove(position);
		// Walking backwards means each removal shifts only indexes the loop has already visited.
		for (int i = this.selectedPhotos.size() - 1; i > -1; i--) {
			if (this.selectedPhotos.get(i).equals("")) {
				this.selectedPhotos.remove(i);
			}
		}
		// With four real photos no placeholder is added, so the grid offers no further add slot.
		if (this.selectedPhotos.size() < 4) {
			addPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}

	private void addPlaceholder() {
		this.selectedPhotos.add("");
	}

	/**
	 * 选择照片
	 */
	public static void pickPhotoFrom(ConsultReplyActivity parent) {
		parent.pickPhoto();
	}

	/**
	 * 计算已选照片数量
	 */
	public static int countPhotosOf(ConsultReplyActivity parent) {
		return parent.countPhotos();
	}

	/**
	 * 提交回复
	 */
	public static void postReplyFrom(ConsultReplyActivity parent) {
		parent.postReply();
	}

	/**
	 * 刷新照片
	 */
	private void refreshPhotoGrid() {
		// Same cleanup as removePhoto: strip every placeholder, then re-add one at the end if
		// there is room.
		for (int i = this.selectedPhotos.size() - 1; i > -1; i--) {
			if (this.selectedPhotos.get(i).equals("")) {
				this.selectedPhotos.remove(i);
			}
		}
		if (this.selectedPhotos.size() < 4) {
			addPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
				// 选择图片结果
				List<String> path = data.getStringArrayListExtra("result");
				if (path.size() > 0) {
					// New paths land after the old placeholder. For example, [a, ""] plus [b, c]
					// becomes [a, "", b, c], which the refresh turns into [a, b, c, ""].
					this.selectedPhotos.addAll(path);
					this.refreshPhotoGrid();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wrap_back:
			showExitConfirm();
			break;

		case R.id.btn_publish:
			// Only an exactly empty string is rejected; whitespace-only text still passes.
			if (contentEdit.getText().toString().equals("")) {
				UiUtil.showToast(context, "请填写回复内容");
				return;
			}
			// With photos chosen and nothing uploaded, this tap starts the upload and returns.
			// Once uploadedUrls has entries, the next tap posts directly.
			if (countPhotos() > 0 && uploadedUrls.size() == 0) {
				uploadPhotos();
				return;
			} else {
				postReply();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 提交回复
	 */
	private void postReply() {
		String contentStr = contentEdit.getText().toString();

		HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("cid", consultId + "");
		requestMap.put("content", contentStr);

		if (this.uploadedUrls.size() > 0) {
			// Empty entries are skipped and the rest are comma-joined; for example, ["u1", "",
			// "u2"] becomes "u1,u2".
			String imagesList = "";
			for (int i = 0; i < this.uploadedUrls.size(); i++) {
				if (!this.uploadedUrls.get(i).equals("")) {
					if (imagesList.equals("")) {
						imagesList = this.uploadedUrls.get(i);
					} else {
						imagesList += "," + this.uploadedUrls.get(i);
					}
				}
			}
			// The "images" key is sent only when at least one URL exists.
			requestMap.put("images", imagesList);
		}

		String requestUrl = "https://www.petapp.example/API/index.php?r=consult/replyCreate";
		ApiClient apiClient = new ApiClient(this);

		// The response goes to ConsultReplyCallback, which is given this activity.
		apiClient.postForReturn(requestMap, requestUrl,
				new ConsultReplyCallback(this));
	}

	/**
	 * 压缩并上传已选照片
	 */
	private void uploadPhotos() {
		// Kept in a field so that code outside this method can reach the dialog.
		this.progressDialog = new ProgressDialog(context, 3);
		progressDialog.setMessage("图片上传中，请稍后...");
		progressDialog.show();

		// One thread per real path, with placeholders skipped; the threads run concurrently, so
		// they may finish in any order.
		for (int i = 0; i < selectedPhotos.size(); i++) {
			if (!this.selectedPhotos.get(i).equals("")) {
				String photoPath = this.selectedPhotos.get(i);
				new Thread(new ConsultReplyCompressTask(this, photoPath)).start();
			}
		}
	}

	/**
	 * 图片压缩完成后请求上传所需信息
	 */
	private void requestUploadToken(String filePath) {
		// The token request carries no parameters; filePath goes to the callback so it knows which
		// file the token is for.
		HashMap<String, String> requestMap = new HashMap<String, String>();

		ApiClient apiClient = new ApiClient(context);

		apiClient.qiniuUploadToken(requestMap,
				new ConsultReplyUploadTokenCallback(this, filePath));
	}

	/**
	 * 图片压缩完成后请求上传所需信息
	 */
	public static void requestUploadToken(ConsultReplyActivity parent,
			String filePath) {
		parent.requestUploadToken(filePath);
	}

	/**
	 * 计算已选照片数量
	 */
	private int countPhotos() {
		// Counts only the real paths, ignoring the placeholder.
		int counter = 0;
		for (int i = 0; i < this.selectedPhotos.size(); i++) {
			if (!this.selectedPhotos.get(i).equals("")) {
				counter++;
			}
		}
		return counter;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through showExitConfirm instead of the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitConfirm();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回按钮点击处理
	 */
	private void showExitConfirm() {
		// Prevents a second tap from stacking another dialog.
		if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
			return;
		}

		// A size below 2 means the list holds at most the placeholder, so with no text the screen
		// closes without asking.
		if (this.selectedPhotos.size() < 2
				&& this.contentEdit.getText().toString().equals("")) {
			finish();
			return;
		}

		// The dialog is built once and reused on later back presses.
		if (confirmDialog == null) {
			confirmDialog = new ConfirmDialog(context,
					new ConsultReplyDialogListener(this));

			confirmDialog.setContentText("确定退出回复页面？",
					View.VISIBLE);
			confirmDialog.setTitleText("", View.GONE);
		}
		confirmDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_consult_reply);
		initViews();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		switch (requestCode) {
			// These codes match those passed in pickPhoto. A grant retries pickPhoto, which then
			// checks the next permission or opens the picker.
			case 1002: {
				if (PermissionUtil.isGranted(grantResults)) {
					pickPhoto();
				} else {
					UiUtil.showToast(context, "调用拍照需要授予存储权限");
				}
				break;
			}

			case 1004: {
				if (PermissionUtil.isGranted(grantResults)) {
					pickPhoto();
				} else {
					UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
				}
				break;
			}
		}
	}

}
