/*
 * Creates a new mating listing or edits an existing one; a positive "mid" extra means edit. In
 * edit mode the listing is fetched first, and MatingInfoCallback and applyMatingInfo fill the
 * form. A new listing goes straight to an empty photo grid with the default city. Photos flow from
 * the picker to the crop result in onActivityResult, then through compression to an upload-token
 * request and MatingEditUploadCallback; the cover is compressed inline and album photos each on
 * their own thread. imageUrls is shared with the grid adapter and uses an empty string as the
 * add-photo slot, for up to 4 photos. The static do* methods let the external callback classes
 * reach the private steps, and submit validates the form and posts it.
 */
package com.dravodor.mobile.activity.service.mating;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.bean.MatingInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;

import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mating.MatingEditImageListener;
import app.mating.MatingEditCompressTask;
import app.mating.MatingEditRefreshListener;
import app.mating.MatingEditRequestCallback;
import app.mating.MatingEditUploadCallback;
import app.mating.MatingKeywordUpdater;
import app.mating.MatingInfoCallback;
import app.mating.MatingIntroduceUpdater;
import app.mating.MatingPriceUpdater;
import app.mating.MatingContactUpdater;
import app.ui.dialog.EditTextDialog;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.qiniu.android.storage.UploadManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 配种编辑页
 */

public class MatingEditActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set to this activity in initViews and then used for ApiClient, dialogs, toasts and Glide; it
	 * is null until initViews has run.
	 */
	public Context context;
	
	/**
	 * Request codes for startActivityForResult; onActivityResult branches on them alongside
	 * PhotoHelper.REQUEST_CROP.
	 */
	public static final int REQUEST_PET = 1002;
	public static final int REQUEST_CITY = 1001;

	public UserInfo user;
	/**
	 * Sent as is_edit_album, 1 or 0, only when an existing listing is updated, that is when
	 * matingId is positive.
	 */
	public boolean editAlbum = false;
	/**
	 * Decides the picker mode in pickImage and how a crop result is handled: true means a single
	 * cover image, false means album photos.
	 */
	public boolean pickingCover;
	/**
	 * Listing id from the "mid" extra; 0 means a new listing, so loadMatingInfo skips the fetch
	 * and submit sends no mid.
	 */
	public int matingId = 0;
	public int petId;
	/**
	 * The value submit sends; applyMatingInfo fills it from a loaded listing, and the price dialog
	 * pre-fills it only when it is positive.
	 */
	public int price;
	public String coverUrl;
	/**
	 * Defaults for a new listing; a loaded listing or a city result replaces both.
	 */
	public String cityCode = "021";
	public String cityName = "上海";
	public ExpandGridView photoGrid;
	public TextView submitButton;
	public RelativeLayout nameLayout;
	public RelativeLayout priceLayout;
	public RelativeLayout introduceLayout;
	public RelativeLayout keywordLayout;
	public RelativeLayout contactLayout;
	public TextView nameText;
	public TextView priceText;
	public TextView introduceText;
	public TextView keywordText;
	public TextView contactText;
	public RelativeLayout cityLayout;
	public TextView cityNameText;
	public PullToRefreshScrollView scrollView;
	public MatingInfo matingInfo;
	/**
	 * Local paths from the latest album crop result; uploadSelectedImages starts one compress task
	 * per non-empty path.
	 */
	public List<String> selectedPaths = new ArrayList<String>();
	public List<String> uploadPaths = new ArrayList<String>();
	/**
	 * Backing list held by photoAdapter, so each change here must be followed by
	 * notifyDataSetChanged; non-empty entries are uploaded photo URLs and an empty string is the
	 * add-photo cell.
	 */
	public List<String> imageUrls = new ArrayList<String>();
	public ImageView coverImage;
	public ImageGridAdapter.OnImageActionListener photoListener;
	public ImageGridAdapter photoAdapter;
	public UploadManager uploader;
	
	// Static entry points used by the callback classes
	public static void doLoadMatingInfo(MatingEditActivity activity) {
		activity.loadMatingInfo();
	}
	
	public static void doPickImage(MatingEditActivity activity) {
		activity.pickImage();
	}
	
	public static void doApplyMatingInfo(MatingEditActivity activity) {
		activity.applyMatingInfo();
	}
	
	public static void doRefreshPhotoList(MatingEditActivity activity) {
		activity.refreshPhotoList();
	}
	
	public static void doRemovePhoto(MatingEditActivity activity, int position) {
		activity.removePhoto(position);
	}
	
	public static void doUploadImage(MatingEditActivity activity, String path) {
		activity.uploadImage(path);
	}

	/**
	 * Called by the upload listener after each finished upload; ends the upload loading dialog.
	 */
	public void onUploadFinished() {
		hideLoading();
	}
	
	private void addPlaceholder() {
		// The empty string marks the add-photo cell; countPhotos and submit skip it, and
		// refreshPhotoList removes it before deciding whether to add one back.
		imageUrls.add("");
	}
	
	private void uploadSelectedImages() {
		// The loading dialog is shown once for the whole batch, but each path gets its own thread
		// running MatingEditCompressTask, so the tasks can finish in any order.
		showLoading("图片上传中，请稍后...");
		for (int i = 0; i < selectedPaths.size(); i++) {
			if (!selectedPaths.get(i).equals("")) {
				String path = selectedPaths.get(i);
				Thread hldTask = new Thread(
						new MatingEditCompressTask(MatingEditActivity.this, path));
				hldTask.start();
			}
		}
	}
	
	private int countPhotos() {
		// Counts real photos and skips placeholders, e.g. ["a", "", "b"] gives 2; submit needs at
		// least 4, and pickImage asks for 4 minus this count.
		int number = 0;
		for (int i = 0; i < imageUrls.size(); i++) {
			if (!imageUrls.get(i).equals("")) {
				number += 1;
			}
		}
		return number;
	}
	
	private void uploadImage(String path) {
		// Requests an upload token with no parameters; MatingEditUploadCallback gets the reply
		// together with the local path it is meant to upload.
		HashMap<String, String> mapParams = new HashMap<String, String>();
		ApiClient ac = new ApiClient(context);
		ac.qiniuUploadToken(mapParams, new MatingEditUploadCallback(MatingEditActivity.this, path));
	}
	
	private void submit() {
		// Checks run in this order and stop at the first failure with a toast: pet name, cover
		// URL, at least 4 album photos, price label, introduction, city code. Keyword is not
		// checked.
		if (nameText.getText().toString().equals("")) {
			UiUtil.showToast(context, "请选择猫咪");
			return;
		}
		if (StringUtil.isEmpty(coverUrl)) {
			UiUtil.showToast(context, "请上传封猫咪面图");
			return;
		}
		if (countPhotos() < 4) {
			UiUtil.showToast(context, "请上传4张猫咪相册");
			return;
		}
		if (priceText.getText().toString().equals("")) {
			UiUtil.showToast(context, "请填写价格");
			return;
		}
		if (introduceText.getText().toString().equals("")) {
			UiUtil.showToast(context, "请填写详细介绍");
			return;
		}
		if (StringUtil.isEmpty(cityCode)) {
			UiUtil.showToast(context, "请选择城市");
			return;
		}

		showLoading();
		HashMap<String, String> mapParams;
		String params = "";
		String url;
		
		mapParams = new HashMap<String, String>();
		// For a new listing (matingId 0), neither mid nor is_edit_album is sent.
		if (matingId > 0) {
			mapParams.put("mid", matingId + "");
			if (editAlbum) {
				mapParams.put("is_edit_album", "1");
			}
			else {
				mapParams.put("is_edit_album", "0");
			}
		}
		mapParams.put("pet_id", petId + "");
		mapParams.put("introduce", introduceText.getText().toString());
		mapParams.put("keyword", keywordText.getText().toString());
		mapParams.put("cover_image", coverUrl);
		// The int field is sent, not the label text, so the label only gates the check above.
		mapParams.put("price", price + "");
		mapParams.put("city_code", cityCode);
		mapParams.put("city_name", cityName);
		
		// Joins the non-empty URLs with commas and skips placeholders, so ["a", "", "b"] becomes
		// "a,b". An empty list sends no images key, and a list of only placeholders sends an empty
		// string.
		if (imageUrls.size() > 0) {
			params = "";
			for (int i = 0; i < imageUrls.size(); i++) {
				if (!imageUrls.get(i).equals("")) {
					if (params.equals("")) {
						params = imageUrls.get(i);
					}
					else {
						params += "," + imageUrls.get(i);
					}
				}
			}
			mapParams.put("images", params);
		}
		
		url = "https://www.matingapp.example/API/index.php?r=mating/update";
		ApiClient ac = new ApiClient(context);
		ac.postUrl(mapParams, url, new MatingEditRequestCallback(MatingEditActivity.this));
	}

	private void setupAdapter() {
		photoListener = new MatingEditImageListener(MatingEditActivity.this);
		// The adapter holds imageUrls itself, so the clear and refill below must modify that same
		// list object, not replace it.
		photoAdapter = new ImageGridAdapter(context, imageUrls, photoListener);
		// Only an edit whose loaded listing has photos replaces the grid contents with the server
		// file URLs; otherwise imageUrls keeps what it holds.
		if (matingId > 0 && matingInfo != null && matingInfo.getPhoto_list() != null && matingInfo.getPhoto_list().size() > 0) {
			imageUrls.clear();
			for (int i = 0; i < matingInfo.getPhoto_list().size(); i++) {
				imageUrls.add(matingInfo.getPhoto_list().get(i).getFile_url());
			}
		}
		// Runs before setAdapter so the grid starts with the add cell when fewer than 4 photos
		// exist.
		refreshPhotoList();
		photoGrid.setAdapter(photoAdapter);
	}
	
	private void refreshPhotoList() {
		// Walks from the end so that removals do not shift indexes still to be visited. For
		// example, ["a", "", "b"] becomes ["a", "b"] and then gets one "" back because 2 < 4; with
		// 4 photos no add cell is shown.
		for (int i = imageUrls.size() - 1; i > -1; i--) {
			if (imageUrls.get(i).equals("")) {
				imageUrls.remove(i);
			}
		}
		if (imageUrls.size() < 4) {
			addPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}
	
	private void removePhoto(int position) {
		int i;
		// position indexes imageUrls as the adapter shows it, placeholder included. The rest
		// repeats refreshPhotoList, so exactly one add cell remains when fewer than 4 photos are
		// left; removing index 1 from four URLs leaves three URLs plus "".
		imageUrls.remove(position);
		for (i = imageUrls.size() - 1; i > -1; i--) {
			if (imageUrls.get(i).equals("")) {
				imageUrls.remove(i);
			}
		}
		if (imageUrls.size() < 4) {
			addPlaceholder();
		}
		photoAdapter.notifyDataSetChanged();
	}

	private void pickImage() {
		// Camera permission is checked first, then storage. Each missing one is requested with its
		// own code, and onRequestPermissionsResult calls pickImage again once it is granted, so
		// needing both takes two rounds.
		if (PermissionUtil.hasCameraPermission(context)) {
			if (PermissionUtil.hasStoragePermission(context)) {
				if (pickingCover) {
					PhotoHelper.pickImageDefault(false, context);
				}
				else {
					// Album mode asks for at most the number of free slots; with 3 photos present,
					// that is 1.
					PhotoHelper.pickImageSquare(false, true, true, context, 4 - countPhotos());
				}
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1002);
			}
		} else {
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 1004);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Codes 1004 and 1002 match the requests made in pickImage; a denial only shows a toast
		// and nothing is picked.
		if (requestCode == 1004) {
			if (PermissionUtil.isGranted(grantResults)) {
				pickImage();
			}
			else {
				UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
			}
		}
		else if (requestCode == 1002) {
			if (PermissionUtil.isGranted(grantResults)) {
				pickImage();
			}
			else {
				UiUtil.showToast(context, "调用拍照需要授予存储权限");
			}
		}
	}
	
	private void initViews() {
		context = this;
		matingId = getIntent().getIntExtra("mid", 0);
		user = YMApplication.getInstance().getUserInfo();

		nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
		priceLayout = (RelativeLayout) findViewById(R.id.rl_price);
		introduceLayout = (RelativeLayout) findViewById(R.id.rl_introduce);
		keywordLayout = (RelativeLayout) findViewById(R.id.rl_keyword);
		contactLayout = (RelativeLayout) findViewById(R.id.rl_contact);
		photoGrid = (ExpandGridView) findViewById(R.id.photo_gridview);
		submitButton = (TextView) findViewById(R.id.btn_submit);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		cityNameText = (TextView) findViewById(R.id.tv_city_name);
		nameText = (TextView) findViewById(R.id.tv_name);
		priceText = (TextView) findViewById(R.id.tv_price);
		introduceText = (TextView) findViewById(R.id.tv_introduce);
		keywordText = (TextView) findViewById(R.id.tv_keyword);
		contactText = (TextView) findViewById(R.id.tv_contact);
		coverImage = (ImageView) findViewById(R.id.iv_cover_image);

		nameLayout.setOnClickListener(this);
		priceLayout.setOnClickListener(this);
		introduceLayout.setOnClickListener(this);
		keywordLayout.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		coverImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new MatingEditRefreshListener(MatingEditActivity.this));
	}
	
	private void applyMatingInfo() {
		// Copies the loaded listing into the fields and labels, prefixes the price label with ¥,
		// and loads the cover through ImageUrls.url5v3. setupAdapter runs even when matingInfo is
		// null, so the grid is built either way.
		if (matingInfo != null) {
			price = matingInfo.getPrice();
			cityName = matingInfo.getCity_name();
			cityCode = matingInfo.getCity_code();
			coverUrl = matingInfo.getCover_image();
			nameText.setText(matingInfo.getName());
			priceText.setText("¥" + price);
			introduceText.setText(matingInfo.getIntroduce());
			introduceText.setVisibility(View.VISIBLE);
			keywordText.setText(matingInfo.getKeyword());
			cityNameText.setText(cityName);
			Glide.with(context).load(ImageUrls.url5v3(coverUrl)).into(coverImage);
		}
		setupAdapter();
	}

	private void loadMatingInfo() {
		// An existing listing is fetched and handled by MatingInfoCallback. A new listing builds
		// the grid at once, ends any running pull-to-refresh and shows the default city name.
		if (matingId > 0) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mid", "" + matingId);
			ApiClient ac = new ApiClient(context);
			String url = "https://www.matingapp.example/API/index.php?r=mating/info";
			ac.postUrl(params, url, new MatingInfoCallback(MatingEditActivity.this));
		}
		else {
			setupAdapter();
			scrollView.onRefreshComplete();
			cityNameText.setText(cityName);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mating_edit);
		// initViews must come first because loadMatingInfo reads context, matingId and the views
		// it finds.
		initViews();
		loadMatingInfo();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String uploadPath;
		String s;
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
				// Crop results arrive as a list of local paths; an empty list does nothing.
				List<String> result = data.getStringArrayListExtra("result");
				if (result.size() > 0) {
					if (pickingCover) {
						uploadPath = result.get(0);
						// The cover is compressed on the main thread; if compression throws, the
						// original cropped path is uploaded instead.
						try {
							Compressor compressor = new Compressor(this);
							File compressed = compressor.compressToFile(new File(result.get(0)));
							uploadPath = compressed.getPath();
						} catch (IOException e) {
						}
						showLoading("图片上传中，请稍后...");
						uploadImage(uploadPath);
					}
					else {
						// Both lists are reset so that only this crop result is uploaded;
						// placeholders in imageUrls are left alone here.
						selectedPaths.clear();
						uploadPaths.clear();
						selectedPaths.addAll(result);
						uploadSelectedImages();
					}
				}
			}
			else if (requestCode == REQUEST_CITY) {
				// The stored cityName has the 市 and 特别行政区 parts removed, and cityCode is taken
				// straight from the result.
				s = data.getStringExtra("district_name").replace("市", "");
				cityName = s.replace("特别行政区", "");
				cityCode = data.getStringExtra("city_code");
				cityNameText.setText(s);
			}
			else if (requestCode == REQUEST_PET) {
				// A pet with gender value 2 is rejected with a toast, and petId and the name label
				// keep their earlier values; a missing pet_id extra becomes 0.
				if (data.getIntExtra("pet_gender", 0) == 2) {
					UiUtil.showToast(context, "配种猫咪需为公猫");
					return;
				}
				petId = data.getIntExtra("pet_id", 0);
				nameText.setText(data.getStringExtra("pet_name"));
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_name) {
			Intent pet = new Intent(context, UserPetListActivity.class);
			pet.putExtra("is_from_post", true);
			startActivityForResult(pet, REQUEST_PET);
		}
		else if (id == R.id.rl_city) {
			// The city row only shows a toast here, so the city stays at its default or loaded
			// value.
			UiUtil.showToast(context, "还未开通其他城市");
		}
		else if (id == R.id.rl_price) {
			EditTextDialog dialog = new EditTextDialog(context, new MatingPriceUpdater(MatingEditActivity.this));
			dialog.setTitleText("配种价格", 0);
			dialog.setInputHint("请填写整数");
			dialog.setNumericInput();
			// A zero price leaves the input empty so the hint is visible.
			if (price > 0) {
				dialog.setInputText("" + price);
			}
			dialog.show();
		}
		else if (id == R.id.rl_introduce) {
			EditTextDialog dialog = new EditTextDialog(context, new MatingIntroduceUpdater(MatingEditActivity.this));
			dialog.setTitleText("详细介绍", 0);
			dialog.setInputLines(10);
			dialog.setInputText(introduceText.getText().toString());
			dialog.show();
		}
		else if (id == R.id.rl_keyword) {
			EditTextDialog dialog = new EditTextDialog(context, new MatingKeywordUpdater(MatingEditActivity.this));
			dialog.setTitleText("设置关键词", 0);
			dialog.setInputHint("搜索关键词空格分隔，50字以内（选填）");
			dialog.setInputLines(2);
			dialog.setInputText(keywordText.getText().toString());
			dialog.show();
		}
		else if (id == R.id.rl_contact) {
			EditTextDialog dialog = new EditTextDialog(context, new MatingContactUpdater(MatingEditActivity.this));
			dialog.setTitleText("联系电话", 0);
			dialog.setInputHint("设置后客户可打电话联系咨询（选填）");
			dialog.setNumericInput();
			dialog.setInputText(contactText.getText().toString());
			dialog.show();
		}
		else if (id == R.id.btn_submit) {
			submit();
		}
		else if (id == R.id.iv_cover_image) {
			// Set before pickImage so that the picker and the later crop result both take the
			// single-image cover path.
			pickingCover = true;
			pickImage();
		}
	}
}
