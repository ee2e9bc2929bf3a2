/*
 * Builds the form that creates a new expense entry or edits an existing one; edit mode is chosen
 * when the "aid" extra is above 0 and takes its data from AppState.accountBook. The photo grid is
 * backed by photoPaths, which holds uploaded image addresses plus one empty "" placeholder slot
 * while there are fewer than four. Picking photos first asks for camera and then storage
 * permission, and each grant re-enters pickPhotos. A cropped selection lands in selectedPaths, and
 * uploadPhotos starts one thread per path, with tokens fetched through requestUploadToken.
 * submitBook validates the amount and type, joins the non-empty photo entries with commas and
 * posts everything with AccountBookSaveCallback.
 */
package com.dravodor.mobile.activity.note;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.bean.AccountBook;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.home.HomeFragment;
import app.note.AccountBookCategoryListener;
import app.note.AccountBookDateSetListener;
import app.note.AccountBookListener;
import app.note.StartAccountBookUploadTask;
import app.note.AccountBookSaveCallback;
import app.note.AccountBookUploadCallback;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.callback.PriceInputFilter;
import app.config.AppState;
import app.util.AppCatalogs;
import app.util.DateUtil;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.CategoryDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AccountBookCreateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the pet chooser. It shares the value 1002 with the storage permission
     * request, but the two arrive through different callbacks (onActivityResult and
     * onRequestPermissionsResult), so they do not collide.
     */
    public static final int REQUEST_PET_CODE = 1002;
    public Context context;

    public RelativeLayout dateLayout;
    public LinearLayout  typeLayout, expenseLayout;
    public RelativeLayout petLayout;
    public TextView typeView;
    public TextView dateView;
    public UserInfo currentUser;
    public TextView publishButton;
    public EditText remarkEdit, expenseEdit;
    public DatePickerDialog datePicker;
    /**
     * month is kept 1-based, as it is shown and submitted; only the DatePickerDialog receives
     * month - 1.
     */
    public int year, month, day;
    /**
     * -1 means no category chosen yet, and submitBook refuses to post while it is below 0.
     */
    public int typeId = -1;
    public int petId;
    public TextView petNameView;

    public AccountBook editingBook;   //编辑时的记账
    /**
     * Non-zero only in edit mode; the later edit-only branches and the "aid" request parameter all
     * depend on bookId > 0.
     */
    public int bookId;   //编辑时的记账id

    public GridView photoGrid;  //照片
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Cleared whenever a new crop result arrives; this class does not otherwise fill or read it.
     */
    public List<String> pendingPaths = new ArrayList<>();
    public List<String> photoPaths = new ArrayList<>();
    public ImageGridAdapter photoAdapter;
    public ImageGridAdapter.OnImageActionListener photoListener;
    public ProgressDialog uploadDialog = null;

    public UploadManager uploader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_book_create);
        initViews();
        initPhotoGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        currentUser = YMApplication.getInstance().getUserInfo();
    }
//初始化控件
    private void initViews() {
        context = this;


        //判断是否是编辑模式
        if(getIntent().getIntExtra("aid", 0) > 0) {
           // Edit mode depends on AppState.accountBook already holding the entry whose id was
           // passed; its aid, not the extra, becomes bookId.
           editingBook = AppState.accountBook;

            bookId = editingBook.getAid();
        }

        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        remarkEdit = (EditText) findViewById(R.id.et_content);
        typeLayout = (LinearLayout) findViewById(R.id.ll_type);
        petLayout = (RelativeLayout) findViewById(R.id.rl_cat);
        petNameView = (TextView) findViewById(R.id.tv_cat_name);
        typeView = (TextView) findViewById(R.id.tv_type);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        dateView = (TextView) findViewById(R.id.tv_note_date);
        expenseEdit = (EditText) findViewById(R.id.et_expense);

        //输入框限制
        PriceInputFilter priceFilter = new PriceInputFilter();
        // The amount field is configured with two decimal places and a maximum of 100000.0.
        priceFilter.setDecimalPlaces(2);
        priceFilter.setMaxValue(100000.0);
        InputFilter[] filters = {priceFilter};
        expenseEdit.setFilters(filters);

        expenseLayout = (LinearLayout) findViewById(R.id.ll_expense);
        dateLayout = (RelativeLayout) findViewById(R.id.rl_date);

        publishButton.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        petLayout.setOnClickListener(this);

        if (bookId > 0) {  //编辑时设置年月日
            year = DateUtil.getYear(editingBook.getHappen_date_stamp());
            month = DateUtil.getMonth(editingBook.getHappen_date_stamp());
            day = DateUtil.getDayOfMonth(editingBook.getHappen_date_stamp());
            typeId = editingBook.getType();
            // The category name is looked up from the stored type id, so the row reads the same as
            // when the entry was created.
            typeView.setText(AppCatalogs.findMallCategory(typeId, null).getName());
            petId = editingBook.getPet_id();
        }
        else {

            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so +1 makes March 3 rather than 2; the picker below gets
            // it back as 2 through month - 1.
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        dateView.setText(year + "/" + month + "/" + day);
        datePicker = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new AccountBookDateSetListener(this), year, month - 1, day);

       if (bookId > 0) {
           expenseEdit.setText(editingBook.getExpense() + "");  //编辑时保留原金额
       }

        if (bookId > 0) {
            remarkEdit.setText(editingBook.getRemark());      //编辑时保留原内容
        }
    }

    //初始化照片列表
    private void initPhotoGrid() {
        photoListener = new AccountBookListener(this);
        // The adapter is given the photoPaths list itself, so the entries added below and later
        // changes appear after notifyDataSetChanged.
        photoAdapter = new ImageGridAdapter(context, photoPaths, photoListener);
        //如果是编辑模式，把图片加入到photoPaths里
        if (bookId > 0) {
            for (int i = 0; i < editingBook.getFile_list().size(); i++) {
                photoPaths.add(editingBook.getFile_list().get(i).getFile_url());
            }
        }
        // refreshPhotos drops blanks and appends the "add" placeholder while there are fewer than
        // four photos, for example two existing photos become [a, b, ""].
        refreshPhotos();
        photoGrid.setAdapter(photoAdapter);
    }
//获取选择图片信息
    private void pickPhotos() {
        // Camera permission is checked before storage permission. Each missing one triggers a
        // request and returns, and the grant handler calls pickPhotos again so the next check
        // runs.
        if (!PermissionUtil.hasCameraPermission(context)) {

            //没有相机权限
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 1004);
            return;
        }

        if (!PermissionUtil.hasStoragePermission(context)) {

            //没读取存储权限，申请存储权限
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            return;
        }

            // At most four photos in total; with three already present, only 1 more can be picked.
            int remain = 4 - countPhotos();
            PhotoHelper.pickImageSquare(false, true, true, context, remain);

    }
//上传图片
    private void uploadPhotos() {
        uploadDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        uploadDialog.setMessage("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e...");
        uploadDialog.show();

        // One upload thread is started for each non-empty selected path, so several uploads can
        // run at the same time while uploadDialog is shown.
        for (int pathIdx = 0; pathIdx < selectedPaths.size(); pathIdx++) {
            if (selectedPaths.get(pathIdx).equals("")) {
                continue;
            }

            String thisUri = selectedPaths.get(pathIdx);
            Thread uploadThread = new Thread(new StartAccountBookUploadTask(this, thisUri));
            uploadThread.start();
        }
    }
    //显示类别选择框
    private void showTypePicker() {
        CategoryDialog dialog = new CategoryDialog(context, new AccountBookCategoryListener(this));
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                datePicker.show();
                break;
            case R.id.ll_type:
                showTypePicker();
                break;
            case R.id.btn_publish:
                submitBook();
                break;

            case R.id.rl_cat:
                // The pet list is opened for a result; onActivityResult reads "pet_id" and
                // "pet_name" back from it.
                Intent intent = new Intent(context, UserPetListActivity.class);
                intent.putExtra("is_from_post", true);
                startActivityForResult(intent, REQUEST_PET_CODE);
                break;
            default:
                break;
        }
    }
//发布记账
    private void submitBook() {
        //校验
        String expanse = expenseEdit.getText().toString();
        // An empty amount stops the submit before the substring below runs, which therefore always
        // has at least one character.
        if (expanse.equals("")) {
            UiUtil.showToast(context,"\u8bf7\u586b\u5199\u652f\u51fa\u91d1\u989d");
            return;
        }

        //如果是数字最后的字符是.，去除最后的点
        if (expanse.substring(expanse.length() - 1).equals(".")) {
            // A trailing decimal point is dropped, so "12." is sent as "12".
            expanse = expanse.substring(0, expanse.length() - 1);
        }
        if (typeId < 0) {
            UiUtil.showToast(context,"\u8bf7\u9009\u62e9\u652f\u51fa\u7c7b\u578b");
            return;
        }

        showLoading();

        String remark = remarkEdit.getText().toString();

        HashMap<String , String> params = new HashMap<>();

        //如果是编辑模式，传id
        if (bookId > 0) {
            params.put("aid", "" + bookId);
        }
        params.put("remark", remark);
        params.put("date_year", year + "");
        params.put("date_month", month + "");
        params.put("date_day", day + "");
        params.put("expense", expanse);
        params.put("pet_id", petId + "");
        params.put("type", typeId + "");
        if (photoPaths.size() > 0) {
            String photoUrls = "";
            // Blank placeholder entries are skipped, so ["a", "", "b"] gives "a,b". If every entry
            // is blank, "images" is sent as an empty string.
            for (int pIdx = 0; pIdx < photoPaths.size(); pIdx++) {
                if (photoPaths.get(pIdx).equals("")) {
                    continue;
                }
                if (photoUrls.equals("")) {
                    photoUrls = photoPaths.get(pIdx);
                } else {
                    photoUrls += "," + photoPaths.get(pIdx);
                }
            }
            params.put("images", photoUrls);
        }
        ApiService apiService = new ApiClient(context);
        apiService.postUrl(params, "http://www.appserver.example/API/index.php?r=accountBook/create", new AccountBookSaveCallback(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            //从系统图库返回
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                // A new crop result replaces the previous selection rather than adding to it, then
                // uploads start at once.
                List<String> uris = data.getStringArrayListExtra("result");
                if (uris.size() > 0) {
                    selectedPaths.clear();
                    pendingPaths.clear();
                    selectedPaths.addAll(uris);
                    //开始上传图片
                    uploadPhotos();
                }
            }
            else if (resultCode == RESULT_OK && requestCode == REQUEST_PET_CODE)  {  //选中猫
                // 0 is used when the pet list returns no "pet_id".
                petId = data.getIntExtra("pet_id", 0);
                petNameView.setText(data.getStringExtra("pet_name"));
            }
        }


    }
//更换照片
    private void refreshPhotos() {

        //去除空的pohto_path并且只有未满四张才显示空添加图片
        for (int pIdx = photoPaths.size() - 1; pIdx > -1; pIdx--) {
            if (photoPaths.get(pIdx).equals("")) {
                photoPaths.remove(pIdx);
            }
        }
        // At four real photos no placeholder is added, which hides the add slot.
        if (photoPaths.size() < 4) {
            addEmptyPhotoSlot();
        }
        photoAdapter.notifyDataSetChanged();
    }

        //照片添加空
    private void addEmptyPhotoSlot() {
        photoPaths.add("");
    }

        //获取照片数量
    private int countPhotos() {
        // Counts only real photos; the "" placeholder is not counted.
        int photoNum = 0;
        for (int loop = 0; loop < photoPaths.size(); loop++) {
            if (!photoPaths.get(loop).equals("")) {
                photoNum ++;
            }
        }

        return photoNum;
    }

    public static void removePhotoOf(AccountBookCreateActivity currentActivity, int photoIndex) {
        currentActivity.removePhoto(photoIndex);
    }
    //删除照片
    private void removePhoto(int photoIndex) {
        // photoIndex is a position in photoPaths as the adapter shows it; refreshPhotos then puts
        // the add placeholder back if the count drops below four.
        photoPaths.remove(photoIndex);
        refreshPhotos();
    }

    public static void refreshPhotosOf(AccountBookCreateActivity currentActivity) {
        currentActivity.refreshPhotos();
    }

    public static void pickPhotosOf(AccountBookCreateActivity currentActivity) {
        currentActivity.pickPhotos();
    }

    public static void requestUploadTokenOf(AccountBookCreateActivity activity, String s) {
        activity.requestUploadToken(s);
    }

    private void requestUploadToken(String fname) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiService = new ApiClient(context);
        // The upload token is requested with no parameters; the file name travels in
        // AccountBookUploadCallback so the upload that follows knows which file it is for.
        apiService.qiniuUploadToken(params, new AccountBookUploadCallback(this, fname));
    }
//选择权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The codes match the requests made in pickPhotos. On a grant, pickPhotos runs again
            // and checks any permission that is still missing.
            case 1002:  //只有一个权限
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhotos();
                } else {
                    UiUtil.showToast(context,"\u8c03\u7528\u62cd\u7167\u9700\u8981\u6388\u4e88\u5b58\u50a8\u6743\u9650");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    pickPhotos();
                } else {
                    UiUtil.showToast(context,"\u8c03\u7528\u62cd\u7167\u9700\u8981\u6388\u4e88\u6444\u50cf\u673a\u6743\u9650");
                }
                break;
        }
    }

    /**
     * Has the home screen reload the page it is showing, so the saved entry appears there.
     */
    public void refreshHomeData() {
        // Nothing happens when no home fragment instance is set.
        if (HomeFragment.instance != null) {
            HomeFragment.refreshChildFragment(HomeFragment.instance);
        }
    }
}
