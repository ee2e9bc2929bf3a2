/*
 * Builds the personal tab. onCreateView inflates the layout, and initViews binds every row, makes
 * this fragment the one click handler and adds UiUtil.touchListener as touch feedback on most
 * rows. refreshUserInfo reads the current UserInfo plus the unread and coupon counts from
 * YMApplication and writes them into the views. It runs on every resume and whenever the fragment
 * is unhidden, so changes made on other screens show up. onClick maps each view id to a screen or
 * dialog. AppState.featuresHidden removes the order, wallet and membership views, and
 * AppState.userPagesDisabled blocks the profile, membership, level and reward pages.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.discount.CouponListActivity;
import com.dravodor.mobile.activity.discount.RewardPointUseActivity;
import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.activity.member.UserLevelDesActivity;
import com.dravodor.mobile.activity.member.WalletActivity;
import com.dravodor.mobile.activity.message.ConversationListActivity;
import com.dravodor.mobile.activity.message.NotificationActivity;
import com.dravodor.mobile.activity.my.AboutDravoDorActivity;
import com.dravodor.mobile.activity.my.CollectIndexActivity;
import com.dravodor.mobile.activity.my.UserPetListActivity;
import com.dravodor.mobile.activity.order.OrderIndexActivity;
import com.dravodor.mobile.activity.protect.ProtectIntroActivity;
import com.dravodor.mobile.activity.setting.SettingActivity;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.KefuDialog;
import app.util.DateUtil;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.UiUtil;
import app.config.AppState;
import app.manager.ActivityUtils;
import app.format.PriceFormatter;

public class MyFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from getActivity() in initViews and used as the context for every Intent, dialog and
     * image load; it is null until onCreateView has run.
     */
    public Context activity;
    /**
     * Last UserInfo read by refreshUserInfo; it stays null while the application has no user, and
     * then the profile click does nothing.
     */
    public UserInfo user;

    public RelativeLayout profileLayout;
    public RelativeLayout staffLayout;
    public RelativeLayout noticeLayout;
    public RelativeLayout chatLayout;
    public RelativeLayout orderLayout;
    public RelativeLayout aboutDravoDorLayout;
    public RelativeLayout catLayout;
    public RelativeLayout collectLayout;
    public RelativeLayout walletLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout welfareLayout;
    public RelativeLayout encourageLayout;

    public CircleImageView avatar;

    public LinearLayout couponLayout;
    public LinearLayout rewardPointLayout;

    public TextView usernameView;
    public TextView userTypeView;
    public TextView noticeNewView;
    public TextView staffNewView;
    public TextView walletView;
    public TextView chatNewView;
    public TextView userLevelView;
    public TextView couponView;
    public TextView rewardPointView;

    public RelativeLayout memberIntroLayout;

    private void initData() {
    }

    /**
     * Must run before refreshUserInfo, which writes into the views found here without null checks;
     * onCreateView calls it, and that comes before the first onResume.
     */
    private void initViews(View initializer) {
        activity = getActivity();
        ActivityUtils.init(activity);
        avatar = (CircleImageView) initializer.findViewById(R.id.image_portrait);
        avatar.setOnClickListener(this);
        profileLayout = (RelativeLayout) initializer.findViewById(R.id.rl_profile);
        profileLayout.setOnClickListener(this);
        staffLayout = (RelativeLayout) initializer.findViewById(R.id.rl_staff);
        // Rows get both the shared touch listener and this click handler; the avatar, profile row,
        // member intro, level text and settings icon get only the click handler.
        staffLayout.setOnTouchListener(UiUtil.touchListener);
        staffLayout.setOnClickListener(this);
        noticeLayout = (RelativeLayout) initializer.findViewById(R.id.rl_notice);
        noticeLayout.setOnTouchListener(UiUtil.touchListener);
        noticeLayout.setOnClickListener(this);
        chatLayout = (RelativeLayout) initializer.findViewById(R.id.rl_chat);
        chatLayout.setOnTouchListener(UiUtil.touchListener);
        chatLayout.setOnClickListener(this);
        orderLayout = (RelativeLayout) initializer.findViewById(R.id.rl_order);
        orderLayout.setOnTouchListener(UiUtil.touchListener);
        orderLayout.setOnClickListener(this);
        aboutDravoDorLayout = (RelativeLayout) initializer.findViewById(R.id.rl_about_dravodor);
        aboutDravoDorLayout.setOnTouchListener(UiUtil.touchListener);
        aboutDravoDorLayout.setOnClickListener(this);
        catLayout = (RelativeLayout) initializer.findViewById(R.id.rl_cat);
        catLayout.setOnTouchListener(UiUtil.touchListener);
        catLayout.setOnClickListener(this);
        walletLayout = (RelativeLayout) initializer.findViewById(R.id.wallet_wrap);
        walletLayout.setOnTouchListener(UiUtil.touchListener);
        walletLayout.setOnClickListener(this);
        collectLayout = (RelativeLayout) initializer.findViewById(R.id.rl_collect);
        collectLayout.setOnTouchListener(UiUtil.touchListener);
        collectLayout.setOnClickListener(this);
        feedbackLayout = (RelativeLayout) initializer.findViewById(R.id.rl_feedback);
        feedbackLayout.setOnTouchListener(UiUtil.touchListener);
        feedbackLayout.setOnClickListener(this);
        welfareLayout = (RelativeLayout) initializer.findViewById(R.id.rl_welfare);
        welfareLayout.setOnTouchListener(UiUtil.touchListener);
        welfareLayout.setOnClickListener(this);
        couponLayout = (LinearLayout) initializer.findViewById(R.id.ll_coupon);
        couponLayout.setOnTouchListener(UiUtil.touchListener);
        couponLayout.setOnClickListener(this);
        rewardPointLayout = (LinearLayout) initializer.findViewById(R.id.ll_reward_point);
        rewardPointLayout.setOnTouchListener(UiUtil.touchListener);
        rewardPointLayout.setOnClickListener(this);
        encourageLayout = (RelativeLayout) initializer.findViewById(R.id.rl_encourage);
        encourageLayout.setOnTouchListener(UiUtil.touchListener);
        encourageLayout.setOnClickListener(this);

        usernameView = (TextView) initializer.findViewById(R.id.my_username);
        walletView = (TextView) initializer.findViewById(R.id.tv_wallet);
        userTypeView = (TextView) initializer.findViewById(R.id.tv_user_type);
        noticeNewView = (TextView) initializer.findViewById(R.id.tv_notice_new);
        staffNewView = (TextView) initializer.findViewById(R.id.tv_staff_new);
        chatNewView = (TextView) initializer.findViewById(R.id.tv_chat_new);
        userLevelView = (TextView) initializer.findViewById(R.id.tv_user_level);
        couponView = (TextView) initializer.findViewById(R.id.tv_coupon);
        rewardPointView = (TextView) initializer.findViewById(R.id.tv_reward_point);

        memberIntroLayout = (RelativeLayout) initializer.findViewById(R.id.ll_member_intro);
        memberIntroLayout.setOnClickListener(this);

        userLevelView.setOnClickListener(this);
        initializer.findViewById(R.id.iv_setting).setOnClickListener(this);

        // When featuresHidden is 1 the order and wallet rows and their labels are set to GONE, so
        // they take no space; nothing in this class makes them visible again.
        if (AppState.featuresHidden == 1) {
            orderLayout.setVisibility(View.GONE);
            walletLayout.setVisibility(View.GONE);
            initializer.findViewById(R.id.txt_order).setVisibility(View.GONE);
            initializer.findViewById(R.id.txt_balance).setVisibility(View.GONE);
        }
    }

    public void refreshUserInfo() {
        // Read fresh on every call rather than kept, so a login, logout or profile edit made
        // elsewhere appears the next time the tab is shown.
        user = YMApplication.getInstance().getUserInfo();

        // With no user, every view keeps what it last showed, counters included.
        if (user == null) {
            return;
        }

        usernameView.setText(user.getNickname());
        // For example, level 3 gives "Lv 3  >".
        userLevelView.setText("Lv " + user.getUser_level() + "  >");
        walletView.setText(PriceFormatter.format(user.getWallet_balance()));

        try {
            // Any exception from the image load is swallowed, so the avatar keeps its previous
            // image; the URL comes from ImageUrls.avatarUrlWithVersion for the user's uid.
            com.bumptech.glide.Glide.with(activity).load(ImageUrls.avatarUrlWithVersion(user.getUid())).into(avatar);
        } catch (Exception ignored) {
        }
        // Each badge shows only for a count above zero, and a count of zero hides it with GONE.
        // The getter is called twice, once for the test and once for the text.
        if (YMApplication.getInstance().getNotificationCount() > 0) {
            noticeNewView.setVisibility(View.VISIBLE);
            noticeNewView.setText(YMApplication.getInstance().getNotificationCount() + "");
        } else {
            noticeNewView.setVisibility(View.GONE);
        }
        if (YMApplication.getInstance().getChatUnreadCount() > 0) {
            chatNewView.setVisibility(View.VISIBLE);
            chatNewView.setText(YMApplication.getInstance().getChatUnreadCount() + "");
        } else {
            chatNewView.setVisibility(View.GONE);
        }
        if (YMApplication.getInstance().getStaffUnreadCount() > 0) {
            staffNewView.setVisibility(View.VISIBLE);
            staffNewView.setText(YMApplication.getInstance().getStaffUnreadCount() + "");
        } else {
            staffNewView.setVisibility(View.GONE);
        }
        // The coupon count is shown as it is, zero included, with no badge logic.
        couponView.setText(YMApplication.getInstance().getCouponCount() + "");
        // Available points are earned minus used: 500 earned and 120 used shows 380.
        rewardPointView.setText((user.getReward_points() - user.getReward_points_use()) + "");

        // user_type 1 takes precedence over the member role, and in that branch memberIntroLayout
        // keeps whatever visibility it had before.
        if (user.getUser_type() == 1) {
            userTypeView.setText("官方用户");
        } else if (user.getCustomer_role_type() == 1) {
            // This is the label for a member with no expiry; a positive expire time replaces it
            // with a label built from DateUtil.formatDate of that time cast to int.
            String expire = "【永久】";
            if (user.getMember_expire_time() > 0) {
                expire = "【截止" + DateUtil.formatDate((int) user.getMember_expire_time()) + "】";
            }
            userTypeView.setText(getString(R.string.user_type_member) + expire);

            // Members have the membership intro row hidden, and ordinary users have it shown.
            memberIntroLayout.setVisibility(View.GONE);
        } else {
            userTypeView.setText("普通用户");

            memberIntroLayout.setVisibility(View.VISIBLE);
        }

        // Runs after the branches above, so it overrides the visibility they just set.
        if (AppState.featuresHidden == 1) {

            memberIntroLayout.setVisibility(View.GONE);
            userTypeView.setVisibility(View.GONE);
            userLevelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_portrait:
            case R.id.rl_profile:
                // userPagesDisabled is checked first, then a missing user; either one makes the
                // tap do nothing.
                if (AppState.userPagesDisabled == 1) return;
                if (user == null) return;
                Navigator.openProfile(activity, user.getUid());
                break;

            case R.id.rl_chat:
                startActivity(new Intent(activity, ConversationListActivity.class));
                break;
            case R.id.rl_notice:
                startActivity(new Intent(activity, NotificationActivity.class));
                break;
            case R.id.rl_staff:
                // The staff row opens a KefuDialog in place rather than starting a screen.
                new KefuDialog(activity).show();
                break;
            case R.id.rl_order:
                startActivity(new Intent(activity, OrderIndexActivity.class));
                break;
            case R.id.rl_about_dravodor:
                startActivity(new Intent(activity, AboutDravoDorActivity.class));
                break;
            case R.id.rl_cat:
                startActivity(new Intent(activity, UserPetListActivity.class));
                break;
            case R.id.wallet_wrap:
                startActivity(new Intent(activity, WalletActivity.class));
                break;
            case R.id.rl_collect:
                startActivity(new Intent(activity, CollectIndexActivity.class));
                break;
            case R.id.rl_feedback:
                // Feedback opens the forum topic screen with a fixed topic_id of 7.
                startActivity(new Intent(activity, ForumTopicActivity.class).putExtra("topic_id", 7));
                break;
            case R.id.ll_member_intro:
                if (AppState.userPagesDisabled == 1) return;
                Navigator.openMemberDes(activity);
                break;
            case R.id.rl_welfare:
                startActivity(new Intent(activity, ProtectIntroActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.rl_encourage:
                // OpenMarketCallback receives this fragment; the 0 passed with each text goes to
                // ConfirmDialog unchanged.
                ConfirmDialog dialog = new ConfirmDialog(activity, new OpenMarketCallback(this));
                dialog.setTitleText("如果您觉得我们做的还不错，请评分鼓励一下把:)", 0);
                dialog.setConfirmButton("打个好评", 0);
                dialog.setCancelButton("残忍拒绝", 0);
                dialog.show();
                break;
            case R.id.tv_user_level:
                if (AppState.userPagesDisabled == 1) return;
                startActivity(new Intent(activity, UserLevelDesActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(activity, CouponListActivity.class));
                break;
            case R.id.ll_reward_point:
                if (AppState.userPagesDisabled == 1) return;
                startActivity(new Intent(activity, RewardPointUseActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_main_my, container, false);
        initViews(layout);
        initData();

        return layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display and the return from any screen that onClick opened.
        refreshUserInfo();
    }
}
