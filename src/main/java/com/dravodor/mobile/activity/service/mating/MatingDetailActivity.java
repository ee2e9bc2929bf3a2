/*
 * Detail page for one mating listing. onCreate reads the listing id from the "mid" extra and posts
 * it, and the response goes to MatingDetailLoadCallback. The public mating field is filled from
 * outside and then shown through bindDataFrom. The other static wrappers let the callbacks and
 * listeners reach the private fetch, delete, button-update and report methods. If the signed-in
 * user owns the listing, bindData hides the contact and report controls and shows the owner
 * actions. A touch listener swaps the header and the status bar style once the content has
 * scrolled 200dp.
 */
package com.dravodor.mobile.activity.service.mating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MatingInfo;
import com.dravodor.mobile.bean.NodeMsg;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.image.ForumImageView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.base.BaseActivity;
import app.mating.MatingDetailActionListener;
import app.mating.MatingDetailDeleteCallback;
import app.mating.MatingDetailLoadCallback;
import app.mating.MatingDetailRefreshListener;
import app.mating.MatingDetailReportCallback;
import app.mating.MatingDetailReportListener;
import app.mating.MatingDetailTextCallback;
import app.mating.MatingDetailToggleCallback;
import app.api.ApiClient;
import app.api.ApiService;
import app.format.PriceFormatter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.UiUtil;

import java.util.HashMap;

// 配种详情页
public class MatingDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initViews, and used for the toasts, dialogs, navigation and Glide loads.
     */
    public Context context;
    /**
     * Read once in initViews. bindData dereferences it to compare uids, so it has to be non-null
     * by the time data is bound.
     */
    public UserInfo currentUser;

    /**
     * From the intent, defaulting to 0. fetchInfo and reportContent send this value, while delete,
     * toggle, edit and chat use mating.getMid().
     */
    public int matingId;
    /**
     * Null until loaded. The profile, pet and chat clicks check for that. The edit, open and
     * delete buttons do not; they sit in actionLayout, which only bindData makes visible, and
     * bindData runs only once mating is set.
     */
    public MatingInfo mating;

    public PullToRefreshScrollView scrollView;

    public ImageView coverImage;
    public LinearLayout profileLayout;
    public LinearLayout phoneLayout;
    public CircleImageView avatarView;
    public ForumImageView photoView;
    public ImageView phoneIcon;
    public TextView phoneText;
    public TextView chatButton;
    public TextView nameText;
    public TextView priceText;
    public TextView ageText;
    public RelativeLayout petLayout;
    public TextView speciesText;
    public TextView cityText;
    public TextView introduceText;

    /**
     * True while the content is within 200dp of the top. In that state headerLayout is gone and
     * backSimLayout is visible; it turns false once scrolled past, when the two swap. Because it
     * starts true, the first move near the top changes nothing.
     */
    public boolean headerShown = true;

    public RelativeLayout headerLayout;
    public RelativeLayout backSimLayout;
    public RelativeLayout moreSimLayout;
    public ImageView moreIcon;
    public LinearLayout actionLayout;
    public TextView editButton;
    public TextView openButton;
    public TextView deleteButton;
    public TextView statusHintText;

    /**
     * Static wrappers that give helper classes access to the private methods below.
     */
    public static void fetchInfoFrom(MatingDetailActivity aty) {
        aty.fetchInfo();
    }

    public static void deleteMatingFrom(MatingDetailActivity aty) {
        aty.deleteMating();
    }

    public static void updateActionButtonsFrom(MatingDetailActivity aty) {
        aty.updateActionButtons();
    }

    public static void bindDataFrom(MatingDetailActivity aty) {
        aty.bindData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mating_detail);

        initViews();

        // Has to come after initViews, which assigns the matingId this request sends.
        fetchInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void fetchInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mid", matingId + "");

        ApiService apiService = new ApiClient(this);
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=mating/info", new MatingDetailLoadCallback(this));
    }

    private void initViews() {
        context = this;

        currentUser = YMApplication.getInstance().getUserInfo();
        matingId = getIntent().getIntExtra("mid", 0);

        coverImage = (ImageView) findViewById(R.id.iv_cover);
        profileLayout = (LinearLayout) findViewById(R.id.ll_profile);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        photoView = (ForumImageView) findViewById(R.id.view_image);
        phoneIcon = (ImageView) findViewById(R.id.iv_telphone);
        phoneText = (TextView) findViewById(R.id.txt_telphone);
        chatButton = (TextView) findViewById(R.id.btn_chat);
        nameText = (TextView) findViewById(R.id.tv_name);
        priceText = (TextView) findViewById(R.id.tv_price);
        ageText = (TextView) findViewById(R.id.tv_age);
        petLayout = (RelativeLayout) findViewById(R.id.rl_pet);
        speciesText = (TextView) findViewById(R.id.tv_species);
        cityText = (TextView) findViewById(R.id.tv_city);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_telphone);
        introduceText = (TextView) findViewById(R.id.tv_introduce);

        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        backSimLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        moreSimLayout = (RelativeLayout) findViewById(R.id.ll_more_sim);
        moreIcon = (ImageView) findViewById(R.id.iv_more);
        actionLayout = (LinearLayout) findViewById(R.id.ll_action);
        editButton = (TextView) findViewById(R.id.btn_action_edit);
        openButton = (TextView) findViewById(R.id.btn_action_open);
        deleteButton = (TextView) findViewById(R.id.btn_action_delete);
        statusHintText = (TextView) findViewById(R.id.tv_status_hint);

        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // The listener goes on the inner refreshable view, so v.getScrollY() in it reads that
        // view's scroll offset.
        scrollView.getRefreshableView().setOnTouchListener(new ScrollToggleListener());
        // Only pull-down from the top triggers a refresh, which is handled by
        // MatingDetailRefreshListener.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new MatingDetailRefreshListener(this));

        phoneLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        moreSimLayout.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        editButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        petLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both "more" controls open the same option dialog, which is given a report listener.
            case R.id.ll_more_sim:
            case R.id.iv_more:
                OptionDialog.fosterMoreDialog(context, new MatingDetailReportListener(this)).show();
                break;
            case R.id.ll_profile:
                if (mating == null) return;
                Navigator.openProfile(context, mating.getUid());
                break;
            case R.id.rl_pet:
                if (mating == null) return;
                Navigator.openProfilePet(context, mating.getPet_id());
                break;
            case R.id.btn_chat:
                // The null check comes first, and because || short-circuits, canOperate never runs
                // against a null mating.
                if (mating == null || !canOperate()) return;
                // The chat card uses the listing's price as both ends of the range and wraps the
                // name in 【】 after a fixed prefix.
                NodeMsg msg = new NodeMsg(6, mating.getMid(), "配种猫咪【" + mating.getName() + "】", mating.getCover_image(), PriceFormatter.formatPriceRange(mating.getPrice(), mating.getPrice()));
                Navigator.openChatWithNode(context, mating.getUid(), msg);
                break;
            case R.id.btn_action_edit:
                startActivity(new Intent(context, MatingEditActivity.class).putExtra("mid", mating.getMid()));
                break;
            case R.id.btn_action_open:
                toggleOpen();
                break;
            case R.id.btn_action_delete:
                // Deletion only happens after confirmation, through MatingDetailActionListener,
                // which can reach deleteMating by way of deleteMatingFrom.
                final ConfirmDialog cDialog = new ConfirmDialog(context, new MatingDetailActionListener(this));
                cDialog.setTitleText("确定要删除？", 0);
                cDialog.show();
                break;
        }
    }

    /**
     * The checks run in order, so a listing that is both paused (is_open 0) and in review (status
     * 1) shows only the paused toast.
     */
    private boolean canOperate() {
        if (mating.getIs_open() == 0) {
            UiUtil.showToast(context, "已暂停接单，不能进行此操作");
            return false;
        }
        if (mating.getStatus() == 1) {
            UiUtil.showToast(context, "配种信息审核中，不能进行此操作");
            return false;
        }
        return true;
    }

    private void deleteMating() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(this);
        params.put("mid", mating.getMid() + "");
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=mating/delete", new MatingDetailDeleteCallback(this));
    }

    private void toggleOpen() {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(this);

        // Sends the opposite of the current value: 0 sends "1", and any other value sends "0". The
        // local mating is not changed here, so the button label changes only when mating is
        // updated and updateActionButtonsFrom runs.
        if (mating.getIs_open() == 0) {
            params.put("is_open", "1");
        } else {
            params.put("is_open", "0");
        }
        params.put("mid", mating.getMid() + "");
        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=mating/openChange", new MatingDetailToggleCallback(this));
    }

    // 更新操作列表
    private void updateActionButtons() {
        if (mating.getIs_open() == 0) {
            openButton.setText("开始接单");
        } else {
            openButton.setText("暂停接单");
        }
        // The hint follows a priority order: status 1 first, then status 2, then paused. For
        // example, status 2 with is_open 0 shows the review-failed text rather than the paused
        // text. With none of these, the hint is hidden.
        if (mating.getStatus() == 1) {
            statusHintText.setVisibility(View.VISIBLE);
            statusHintText.setText("配种信息审核中");
        } else if (mating.getStatus() == 2) {
            statusHintText.setVisibility(View.VISIBLE);
            statusHintText.setText("配种信息审核失败");
        } else if (mating.getIs_open() == 0) {
            statusHintText.setVisibility(View.VISIBLE);
            statusHintText.setText("已暂停接单");
        } else {
            statusHintText.setVisibility(View.GONE);
        }
    }

    private void bindData() {
        // finish() does not end this method, so the fields below are still bound on the closing
        // activity.
        if (mating.getIs_delete() == 1) {
            UiUtil.showToast(context, "此信息已删除~");
            finish();
        }

        Glide.with(context).load(ImageUrls.normalImageUrl(mating.getCover_image())).into(coverImage);
        Glide.with(context).load(ImageUrls.avatarUrlForUid(mating.getUid())).into(avatarView);

        nameText.setText(mating.getName());
        // Shows the raw price after a "¥" sign without going through PriceFormatter, unlike the
        // chat card.
        priceText.setText("¥" + mating.getPrice());
        ageText.setText(mating.getPet_age());
        speciesText.setText(mating.getSpecies());
        cityText.setText(mating.getCity_name());
        introduceText.setText(mating.getIntroduce());

        photoView.setData(mating.getPhoto_list());

        // The owner is decided by uid equality alone. For other users nothing changes here, so the
        // contact controls keep their layout visibility and the action list stays as laid out.
        if (currentUser.getUid() == mating.getUid()) {
            moreIcon.setVisibility(View.GONE);
            moreSimLayout.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            updateActionButtons();
        }
    }


    public static void reportFrom(MatingDetailActivity aty) {
        aty.showReportDialog();
    }

    /**
     * The dialog has a six-line input and a report button. reportWith is the public entry that
     * hands the typed text on to reportContent.
     */
    private void showReportDialog() {
        EditTextDialog dialog = new EditTextDialog(context, new MatingDetailTextCallback(this));
        dialog.setInputLines(6);
        dialog.setInputHint("请输入举报理由");
        dialog.setOkButton("举报", 0);
        dialog.show();
    }

    public static void reportWith(MatingDetailActivity aty, String text) {
        aty.reportContent(text);
    }

    /**
     * Sends the intent's matingId, not mating.getMid(), so a report does not depend on the listing
     * having loaded.
     */
    private void reportContent(String text) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiService apiService = new ApiClient(this);
        params.put("node_type", "5");
        params.put("content", text);
        params.put("node_id", matingId + "");

        apiService.postUrl(params, "http://www.app-host.example/API/index.php?r=report/create", new MatingDetailReportCallback(this));
    }

    // 设置状态栏风格
    private void setStatusBarStyle(boolean darkFont) {
        // true sets "#FFFFFF" with the flag true; false sets "#444444" with the flag false.
        if (darkFont) {
            //加载白色风格
            UiUtil.setStatusBar(this, "#FFFFFF", true);
        } else {
            UiUtil.setStatusBar(this, "#444444", false);
        }
    }

    /**
     * Public wrapper, so the inner touch listener can switch the private status bar style through
     * the outer instance.
     */
    public static void setHeaderFrom(MatingDetailActivity aty, boolean dark) {
        aty.setStatusBarStyle(dark);
    }

    /**
     * Only ACTION_MOVE changes anything, so a fling that keeps scrolling after the finger lifts
     * updates the header only on the next move. It returns false, which leaves the event
     * unconsumed so the view still scrolls.
     */
    private class ScrollToggleListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The 200dp threshold is converted to pixels. For example, if it comes to
                    // 600px, scrollY 599 counts as the top state and 600 as scrolled past.
                    if (v.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {
                        if (!headerShown) {
                            headerLayout.setVisibility(View.GONE);
                            backSimLayout.setVisibility(View.VISIBLE);

                            headerShown = true;
                            // Back near the top the bar gets the "#444444" style; past the
                            // threshold, further down, it gets the white style.
                            setHeaderFrom(MatingDetailActivity.this, false);
                        }
                    } else {
                        if (headerShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.GONE);

                            headerShown = false;
                            setHeaderFrom(MatingDetailActivity.this, true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    break;
            }
            return false;
        }
    }
}
