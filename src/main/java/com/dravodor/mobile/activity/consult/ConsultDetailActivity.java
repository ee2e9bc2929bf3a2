/*
 * Shows one consult, found by the cid extra, and lets the user reply, mark it finished or delete
 * it. loadDetail posts the cid and hands the response to ConsultDetailDataCallback; bindData then
 * draws the public consultPost and replies fields, and in this class bindData is reached only
 * through the static refreshData entry. Every action on the page follows the same pattern: a
 * dialog, menu or listener from app.consult.ui receives this activity and calls back into a
 * private step through the static entry points at the bottom. A successful return from
 * ConsultReplyActivity reloads the detail so the page shows the server's state.
 */
package com.dravodor.mobile.activity.consult;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ConsultPost;
import com.dravodor.mobile.bean.ConsultReply;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import app.ui.imagegrid.ImageGridView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.consult.ui.ConsultDetailMenuListener;
import app.consult.ui.ConsultDetailDialogListener;
import app.consult.ui.ConsultDetailFinishCallback;
import app.consult.ui.ConsultDetailDataCallback;
import app.consult.ui.ConsultDetailDeleteCallback;
import app.consult.ui.ConsultDetailReplyCallback;
import app.consult.ui.ConsultDetailPopupDismissListener;
import app.consult.ui.ConsultDetailScrollListener;
import app.adapter.ConsultReplyAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.util.Navigator;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.DateUtil;
import app.util.UiUtil;
import app.util.ImageUrls;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.ConfirmDialog;
import app.consult.share.ConsultReplyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 咨询详情
 */
public class ConsultDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for ConsultReplyActivity; a RESULT_OK return reloads the whole detail.
     */
    public static final int REQUEST_REPLY = 1001;
    public Context context;
    public PullToRefreshScrollView scrollView;
    public TextView titleView;
    public TextView contentView;
    public CircleImageView petAvatarView;
    public ExpandableHeightListView replyListView;

    public LinearLayout catInfoLayout;
    public TextView dateView;
    public TextView petNameView;

    public ImageView moreButton;
    public TextView commentButton;
    public ConsultReplyAdapter replyAdapter;
    public ConsultPost consultPost;
    /**
     * Shared by reference with replyAdapter; bindData only notifies the adapter, so this list must
     * already hold the new replies when bindData runs.
     */
    public List<ConsultReply> replies = new ArrayList<ConsultReply>();
    public ImageGridView imageView;
    public ConsultReplyPopup replyPopup;
    /**
     * Read from the cid extra with a default of 0, sent as a string in every request, and passed
     * to the reply screen and the reply popup.
     */
    public int consultId;
    public TextView commentNumView;
    public TextView finishButton;
    public TextView replyDescView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        initViews();

        loadDetail();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { // 权限回调
        // Uses the same camera-then-storage chain as in pickImage: a grant runs pickImage again,
        // which checks both permissions and moves on to the next step.
        switch (requestCode) {
            case 1002: // 存储权限请求回调
                if (PermissionUtil.isGranted(grantResults)) { // 权限授予
                    pickImage();
                } else { // 权限拒绝
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004: // 摄像机权限请求回调
                if (PermissionUtil.isGranted(grantResults)) { // 权限授予
                    pickImage();
                } else { // 权限拒绝
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // pickImage asks for one image, so only the first crop path is used, and only if the
            // reply popup already exists.
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> cropPaths = data.getStringArrayListExtra("result");
                if (cropPaths.size() > 0) {
                    if (replyPopup != null) {
                        replyPopup.setImagePath(cropPaths.get(0));
                    }
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_REPLY) {
                // A reply saved in ConsultReplyActivity is shown by reloading the whole detail
                // rather than by appending it.
                loadDetail();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                OptionDialog.consultMoreDialog(context, new ConsultDetailMenuListener(this)).show();
                break;
            case R.id.rl_cat_info:
                // Guards the time before the first load finishes, when consultPost is still null,
                // and also posts that have no pet info.
                if (consultPost != null && consultPost.getPet_info() != null) {
                    Navigator.openProfilePet(context, consultPost.getPet_info().getPid());
                }
                break;
            case R.id.btn_comment:
                // Only users whose role type is 1 may reply; anyone else gets an explanatory
                // dialog and the reply screen is not opened.
                if (YMApplication.getInstance().getUserInfo().getCustomer_role_type() != 1) {
                    OptionDialog.descriptionDialog(context, "领喵顾问咨询", getString(R.string.consult_enter_fail_desc)).show();
                    return;
                }
                startActivityForResult(new Intent(context, ConsultReplyActivity.class).putExtra("cid", consultId), REQUEST_REPLY);
                break;
            case R.id.btn_finish:
                // A new confirm dialog is built on every press, and its listener decides what
                // confirming does.
                ConfirmDialog finishDialog = new ConfirmDialog(context, new ConsultDetailDialogListener(this));
                finishDialog.setTitleText("确定已完成此次咨询？", View.VISIBLE);
                finishDialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * 完成咨询
     */
    private void finishConsult() {
        // Shows the loading state before the request; deleteConsult and loadDetail do not.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(this);
        params.put("cid", consultId + "");

        api.postUrl(params, "http://www.service.example/API/index.php?r=consult/finish", new ConsultDetailFinishCallback(this));
    }

    /**
     * 删除
     */
    private void deleteConsult() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(this);
        params.put("cid", consultId + "");

        // Sends only the cid; what follows the response is left to ConsultDetailDeleteCallback.
        api.postUrl(params, "http://www.service.example/API/index.php?r=consult/delete", new ConsultDetailDeleteCallback(this));
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        context = this;
        // 0 when the extra is missing.
        consultId = getIntent().getIntExtra("cid", 0);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        moreButton = (ImageView) findViewById(R.id.btn_more);
        titleView = (TextView) findViewById(R.id.tv_name);
        contentView = (TextView) findViewById(R.id.tv_desc);
        imageView = (ImageGridView) findViewById(R.id.iv_image);
        petNameView = (TextView) findViewById(R.id.tv_cat_name);
        petAvatarView = (CircleImageView) findViewById(R.id.iv_cat);
        catInfoLayout = (LinearLayout) findViewById(R.id.rl_cat_info);
        dateView = (TextView) findViewById(R.id.tv_date);
        commentButton = (TextView) findViewById(R.id.btn_comment);
        commentNumView = (TextView) findViewById(R.id.tv_comment_num);

        replyListView = (ExpandableHeightListView) findViewById(R.id.lv_reply);
        finishButton = (TextView) findViewById(R.id.btn_finish);
        replyDescView = (TextView) findViewById(R.id.tv_reply_des);

        moreButton.setOnClickListener(this);
        catInfoLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        replyAdapter = new ConsultReplyAdapter(context, replies);
        replyListView.setExpanded(true);
        replyListView.setAdapter(replyAdapter);
        // Only pull-from-start is enabled, so the page refreshes by pulling down and has no
        // load-more at the bottom.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new ConsultDetailScrollListener(this));
    }

    /**
     * 选取照片
     */
    private void pickImage() {
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                // The limit is 1 because the reply popup takes a single image path.
                PhotoHelper.pickImageSquare(false, true, true, context, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002); // 请求存储权限
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1004); // 请求摄像机权限
        }
    }

    /**
     * 加载页面数据
     */
    private void loadDetail() {
        HashMap<String, String> params = new HashMap<>();
        ApiService api = new ApiClient(this);
        params.put("cid", consultId + "");

        api.postUrl(params, "http://www.service.example/API/index.php?r=consult/detail", new ConsultDetailDataCallback(this));
    }

    /**
     * 显示输入框
     */
    private void showReplyPopup() {
        // The popup is created once and reused, so whatever text or image it holds survives
        // between openings; the window options below are applied again on every show.
        if (replyPopup == null) {
            replyPopup = new ConsultReplyPopup(context, consultId, new ConsultDetailReplyCallback(this));
        }
        // An empty BitmapDrawable background is what lets a PopupWindow close on an outside touch
        // on older Android versions, together with setOutsideTouchable.
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(true);
        //设置动画
        replyPopup.setAnimationStyle(R.style.DialogCartUp);
        replyPopup.setOnDismissListener(new ConsultDetailPopupDismissListener(this));

        // Dims the activity window to half opacity while the popup is open.
        UiUtil.setWindowAlpha(0.5f, context);
        // 显示在界面底部
        replyPopup.showAtLocation(replyPopup.getContentView(), Gravity.BOTTOM, 0, 0);
        // Focus is requested only after showAtLocation, because the popup's input must be attached
        // to a window before it can take focus.
        replyPopup.focusInput();
    }

    /**
     * 更新状态
     */
    private void updateStatus() {
        // Status 1 means finished: the finish button is hidden and replying is turned off. Other
        // statuses change nothing, so a page already switched to the finished look stays that way
        // on later refreshes.
        if (consultPost.getStatus() == 1) {
            finishButton.setVisibility(View.GONE);
            commentButton.setClickable(false);
            commentButton.setText("咨询已结束");
            commentButton.setBackgroundResource(R.drawable.btn_consult_finish);
        }
    }

    /**
     * 更新回复数量
     */
    private void updateReplyCount() {
        // consultPost must be non-null when this runs.
        commentNumView.setText("所有回复 " + consultPost.getReply_num());
    }

    /**
     * 加载数据
     */
    private void bindData() {
        // consultPost must be set before this runs; fields inside it, such as the file list and
        // pet info, may be null and are checked.
        titleView.setText(consultPost.getTitle());
        contentView.setText(consultPost.getContent());
        // A null or empty file list hides the image grid.
        if (consultPost.getFile_list() == null || consultPost.getFile_list().size() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setData(consultPost.getFile_list());
        }
        // 猫信息
        if (consultPost.getPet_info() != null) {
            petNameView.setText(consultPost.getPet_info().getPet_name());
            Glide.with(context).load(ImageUrls.thumbImageUrl(consultPost.getPet_info().getPet_avatar())).into(petAvatarView);
        }

        dateView.setText(DateUtil.formatMonthDayTime(consultPost.getCreated_time()));
        replyAdapter.notifyDataSetChanged();
        // The empty-replies text is shown only when the reply list is empty.
        if (replies.size() == 0) {
            replyDescView.setVisibility(View.VISIBLE);
        } else {
            replyDescView.setVisibility(View.GONE);
        }
        // The reply count and status are refreshed last, after the main fields.
        updateReplyCount();
        updateStatus();
    }

    // 供回调类调用的入口
    public static void requestDetail(ConsultDetailActivity activity) {
        // Entry points for the callback and listener classes; each one forwards to the private
        // step of the given activity.
        activity.loadDetail();
    }

    public static void requestDelete(ConsultDetailActivity activity) {
        activity.deleteConsult();
    }

    public static void requestFinish(ConsultDetailActivity activity) {
        activity.finishConsult();
    }

    public static void startPickImage(ConsultDetailActivity activity) {
        activity.pickImage();
    }

    public static void refreshReplyCount(ConsultDetailActivity activity) {
        activity.updateReplyCount();
    }

    public static void refreshStatus(ConsultDetailActivity activity) {
        activity.updateStatus();
    }

    public static void refreshData(ConsultDetailActivity activity) {
        activity.bindData();
    }
}
