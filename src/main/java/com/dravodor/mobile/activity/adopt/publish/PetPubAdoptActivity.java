/*
 * Edits the adoption details of one pet, whose id arrives as the "pid" intent extra, and posts
 * them back to the server. onCreate wires the rows and requests the pet's stored info with an
 * AdoptInfoCallback bound to this activity. fillData copies that info into the views and then
 * requests adopter info, which updateAdopterFields may merge in. Each row opens a dialog or the
 * map picker, and its callback object gets this activity. The public static methods let those
 * callbacks reach the private fill and update methods. submitAdopt checks the required fields,
 * builds the form and posts it with an AdoptResultCallback.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.MapChooseActivity;
import com.dravodor.mobile.bean.PetInfo;

import app.base.BaseActivity;
import app.pet.publish.AdoptAdopterCallback;
import app.pet.publish.AdoptCancelListener;
import app.pet.publish.AdoptFieldCallback;
import app.pet.publish.AdoptDutyTypeCallback;
import app.pet.publish.AdoptWeixinCallback;
import app.pet.publish.AdoptNoopCallback;
import app.pet.publish.AdoptPriceCallback;
import app.pet.publish.AdoptResultCallback;
import app.pet.publish.AdoptShopSettleCallback;
import app.pet.publish.AdoptShowCallback;
import app.pet.publish.AdoptSenderSayCallback;
import app.pet.publish.AdoptTextCallback;
import app.pet.publish.AdoptTypeDialogListener;
import app.pet.publish.AdoptInfoCallback;
import app.api.ApiClient;
import app.config.AppState;
import app.format.PriceFormatter;
import app.ui.dialog.EditTextDialog;
import app.ui.dialog.OptionDialog;
import app.util.PermissionUtil;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * Holds the form state in public fields so that the callback objects can read and change it
 * directly.
 */
public class PetPubAdoptActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * Tag the map and shop results so onActivityResult knows which AppState entry to read.
     */
    public static final int LOCATION_REQUEST_CODE = 1103, SHOP_REQUEST_CODE = 1105;
    public int petId;
    public TextView submitButton, sourceView, sourceDescView, senderSayView, depositView, demandView, dutyView, flowView, weixinView, shopNameView, settleView;
    public PetInfo petInfo;
    /**
     * dutyType starts at 3 and keeps that value until fillData replaces it with the server's code;
     * shopId stays 0 until a shop or the pet info sets it, and then submitAdopt sends "0".
     */
    public int dutyType = 3, shopId;
    /**
     * The relocation fields start empty, so submitAdopt leaves them out until fillData, the map
     * picker or updateAdopterFields gives relocName a non-empty value.
     */
    public String relocName = "", relocLongitude = "", relocLatitude = "", relocAddress = "";
    /**
     * The duty and settle arrays keep an empty first entry so a numeric code indexes its label
     * directly, for example duty code 2 picks the third entry; code 0 shows a blank label.
     */
    public String[] sourceOptions = {"流浪救助", "主人送养", "猫舍退役", "其他"}, dutyTypeOptions = {"", "绝育反馈", "免疫反馈", "驱虫反馈"}, settleOptions= {"", "愿意入驻", "不愿意入驻"};
    public RelativeLayout settleLayout;
    public View settleLineView;

    // Entry points for the callbacks, which live outside this class.
    public static void callFillData(PetPubAdoptActivity activity) {
        activity.fillData();
    }

    public static void callUpdateAdopterFields(PetPubAdoptActivity activity, PetInfo data) {
        activity.updateAdopterFields(data);
    }

    /**
     * initViews must run before loadPetInfo, because it assigns context and petId, and the request
     * uses both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_adopt);
        initViews();
        loadPetInfo();
    }

    private void loadPetInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as text; a missing extra sends "0".
        params.put("pid", petId + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.petadopt.example/API/index.php?r=petPublish/petInfo", new AdoptInfoCallback(this));
    }

    private void loadSettleStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", petId + "");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "http://www.petadopt.example/API/index.php?r=petPublish/settleInShop", new AdoptShowCallback(this));
    }

    /**
     * Sends no parameters, so the server must work out the adopter from the session or client
     * state that ApiClient carries.
     */
    private void loadAdopterInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.petadopt.example/API/index.php?r=petPublish/adopterInfo", new AdoptAdopterCallback(this));
    }

    private void initViews() {
        context = this;
        // Falls back to 0 when the launching intent has no "pid" extra.
        petId = getIntent().getIntExtra("pid", 0);

        submitButton = findViewById(R.id.btn_submit);
        sourceView = findViewById(R.id.tv_source);
        sourceDescView = findViewById(R.id.tv_source_des);
        senderSayView = findViewById(R.id.tv_sender_say);
        weixinView = findViewById(R.id.tv_weixin);
        depositView = findViewById(R.id.tv_deposit);
        demandView = findViewById(R.id.tv_demand);
        dutyView = findViewById(R.id.tv_duty);
        flowView = findViewById(R.id.tv_flow);
        shopNameView = findViewById(R.id.tv_shop_name);
        settleLineView = findViewById(R.id.view_settle);
        settleLayout = findViewById(R.id.rl_settle);
        settleView = findViewById(R.id.tv_settle);


        findViewById(R.id.rl_source).setOnClickListener(this);
        findViewById(R.id.rl_source_des).setOnClickListener(this);
        findViewById(R.id.rl_sender_say).setOnClickListener(this);
        findViewById(R.id.rl_deposit).setOnClickListener(this);
        findViewById(R.id.rl_demand).setOnClickListener(this);
        findViewById(R.id.rl_duty).setOnClickListener(this);
        findViewById(R.id.rl_flow).setOnClickListener(this);
        findViewById(R.id.rl_shop).setOnClickListener(this);
        findViewById(R.id.rl_weixin).setOnClickListener(this);
        findViewById(R.id.rl_settle).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Needs petInfo to be assigned before it runs, since every line below reads it without a null
     * check.
     */
    private void fillData() {
        findViewById(R.id.ll_adopt).setVisibility(View.VISIBLE);


        sourceView.setText(petInfo.getAdopt_source());
        sourceDescView.setText(petInfo.getAdopt_source_desc());
        senderSayView.setText(petInfo.getAdopt_sender_say());
        demandView.setText(petInfo.getAdopt_sender_demand());

        // The duty code must lie in 0..3 to index dutyTypeOptions; it also becomes the value
        // submitAdopt sends, so a 0 here fails validation until the user picks a duty.
        dutyType = petInfo.getAdopt_duty_type();
        dutyView.setText(dutyTypeOptions[dutyType]);
        weixinView.setText(petInfo.getAdopt_sender_contact());

        // The settle flag from the server indexes settleOptions and must lie in 0..2; 0 shows a
        // blank label.
        settleView.setText(settleOptions[petInfo.getIs_settle_shop()]);

        // A price of 0 or less leaves the deposit row blank, and submitAdopt then sends its
        // default.
        if (petInfo.getDeposit_price() > 0) {
            depositView.setText(PriceFormatter.format(petInfo.getDeposit_price()) + "");
        }

        shopId = petInfo.getShop_id();
        relocName = petInfo.getAdopt_reloc_name();
        relocLongitude = petInfo.getAdopt_reloc_longitude();
        relocLatitude = petInfo.getAdopt_reloc_latitude();
        relocAddress = petInfo.getAdopt_reloc_address();
        // The relocation name is shown in the shop row only when it is non-empty; the coordinates
        // and address are still copied so a later submit can resend them.
        if (!StringUtil.isEmpty(relocName)) {
            shopNameView.setText(relocName);
        }
        // Adopter info is only requested after the pet info is shown, because updateAdopterFields
        // decides whether to merge by reading petInfo.
        loadAdopterInfo();
    }
    // 上传猫咪信息
    private void submitAdopt() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", petId + "");
        // The sender's words, source, source detail, a non-zero duty code and the WeChat contact
        // are required; the demand and the deposit may be blank.
        if (senderSayView.getText().toString().equals("") || sourceView.getText().toString().equals("") || sourceDescView.getText().toString().equals("") || dutyType == 0 || weixinView.getText().toString().equals("")) {
            UiUtil.showToast(context, "信息未填写完整");
            return;
        }

        if (!depositView.getText().toString().equals("") && depositView.getText().toString().equals("0")) {
        }

        params.put("adopt_source", sourceView.getText().toString());
        params.put("adopt_source_desc", sourceDescView.getText().toString());
        params.put("adopt_sender_say", senderSayView.getText().toString());
        params.put("adopt_sender_demand", demandView.getText().toString());
        // A blank deposit is sent as "300"; for example, an untouched row posts deposit_price=300,
        // while "500" is sent as typed.
        params.put("deposit_price", StringUtil.isEmpty(depositView.getText().toString()) ? "300" : depositView.getText().toString());
        params.put("adopt_sender_contact", weixinView.getText().toString());
        params.put("adopt_duty_type", dutyType + "");
        // The settle flag is taken from petInfo rather than from settleView's text, so a new
        // settle choice only reaches the server if it is stored back into petInfo.
        params.put("is_settle_shop", petInfo.getIs_settle_shop() + "");
        params.put("shop_id", shopId + "");
        // The four relocation values go out together, and only when a name exists, so a location
        // the user never chose adds none of these keys.
        if (!StringUtil.isEmpty(relocName)) {
            params.put("adopt_reloc_name", relocName);
            params.put("adopt_reloc_longitude", relocLongitude);
            params.put("adopt_reloc_latitude", relocLatitude);
            params.put("adopt_reloc_address", relocAddress);
        }
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.petadopt.example/API/index.php?r=petPublish/petUpdate", new AdoptResultCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous shop or location untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == SHOP_REQUEST_CODE) {
                // The chooser screen hands back its pick through AppState, so AppState.shopInfo
                // must be set before it finishes with RESULT_OK.
                shopId = AppState.shopInfo.getSid();
                shopNameView.setText(AppState.shopInfo.getName());
            } else if (requestCode == LOCATION_REQUEST_CODE) {
                // Reads the place that the map screen left in AppState.poiItem; the coordinates
                // are turned into decimal strings for the form.
                relocName = AppState.poiItem.getTitle();
                relocLatitude = AppState.poiItem.getLatLonPoint().getLatitude() + "";
                relocLongitude = AppState.poiItem.getLatLonPoint().getLongitude() + "";
                // The address is the city, district and snippet joined with no separator.
                relocAddress = AppState.poiItem.getCityName() + AppState.poiItem.getAdName() + AppState.poiItem.getSnippet();
                shopNameView.setText(relocName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_source:
                // The list shows sourceOptions; AdoptTypeDialogListener gets this activity to
                // apply the chosen item.
                new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                          .setItems(sourceOptions, new AdoptTypeDialogListener(this))
                          .setNegativeButton(context.getResources().getString(R.string.cancel), new AdoptCancelListener(this))
                          .create().show();
                break;
            case R.id.rl_source_des: {
                EditTextDialog dialog = new EditTextDialog(context, new AdoptFieldCallback(this));
                dialog.setInputLineCount(4);
                dialog.setTitleText("填写猫咪来源详情", 0);
                dialog.show();
                break;
            }
            case R.id.rl_sender_say: {
                EditTextDialog dialog = new EditTextDialog(context, new AdoptSenderSayCallback(this));
                dialog.setTitleText("填写送养人说", 0);
                dialog.setInputHint("想告诉领养人的话，比如猫咪的性格脾气，猫咪的经历，希望领养人如何对待猫咪等等");
                dialog.setInputLineCount(4);
                // Prefilled with the current text so the user edits rather than retypes it; the
                // source detail dialog above gets no prefill.
                dialog.setInputText(senderSayView.getText().toString());
                dialog.show();
                break;
            }
            case R.id.rl_deposit:
                OptionDialog.petDepositDescDialog(context, new AdoptPriceCallback(this))
                          .show();
                break;
            case R.id.rl_demand:
                OptionDialog.petExtraDemandDialog(context, demandView.getText().toString(), new AdoptTextCallback(this))
                          .show();
                break;
            case R.id.rl_duty:
                OptionDialog.petDutyTypeDialog(context, new AdoptDutyTypeCallback(this))
                          .show();
                break;
            case R.id.rl_flow:
                OptionDialog.petFlowTypeDialog(context, new AdoptNoopCallback(this))
                          .show();
                break;
            case R.id.rl_weixin: {
                EditTextDialog dialog = new EditTextDialog(context, new AdoptWeixinCallback(this));
                dialog.setInputLineCount(1);
                dialog.setTitleText("填写您的微信号供意向人联系", 0);
                dialog.setInputText(weixinView.getText().toString());
                dialog.show();
                break;
            }
            case R.id.rl_shop:
                boolean hasLocationPermission = PermissionUtil.hasLocationPermission(this);
                if (!hasLocationPermission) {
                    // Request code 1003 must match the check in onRequestPermissionsResult, which
                    // opens the map once coarse location is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1003);
                } else {
                    // is_need_img is false, so the map chooser is asked for a place without a
                    // picture; its result arrives under LOCATION_REQUEST_CODE.
                    startActivityForResult(new Intent(context, MapChooseActivity.class).putExtra("is_need_img", false), LOCATION_REQUEST_CODE);
                }
                break;
            case R.id.rl_settle:
                OptionDialog.petSettleShopDialog(context, new AdoptShopSettleCallback(this)).show();
                break;
            case R.id.btn_submit:
                submitAdopt();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code is ignored; on a refusal a toast asks for the permission and
        // nothing opens.
        if (requestCode == 1003) {
            if (PermissionUtil.isGranted(grantResults)) {
                startActivityForResult(new Intent(context, MapChooseActivity.class).putExtra("is_need_img", false), LOCATION_REQUEST_CODE);
            } else {
                UiUtil.showToast(context, "请授予地理位置权限");
            }
        }
    }
    /**
     * Merges the adopter's saved contact and relocation only when the pet has no contact yet, so
     * values already stored for this pet are never overwritten; the relocation name is shown only
     * when it is non-empty.
     */
    private void updateAdopterFields(PetInfo data) {
        if (StringUtil.isEmpty(petInfo.getAdopt_sender_contact())) {
            weixinView.setText(data.getAdopt_sender_contact());
            relocName = data.getAdopt_reloc_name();
            relocLongitude = data.getAdopt_reloc_longitude();
            relocLatitude = data.getAdopt_reloc_latitude();
            relocAddress = data.getAdopt_reloc_address();
            if (!StringUtil.isEmpty(relocName)) {
                shopNameView.setText(relocName);
            }
        }
    }
}
