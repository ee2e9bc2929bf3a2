/*
 * Creates or edits a pet batch record: cover image, birth date, species, count, description, sale
 * status, and the breeding schedule that supplies the parent names. A nonzero "bid" extra selects
 * edit mode. loadBatch then fetches the record, and BatchInfoRequestCallback fills the form
 * through refreshForm and fillForm. Field dialogs and picker screens write their values back
 * through callback classes or onActivityResult. A cropped cover is compressed, then uploadCover
 * requests an upload token for a derived object key, and UploadRequestCallback later calls
 * showCover to display the image and remember its URL. submit checks the form and posts every
 * field, and SaveRequestCallback handles the reply.
 */
package com.dravodor.mobile.activity.breeder.batch;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.breeder.petparent.PetParentSelectActivity;
import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleSelectActivity;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetSchedule;

import id.zelory.compressor.Compressor;
import com.bumptech.glide.Glide;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.StringUtils;
import app.breeder.batch.ui.BatchEditDateSetListener;
import app.breeder.batch.ui.BatchEditCountCallback;
import app.breeder.batch.ui.BatchEditDescriptionCallback;
import app.breeder.batch.ui.BatchEditSpeciesCallback;
import app.breeder.batch.ui.BatchInfoRequestCallback;
import app.breeder.batch.ui.BatchEditChoiceListener;
import app.breeder.batch.ui.BatchEditDialogCancelListener;
import app.breeder.batch.ui.SaveRequestCallback;
import app.breeder.batch.ui.UploadRequestCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.EditTextDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class BreederBatchEditActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView statusView;
    /**
     * Indexed by batchStatus, so status 0 and 1 map to these two entries. The status choice dialog
     * lists them in this same order.
     */
    public String[] statusNames = new String[]{"待售状态","在售状态"};
    public int batchStatus;
    public ImageView coverView;
    /**
     * Assigned in this class only by loadCover and fillForm. submit refuses to post while it is
     * empty.
     */
    public String coverUrl;
    public TextView birthView;
    public TextView speciesView;
    public TextView countView;
    public TextView descriptionView;
    public DatePickerDialog birthDatePicker;
    public TextView fatherView;
    public TextView motherView;

    /**
     * onActivityResult uses these request codes to tell the pickers' results apart. The camera
     * permission request uses 1004.
     */
    public static final int REQUEST_PET_PARENT_MOTHER = 1001;
    public static final int REQUEST_SCHEDULE = 1003;
    public static final int REQUEST_PET_PARENT_FATHER = 1002;

    /**
     * 0 means no schedule has been chosen, and submit blocks on that.
     */
    public int scheduleId;
    public PetBatch batch;
    public PetParent father;
    public PetParent mother;
    public int fatherId;
    /**
     * 0 means a new batch; a positive value means an existing batch is being edited.
     */
    public int batchId ;
    public UploadManager uploader;
    public TextView submitButton;
    public int motherId;
    public TextView parentView;
    /**
     * fillForm reads both parent names from this, so it must be set before refreshForm is called.
     */
    public PetSchedule schedule;

    // Gives the batch info callback access to fillForm().
    public static void refreshForm(BreederBatchEditActivity activity) {
        activity.fillForm();
    }


    private void loadCover(String url) {
        // Glide shows the thumbnail variant, but the full URL is what gets stored for submit.
        Glide.with(context).load(ImageUrls.thumbUrl(url)).into(coverView);
        coverUrl = url;
    }
    private void uploadCover(String url) {

        // The two middle segments are the last digit and the last two digits of batchId, and the
        // file name holds whole seconds. For example, batchId 1234 at 5000123 ms gives
        // petbuy/batch/4/34/pet_5000.png, and a new batch always uses petbuy/batch/0/0/.
        String objectKey = "petbuy/batch/" + (batchId%10) + "/"+(batchId%100)+"/pet_"+System.currentTimeMillis()/1000+".png";
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("key", objectKey);
        ApiClient client = new ApiClient(this.context);
        // The callback receives both the local file path and the object key along with the token
        // reply.
        client.qiniuUploadToken(param, new UploadRequestCallback(this, url, objectKey));
    }

    // Gives the upload callback access to loadCover().
    public static void showCover(BreederBatchEditActivity act, String imgUrl) {
        act.loadCover(imgUrl);
    }

    private void loadBatch() {
        // A new batch has nothing to fetch, so the form starts empty.
        if(batchId == 0){
            return;
        }
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("bid", "" + batchId);
        ApiClient client = new ApiClient(this.context);
        client.postUrl(param, "http://www.backend.example/API/index.php?r=breeder/batchInfo", new BatchInfoRequestCallback(this));
    }
    private void submit() {
    	// Checks run in order: cover, then the text fields, then the schedule. The first failure
    	// shows a toast and returns without sending a request.
    	if(StringUtil.isEmpty(coverUrl)){
    		UiUtil.showToast(context, "请上传猫咪封面图");
    		return;
    	}
    	if(descriptionView.getText().toString().equals("") 
    			|| birthView.getText().toString().equals("") 
    			|| speciesView.getText().toString().equals("")
    			|| countView.getText().toString().equals("")
    			|| statusView.getText().toString().equals("")) {
    		UiUtil.showToast(context, "信息未填写完整");
    		return;
    	}
        // 一定有一个父母
        if(scheduleId == 0){
            UiUtil.showToast(context, "父母信息未填写");
            return;
        }
        HashMap<String, String> param = new HashMap<String, String>();
        // Only edits send bid; a new batch is posted without it.
        if(batchId > 0){
            param.put("bid", "" + batchId);
        }
        param.put("schedule_id", "" + scheduleId);
        param.put("cat_count", "" + countView.getText().toString());
        param.put("species_name", speciesView.getText().toString());
        param.put("description", descriptionView.getText().toString());
        param.put("birthday", birthView.getText().toString());
        param.put("cover_image", coverUrl);
        param.put("status", "" + batchStatus);

        ApiClient client = new ApiClient(this.context);
        client.postUrl(param, "http://www.backend.example/API/index.php?r=breeder/batchUpdate", new SaveRequestCallback(this));
    }

    private void initViews() {
        context = this;
        // A missing extra gives 0, which means create mode.
        this.batchId = getIntent().getIntExtra("bid", 0);
        // 提交
        submitButton = (TextView)findViewById(R.id.btn_submit);
        // In edit mode the submit button gets a different label.
        if(batchId > 0){
            submitButton.setText("提交修改");
        }
        countView = (TextView)findViewById(R.id.tv_count);
        birthView = (TextView)findViewById(R.id.tv_birth);
        speciesView = (TextView)findViewById(R.id.tv_species);
        coverView = (ImageView)findViewById(R.id.iv_cover);
        descriptionView = (TextView)findViewById(R.id.tv_description);
        fatherView = (TextView)findViewById(R.id.tv_father);
        motherView = (TextView)findViewById(R.id.tv_mother);
        statusView = (TextView)findViewById(R.id.tv_status);
        parentView = (TextView)findViewById(R.id.tv_parent);

        findViewById(R.id.rl_description).setOnClickListener(this);
        findViewById(R.id.rl_birth).setOnClickListener(this);
        findViewById(R.id.rl_species).setOnClickListener(this);
        findViewById(R.id.rl_cover).setOnClickListener(this);
        findViewById(R.id.rl_count).setOnClickListener(this);
        findViewById(R.id.rl_father).setOnClickListener(this);
        findViewById(R.id.rl_mother).setOnClickListener(this);
        findViewById(R.id.rl_status).setOnClickListener(this);
        findViewById(R.id.rl_parent).setOnClickListener(this);
        findViewById(R.id.iv_status_help).setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Created once and reused on every rl_birth tap. BatchEditDateSetListener receives the
        // chosen date.
        birthDatePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new BatchEditDateSetListener(this), 2020, 9, 30);
    }
    private void pickCover() {
        //检测
        if (PermissionUtil.hasCameraPermission(context)) {
            PhotoHelper.pickImageCropped(context, 4, 3, 1000, 750);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 1004);
        }
    }

    private void fillForm() {
        // A blank cover falls back to the add-photo placeholder. coverUrl still takes the blank
        // value, so submit will ask for a cover.
        if(StringUtils.isBlank(batch.getCover_image())){
            coverView.setImageResource(R.drawable.icon_add_photo_long);
        }else{
            Glide.with(context).load(ImageUrls.thumbUrl(batch.getCover_image())).into(coverView);
        }
        coverUrl = batch.getCover_image();
        birthView.setText(batch.getBirthday());
        speciesView.setText(batch.getSpecies_name());
        // Appending "" keeps the count from being passed to setText as a resource id.
        countView.setText(batch.getCat_count() + "");
        descriptionView.setText(batch.getDescription());
        // Copying the schedule id lets an edit be resubmitted without picking the parents again.
        scheduleId = batch.getSchedule_id();
        parentView.setText(schedule.getFather_info().getName() + "&" + schedule.getMother_info().getName());
        batchStatus = batch.getStatus();
        // statusNames has two entries, so the stored status must be 0 or 1 here.
        statusView.setText(statusNames[batchStatus]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave the form unchanged.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == PhotoHelper.REQUEST_CROP){
                final List<String> results = data.getStringArrayListExtra("result");
                // Only the first returned path is used.
                if(results.size() > 0){
                    showLoading(getString(R.string.waiting));
                    // url starts as the cropped path, so a failed compression still leaves a file
                    // to upload.
                    String url = results.get(0);
                    try {
                        File file = new Compressor(context).compressToFile(new File(results.get(0)));
                        url = file.getPath();
                    } catch (IOException e) {
                        // the uncompressed image is uploaded instead
                    }
                    uploadCover(url);
                }
            }else if(requestCode == REQUEST_PET_PARENT_FATHER){
                fatherId = data.getIntExtra("pid", 0);
                fatherView.setText(data.getStringExtra("name"));
            }else if(requestCode == REQUEST_PET_PARENT_MOTHER){
                motherId = data.getIntExtra("pid", 0);
                motherView.setText(data.getStringExtra("name"));
            }else if(requestCode == REQUEST_SCHEDULE){
                // Choosing a schedule sets scheduleId, which submit requires, and shows both
                // parent names joined by "&", for example "A&B".
                scheduleId = data.getIntExtra("sid", 0);
                parentView.setText(data.getStringExtra("father_name") + "&" + data.getStringExtra("mother_name"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.rl_cover:
                pickCover();
                break;
            case R.id.rl_count:
                // A single-line numeric dialog. BatchEditCountCallback receives the entered value.
                EditTextDialog d = new EditTextDialog(this.context, new BatchEditCountCallback(this));
                d.setInputLineCount(1);
                d.setNumericInput();
                d.setTitleText("这窝猫咪数量", 0);
                d.show();
                break;
            case R.id.rl_description:
                // Reuses d from the rl_count case. All switch cases share one scope, and each case
                // assigns d before using it.
                d = new EditTextDialog(this.context, new BatchEditDescriptionCallback(this));
                d.setInputLineCount(4);
                d.setTitleText("这窝猫咪介绍", 0);
                d.setInputText(descriptionView.getText().toString());
                d.setInputHint("比如几个公几个母的，品相如何等");
                d.show();
                break;
            case R.id.rl_birth:
                birthDatePicker.show();
                break;
            case R.id.rl_species:
                d = new EditTextDialog(this.context, new BatchEditSpeciesCallback(this));
                d.setInputLineCount(1);
                d.setTitleText("这窝猫咪品种", 0);
                d.setInputText(speciesView.getText().toString());
	            
                d.show();
                break;
            case R.id.rl_father:
                intent = new Intent(this.context, PetParentSelectActivity.class);
                // Gender 1 opens the picker for fathers and 2 for mothers. Their results come back
                // under different request codes.
                intent.putExtra("gender", 1);
                startActivityForResult(intent, REQUEST_PET_PARENT_FATHER);
                break;
            case R.id.rl_mother:
                intent = new Intent(this.context, PetParentSelectActivity.class);
                intent.putExtra("gender", 2);
                startActivityForResult(intent, REQUEST_PET_PARENT_MOTHER);
                break;
            case R.id.rl_status:
                //弹出对话框
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                  .setItems(statusNames, new BatchEditChoiceListener(this))
                  .setNegativeButton(context.getResources().getString(R.string.cancel), new BatchEditDialogCancelListener(this))
                  .create()
                  .show();
                break;
            case R.id.rl_parent:
                intent = new Intent(this.context, BreederScheduleSelectActivity.class);
                intent.putExtra("status", 1);
                startActivityForResult(intent, REQUEST_SCHEDULE);
                break;
            case R.id.iv_status_help:
            	OptionDialog.descriptionDialog(context, "状态说明", 
            			"待售状态表示猫咪刚出生，没有定价（大概3~4周），此时主页展示和记录方式都按窝来进行；在售状态表示猫咪已经长到一定程度并且可以定价（大概3~4周后），此时主页展示和记录方式都按单独来进行；若创建单独猫咪，需先将对应窝次置为在售状态")
            	.show();
                break;
            case R.id.btn_submit:
                this.submit();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_petbatch_basic);
        initViews();
        // Runs after initViews because it needs batchId and the context that initViews sets.
        loadBatch();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the camera request is handled here: a grant retries pickCover, and a denial shows a
        // toast.
        if (requestCode == 1004) {
            if (PermissionUtil.isGranted(grantResults)) {
                pickCover();
            } else {
                UiUtil.showToast(context, "调用拍摄功能需要授予摄像头权限");
            }
        }
    }
}
