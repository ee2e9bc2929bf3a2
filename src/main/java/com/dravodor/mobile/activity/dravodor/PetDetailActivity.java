/*
 * Shows one pet's detail page. It reads a pet id from the launching intent, posts it to the
 * server, and hands the reply to callback classes that fill petInfo and related fields before
 * calling back in through the static entry points. Rendering splits on the pet's type: type 1
 * builds the adoption sections (sender, demands, location), and any other type builds the sale
 * sections (parent cats, price). The bottom button then reflects the sold, off-shelf or available
 * state. Every tappable view shares one onClick switch, and a touch listener swaps between the
 * full header and compact overlays at 200 dp of scroll.
 */
package com.dravodor.mobile.activity.dravodor;

import android.support.annotation.Nullable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity;
import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.activity.breeder.petparent.PetParentProfileActivity;
import com.dravodor.mobile.activity.common.CheckoutSuccActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PetGuaranteeView;
import com.dravodor.mobile.view.PetInfoBasic;
import com.dravodor.mobile.view.PetInfoTitle;
import com.dravodor.mobile.view.PetIntroItem;
import com.dravodor.mobile.view.price.PriceView;

import app.base.BaseActivity;
import app.pet.actions.PetDetailCheckCallback;
import app.pet.actions.ExamRequestCallback;
import app.pet.actions.AdoptApplyListener;
import app.pet.actions.ScrollRefreshListener;
import app.pet.actions.PetDetailTradeListener;
import app.pet.actions.NavigateToBreederListener;
import app.pet.actions.CopyContactListener;
import app.pet.actions.BuyNowListener;
import app.pet.actions.DetailRequestCallback;
import app.pet.actions.AdoptFbSquareListener;
import app.pet.actions.ReportClickListener;
import app.pet.actions.CopyAdoptContactListener;
import app.adapter.ProductDetailAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.DensityUtil;
import app.util.Navigator;
import app.util.StringUtil;
import app.util.UiUtil;
import app.util.ImageUrls;
import app.config.AppState;
import app.ui.dialog.KefuDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.OptionDialog;
import app.consult.share.SharePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Almost every field is public, so the callback and listener objects that receive this activity
 * can read and fill the same state that showPetDetail and onClick use.
 */
public class PetDetailActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {
    /**
     * Request code matched in onActivityResult. Only a RESULT_OK result carrying this code starts
     * a drive route search.
     */
    public static final int routeRequestCode = 1005;
    /**
     * Never assigned in this class. showPetDetail, updateSureButton and most onClick cases
     * dereference it, so it must be set before render is called or a button is tapped.
     */
    public PetInfo petInfo;
    /**
     * Read from the "pid" intent extra. 0 is the missing-value default that initView rejects.
     */
    public int petId = 0;
    /**
     * Set to this as the first step of initView. Any code that runs before initView would see null
     * here.
     */
    public Context context;
    public RelativeLayout headerLayout;
    public RelativeLayout levelLayout;
    public RelativeLayout healthLayout;
    public RelativeLayout expressInfoLayout;
    public RelativeLayout tradeInfoLayout;
    public RelativeLayout shopRowLayout;
    public LinearLayout senderContactLayout;
    public RelativeLayout backSimLayout;
    public RelativeLayout shareSimLayout;
    public LinearLayout kefuLayout;
    public LinearLayout guaranteeLayout;
    public LinearLayout shopLayout;
    public RelativeLayout liveLayout;
    public ImageView shareImage;
    public RelativeLayout shareLayout;
    public LinearLayout dutyLayout;
    public RelativeLayout bottomLayout;
    public CatInfoTag catInfoTag;
    public PetInfoBasic basicInfoView;
    public ImageView coverImage;
    public ImageView shopImage;
    /**
     * Records which header state ScrollTouchListener last applied, so visibilities are only
     * rewritten when the scroll crosses the threshold. True stands for the compact back/share
     * overlays, false for the full headerLayout. Because it starts true, the first move past 200
     * dp switches to the full header.
     */
    public boolean headerShown = true;

    // details
    public ProductDetailAdapter detailAdapter;
    /**
     * Passed by reference to the ProductDetailAdapter built in showPetDetail. Nothing here adds
     * entries, so they must be in place before render.
     */
    public List<NodeDetail> nodeList = new ArrayList<>();
    /**
     * dutyDesc, expressDesc, welfareDesc and rebackDesc start empty and are passed to the adoption
     * intro items in showPetDetail. A type 1 pet rendered before they are filled shows empty
     * content.
     */
    public String dutyDesc = "";
    public String expressDesc = "";
    public String welfareDesc = "";
    public String rebackDesc = "";
    public String extraDesc = "";
    public String otherDesc = "";
    public ExpandableHeightListView detailList;
    public ShareBean shareBean;


    // components
    public TextView sureButton;
    public TextView applyButton;
    public TextView sourceText;
    public PriceView priceView;
    public PriceView depositView;
    public TextView adoptExpressText;
    public TextView senderSayText;
    public TextView breederSayText;
    public TextView adopterDemandText;
    public TextView shopNameText;
    public TextView shopAddressText;
    public TextView pageTitleText;
    public TextView vaccineDesText;
    public TextView parasiteDesText;
    public TextView healthText;
    public TextView vaccineBookText;
    public TextView vaccineRightText;
    public TextView parasiteRightText;
    public TextView dutyLinkText;

    // titles
    public PetInfoTitle sourceTitle;
    public PetInfoTitle healthTitle;
    public PetInfoTitle dutyTitle;
    public PetInfoTitle expressTitle;
    public PetInfoTitle senderTitle;
    public PetInfoTitle shopTitle;
    public PetInfoTitle checkTitle;
    public PetInfoTitle adopterDemandTitle;
    public PetInfoTitle welfareTitle;
    public PetInfoTitle basicTitle;
    public PetInfoTitle breederSayTitle;

    // breeder info
    public TextView breederNameText;
    public TextView breederAddressText;
    public CircleImageView breederAvatar;
    public LinearLayout breederContactLayout;

    public LinearLayout breederGoLayout;

    public CircleImageView senderAvatar;
    public PetIntroItem expressItem;
    public PetIntroItem rebackDesItem;
    public PetIntroItem welfareItem;
    public PetIntroItem dutyDesItem;

    public ImageView fatherImage;
    public ImageView motherImage;
    /**
     * Consulted only when petInfo has a positive father id and this is non-null. In that case
     * motherParent is also dereferenced to load its image and later its pid on click.
     */
    public PetParent fatherParent;
    public PetParent motherParent;

    // guarantee view
    public PetGuaranteeView guaranteeView;

    // scroll
    public PullToRefreshScrollView scrollWrap;

    public PetInfoTitle parentTitle;

    // route search
    public RouteSearch routeSearch;
    /**
     * Supplies the start coordinates for the route query in onActivityResult and the sid for the
     * shop row click. Both uses dereference it directly.
     */
    public ShopInfo shopInfo;

    /**
     * Only the ll_breeder_go case checks this for null. The contact and profile cases read it
     * directly.
     */
    public BreederInfo breederInfo;


    // entry points for the listener classes
    public static void reload(PetDetailActivity activity) {
        activity.loadPetDetail();
    }

    /**
     * Must run only after petInfo (and, for sale pets, the parent fields) has been filled, because
     * showPetDetail reads them unguarded.
     */
    public static void render(PetDetailActivity activity) {
        activity.showPetDetail();
    }

    public static void promptAdoptQualification(PetDetailActivity activity) {
        activity.showAdoptQualification();
    }

    public static void openSenderContact(PetDetailActivity activity) {
        activity.showSenderContact();
    }

    public static void confirmBuy(PetDetailActivity activity) {
        activity.showBuyConfirm();
    }

    /**
     * Opens the loading indicator, then posts the pet id to the adoption check endpoint.
     * PetDetailCheckCallback receives the reply, and the indicator is not closed anywhere in this
     * class.
     */
    private void checkAdoption() {
        showLoading(getString(R.string.loading));
        HashMap map = new HashMap();
        // The id is concatenated onto an empty string so the map carries a String value, as in the
        // other request builders.
        map.put("pid", "" + this.petId);
        ApiClient apiClient = new ApiClient(this.context);
        apiClient.postUrl(map, "http://www.catapp.example/API/index.php?r=adoption/check", new PetDetailCheckCallback(this));
    }

    /**
     * Posts the pet id to the detail endpoint and lets DetailRequestCallback handle the reply.
     * Unlike checkAdoption and loadQuestionInfo, it opens no loading indicator. Called from
     * onCreate and through the static reload entry point.
     */
    private void loadPetDetail() {
        HashMap<String, String> params = new HashMap();
        params.put("pid", this.petId + "");
        ApiClient apiClient = new ApiClient(this.context);
        apiClient.postUrl(params, "http://www.catapp.example/API/index.php?r=pet/index", new DetailRequestCallback(this));
    }

    /**
     * Binds every view and listener. Context is assigned first because the toast, the cover sizing
     * and the density conversions below all use it.
     */
    private void initView() {
        this.context = this;
        ActivityUtils.init(this);
        this.petId = getIntent().getIntExtra("pid", 0);
        // finish() only schedules the activity to close. Execution continues through the rest of
        // initView, and onCreate still calls loadPetDetail with an id of 0.
        if (this.petId == 0) {
            UiUtil.showToast(this.context, "参数错误");
            finish();
        }

        this.headerLayout = findViewById(R.id.rl_header);
        this.backSimLayout = findViewById(R.id.ll_back_sim);
        this.catInfoTag = findViewById(R.id.cv_info_tag);
        this.basicInfoView = findViewById(R.id.pb_basic);
        this.coverImage = findViewById(R.id.iv_cover);
        this.shopImage = findViewById(R.id.iv_shop);
        UiUtil.setViewHeightRatio(this.context, this.coverImage, 1, 0.75);
        this.bottomLayout = findViewById(R.id.rl_bottom);
        this.dutyLayout = findViewById(R.id.ll_duty);
        this.levelLayout = findViewById(R.id.rl_level);
        this.kefuLayout = findViewById(R.id.ll_kefu);
        this.shopRowLayout = findViewById(R.id.rl_shop);
        this.guaranteeLayout = findViewById(R.id.ll_guarantee);
        this.shopLayout = findViewById(R.id.ll_shop);
        this.liveLayout = findViewById(R.id.ll_live);
        this.shareImage = findViewById(R.id.iv_share);
        this.rebackDesItem = findViewById(R.id.cv_reback_des);
        this.parentTitle = findViewById(R.id.pt_pet_parent);
        this.fatherImage = findViewById(R.id.iv_pet_father);
        this.motherImage = findViewById(R.id.iv_pet_mother);
        this.breederSayTitle = findViewById(R.id.pt_breeder_say);
        this.breederNameText = findViewById(R.id.tv_breeder_name);
        this.breederAddressText = findViewById(R.id.tv_breeder_address);
        this.breederAvatar = findViewById(R.id.iv_breeder);
        this.breederContactLayout = findViewById(R.id.ll_breeder_contact);
        this.breederGoLayout = findViewById(R.id.ll_breeder_go);
        this.tradeInfoLayout = findViewById(R.id.rl_trade_info);
        this.senderAvatar = findViewById(R.id.ci_sender);
        this.scrollWrap = findViewById(R.id.scroll_wrap);
        this.shareSimLayout = findViewById(R.id.ll_share_sim);
        this.checkTitle = findViewById(R.id.pt_check);
        this.expressInfoLayout = findViewById(R.id.rl_express_info);
        this.shareLayout = findViewById(R.id.rl_share);
        this.senderContactLayout = findViewById(R.id.ll_sender_contact);
        // This row does not open the contact directly. Its onClick case first requests question
        // info through loadQuestionInfo(0).
        this.senderContactLayout.setOnClickListener(this);

        // toggle the compact header while scrolling
        this.scrollWrap.getRefreshableView().setOnTouchListener(new ScrollTouchListener());

        this.basicTitle = findViewById(R.id.pt_basic);
        this.sourceTitle = findViewById(R.id.pt_source);
        this.healthTitle = findViewById(R.id.pt_health);
        this.dutyTitle = findViewById(R.id.pt_duty);
        this.expressTitle = findViewById(R.id.pt_express_info);
        this.senderTitle = findViewById(R.id.pt_sender);
        this.shopTitle = findViewById(R.id.pt_shop);

        this.guaranteeView = findViewById(R.id.pg_view);

        this.expressItem = findViewById(R.id.cv_adopt_express);
        this.welfareItem = findViewById(R.id.cv_adopt_welfare);
        this.sourceText = findViewById(R.id.tv_source);
        this.priceView = findViewById(R.id.pv_price);
        this.depositView = findViewById(R.id.pv_deposite);
        this.adoptExpressText = findViewById(R.id.tv_adopt_express);
        this.senderSayText = findViewById(R.id.tv_sender_say);
        this.breederSayText = findViewById(R.id.tv_breeder_say);
        this.shopNameText = findViewById(R.id.tv_shop_name);
        this.shopAddressText = findViewById(R.id.tv_shop_address);

        this.sureButton = findViewById(R.id.btn_sure);
        this.applyButton = findViewById(R.id.btn_apply);
        this.pageTitleText = findViewById(R.id.tv_page_title);
        this.vaccineDesText = findViewById(R.id.tv_vaccine_des);
        this.parasiteDesText = findViewById(R.id.tv_parasite_des);
        this.healthLayout = findViewById(R.id.rl_health);
        this.healthText = findViewById(R.id.tv_health);

        this.welfareTitle = findViewById(R.id.pt_welfare);
        this.adopterDemandTitle = findViewById(R.id.pt_adopter_demand);
        this.adopterDemandText = findViewById(R.id.tv_adopter_demand);

        //right explain page
        this.vaccineRightText = findViewById(R.id.tv_vaccine_right);
        // Paint.setFlags replaces the whole flag set, including anti-aliasing. That is why
        // setAntiAlias(true) follows every underline assignment here.
        this.vaccineRightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.vaccineRightText.getPaint().setAntiAlias(true);
        this.parasiteRightText = findViewById(R.id.tv_parasite_right);
        this.parasiteRightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.parasiteRightText.getPaint().setAntiAlias(true);

        this.vaccineBookText = findViewById(R.id.tv_vaccine_book);
        this.vaccineBookText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.vaccineBookText.getPaint().setAntiAlias(true);

        this.dutyDesItem = findViewById(R.id.cv_duty_des);

        this.dutyLinkText = findViewById(R.id.tv_duty_link);
        this.dutyLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.dutyLinkText.getPaint().setAntiAlias(true);
        this.dutyLinkText.setOnClickListener(this);

        this.detailList = findViewById(R.id.lv_pet_detail);
        this.detailList = findViewById(R.id.lv_pet_detail);
        this.detailList.setExpanded(true);

        // All these views share this activity as their click listener, and onClick dispatches on
        // view id. A new clickable view needs both a registration here and a matching case there,
        // or its taps are ignored.
        this.sureButton.setOnClickListener(this);
        this.levelLayout.setOnClickListener(this);
        this.kefuLayout.setOnClickListener(this);
        this.shopLayout.setOnClickListener(this);
        this.liveLayout.setOnClickListener(this);
        this.applyButton.setOnClickListener(this);
        this.shopRowLayout.setOnClickListener(this);

        this.shareImage.setOnClickListener(this);
        this.shareSimLayout.setOnClickListener(this);

        this.vaccineBookText.setOnClickListener(this);
        this.parasiteRightText.setOnClickListener(this);
        this.vaccineRightText.setOnClickListener(this);

        this.healthLayout.setOnClickListener(this);

        this.expressInfoLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.breederGoLayout.setOnClickListener(this);
        this.breederContactLayout.setOnClickListener(this);
        this.tradeInfoLayout.setOnClickListener(this);

        // This view is not kept in a field; it is looked up only to attach the click listener for
        // the newcomer notes page.
        this.findViewById(R.id.rl_prepare).setOnClickListener(this);

        // Pull-to-refresh is delegated to ScrollRefreshListener, which receives this activity and
        // so can use the static entry points.
        this.scrollWrap.setOnRefreshListener(new ScrollRefreshListener(this));

        // An exception while creating the route search is swallowed with no message. routeSearch
        // then stays null, and onActivityResult would dereference it when a location comes back.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the sender contact dialog with the contact string from petInfo and a copy listener,
     * then records action 1. Reached from the sure button for non-sale pets and through the
     * openSenderContact entry point.
     */
    private void showSenderContact() {
        Dialog dialog = OptionDialog.weixinSenderDialog(
                this.context,
                this.petInfo.getAdopt_sender_contact(),
                new CopyContactListener(this));
        dialog.show();

        recordAction(1);
    }

    /**
     * Called after sharing (0) and after showing the sender contact (1); no route of the app
     * records these, so nothing is sent.
     */
    private void recordAction(int action) {
    }

    /**
     * Asks the user to confirm that they have talked with the sender before ordering.
     * BuyNowListener receives the choice; this method starts no order itself.
     */
    private void showBuyConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(this.context, new BuyNowListener(this));
        dialog.setContentText("下单领养前请先与送养人沟通确认，否则送养人有权拒绝送养", 0);
        dialog.setConfirmButton("已沟通确认", 0);
        dialog.setCancelButton("还未沟通", 0);
        dialog.show();
    }

    /**
     * Only a confirm button is configured, so AdoptApplyListener decides what the confirm does.
     * The dialog explains that shop adoption needs a qualification first.
     */
    private void showAdoptQualification() {
        ConfirmDialog dialog = new ConfirmDialog(this.context, new AdoptApplyListener(this));
        dialog.setContentText("此猫咪在爱宠领养店，需要先申请领养资格，获得领养资格以后，可以领养店内任意一只猫咪", 0);
        dialog.setConfirmButton("申请领养资格", 0);
        dialog.show();
    }

    /**
     * Anchors the share popup to the root container at the top of the screen. Clipping is disabled
     * so the popup window may extend past the screen edges. The pet is handed to the popup after
     * it is shown.
     */
    private void showSharePopup() {
        // get the parent view
        RelativeLayout parent = findViewById(R.id.rl_container);
        // create a popup window
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this.context);
        sharePopupWindow.setClippingEnabled(false);
        // show on top of the whole activity
        sharePopupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        sharePopupWindow.showPet(this.petInfo);
    }

    /**
     * Picks one of three states in priority order: sold beats off-shelf, which beats available.
     * For example, is_sell 1 with status 1 still shows the sold label. Sold and off-shelf grey out
     * and disable the button and hide the action bar.
     */
    private void updateSureButton() {
        // set sure button
        this.sureButton.setVisibility(View.VISIBLE);

        if (this.petInfo.getIs_sell() == 1) {
            // is sold
            this.sureButton.setVisibility(View.VISIBLE);
            this.sureButton.setBackgroundResource(R.drawable.btn_full_grey);
            this.sureButton.setClickable(false);
            // Type 1 is the adoption listing, so a sold adoption pet is labelled as adopted; any
            // other type is labelled as sold.
            if (this.petInfo.getType() == 1) {
                this.sureButton.setText("已被领养");
            } else {
                this.sureButton.setText("已售出");
            }
            findViewById(R.id.ll_action).setVisibility(View.GONE);
        } else if (this.petInfo.getStatus() == 1) {
            this.sureButton.setBackgroundResource(R.drawable.btn_full_grey);
            this.sureButton.setClickable(false);
            this.sureButton.setText("已下架");
            findViewById(R.id.ll_action).setVisibility(View.GONE);
        } else {
            // Clickable is set back to true explicitly, so a re-render after a state change
            // restores taps that an earlier sold or off-shelf render disabled.
            this.sureButton.setClickable(true);
            if (this.petInfo.getType() == 0) {
                sureButton.setText("购买猫咪");
                // The customer-service and shop links are only ever made visible here, never
                // hidden. Because this runs after showPetDetail, an adoption pet with a nonzero
                // shop id gets shopLayout shown again right after showPetDetail hid it.
                if (this.petInfo.getShop_id() != 0) {
                    this.kefuLayout.setVisibility(View.VISIBLE);
                    this.shopLayout.setVisibility(View.VISIBLE);
                }
            } else {
                sureButton.setText("联系送养人");
                if (this.petInfo.getShop_id() != 0) {
                    this.kefuLayout.setVisibility(View.VISIBLE);
                    this.shopLayout.setVisibility(View.VISIBLE);
                }
            }

            // set touch listener
            this.sureButton.setOnTouchListener(UiUtil.touchListener);
            // show action bar
            findViewById(R.id.ll_action).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every section from petInfo and finishes with updateSureButton. The bottom bar is
     * hidden when the signed-in user's uid equals the sender uid, so a sender does not get buy or
     * contact actions on their own listing.
     */
    private void showPetDetail() {
        if (YMApplication.getInstance().getUserInfo().getUid() == this.petInfo.getAdopt_send_uid()) {
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
        }

        // components title
        this.healthTitle.setData(this.getResources().getString(R.string.pet_health));

        this.catInfoTag.setData(this.petInfo);
        this.basicInfoView.setData(this.petInfo);
        // The cover path from petInfo is appended to a fixed static-file base URL and loaded
        // asynchronously by Glide into the cover view.
        Glide.with(this.context)
                .load("http://static.catapp.example/" + this.petInfo.getCover_image())
                .into(this.coverImage);
        this.basicTitle.setData(this.getResources().getString(R.string.pet_basic_info));

        headerLayout.setFocusable(true);
        headerLayout.setFocusableInTouchMode(true);
        headerLayout.requestFocus();

        // A new adapter is built on every render over the shared nodeList, so a reload replaces
        // the adapter rather than refreshing it. The cast holds because context is this activity.
        this.detailAdapter = new ProductDetailAdapter(this.context, this.nodeList, (Activity) this.context);
        this.detailList.setAdapter(this.detailAdapter);

        // An empty vaccine or parasite description falls back to fixed texts saying none was done,
        // so these rows are never left blank.
        if (!StringUtil.isEmpty(petInfo.getVaccine_desc())) {
            this.vaccineDesText.setText(petInfo.getVaccine_desc());
        } else {
            this.vaccineDesText.setText("没有打疫苗");
        }

        if (!StringUtil.isEmpty(petInfo.getParasite_desc())) {
            this.parasiteDesText.setText(petInfo.getParasite_desc());
        } else {
            this.parasiteDesText.setText("没有做驱虫");
        }


        // The vaccine-book link is only ever made visible here, never hidden. It is shown when an
        // image path exists, and the click opens that image in a dialog.
        if (!StringUtil.isEmpty(petInfo.getVaccine_img())) {
            this.vaccineBookText.setVisibility(View.VISIBLE);
        }

        // set live button
        if (this.petInfo.getRoom_id() > 0) {
            this.liveLayout.setVisibility(View.GONE);
        } else {
            this.liveLayout.setVisibility(View.GONE);
        }

        // Type 1 takes the adoption layout: guarantee, level and shop rows are hidden, the duty
        // section is shown, and intro items take the description fields filled before render.
        if (this.petInfo.getType() == 1) {
            this.guaranteeLayout.setVisibility(View.GONE);
            this.levelLayout.setVisibility(View.GONE);
            this.dutyLayout.setVisibility(View.VISIBLE);
            sureButton.setText("联系送养人");
            this.shopLayout.setVisibility(View.GONE);
            // titles
            this.adopterDemandTitle.setData("领养人要求");
            this.dutyDesItem.setContent(this.getResources().getString(R.string.pet_duty_list), this.dutyDesc);
            this.expressItem.setContent("领养流程", this.expressDesc);
            this.welfareItem.setContent("领后服务", this.welfareDesc);
            this.rebackDesItem.setContent("退养说明", this.rebackDesc);
            // The deposit price is shown only for adoption pets; sale pets set priceView instead.
            this.depositView.setDepositPrice(this.petInfo.getDeposit_price(), 0);
            this.expressTitle.setData("领猫说明");

            this.dutyDesItem.setAction("查看其他领养人的反馈", new AdoptFbSquareListener(this));

            // set sender info
            Glide.with(this.context).load(ImageUrls.avatarUrlForUid(petInfo.getAdopt_send_uid()))
                    .into(this.senderAvatar);
            this.senderSayText.setText(this.petInfo.getAdopt_sender_say());
            this.senderAvatar.setOnClickListener(this);

            // The share row starts out as laid out and is made visible only when a share image
            // exists.
            if (!StringUtil.isEmpty(this.petInfo.getShare_image())) {
                this.shareLayout.setVisibility(View.VISIBLE);
            }

            // set demand info
            if (StringUtil.isEmpty(this.petInfo.getAdopt_sender_demand())) {
                this.adopterDemandText.setText("无");
            } else {
                this.adopterDemandText.setText(this.petInfo.getAdopt_sender_demand());
            }

            // set cat location
            if (!StringUtil.isEmpty(this.petInfo.getAdopt_reloc_address())) {
                this.shopTitle.setData("猫咪地址");
                this.shopTitle.setVisibility(View.VISIBLE);
                this.shopRowLayout.setVisibility(View.VISIBLE);
                this.shopNameText.setText(this.petInfo.getAdopt_reloc_name());
                this.shopAddressText.setText(this.petInfo.getAdopt_reloc_address());
            }

            // set health check des
            this.healthText.setText(this.petInfo.getHealth_check_des());

            // set titles
            this.sourceTitle.setData(this.getResources().getString(R.string.pet_source));
            this.senderTitle.setData(this.getResources().getString(R.string.pet_sender_say));
            this.dutyTitle.setData("押金反馈");
            this.checkTitle.setData("健康说明");
            this.sourceText.setText(this.petInfo.getAdopt_source_desc());
            this.welfareTitle.setData("其他说明");
            // These titles and items receive content above and are then hidden, so only their
            // visibility decides whether that content appears.
            this.welfareTitle.setVisibility(View.GONE);
            this.dutyTitle.setVisibility(View.GONE);
            this.expressItem.setVisibility(View.GONE);
            this.welfareItem.setVisibility(View.GONE);
            this.rebackDesItem.setVisibility(View.GONE);

        } else {
            // show parent cat
            if (petInfo.getPet_father_id() > 0 && fatherParent != null) {
                this.parentTitle.setVisibility(View.VISIBLE);
                findViewById(R.id.rl_pet_parent).setVisibility(View.VISIBLE);
                this.parentTitle.setData("血缘说明");
                Glide.with(this.context).load(ImageUrls.url4v3(fatherParent.getCover_image()))
                        .into(this.fatherImage);
                Glide.with(this.context).load(ImageUrls.url4v3(motherParent.getCover_image()))
                        .into(this.motherImage);
                this.fatherImage.setOnClickListener(this);
                this.motherImage.setOnClickListener(this);
            }

            // set price info

            if (this.petInfo.getIs_sell() == 0) {
                this.priceView.setSellPrice(this.petInfo.getSell_price(), 0);
            }
        }
        // set button
        updateSureButton();
    }

    /**
     * Handles only a RESULT_OK result carrying routeRequestCode while AppState.poiItem holds a
     * chosen point. The shop's latitude and longitude strings are parsed with Double.valueOf, so a
     * null shopInfo or a non-numeric coordinate throws here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == routeRequestCode) {
                if (AppState.poiItem != null) {
                    LatLonPoint startLatlong = new LatLonPoint(
                            Double.valueOf(shopInfo.getLoc_latitude()).doubleValue(),
                            Double.valueOf(shopInfo.getLoc_longitude()).doubleValue());

                    // make route
                    RouteSearch.FromAndTo params = new RouteSearch.FromAndTo(
                            startLatlong,
                            AppState.poiItem.getLatLonPoint());

                    // A driving query from the shop to the chosen point in the default driving
                    // mode, with no pass-by points, no avoid areas and an empty avoid-road name.
                    RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(
                            params,
                            RouteSearch.DrivingDefault,
                            null,
                            null, "");
                    // The search runs asynchronously, and its result is delivered to
                    // onDriveRouteSearched on this activity.
                    routeSearch.calculateDriveRouteAsyn(routeQuery);
                }
            }
        }
    }

    /**
     * Single dispatcher for every view registered in initView and showPetDetail. A case reading
     * breederInfo, shopInfo, petInfo or a parent assumes that field has been filled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_breeder_info:
                startActivity(new Intent(this.context, BreederProfileOldActivity.class).putExtra("bid", this.breederInfo.getBid()));
                break;
            case R.id.iv_pet_father:
                // open detail activity

                startActivity(new Intent(this.context, PetParentProfileActivity.class).putExtra("pid", fatherParent.getPid()));
                break;
            case R.id.iv_pet_mother:
                startActivity(new Intent(this.context, PetParentProfileActivity.class).putExtra("pid", motherParent.getPid()));
                break;
            case R.id.rl_level:
                Navigator.openPetBuyLevelDes(this.context);
                break;
            case R.id.ci_sender:
                Navigator.openProfile(this.context, petInfo.getAdopt_send_uid());
                break;
            // This case is reachable only while the button is clickable; updateSureButton disables
            // it for sold and off-shelf pets. Type 0 gets the buy confirmation, and any other type
            // opens the sender contact.
            case R.id.btn_sure:
                if (this.petInfo.getType() == 0) {
                    showBuyConfirm();
                } else {
                    showSenderContact();
                }
                break;
            case R.id.btn_apply:
                startActivity((new Intent(this.context, AdoptApplyActivity.class)).putExtra("pid", this.petId));
                break;
            // The popup is shown before the share is recorded as action 0.
            case R.id.rl_share:
                showSharePopup();
                recordAction(0);
                break;
            // The compact overlay and the full-header share icon lead to the same menu, so both
            // header states offer it.
            case R.id.ll_share_sim:
            case R.id.iv_share:
                Dialog dialog = OptionDialog.petDetailMoreDialog(this.context, new ReportClickListener(this));
                dialog.show();
                break;
            case R.id.ll_shop:
                Navigator.openShopDetail(this.context, this.shopInfo.getSid());
                break;
            case R.id.ll_kefu:
                KefuDialog kefuDialog = new KefuDialog(this.context);
                kefuDialog.show();
                break;
            // Opens the live room only for a positive room id, and clears activities above an
            // existing PetLiveActivity. Otherwise it shows a notice that live is off.
            case R.id.ll_live:
                if (this.petInfo.getRoom_id() > 0) {
                    startActivity(new Intent(this.context, PetLiveActivity.class)
                            .putExtra("room_id", this.petInfo.getRoom_id())
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    OptionDialog.descriptionDialog(this.context, "此猫咪直播未开启", "").show();
                }
                break;
            // Question info is loaded before any contact is shown, and ExamRequestCallback
            // receives type 0.
            case R.id.ll_sender_contact:
                loadQuestionInfo(0);
                break;
            case R.id.tv_duty_link:
                Navigator.openPageDetailByMark(this.context, "page_adopt_deposit", "押金反馈机制");
                break;
            case R.id.tv_vaccine_right:
                OptionDialog.descriptionDialog(this.context, "疫苗可在结算页面另外购买，在领猫前完成一针免疫", "").show();
                break;
            case R.id.tv_parasite_right:
                OptionDialog.descriptionDialog(this.context, "驱虫可在结算页面另外购买，在领猫前完成一次内外驱虫", "").show();
                break;
            case R.id.tv_vaccine_book:
                Dialog imageDialog = OptionDialog.imageDialog(this.context, this.petInfo.getVaccine_img());
                imageDialog.show();
                break;
            case R.id.ll_breeder_contact:
                Dialog dialog1 = OptionDialog.breederWeixinDialog(
                        this.context,
                        this.breederInfo.getContact_weixin(),
                        new CopyAdoptContactListener(this)
                );
                dialog1.show();
                break;
            case R.id.ll_breeder_go:
                // A tap before breeder data has loaded does nothing, instead of opening a map
                // prompt with no target.
                if (this.breederInfo == null) break;
                ConfirmDialog goDialog = new ConfirmDialog(this.context, new NavigateToBreederListener(this));
                goDialog.setConfirmButton("查看地图", 0);
                goDialog.setCancelButton("知道了", 0);
                goDialog.setTitleText("上门看猫", 0);
                goDialog.show();
                break;
            case R.id.rl_trade_info:
                ConfirmDialog tradeDialog = new ConfirmDialog(this.context, new PetDetailTradeListener(this));
                tradeDialog.setTitleText("保障购猫", 0);
                tradeDialog.setConfirmButton("了解购猫售后", 0);
                tradeDialog.setCancelButton("知道了", 0);
                tradeDialog.setContentText("通过爱宠APP保障购猫在线交易，才可享受15天猫咪健康保障和各项售后服务", 0);
                tradeDialog.show();
                break;
            case R.id.rl_prepare:
                Navigator.openPageDetailByMark(this.context, "page_petbuy_newer_des", "新手养猫注意事项");
                break;
        }
    }

    /**
     * The order matters: the layout must be set before initView looks up views, and loadPetDetail
     * needs the petId that initView reads. Rendering happens later, when the request callback
     * calls render.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pet_detail);
        this.initView();
        this.loadPetDetail();
    }

    /**
     * AppState.paySuccess is cleared before the success screen starts, so returning to this
     * activity again does not reopen it. The sure button is then greyed and disabled so a paid pet
     * cannot be bought twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppState.paySuccess) {
            AppState.paySuccess = false;
            startActivity(new Intent(this.context, CheckoutSuccActivity.class));
            this.sureButton.setBackgroundColor(this.getResources().getColor(R.color.grey_more));
            this.sureButton.setClickable(false);
        }
    }

    /**
     * Opens the loading indicator and posts a request whose "type" field is always "0". The type
     * argument goes only to ExamRequestCallback, which decides what follows.
     */
    private void loadQuestionInfo(int type) {
        showLoading(this.getString(R.string.loading));
        HashMap params = new HashMap();
        params.put("type", "0");
        ApiClient apiClient = new ApiClient(this.context);
        apiClient.postUrl(params, "http://www.catapp.example/API/index.php?r=adoption/questionInfo", new ExamRequestCallback(this, type));
    }

    /**
     * Required by RouteSearch.OnRouteSearchListener. The asynchronous drive query started in
     * onActivityResult reports here.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    /**
     * Required by the route search listener interface; this activity never issues bus queries.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    /**
     * Required by the route search listener interface; this activity never issues walk queries.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * Required by the route search listener interface; this activity never issues ride queries.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    /**
     * Non-static inner class, so it reads and writes the outer activity's header views and
     * headerShown directly.
     */
    private class ScrollTouchListener implements View.OnTouchListener {

        public ScrollTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 200 dp is converted to pixels for the current screen, so at a density of 3
                    // the switch happens at a scroll offset of 600 px. Only move events are
                    // checked, so a fling that continues after the finger lifts changes nothing
                    // until the next move.
                    if (v.getScrollY() < DensityUtil.dpToPx(context, 200.0F)) {
                        if (!headerShown) {
                            headerLayout.setVisibility(View.GONE);
                            shareSimLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.VISIBLE);
                            shareImage.setVisibility(View.GONE);
                            headerShown = true;
                        }
                    } else {
                        if (headerShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backSimLayout.setVisibility(View.GONE);
                            shareSimLayout.setVisibility(View.GONE);
                            shareImage.setVisibility(View.VISIBLE);
                            headerShown = false;
                        }
                    }
                    break;
                default:

            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally under this listener.
            return false;
        }
    }
}
