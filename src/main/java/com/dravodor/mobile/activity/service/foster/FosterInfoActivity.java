/*
 * Shows one foster home's detail page. The home id arrives as the "fid" intent extra, and
 * requestInfo posts it to the info endpoint with a FosterInfoCallback built on this activity.
 * bindData later fills the banner, texts, prices, map and buy button from fosterInfo. Listener and
 * callback objects receive the activity and reach its private request, bind, report and status-bar
 * methods through the public static helpers. A touch listener on the scroll content swaps the
 * floating back button for the full header past a scroll threshold and flips the status bar style
 * with it.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.NodeMsg;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.FosterCircumView;
import com.youth.banner.Banner;

import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;
import app.format.PriceFormatter;
import app.config.AppState;
import app.foster.task.FosterInfoCallback;
import app.foster.task.InfoActionListener;
import app.foster.task.InfoRefreshListener;
import app.foster.task.PhotoClickListener;
import app.foster.task.ReportActionListener;
import app.foster.task.ReportCallback;
import com.bumptech.glide.Glide;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.EditTextDialog;
import app.util.DensityUtil;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FosterInfoActivity extends BaseActivity
        implements View.OnClickListener {

    public Context context;
    public UserInfo userInfo;

    /**
     * Zero means no id was passed, which initViews treats as an error.
     */
    public int fosterId = 0;
    /**
     * Null until the info request fills it; every click case that reads it checks for null first,
     * so taps before loading do nothing.
     */
    public FosterInfo fosterInfo;
    /**
     * Extra banner images; setupBanner shows them after the main cover and before the room images.
     */
    public List<NodeFile> nodeFiles = new ArrayList<>();
    /**
     * Split from the comma-separated room_images string the first time setupBanner runs while this
     * is null, then kept; later runs reuse this array.
     */
    public String[] roomImages;

    // header
    public RelativeLayout headerLayout, backLayout, moreLayout;
    public LinearLayout chatLayout, telphoneLayout;
    public Banner banner;
    public ImageView moreImage, telphoneImage, memberInfoImage;
    public TextView titleView;

    public PullToRefreshScrollView scrollWrap;


    public CircleImageView avatarView;
    public TextView nameView, commentNumView, commentScoreView, priceView, priceMemberView,
            experienceView, addressView, topAddressView, distanceView;
    public FosterCircumView circumView;

    // check
    public TextView buyButton;

    // profile
    public TextView telphoneView, introRoomView, introMypetView,
            introProvideView, introServiceView, introTermView, introBringView, introExtraView;

    // map
    public ImageView mapImage;


    /**
     * These static bridges take the activity explicitly so separate listener and callback classes
     * can call its private methods.
     */
    public static void refreshInfo(FosterInfoActivity activity) {
        activity.requestInfo();
    }

    public static void openReportDialog(FosterInfoActivity activity) {
        activity.showReportDialog();
    }

    public static void bindInfo(FosterInfoActivity activity) {
        activity.bindData();
    }

    public static void submitReport(FosterInfoActivity activity, String content) {
        activity.postReport(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before requestInfo, because it reads fosterId from the intent and the
        // request sends that id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_info);
        initViews();
        this.requestInfo();
    }

    private void initViews() {
        context = this;
        // Read once; its uid is compared with the home owner's uid in onClick to block actions on
        // one's own page.
        userInfo = YMApplication.getInstance().getUserInfo();

        // 沉浸状态栏
        ActivityUtils.init(this);

        // args param check
        this.fosterId = this.getIntent().getIntExtra("fid", 0);
        if (fosterId == 0) {
            UiUtil.showToast(context, "参数错误");
            // finish() does not return from this method, so the rest of the view setup below still
            // runs.
            finish();
        }

        // common
        banner = (Banner) findViewById(R.id.wg_banner);
        mapImage = (ImageView) findViewById(R.id.iv_map);

        // header
        backLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        moreLayout = (RelativeLayout) findViewById(R.id.ll_more_sim);
        moreImage = (ImageView) findViewById(R.id.iv_more);
        telphoneImage = (ImageView) findViewById(R.id.iv_telphone);
        titleView = (TextView) findViewById(R.id.tv_page_title);
        chatLayout = (LinearLayout) findViewById(R.id.ll_chat);
        telphoneLayout = (LinearLayout) findViewById(R.id.ll_telphone);

        // profile left
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        commentNumView = (TextView) findViewById(R.id.tv_comment_num);
        commentScoreView = (TextView) findViewById(R.id.tv_comment_score);
        priceView = (TextView) findViewById(R.id.tv_price);
        priceMemberView = (TextView) findViewById(R.id.tv_price_member);
        topAddressView = (TextView) findViewById(R.id.tv_top_address);

        // circum
        circumView = (FosterCircumView) findViewById(R.id.fc_circum);

        //experience
        experienceView = (TextView) findViewById(R.id.tv_experience);

        // address
        addressView = (TextView) findViewById(R.id.tv_address);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        memberInfoImage = (ImageView) findViewById(R.id.iv_member_info);

        // check&profile
        buyButton = (TextView) findViewById(R.id.btn_buy);
        telphoneView = (TextView) findViewById(R.id.txt_telphone);
        introRoomView = (TextView) findViewById(R.id.tv_intro_room);
        introMypetView = (TextView) findViewById(R.id.tv_intro_mypet);
        introProvideView = (TextView) findViewById(R.id.tv_intro_provide);
        introServiceView = (TextView) findViewById(R.id.tv_intro_service);
        introTermView = (TextView) findViewById(R.id.tv_intro_term);
        introBringView = (TextView) findViewById(R.id.tv_intro_bring);
        introExtraView = (TextView) findViewById(R.id.tv_intro_extra);

        // layout scale: fixed height ratio for the banner
        UiUtil.setViewHeightRatio(context, banner, 1, 0.75);

        // title bar
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);

        //scroll部分
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);

        //bind onclick event
        buyButton.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        moreImage.setOnClickListener(this);
        telphoneLayout.setOnClickListener(this);
        mapImage.setOnClickListener(this);
        memberInfoImage.setOnClickListener(this);
        findViewById(R.id.ll_profile).setOnClickListener(this);

        // This listener only watches ACTION_MOVE and returns false, so the scroll view still
        // handles every touch itself.
        scrollWrap.getRefreshableView().setOnTouchListener(new ScrollListener());

        //reset
        scrollWrap.setOnRefreshListener(new InfoRefreshListener(this));

        // Starts with the non-inverse status bar, matching barShown = true, where only the
        // floating back button is visible.
        applyStatusBar(false);
    }

    /**
     * Needs fosterInfo set. Image order is fixed: main cover, then nodeFiles, then room images,
     * each passed through url4v3. Example: one cover, two node files and room_images "a,b,c" give
     * six slides.
     */
    private void setupBanner() {
        List<String> coverImages = new ArrayList<String>();
        // main cover
        coverImages.add(ImageUrls.url4v3(fosterInfo.getCover_image()));
        // other covers
        for (int i = 0; i < nodeFiles.size(); i++) {
            coverImages.add(ImageUrls.url4v3(nodeFiles.get(i).getFile_url()));
        }
        // room images
        if (roomImages == null) {
            if (!StringUtil.isEmpty(fosterInfo.getRoom_images())) {
                roomImages = fosterInfo.getRoom_images().split(",");
            }
        }
        // Room images are optional; an empty or missing room_images string adds nothing.
        if (roomImages != null && roomImages.length > 0) {
            for (int i = 0; i < roomImages.length; i++) {
                coverImages.add(ImageUrls.url4v3(roomImages[i]));
            }
        }
        // bind
        banner.setImages(coverImages);
        banner.setVisibility(View.VISIBLE);
        banner.setImageLoader(new BannerImageLoader());
        // 2000 ms between automatic slide changes.
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        banner.start();

        // The click listener receives the activity, so it can read the same image data the banner
        // was built from.
        banner.setOnBannerClickListener(new PhotoClickListener(this));
    }

    /**
     * Needs a non-null fosterInfo. The banner goes first, then the profile texts, prices, map and
     * the order button state.
     */
    private void bindData() {
        // banner cover、room images and imagelist
        setupBanner();

        // profile left: avatar、name、commentNum、commentScore、price、priceMember
        Glide.with(context).load(ImageUrls.avatarUrlForUid(fosterInfo.getUid())).into(avatarView);
        commentNumView.setText(fosterInfo.getComment_num() + " 条评价");
        commentScoreView.setText("评分 " + fosterInfo.getComment_score());

        // Block name and distance, joined by a single space.
        topAddressView.setText(fosterInfo.getLoc_block() + " " + fosterInfo.getDistance());

        // 经验
        experienceView.setText(fosterInfo.getPet_experience());

        // circum info
        circumView.setData(fosterInfo);

        // move focus to the back button
        backLayout.setFocusable(true);
        // requestFocus has no effect on a view that is not focusable, so both focusable flags must
        // be set first.
        backLayout.setFocusableInTouchMode(true);
        backLayout.requestFocus();

        // right name
        nameView.setText(fosterInfo.getName());
        // room profile
        introRoomView.setText(fosterInfo.getIntro_room());
        introMypetView.setText(fosterInfo.getIntro_mypet());
        introProvideView.setText(fosterInfo.getIntro_provide());
        introServiceView.setText(fosterInfo.getIntro_service());
        introTermView.setText(fosterInfo.getIntro_term());
        introBringView.setText(fosterInfo.getIntro_bring());
        introExtraView.setText(fosterInfo.getIntro_extra());

        // address for contact
        addressView.setText(fosterInfo.getLoc_city_name() + fosterInfo.getLoc_ad_name() + fosterInfo.getLoc_block());
        distanceView.setText(fosterInfo.getDistance());

        // foster price: price、priceMember
        priceView.setText(PriceFormatter.format(fosterInfo.getPrice()) + " / 天");
        priceMemberView.setText(PriceFormatter.format(fosterInfo.getPrice_member()) + " / 天");

        // map
        Glide.with(context).load(ImageUrls.normalImageUrl(fosterInfo.getLoc_image())).into(mapImage);

        // status info
        if (fosterInfo.getStatus() == 1) {
            // 停业
            buyButton.setText("停业整顿");
            buyButton.setBackgroundResource(R.drawable.btn_product_out);
            // setClickable(false) stops onClick from firing for btn_buy, so the checkout case
            // needs no status check of its own.
            buyButton.setClickable(false);
        } else if (fosterInfo.getIs_open() == 0) {
            // 暂停接单
            buyButton.setText("暂停接单");
            buyButton.setBackgroundResource(R.drawable.btn_product_out);
            buyButton.setClickable(false);
        }
        // An empty contact number only greys out the phone entry; the click handler still checks
        // the number and shows a toast instead of dialing.
        if(StringUtil.isEmpty(fosterInfo.getContact_tel())){
            telphoneView.setTextColor(getResources().getColor(R.color.grey_more));
            telphoneImage.setImageResource(R.drawable.icon_foster_telphone_disable);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.ll_profile:
                if (fosterInfo == null) break;
                Navigator.openProfile(context, fosterInfo.getUid());
                break;

            // Checkout is blocked on one's own home. The record is handed over through the static
            // AppState.fosterInfo rather than intent extras, so FosterCheckoutActivity reads
            // whatever this activity last loaded.
            case R.id.btn_buy:
                if (fosterInfo == null) break;
                if(fosterInfo.getUid() == userInfo.getUid()) {
                    UiUtil.showToast(context, "这是您的家庭主页，不能进行此操作");
                    break;
                }
                AppState.fosterInfo = this.fosterInfo;
                intent = new Intent(context, FosterCheckoutActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_chat:
                if (fosterInfo == null) break;
                if(fosterInfo.getUid() == userInfo.getUid()) {
                    UiUtil.showToast(context, "这是您的家庭主页，不能进行此操作");
                    break;
                }
                // Same guard order as the phone case: owner first, then status 1, then is_open 0.
                // Each shows its own toast and stops.
                if (fosterInfo.getStatus() == 1) {
                    UiUtil.showToast(context, "此家庭在停业整顿中，不能进行此操作");
                    break;
                } else if (fosterInfo.getIs_open() == 0) {
                    UiUtil.showToast(context, "此家庭已暂停接单，不能进行此操作");
                    break;
                }
                // openChat
                NodeMsg nodeMsg =
                        new NodeMsg(5, fosterInfo.getFid(), fosterInfo.getName(), fosterInfo.getCover_image(),
                        PriceFormatter.formatPriceRange(fosterInfo.getPrice(), fosterInfo.getPrice_member()));
                // The chat opens with the owner's uid and carries a node message with the home id,
                // name, cover and a price range built from both prices.
                Navigator.openChatWithNode(context, fosterInfo.getUid(), nodeMsg);
                break;

            case R.id.ll_telphone:
                if (fosterInfo == null) break;
                if(fosterInfo.getUid() == userInfo.getUid()) {
                    UiUtil.showToast(context, "这是您的家庭主页，不能进行此操作");
                    break;
                }
                if (fosterInfo.getStatus() == 1) {
                    UiUtil.showToast(context, "此家庭在停业整顿中，不能进行此操作");
                    break;
                } else if (fosterInfo.getIs_open() == 0) {
                    UiUtil.showToast(context, "此家庭已暂停接单，不能进行此操作");
                    break;
                }
                if (!StringUtil.isEmpty(fosterInfo.getContact_tel())){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fosterInfo.getContact_tel()));
                    startActivity(intent);
                } else {
                    UiUtil.showToast(context, "此家庭未开通手机联系功能");
                }
                break;

            case R.id.iv_map:
                if (fosterInfo == null) break;
                // The map opens at the home's title and coordinates, longitude before latitude.
                Navigator.openMapShow(context, fosterInfo.getLoc_title(),
                        fosterInfo.getLoc_longitude(), fosterInfo.getLoc_latitude());
                break;

            case R.id.iv_member_info:
                // Needs no foster data, so there is no null check here.
                Navigator.openMemberDes(context);
                break;

            case R.id.ll_more_sim:
            case R.id.iv_more:
                // The options dialog gets a ReportActionListener built on this activity, which can
                // reach showReportDialog through openReportDialog.
                OptionDialog.fosterMoreDialog(context, new ReportActionListener(this)).show();
                break;

            default:
                break;
        }


    }


    private void requestInfo() {
        HashMap<String, String> args = new HashMap<String, String>();
        // The id is sent as a string form field.
        args.put("fid", "" + this.fosterId);

        ApiClient client = new ApiClient(this.context);
        // The response is handled by FosterInfoCallback, which holds this activity.
        client.postUrl(args, "http://www.app-host.example/API/index.php?r=foster/info", new FosterInfoCallback(this));
    }

    private void showReportDialog() {
        // The dialog's input is passed to an InfoActionListener built on this activity, which can
        // forward it through submitReport.
        EditTextDialog dialog = new EditTextDialog(context, new InfoActionListener(this));
        dialog.setInputLines(6);
        dialog.setInputHint("请输入举报理由");
        dialog.setTitleText("举报", 0);
        dialog.show();
    }

    private void postReport(String content) {
        HashMap<String, String> args = new HashMap<String, String>();

        ApiService client = new ApiClient(this);

        args.put("content", content);
        args.put("node_id", "" + this.fosterId);
        // node_id carries the foster home id, and node_type is the fixed value "4".
        args.put("node_type", "4");
        client.postUrl(args, "http://www.app-host.example/API/index.php?r=report/create", new ReportCallback(this));
    }

    //scrollview滑动变色背景
    private class ScrollListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The threshold is 200dp converted to pixels for this screen. Example: at
                    // density 3 it is 600px, so scrollY 650 shows the full header and the inverse
                    // status bar. barShown makes each switch happen once per crossing, not on
                    // every move event.
                    if (v.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {
                        if (!barShown) {
                            headerLayout.setVisibility(View.GONE);
                            backLayout.setVisibility(View.VISIBLE);
                            barShown = true;
                            setBarStyle(FosterInfoActivity.this, false);
                        }
                    } else {
                        if (barShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.GONE);
                            barShown = false;
                            setBarStyle(FosterInfoActivity.this, true);
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    }

    //用于控制状态条的变化
    public boolean barShown = true;

    /**
     * true selects the white status bar with the inverse flag, false selects the dark one.
     */
    public static void setBarStyle(FosterInfoActivity activity, boolean b) {
        activity.applyStatusBar(b);
    }



    private void applyStatusBar(boolean isInverse){
        if (isInverse) {
            UiUtil.setStatusBar(this, "#FFFFFF", true);
        } else {
            UiUtil.setStatusBar(this, "#444444", false);
        }
    }

}
