/*
 * Creates or edits a pet-for-sale record; the "pid" extra selects an existing record, and 0 means
 * a new one. Each row opens a text dialog, an option list, the batch picker or the image picker,
 * and the listener classes are built with this activity. The static showCover and refreshFields
 * give outside code a way to run the private loadCover and fillFields. A picked cover is cropped,
 * compressed and passed on after an upload token is requested for its storage key. submitPetbuy
 * checks the form and then posts it, adding pid only when editing.
 */
package com.dravodor.mobile.activity.breeder.petbuy;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.breeder.batch.BreederBatchSelectActivity;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.UserInfo;

import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.petbuy.PetbuyChoiceClickListener;
import app.breeder.petbuy.PetbuyInfoResponseHandler;
import app.breeder.petbuy.PetbuyPriceInputListener;
import app.breeder.petbuy.PetbuyNegativeClickListener;
import app.breeder.petbuy.PetbuyNeutralClickListener;
import app.breeder.petbuy.PetbuyOptionClickListener;
import app.breeder.petbuy.PetbuyRemarkInputListener;
import app.breeder.petbuy.PetbuySaveResponseHandler;
import app.breeder.petbuy.PetbuySpeciesInputListener;
import app.breeder.petbuy.PetbuyUploadResponseHandler;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class BreederPetbuyEditActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the batch picker, matched in onActivityResult.
	 */
	public static final int REQUEST_BATCH = 1001;
	public int petbuyId;
	public Context context;
    public UserInfo user;

	public TextView submitButton;
	public TextView priceText, genderText, speciesText, batchText, descriptionText, statusText;
	public ImageView coverImage;

	/**
	 * gender is 1-based against this array (fillFields reads index gender-1), and 0 means not
	 * chosen.
	 */
	public String[] genderOptions = { "公猫", "母猫" };
	/**
	 * status is a 0-based index into this array, so unlike gender the value 0 is a real choice.
	 */
	public String[] statusOptions = { "在售", "预定", "已售" };
	public int gender, batchId, status;
	/**
	 * Set by loadCover and fillFields; submitPetbuy refuses to post while it is empty.
	 */
	public String coverUrl;


	public PetbuyInfo petbuy;
    public UploadManager uploader;

    public static void showCover(BreederPetbuyEditActivity obj, String imageUrl) {
        obj.loadCover(imageUrl);
    }

    public static void refreshFields(BreederPetbuyEditActivity obj) {
        obj.fillFields();
    }

    /**
     * The thumbnail form is displayed, but the plain url is stored, and that stored url is what
     * gets submitted as cover_image.
     */
    private void loadCover(String url) {
        Glide.with(context).load(ImageUrls.thumbUrl(url)).into(coverImage);
        coverUrl = url;
    }

	private void uploadCover(String imagePath) {
        String species = "petbuy/info";
        int uid = user.getUid();

        long timestamp = System.currentTimeMillis() / 1000;
        // The key spreads files by the uid's last digit and last two digits: uid 1234 at second
        // 1000 gives "petbuy/info/4/34/pet_1000.png".
        String path = species + "/" + uid % 10 + "/" + uid % 100 + "/pet_" + timestamp + ".png";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", path);
        ApiClient client = new ApiClient(context);
        // Only a token for the key is requested here; the handler receives this activity, the
        // local file path and the key.
        client.qiniuUploadToken(params, new PetbuyUploadResponseHandler(BreederPetbuyEditActivity.this, imagePath, path));
    }

	private void submitPetbuy() {
		if (StringUtil.isEmpty(coverUrl)) {
			UiUtil.showToast(context, "请上传猫咪封面图");
			return;
		}

		// The text fields are checked by their displayed labels. batchId and gender are checked
		// for 0, their unset value. status is not checked, because 0 is a valid choice.
		if (priceText.getText().toString().equals("") || speciesText.getText().toString().equals("") || statusText.getText().toString().equals("") || descriptionText.getText().toString().equals("")
					|| batchId == 0 || gender == 0) {
            UiUtil.showToast(context, "信息未填写完整");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			// pid is sent only for an existing record, so a new record reaches the same endpoint
			// without it.
			if (petbuyId > 0 ) {
                params.put("pid", petbuyId  + "");
            }
			params.put("batch_id", batchId + "");
            params.put("gender", gender  + "");
            params.put("species_name", speciesText.getText().toString());
            params.put("sell_price", priceText.getText().toString());
            params.put("cover_image", coverUrl);
            params.put("status", status + "");
            params.put("description", descriptionText.getText().toString());
            ApiClient client = new ApiClient(context);
            client.postUrl(params, "https://www.breederapp.example/API/index.php?r=breeder/petbuyUpdate", new PetbuySaveResponseHandler(BreederPetbuyEditActivity.this));
		}
	}

    private void loadPetbuyInfo() {
        // A new record has nothing to load.
        if (petbuyId == 0) return;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", petbuyId + "");
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.breederapp.example/API/index.php?r=breeder/petbuyInfo", new PetbuyInfoResponseHandler(BreederPetbuyEditActivity.this));
    }

	private void initViews() {
        context = this;
        petbuyId = getIntent().getIntExtra("pid", 0);
        user = YMApplication.getInstance().getUserInfo();

        submitButton = (TextView) findViewById(R.id.btn_submit);
        if (petbuyId > 0) {
            submitButton.setText("提交修改");
        }
        priceText = (TextView) findViewById(R.id.tv_price);
        genderText = (TextView) findViewById(R.id.tv_gender);
        speciesText = (TextView) findViewById(R.id.tv_species);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        batchText = (TextView) findViewById(R.id.tv_batch);
        statusText = (TextView) findViewById(R.id.tv_status);
        descriptionText = (TextView) findViewById(R.id.tv_description);

        findViewById(R.id.rl_price).setOnClickListener(this);
        findViewById(R.id.rl_gender).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_batch).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.iv_status_help).setOnClickListener(this);
        findViewById(R.id.rl_description).setOnClickListener(this);

        submitButton.setOnClickListener(this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breeder_petbuy_basic);
		initViews();
        loadPetbuyInfo();
	}

	@Override
	public void onClick(View v) {
		EditTextDialog dialog = null;
		switch (v.getId()) {
			case R.id.rl_price:
				dialog = new EditTextDialog(context, new PetbuyPriceInputListener(BreederPetbuyEditActivity.this));
				dialog.setInputLines(1);
                // The price dialog takes numeric input and is not given the current text, unlike
                // the species and description dialogs.
                dialog.setNumericInput();
				dialog.setTitleText("猫咪售价", 0);
				dialog.show();
				break;
            case R.id.rl_species:
                dialog = new EditTextDialog(context, new PetbuySpeciesInputListener(BreederPetbuyEditActivity.this));
                dialog.setInputLines(1);
                dialog.setTitleText("猫咪品种", 0);
                dialog.setInputText(speciesText.getText().toString());
                dialog.show();
                break;
			case R.id.rl_description:
				dialog = new EditTextDialog(context, new PetbuyRemarkInputListener(BreederPetbuyEditActivity.this));
				dialog.setInputLines(4);
				dialog.setTitleText("猫咪介绍", 0);
				dialog.setInputHint("这只猫咪有什么特点，简单描述一下，会展示在猫咪主页的繁育人说中");
				dialog.setInputText(descriptionText.getText().toString());
				dialog.show();
				break;
			case R.id.rl_gender:
				new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
						.setItems(genderOptions, new PetbuyOptionClickListener(BreederPetbuyEditActivity.this))
						.setNegativeButton(context.getResources().getString(R.string.cancel), new PetbuyNeutralClickListener(BreederPetbuyEditActivity.this)).create().show();
				break;
			case R.id.rl_status:
				new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
					.setItems(statusOptions, new PetbuyChoiceClickListener(BreederPetbuyEditActivity.this))
					.setNegativeButton(context.getResources().getString(R.string.cancel), new PetbuyNegativeClickListener(BreederPetbuyEditActivity.this)).create().show();
				break;
			case R.id.rl_batch:
				// The extra flags that the batch picker was opened from here; its answer returns
				// under REQUEST_BATCH.
				startActivityForResult(new Intent(context, BreederBatchSelectActivity.class).putExtra("is_from_petbuy", true), REQUEST_BATCH);
                break;
			case R.id.rl_cover:
				pickCover();
				break;
			case R.id.iv_status_help:
                String content = "待售表示猫咪正在出售中；预定表示此猫已被预定，但仍在繁育人家中，此时仍可添加成长记录；已售表示客户已付全款，并且猫咪已交接给客户，此时可以添加客户反馈记录";
                OptionDialog.descriptionDialog(context, "状态说明", content).show();
				break;
			case R.id.btn_submit:
				submitPetbuy();
				break;
		}
	}

	private void pickCover() {
        // Without camera permission it requests it under code 1004. onRequestPermissionsResult
        // calls this method again when the permission is granted, so the picker opens without a
        // second tap. The crop arguments 4, 3, 1000, 750 share one 4:3 proportion.
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageCropped(context, 4, 3, 1000, 750);
        } else {
            String[] permissions = new String[] {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(BreederPetbuyEditActivity.this, permissions, 1004);
        }
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 1004) {
			if (PermissionUtil.isGranted(grantResults)) {
				pickCover();
			} else {
				UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
			}
		}
	}

	/**
	 * gender must be 1 or 2 and status 0 to 2 here, or the array lookups throw; the batch label
	 * uses the same species-plus-birthday format as a batch picked in onActivityResult.
	 */
	private void fillFields() {
		// An empty cover shows the add-photo placeholder instead of a download.
		if (StringUtils.isNullOrEmpty(petbuy.getCover_image())) {
			coverImage.setImageResource(R.drawable.icon_add_photo_long);
		} else {
			Glide.with(context).load(ImageUrls.thumbUrl(petbuy.getCover_image())).into(coverImage);
		}

        gender = petbuy.getGender();
		batchId = petbuy.getBatch_id();
        coverUrl = petbuy.getCover_image();
        status = petbuy.getStatus();

        batchText.setText(petbuy.getSpecies_name() + " " + petbuy.getBirthday());
        speciesText.setText(petbuy.getSpecies_name());
		priceText.setText(petbuy.getSell_price() + "");
		genderText.setText(genderOptions[gender-1]);
		statusText.setText(statusOptions[status]);
		descriptionText.setText(petbuy.getDescription());

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
                // Only the first returned path is used, and an empty list does nothing.
                List<String> imageList = intent.getStringArrayListExtra("result");
                if (imageList.size() > 0) {
					showLoading(getString(R.string.waiting));
                    String imagePath = imageList.get(0);
                    try {
                        // If compression throws an IOException, imagePath keeps the original path,
                        // so the upload goes ahead with the uncompressed file.
                        File file = new id.zelory.compressor.Compressor(context).compressToFile(new File(imageList.get(0)));
                        imagePath = file.getPath();
                    } catch (IOException e) {

                    }
                    uploadCover(imagePath);
                }
            } else if (requestCode == REQUEST_BATCH) {
                // batch_id defaults to 0 when the extra is absent, and submitPetbuy rejects the
                // form while it is 0.
                batchId = intent.getIntExtra("batch_id", 0);
                batchText.setText(intent.getStringExtra("species_name") + " " + intent.getStringExtra("birthday"));
            }

		}
	}
}
