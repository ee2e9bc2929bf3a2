/*
 * Shows a user's profile page, which may be the signed-in user's own. onCreate reads the "p_uid"
 * extra, binds every view and listener in initViews, then posts a profile request handled by a
 * ProfileCallback built with this activity. Follow, blacklist, report and post-list requests all
 * go through ApiClient.postUrl, each with its own callback object that holds this activity. That
 * is why the state fields are public and the private actions are exposed through static access*
 * helpers. refreshUi needs initViews to have assigned the views, and it closes the page if
 * userInfo is still null. Results from the profile editor and from post deletion come back through
 * onActivityResult, keyed by the two request codes.
 */
package com.dravodor.mobile.activity.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.activity.forum.ForumLikeActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserMark;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;
import com.dravodor.mobile.view.UserAvatarView;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.base.BaseActivity;
import app.my.callbacks.ProfileCallback;
import app.my.callbacks.ForumPostsCallback;
import app.my.callbacks.FollowToggleCallback;
import app.my.callbacks.ProfileReportCallback;
import app.my.callbacks.ProfileDialogListener;
import app.my.callbacks.BlacklistAddCallback;
import app.my.callbacks.BlacklistRemoveCallback;
import app.my.callbacks.ProfileTagClickListener;
import app.my.callbacks.ProfileLikeListener;
import app.my.callbacks.ProfileRefreshListener;
import app.my.callbacks.ProfilePostItemClickListener;
import app.my.callbacks.ProfileVipClickListener;
import app.my.callbacks.ProfileTagAdapter;
import app.my.callbacks.ProfileActionListener;
import app.my.callbacks.ProfileMenuListener;
import app.my.callbacks.ProfileReportReasonListener;
import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.util.UserUtils;
import app.util.DensityUtil;
import app.util.Navigator;
import app.util.ImageUrls;
import app.util.StringUtil;
import app.util.UiUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.OptionDialog;
import app.consult.share.SharePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A RESULT_OK result with this code makes onActivityResult remove the post whose "pid" extra
     * comes back, defaulting to 0 when absent.
     */
    public static final int REQUEST_DELETE_POST = 1001;
    /**
     * Used when the current user opens ProfileUpdateActivity from the follow area; on RESULT_OK
     * the profile is re-read from YMApplication and redrawn.
     */
    public static final int REQUEST_EDIT_PROFILE = 1002;

    public Context context;
    /**
     * userId comes from the "p_uid" extra (0 when absent) and is sent in every request, as
     * "p_uid", "f_uid" or "node_id". lastPostId is the paging cursor sent as "last_id".
     * followState 1 means followed. A fosterId, breederId or shopId above 0 reveals its entry row
     * in refreshUi.
     */
    public int userId, lastPostId, followState, fosterId, breederId, shopId;
    public ForumPostAdapter postAdapter;
    /**
     * Handed to postAdapter in initViews; removePost edits it and then notifies the adapter, and
     * refreshUi checks its size to choose between the list and the empty view.
     */
    public List<ForumPost> posts = new ArrayList();
    /**
     * Source of the tag names built in refreshTags; an empty list hides the tag layout.
     */
    public List<UserMark> marks = new ArrayList();
    public UserInfo userInfo;

    public TextView fanNumView;

    public TextView followNumView;

    public TextView followButton;

    public LinearLayout fanCountLayout, followCountLayout;
    public RelativeLayout followBackground;
    public RelativeLayout breederLayout, fosterLayout;
    public PullToRefreshScrollView scrollView;
    public PageEmptyView emptyView;

    public LinearLayout volunteerLayout;
    public RelativeLayout chatLayout, moreSimLayout;
    public RelativeLayout backLayout, headerLayout;
    public UserAvatarView avatarView;
    public LinearLayout shopLayout;
    public ImageView moreView;
    public ImageView vipView;
    public RelativeLayout sendLayout;

    /**
     * True while ScrollTouchListener last left headerLayout hidden and backLayout shown; it starts
     * true, so the first move past the threshold shows the header.
     */
    public boolean headerVisible = true;

    /**
     * Disables clipping so the popup may extend outside the window bounds, shows it anchored to
     * rl_container, and only then hands it userInfo, so the profile should already be loaded.
     */
    private void showUserPopup() {
        RelativeLayout relativeLayout = findViewById(com.dravodor.mobile.R.id.rl_container);
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context);
        sharePopupWindow.setClippingEnabled(false);
        sharePopupWindow.showAtLocation(relativeLayout, 48, 0, 0);
        sharePopupWindow.showUser(userInfo);
    }

    /**
     * Chooses the follow button's label and look by priority: own profile first, then blackState
     * 1, then followState 0, otherwise the followed style. For example, another user with
     * blackState 1 and followState 1 gets the blacklisted label on the followed background. The
     * text colour is left as set by the last call, because only the two follow branches change it.
     * The own-profile branch changes only the label.
     */
    private void refreshFollowButton() {
        if (blackState == 1 || UserUtils.isCurrentUser(userId)) {
            this.chatLayout.setVisibility(View.GONE);
        } else {
            this.chatLayout.setVisibility(View.GONE);
        }
        if (UserUtils.isCurrentUser(userId)) {
            this.followButton.setText("\u7f16\u8f91\u8d44\u6599");
        } else if (blackState == 1) {
            this.followBackground.setBackgroundResource(com.dravodor.mobile.R.drawable.bg_user_followed);
            this.followButton.setText("\u5df2\u62c9\u9ed1");
        } else if (followState == 0) {
            this.followBackground.setBackgroundResource(com.dravodor.mobile.R.drawable.bg_user_follow);
            this.followButton.setText("+ \u5173\u6ce8");
            this.followButton.setTextColor(this.context.getResources().getColor(com.dravodor.mobile.R.color.white));
        } else {
            this.followBackground.setBackgroundResource(com.dravodor.mobile.R.drawable.bg_user_followed);
            this.followButton.setText("\u5df2\u5173\u6ce8");
            this.followButton.setTextColor(this.context.getResources().getColor(com.dravodor.mobile.R.color.grey_more));
        }
    }

    /**
     * Builds a String array of mark names with the same indexes as marks. For three marks the loop
     * fills arr[2], arr[1], then arr[0], so the order matches the list. A new ProfileTagAdapter is
     * set on every call.
     */
    private void refreshTags() {
        if (this.marks.size() > 0) {
            this.tagLayout.setVisibility(View.VISIBLE);
            String[] arr = new String[this.marks.size()];
            for (int i = this.marks.size() - 1; i > -1; i--) {
                arr[i] = this.marks.get(i).getName();
            }
            LayoutInflater from = LayoutInflater.from(this.context);
            this.tagLayout.setAdapter(new ProfileTagAdapter(this, arr, from));
            return;
        }
        this.tagLayout.setVisibility(View.GONE);
    }

    public TextView nicknameView, cityView, catNumView;
    public TextView signatureView, likeNumView;

    public LinearLayout likeCountLayout, authLayout;
    public ImageView genderView;
    public TextView levelView, authInfoView;
    public View experienceDivider;
    public TextView experienceView;
    public TagFlowLayout tagLayout;
    public TextView titleView, fanLabelView, followLabelView;
    public ExpandableHeightListView postListView;
    public LinearLayout catCountLayout;
    /**
     * 1 means this user is on the blacklist, 0 means not; onBlockClick, refreshFollowButton, the
     * follow click and the more menu all branch on it.
     */
    public int blackState = 0;

    /**
     * Redraws the whole header from userInfo and finishes the activity when it is null. The
     * experience, volunteer, shop-related and auth views are only ever switched to visible here,
     * so a later call with emptier data leaves them shown.
     */
    private void refreshUi() {
        if (this.userInfo == null) {
            finish();
            return;
        }
        // Only customer_role_type 1 shows the VIP badge; any other value hides it.
        if (this.userInfo.getCustomer_role_type() == 1) {
            this.vipView.setVisibility(View.VISIBLE);
        } else {
            this.vipView.setVisibility(View.GONE);
        }
        this.backLayout.setFocusable(true);
        this.backLayout.setFocusableInTouchMode(true);
        this.backLayout.requestFocus();
        findViewById(com.dravodor.mobile.R.id.rl_info).setVisibility(View.VISIBLE);
        findViewById(com.dravodor.mobile.R.id.rl_num).setVisibility(View.VISIBLE);
        this.titleView.setText(this.userInfo.getNickname() + "\u7684\u4e3b\u9875");
        this.avatarView.setAvatarAndRole(this.userId, this.userInfo.getUser_type(), 90);
        this.postAdapter.notifyDataSetChanged();
        this.nicknameView.setText(this.userInfo.getNickname());
        if (!StringUtil.isEmpty(this.userInfo.getPet_experience())) {
            this.experienceView.setText(this.userInfo.getPet_experience());
            this.experienceView.setVisibility(View.VISIBLE);
            this.experienceDivider.setVisibility(View.VISIBLE);
        }
        // City text falls back in order: resident city, then city name, then a fixed placeholder.
        if (!StringUtil.isEmpty(this.userInfo.getResident_city())) {
            this.cityView.setText(this.userInfo.getResident_city());
        } else if (!StringUtil.isEmpty(this.userInfo.getCity_name())) {
            this.cityView.setText(this.userInfo.getCity_name());
        } else {
            this.cityView.setText("\u4f4d\u7f6e\u672a\u77e5");
        }
        if (!StringUtil.isEmpty(this.userInfo.getSignature())) {
            this.signatureView.setText(this.userInfo.getSignature());
        }
        // Gender 1 gets the male icon; every other value, including an unset one, gets the female
        // icon.
        if (this.userInfo.getGender() == 1) {
            this.genderView.setImageResource(com.dravodor.mobile.R.drawable.icon_male);
        } else {
            this.genderView.setImageResource(com.dravodor.mobile.R.drawable.icon_female);
        }
        // The empty-string prefix turns each count into text before it is handed to setText.
        this.catNumView.setText("" + this.userInfo.getCat_num());
        this.fanNumView.setText("" + this.userInfo.getFan_num());
        this.followNumView.setText("" + this.userInfo.getFollow_num());
        this.likeNumView.setText("" + this.userInfo.getLike_num());
        if (this.userInfo.getIs_volunteer() == 1) {
            this.volunteerLayout.setVisibility(View.VISIBLE);
        }
        // With no posts, the list is hidden and the empty view shows an icon and a fixed message;
        // otherwise the reverse.
        if (this.posts.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.postListView.setVisibility(View.GONE);
            this.emptyView.setEmptyIconAndText(com.dravodor.mobile.R.drawable.icon_empty_list, "\u6ca1\u6709\u53d1\u5e03\u5e16\u5b50");
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.postListView.setVisibility(View.VISIBLE);
        }
        // Each positive id reveals the shared shop container plus its own row, so foster, breeder
        // and send rows can all show at once.
        if (this.fosterId > 0) {
            this.shopLayout.setVisibility(View.VISIBLE);
            this.fosterLayout.setVisibility(View.VISIBLE);
        }
        if (this.breederId > 0) {
            this.shopLayout.setVisibility(View.VISIBLE);
            this.breederLayout.setVisibility(View.VISIBLE);
        }
        if (this.shopId > 0) {
            this.shopLayout.setVisibility(View.VISIBLE);
            this.sendLayout.setVisibility(View.VISIBLE);
        }
        this.levelView.setText("Lv " + this.userInfo.getUser_level());
        // The auth block appears only for user_type 2 with a non-empty description.
        if (this.userInfo.getUser_type() == 2 && !StringUtil.isEmpty(this.userInfo.getAuth_role_des())) {
            this.authLayout.setVisibility(View.VISIBLE);
            this.authInfoView.setText(this.userInfo.getAuth_role_des());
        }
        refreshFollowButton();
        refreshTags();
    }

    // Static entry points used by the listener and callback classes.
    public static void accessLoadProfile(ProfileActivity activity) {
        activity.loadProfile();
    }

    public static void accessBlockUser(ProfileActivity activity) {
        activity.blockUser();
    }

    public static void accessLoadPosts(ProfileActivity activity) {
        activity.loadPosts();
    }

    public static void accessFollowUser(ProfileActivity activity) {
        activity.followUser();
    }

    public static void accessOnBlockClick(ProfileActivity activity) {
        activity.onBlockClick();
    }

    public static void accessShowUserPopup(ProfileActivity activity) {
        activity.showUserPopup();
    }

    public static void accessShowReportDialog(ProfileActivity activity) {
        activity.showReportDialog();
    }

    public static void accessRefreshUi(ProfileActivity activity) {
        activity.refreshUi();
    }

    public static void accessRefreshFollowButton(ProfileActivity activity) {
        activity.refreshFollowButton();
    }

    /**
     * Picks followDelete when followState is 1 and follow otherwise, sending the same "f_uid".
     * followState is not changed here, so the button only updates if FollowToggleCallback
     * refreshes it.
     */
    private void followUser() {
        String url;
        HashMap<String, String> params = new HashMap<>();
        params.put("f_uid", "" + userId);
        if (this.followState == 1) {
            url = "http://www.api-host.example/API/index.php?r=userRelation/followDelete";
        } else {
            url = "http://www.api-host.example/API/index.php?r=userRelation/follow";
        }
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, url, new FollowToggleCallback(this));
    }

    /**
     * Posts "p_uid" to userBlack/create; blackState is left for BlacklistAddCallback to handle.
     */
    private void blockUser() {
        HashMap<String, String> params = new HashMap<String, String>();
        String url = "http://www.api-host.example/API/index.php?r=userBlack/create";
        ApiClient apiClient = new ApiClient(this);
        params.put("p_uid", "" + userId);
        apiClient.postUrl(params, url, new BlacklistAddCallback(this));
    }

    /**
     * Counterpart of blockUser, reached from onBlockClick whenever blackState is not 0.
     */
    private void unblockUser() {
        HashMap<String, String> params = new HashMap<String, String>();
        String url = "http://www.api-host.example/API/index.php?r=userBlack/delete";
        ApiClient apiClient = new ApiClient(this);
        params.put("p_uid", "" + userId);
        apiClient.postUrl(params, url, new BlacklistRemoveCallback(this));
    }

    /**
     * Sends lastPostId as the cursor without resetting it or the posts list, so a first load
     * depends on lastPostId still being its default of 0.
     */
    private void loadPosts() {
        String url = "http://www.api-host.example/API/index.php?r=forum/user";
        ApiClient apiClient = new ApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", "" + lastPostId);
        params.put("p_uid", "" + userId);
        apiClient.postUrl(params, url, new ForumPostsCallback(this));
    }

    /**
     * Returns one of three fixed strings. Own profile wins first, then gender 1, and any other
     * case, including a null userInfo, gives the third.
     */
    private String getSelfPronoun() {
        if (userInfo != null && UserUtils.isCurrentUser(userId)) {
            return "\u6211";
        }
        if (userInfo != null && userInfo.getGender() == 1) {
            return "\u4ed6";
        }
        return "\u5979";
    }

    /**
     * Requests the profile for userId with "has_video" fixed at "1"; ProfileCallback receives the
     * response.
     */
    private void loadProfile() {
        String url = "http://www.api-host.example/API/index.php?r=userInfo/profile";
        ApiClient apiClient = new ApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("p_uid", "" + userId);
        params.put("has_video", "1");
        apiClient.postUrl(params, url, new ProfileCallback(this));
    }

    /**
     * userId must be read before the view lookups because the more icon is hidden for the own
     * profile. context is set first because the adapter and dialogs are built from it.
     */
    private void initViews() {
        context = this;
        userId = getIntent().getIntExtra("p_uid", 0);

        levelView = findViewById(com.dravodor.mobile.R.id.tv_user_level);
        tagLayout = findViewById(com.dravodor.mobile.R.id.tl_tag);
        tagLayout.setOnTagClickListener(new ProfileTagClickListener(this));

        postListView = findViewById(com.dravodor.mobile.R.id.lv_post);
        chatLayout = findViewById(com.dravodor.mobile.R.id.rl_chat);
        moreSimLayout = findViewById(com.dravodor.mobile.R.id.ll_more_sim);
        moreSimLayout.setVisibility(View.VISIBLE);
        headerLayout = findViewById(com.dravodor.mobile.R.id.rl_header);
        shopLayout = findViewById(com.dravodor.mobile.R.id.ll_shop);
        experienceView = findViewById(com.dravodor.mobile.R.id.tv_experience);
        experienceDivider = findViewById(com.dravodor.mobile.R.id.view_experience);
        genderView = findViewById(com.dravodor.mobile.R.id.iv_gender);
        emptyView = findViewById(com.dravodor.mobile.R.id.pg_view);
        avatarView = findViewById(com.dravodor.mobile.R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        moreView = findViewById(com.dravodor.mobile.R.id.iv_more);
        vipView = findViewById(com.dravodor.mobile.R.id.iv_member_vip);
        // Only the icon is hidden; moreSimLayout stays visible and still opens the menu through
        // onClick.
        if (UserUtils.isCurrentUser(userId)) {
            moreView.setVisibility(View.GONE);
        }
        backLayout = findViewById(com.dravodor.mobile.R.id.ll_back_sim);
        nicknameView = findViewById(com.dravodor.mobile.R.id.tv_nickname);
        scrollView = findViewById(com.dravodor.mobile.R.id.scroll_wrap);
        followBackground = findViewById(com.dravodor.mobile.R.id.rl_follow);
        titleView = findViewById(com.dravodor.mobile.R.id.tv_title);
        cityView = findViewById(com.dravodor.mobile.R.id.tv_city);
        signatureView = findViewById(com.dravodor.mobile.R.id.tv_signature);
        fanNumView = findViewById(com.dravodor.mobile.R.id.tv_fan_num);
        catNumView = findViewById(com.dravodor.mobile.R.id.tv_cat_num);
        followNumView = findViewById(com.dravodor.mobile.R.id.tv_follow_num);
        likeNumView = findViewById(com.dravodor.mobile.R.id.tv_like_num);
        fanLabelView = findViewById(com.dravodor.mobile.R.id.txt_fan);
        followLabelView = findViewById(com.dravodor.mobile.R.id.txt_follow);
        followButton = findViewById(com.dravodor.mobile.R.id.btn_follow);
        authInfoView = findViewById(com.dravodor.mobile.R.id.tv_auth_info);
        fanCountLayout = findViewById(com.dravodor.mobile.R.id.rl_num_fan);
        followCountLayout = findViewById(com.dravodor.mobile.R.id.rl_num_follow);
        catCountLayout = findViewById(com.dravodor.mobile.R.id.rl_num_cat);
        likeCountLayout = findViewById(com.dravodor.mobile.R.id.rl_num_like);
        authLayout = findViewById(com.dravodor.mobile.R.id.ll_auth);
        breederLayout = findViewById(com.dravodor.mobile.R.id.rl_breeder);
        fosterLayout = findViewById(com.dravodor.mobile.R.id.rl_foster);
        volunteerLayout = findViewById(com.dravodor.mobile.R.id.ll_volunteer);
        sendLayout = findViewById(com.dravodor.mobile.R.id.rl_send);
        followBackground.setOnClickListener(this);
        fanCountLayout.setOnClickListener(this);
        followCountLayout.setOnClickListener(this);
        catCountLayout.setOnClickListener(this);
        likeCountLayout.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        moreView.setOnClickListener(this);
        moreSimLayout.setOnClickListener(this);
        fosterLayout.setOnClickListener(this);
        breederLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        // The listener goes on the inner scrollable view so that its getScrollY reflects the
        // content offset.
        scrollView.getRefreshableView().setOnTouchListener(new ScrollTouchListener());

        postAdapter = new ForumPostAdapter(context, this.posts, true, new ProfileLikeListener(this));
        postListView.setAdapter(postAdapter);
        postListView.setExpanded(true);
        // Mode.BOTH enables both pull-down and pull-up, and ProfileRefreshListener handles both
        // directions.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new ProfileRefreshListener(this));
        postListView.setOnItemClickListener(new ProfilePostItemClickListener(this));
        vipView.setOnClickListener(new ProfileVipClickListener(this));

        UiUtil.setStatusBar(this, "#CBC7BE", false);
    }

    /**
     * On ACTION_MOVE it compares the inner view's scroll offset with 140dp converted to pixels. At
     * density 3 the threshold is 420px: a scrollY of 300 hides headerLayout and shows backLayout,
     * while 500 does the reverse. The headerVisible check means views change only when the side of
     * the threshold flips, and only move events are checked, so scrolling that continues after the
     * finger lifts is not tracked.
     */
    private class ScrollTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (v.getScrollY() < DensityUtil.dpToPx(context, 140.0F)) {
                        if (!headerVisible) {
                            headerLayout.setVisibility(View.GONE);
                            backLayout.setVisibility(View.VISIBLE);
                            headerVisible = true;
                        }
                    } else if (headerVisible) {
                        headerLayout.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.GONE);
                        headerVisible = false;
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event for the scroll view, so scrolling and
            // pull-to-refresh keep working.
            return false;
        }
    }

    /**
     * Adding to the blacklist asks for confirmation through a ConfirmDialog answered by
     * ProfileDialogListener; removing happens at once without a dialog.
     */
    private void onBlockClick() {
        if (this.blackState == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this.context, new ProfileDialogListener(this));
            confirmDialog.setContentText("\u52a0\u5165\u9ed1\u540d\u5355\u540e\u5bf9\u65b9\u5c06\u65e0\u6cd5\u505a\u79c1\u4fe1\u3001\u8bc4\u8bba\u3001\u70b9\u8d5e\u7b49\u64cd\u4f5c", 0);
            confirmDialog.show();
            return;
        }
        unblockUser();
    }

    @Override
    public void onClick(View v) {
        // The avatar, cat, fan, follow and like taps use userInfo's uid, while chat and send use
        // userId from the intent.
        switch (v.getId()) {
            case com.dravodor.mobile.R.id.iv_avatar:
                OptionDialog.bigImageDialog(this.context, ImageUrls.avatarUrlOriginal(this.userInfo.getUid())).show();
                return;
            case com.dravodor.mobile.R.id.iv_more:
            case com.dravodor.mobile.R.id.ll_more_sim:
                showMoreMenu();
                return;
            case com.dravodor.mobile.R.id.rl_breeder:
                startActivity(new Intent(this.context, BreederProfileOldActivity.class).putExtra("bid", this.breederId));
                return;
            case com.dravodor.mobile.R.id.rl_chat:
                Navigator.openChat(this.context, this.userId, this.userInfo.getNickname());
                return;
            // On the own profile, the current userInfo is stored in YMApplication for the edit
            // screen, which is started for a result. A blacklisted user's button does nothing.
            // Unfollowing asks for confirmation through ProfileActionListener, while following is
            // sent immediately.
            case com.dravodor.mobile.R.id.rl_follow:
                if (UserUtils.isCurrentUser(userId)) {
                    YMApplication.getInstance().setUserInfo(this.userInfo);
                    startActivityForResult(new Intent(this.context, ProfileUpdateActivity.class),
                            REQUEST_EDIT_PROFILE);
                } else if (this.blackState != 1) {
                    if (this.followState == 1) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this.context, new ProfileActionListener(this));
                        confirmDialog.setContentText("\u662f\u5426\u8981\u53d6\u6d88\u5173\u6ce8", 0);
                        confirmDialog.show();
                    } else {
                        followUser();
                    }
                }
                return;
            case com.dravodor.mobile.R.id.rl_foster:
                startActivity(new Intent(this.context, FosterInfoActivity.class).putExtra("fid", this.fosterId));
                return;
            case com.dravodor.mobile.R.id.rl_num_cat:
                startActivity(new Intent(this.context, UserPetListActivity.class).putExtra("p_uid", this.userInfo.getUid()));
                return;
            case com.dravodor.mobile.R.id.rl_num_fan:
                // The list type is 2 for fans and 1 for follows, and the label text currently
                // shown is passed along with it.
                Navigator.openFollowList(this.context, this.userInfo.getUid(), 2, this.fanLabelView.getText().toString());
                return;
            case com.dravodor.mobile.R.id.rl_num_follow:
                Navigator.openFollowList(this.context, this.userInfo.getUid(), 1, this.followLabelView.getText().toString());
                return;
            case com.dravodor.mobile.R.id.rl_num_like:
                startActivity(new Intent(this.context, ForumLikeActivity.class).putExtra("p_uid", this.userInfo.getUid()));
                return;
            case com.dravodor.mobile.R.id.rl_send:
                startActivity(new Intent(this.context, ProfileSenderActivity.class).putExtra("p_uid", userId));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        setContentView(com.dravodor.mobile.R.layout.activity_profile);
        initViews();
        loadProfile();
    }

    /**
     * Passes whether this is the own profile and the current blackState so the menu can vary its
     * options; ProfileMenuListener handles the choice.
     */
    private void showMoreMenu() {
        OptionDialog.profileMoreDialog(this.context, UserUtils.isCurrentUser(userId), this.blackState, new ProfileMenuListener(this)).show();
    }

    private void showReportDialog() {
        Dialog forumReportDialog = OptionDialog.forumReportDialog(this.context, new ProfileReportReasonListener(this));
        forumReportDialog.show();
    }

    public static void accessSendReport(ProfileActivity activity, String reason) {
        activity.sendReport(reason);
    }

    /**
     * Reports this user as node_id with node_type fixed at "1", sending the chosen reason as
     * "content"; ProfileReportCallback receives the result.
     */
    private void sendReport(String reason) {
        HashMap<String, String> params = new HashMap<>();
        String url = "http://www.api-host.example/API/index.php?r=report/create";
        ApiService apiClient = new ApiClient(this);
        params.put("content", reason);
        params.put("node_id", "" + userId);
        params.put("node_type", "1");
        apiClient.postUrl(params, url, new ProfileReportCallback(this));
    }

    /**
     * Removes only the first post whose pid matches. For pids [7, 9, 9] and pid 9, only index 1
     * goes. With no match, neither the list nor the adapter is touched.
     */
    private void removePost(int pid) {
        int index = -1;
        for (int i = 0; i < this.posts.size(); i++) {
            if (this.posts.get(i).getPid() == pid) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            this.posts.remove(index);
            this.postAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, and an edit result is applied only when the page shows the
        // current user.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DELETE_POST) {
                removePost(data.getIntExtra("pid", 0));
            } else if (requestCode == REQUEST_EDIT_PROFILE && UserUtils.isCurrentUser(userId)) {
                userInfo = YMApplication.getInstance().getUserInfo();
                refreshUi();
            }
        }
    }

}
