/*
 * Builds and sends a refund request for the order held in AppState.order, combining a typed
 * reason, an optional return tracking number, a refund amount and up to four photos. The amount
 * comes either from the product picker screen, for mall orders, or from half-day steps of foster
 * days, for foster orders. Startup fetches refund info from orderRefund/info, with the result
 * going to a callback object that holds this activity. Photos live in imagePaths, uploads are
 * collected in uploadedImages, and postRefundRequest joins them into the orderRefund/create
 * request. The public static methods at the end forward to private steps, so classes outside this
 * one can trigger them.
 */
package com.dravodor.mobile.activity.order;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.order.callback.OrderRefundActionListener;
import app.order.callback.OrderRefundExpressListener;
import app.order.callback.OrderRefundReasonListener;
import app.order.callback.OrderRefundConfirmListener;
import app.order.callback.OrderRefundRequestCallback;
import app.order.callback.OrderRefundUploadTask;
import app.order.callback.OrderRefundSubmitCallback;
import app.order.callback.OrderRefundImageRequest;
import app.adapter.ImageGridAdapter;
import app.api.ApiClient;
import app.format.PriceFormatter;
import app.util.PhotoHelper;
import app.util.PermissionUtil;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.EditTextDialog;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderRefundActivity extends BaseActivity implements View.OnClickListener{
    public Context context;
    public RelativeLayout reasonLayout, priceLayout, expressLayout, productLayout,fosterDayLayout;
    public View expressView, productView,fosterDayView;
    public TextView priceText, reasonText, expressText, productText, sendText,refundDescText;
    public ImageView helpPriceIcon;
    public UserInfo userInfo;
    public String helpPriceText, refundDesc;
    public double refundPrice;
    public ImageGridAdapter photoAdapter;
    /**
     * A value of 1 shows the tracking-number row, makes that field mandatory on send and adds
     * express_number to the request.
     */
    public int refundType = 0;
    public ImageGridAdapter.OnImageActionListener photoGridListener;

    public Button addDayButton,reduceDayButton;
    public TextView dayCountText;
    /**
     * Changed only in steps of 0.5 by the day buttons, and held between 0 and the order's foster
     * day count.
     */
    public double fosterDays;//退款寄养天数

    public GridView photoGrid;
    /**
     * Local photo paths. An empty string is the placeholder for the grid's add cell, and at most
     * one is kept, at the end, while there are fewer than four photos.
     */
    public List<String> imagePaths = new ArrayList<String>();
    /**
     * Upload results for the chosen photos; submitRefund compares its size with countImages to
     * decide whether uploading is finished.
     */
    public List<String> uploadedImages = new ArrayList<>();

    public UploadManager uploader;

    //其他页面传过来的数据
    public static final int REQUEST_PRODUCT = 1001;
    /**
     * Comma-joined ids and counts from the product picker, sent only for mall orders whose express
     * status is above zero.
     */
    public String refundProductOpids = "",refundProductCounts="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);

        // Views and the context field must be set before loadRefundInfo, which builds its
        // ApiClient from context.
        initViews();

        loadRefundInfo();
    }

    /**
     * Strips every placeholder, walking backwards so removals do not shift indices not yet
     * visited, then appends one placeholder if fewer than four photos remain. For example, two
     * photos plus a placeholder plus one new path becomes three photos and one placeholder; with
     * four photos no add cell is shown.
     */
    private void cleanImageList(){
        for (int i = imagePaths.size() - 1; i > -1; i--){
            if (imagePaths.get(i).equals("")){
                imagePaths.remove(i);
            }
        }

        if (imagePaths.size() < 4){//添加一个空占位
            addEmptyImageSlot();
        }

        photoAdapter.notifyDataSetChanged();
    }

    private void loadRefundInfo(){
        // The loading state stays until the callback handles the response.
        showLoading();

        HashMap<String, String> params = new HashMap<>();
        params.put("oid", AppState.order.getOid() + "");

        ApiClient helper = new ApiClient(context);
        helper.postUrl(params, "https://www.shop.example/API/index.php?r=orderRefund/info", new OrderRefundRequestCallback(this));
    }

    /**
     * Camera permission is checked first, then storage, and each denial requests only that
     * permission, under code 1004 or 1002. A grant re-enters this method, so both are asked in
     * turn. The pick limit is the free slots, e.g. one photo already chosen leaves 4 - 1 = 3.
     */
    private void checkPhotoPermissionAndPick(){//拍照权限检查
        if (PermissionUtil.hasCameraPermission(context)){
            if (PermissionUtil.hasStoragePermission(context)){
                PhotoHelper.pickImageSquare(false, true, true, context,4 - countImages());
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        }else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }

    private void setupPhotoGrid(){
        photoGridListener = new OrderRefundActionListener(this);

        // The adapter must exist before cleanImageList, which notifies it.
        photoAdapter = new ImageGridAdapter(context, imagePaths, photoGridListener);
        cleanImageList();
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * The position indexes imagePaths directly, placeholder included, and the list is normalised
     * again afterwards, the same way cleanImageList does it.
     */
    private void removeImageAt(int position){
        imagePaths.remove(position);

        for (int i = imagePaths.size() - 1; i > -1; i--){
            if (imagePaths.get(i).equals("")){
                imagePaths.remove(i);
            }
        }

        if (imagePaths.size() < 4){//添加一个空占位
            addEmptyImageSlot();
        }

        photoAdapter.notifyDataSetChanged();
    }

    private void addEmptyImageSlot(){
        imagePaths.add("");
    }

    private void initViews(){
        // Assigned first because setupPhotoGrid and the dialogs use this field as their context.
        context = this;
        userInfo = YMApplication.getInstance().getUserInfo();

        reasonLayout = (RelativeLayout) findViewById(R.id.rl_reason);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_price);
        expressLayout = (RelativeLayout) findViewById(R.id.rl_express);
        productLayout = (RelativeLayout) findViewById(R.id.rl_product);
        fosterDayLayout = (RelativeLayout)findViewById(R.id.rl_foster_day);

        priceText = (TextView) findViewById(R.id.tv_price);
        reasonText = (TextView) findViewById(R.id.tv_reason);
        expressText = (TextView) findViewById(R.id.tv_express);
        productText = (TextView) findViewById(R.id.tv_product);
        refundDescText = (TextView)findViewById(R.id.tv_refund_desc);
        expressView = findViewById(R.id.view_express);
        productView = findViewById(R.id.view_product);
        fosterDayView = findViewById(R.id.view_foster_day);
        helpPriceIcon = (ImageView) findViewById(R.id.iv_help_price);
        sendText = (TextView) findViewById(R.id.btn_send);

        reduceDayButton = findViewById(R.id.btn_reduce_day);
        dayCountText = findViewById(R.id.tv_count_day);
        addDayButton = findViewById(R.id.btn_add_day);

        reasonLayout.setOnClickListener(this);
        sendText.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        productLayout.setOnClickListener(this);
        reduceDayButton.setOnClickListener(this);
        addDayButton.setOnClickListener(this);

        photoGrid = (GridView) findViewById(R.id.photo_gridview);

        helpPriceIcon.setOnClickListener(this);

        setupPhotoGrid();
    }

    /**
     * Only shows optional rows and never hides them, so each row stays visible once its condition
     * has held.
     */
    private void refreshViewVisibility(){
        if(refundType == 1){//需要填写退货运单号
            expressView.setVisibility(View.VISIBLE);
            expressLayout.setVisibility(View.VISIBLE);
        }

        if(AppState.order.getType() == 0 && AppState.order.getOrder_mall().getExpress_status() > 0){//商品可以全部/部分退款
            productLayout.setVisibility(View.VISIBLE);
            productView.setVisibility(View.VISIBLE);
        }

        if(!StringUtil.isEmpty(helpPriceText)){
            helpPriceIcon.setVisibility(View.VISIBLE);
        }

        if(!StringUtil.isEmpty(refundDesc)){
            refundDescText.setVisibility(View.VISIBLE);
            refundDescText.setText(refundDesc);
        }

        if(AppState.order.getType() == 4 ){//寄养服务商品可以全部/部分退款
            fosterDayLayout.setVisibility(View.VISIBLE);
            fosterDayView.setVisibility(View.VISIBLE);
        }

        updatePriceText();
    }

    /**
     * Refunding every foster day returns the full order total; zero days gives zero. Otherwise the
     * first cat pays the full daily price and each extra cat pays 80%, e.g. a price of 50, 3 cats
     * and 2 days gives 50*2 + 2*50*2*0.8 = 260.
     */
    private void recalcRefundPrice(){
        if (fosterDays == AppState.order.getOrder_foster().getDay_count()){//寄养天数=已选天数,视为退款全部余额
            refundPrice = AppState.order.getPrice_total();

        }else{
            if (fosterDays == 0){
                refundPrice = 0;
            }else{
                int cat_count = AppState.order.getOrder_foster().getCat_count();
                double pricePerDay = AppState.order.getOrder_foster().getPrice();

                if (cat_count > 1){
                    refundPrice = pricePerDay * fosterDays + (cat_count - 1) * pricePerDay * fosterDays * 0.8;
                }else {
                    refundPrice = pricePerDay * cat_count * fosterDays;
                }
            }
        }

        updatePriceText();
    }

    private void updatePriceText(){
        priceText.setText(PriceFormatter.format(refundPrice));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // Only the two photo permission codes are handled; other codes are ignored.
        switch (requestCode){
            case 1004:{
                if (PermissionUtil.isGranted(grantResults)){
                    checkPhotoPermissionAndPick();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }

                break;
            }

            case 1002: {
                if (PermissionUtil.isGranted(grantResults)){
                    checkPhotoPermissionAndPick();
                }else{
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }

                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so cancelling either screen leaves the
        // previous state unchanged.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == PhotoHelper.REQUEST_CROP){//拍照回调
                // The new paths are appended after the old placeholder, and cleanImageList then
                // moves the placeholder back to the end.
                List<String> paths = data.getStringArrayListExtra("result");

                if (paths.size() > 0){
                    imagePaths.addAll(paths);
                    cleanImageList();
                }
            }else if(requestCode == REQUEST_PRODUCT) {//选择商品
                // Overwrites any earlier amount with the picker's total; 0 is used if the extra is
                // absent.
                refundPrice = data.getDoubleExtra("refund_price", 0);
                refundProductOpids = data.getStringExtra("refund_product_opids");
                refundProductCounts = data.getStringExtra("refund_product_counts");

                productText.setText("(已选择)");
                updatePriceText();
            }
        }
    }

    // 逐个上传已选图片
    private void uploadImages(){
        // Each real photo gets its own thread, so uploads may finish in any order.
        for (int i = 0; i < imagePaths.size(); i++){
            if (!imagePaths.get(i).equals("")){
                new Thread(new OrderRefundUploadTask(this,imagePaths.get(i))).start();
            }
        }
    }

    private void submitRefund(){
        // When photos are selected but not all have been uploaded (none yet, or one failed), the
        // upload tasks start again for all of them and the request is not posted here; otherwise
        // the request goes out straight away with the uploads that exist.
        if (countImages() > 0 && uploadedImages.size() < countImages()){
            // Cleared so that results from an earlier partial attempt are not counted twice.
            uploadedImages.clear();
            uploadImages();
        }else{
            postRefundRequest();
        }
    }

    private void postRefundRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", AppState.order.getOid() + "");
        // The reason text and the formatted fields are read straight from the views, so the
        // validation in onClick must run first.
        params.put("refund_reason", reasonText.getText().toString());
        params.put("refund_price", refundPrice + "");

        if(refundType == 1) {//需填写退货运单号
            params.put("express_number", expressText.getText().toString());
        }

        if(AppState.order.getType() == 0 && AppState.order.getOrder_mall().getExpress_status() > 0) {//支持全部/部分退款
            params.put("refund_product_opids", refundProductOpids);
            params.put("refund_product_counts", refundProductCounts);
        }

        if (uploadedImages.size() > 0){
            String images = "";

            // Empty results are skipped while joining, e.g. "a", "" and "b" become "a,b". The
            // refund_images key is always sent, as an empty string when there are no uploads.
            for(int i = 0; i < uploadedImages.size(); i++){
                if(!uploadedImages.get(i).equals("")){
                    if(images.equals("")){
                        images = uploadedImages.get(i);
                    }else{
                        images += ("," + uploadedImages.get(i));
                    }
                }
            }

            params.put("refund_images", images);
        }else{
            params.put("refund_images", "");
        }

        // Always sent, even for non-foster orders, as String.valueOf of a double, e.g. "1.5" or
        // "0.0".
        params.put("foster_day_count",String.valueOf(fosterDays));

        ApiClient helper = new ApiClient(context);
        helper.postUrl(params, "https://www.shop.example/API/index.php?r=orderRefund/create", new OrderRefundSubmitCallback(this));
    }

    /**
     * Counts only real paths and leaves out the add-cell placeholder.
     */
    private int countImages(){
        int count = 0;

        for (int i=0; i<imagePaths.size(); i++){
            if (!imagePaths.get(i).equals("")){
                count++;
            }
        }

        return count;
    }

    /**
     * Requests an upload token first; the request object carries the file path so the upload can
     * continue once the token arrives.
     */
    private void uploadImageFromOutside(String filePath){
        HashMap<String, String> params = new HashMap<>();

        ApiClient apiClient = new ApiClient(context);
        apiClient.qiniuUploadToken(params, new OrderRefundImageRequest(this,filePath));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_reason: {
                EditTextDialog dialog = new EditTextDialog(context, new OrderRefundReasonListener(this));
                dialog.setTitleText("填写退款原因", 0);
                dialog.setInputLines(3);
                dialog.setInputText(reasonText.getText().toString());
                dialog.show();

                break;
            }

            case R.id.rl_express: {
                EditTextDialog dialog = new EditTextDialog(context, new OrderRefundExpressListener(this));
                dialog.setTitleText("退货运单号", 0);
                dialog.setInputText(expressText.getText().toString());
                dialog.show();

                break;
            }

            case R.id.rl_product:
                startActivityForResult(new Intent(context, OrderRefundProductActivity.class), REQUEST_PRODUCT);
                break;
            case R.id.btn_add_day:
                // The upper bound is the order's foster day count; the return exits before the
                // count changes.
                if(fosterDays == AppState.order.getOrder_foster().getDay_count()){//已选天数=寄养天数
                    return;
                }

                fosterDays += 0.5;
                dayCountText.setText(fosterDays + "");

                recalcRefundPrice();
                break;
            case R.id.btn_reduce_day:
                // The lower bound is zero days.
                if(fosterDays == 0){
                    return;
                }

                fosterDays -= 0.5;
                dayCountText.setText(fosterDays + "");

                recalcRefundPrice();
                break;

            case R.id.btn_send:
                // Checks run in order: reason, then tracking number when refundType is 1, then a
                // nonzero amount. The toast for a zero amount names whichever choice the order
                // type needs.
                if (reasonText.getText().toString().equals("")){//必填退款原因
                    UiUtil.showToast(context, "请简述退款原因");
                    return;
                }

                if (refundType == 1 && expressText.getText().toString().equals("")){
                    UiUtil.showToast(context, "请填写退货运单号");
                    return;
                }

                if (refundPrice == 0){//金额为零
                    if (AppState.order.getType() == 0 && AppState.order.getOrder_mall().getExpress_status() > 0) {//平台商城
                        UiUtil.showToast(context, "请选择退款商品");
                    } else if (AppState.order.getType() == 4) {//寄养服务
                        UiUtil.showToast(context, "请选择退款天数");
                    } else {
                        UiUtil.showToast(context, "退款金额为零，请检查重试");
                    }
                    return;
                }

                // The loading state starts before the confirm dialog, so it is already showing
                // while the user decides.
                showLoading();

                //寄养订单未退全部天数且寄养尚未结束时,先确认再提交
                if(AppState.order.getType() == 4 && fosterDays != AppState.order.getOrder_foster().getDay_count() && System.currentTimeMillis() / 1000 < AppState.order.getOrder_foster().getEnd_date_stamp()){
                    ConfirmDialog dialog = new ConfirmDialog(context, new OrderRefundConfirmListener(this));

                    dialog.setContentText(getResources().getString(R.string.foster_refund_hint), 0);
                    dialog.setConfirmButton("提交申请", 0);
                    dialog.show();
                }else{
                    submitRefund();
                }

                break;

            case R.id.iv_help_price:
                OptionDialog.descriptionDialog(context, helpPriceText, "").show();
                break;
        }
    }

    /**
     * Static forwarders that let outside classes holding an activity reference reach its private
     * steps.
     */
    public static void pickImages(OrderRefundActivity activity) {
        activity.checkPhotoPermissionAndPick();
    }

    public static void submit(OrderRefundActivity activity) {
        activity.submitRefund();
    }

    public static void refreshViews(OrderRefundActivity activity) {
        activity.refreshViewVisibility();
    }

    public static int getImageCount(OrderRefundActivity activity) {
        return activity.countImages();
    }

    public static void postRefund(OrderRefundActivity activity) {
        activity.postRefundRequest();
    }

    public static void removeImage(OrderRefundActivity activity, int position) {
        activity.removeImageAt(position);
    }

    public static void uploadImage(OrderRefundActivity activity, String filePath) {
        activity.uploadImageFromOutside(filePath);
    }
}
