/*
 * Edits a single address form, either a new one or an existing one, depending on whether
 * AppState.userAddress is set when onCreate runs. Text fields are edited in EditTextDialog popups,
 * and each popup gets a listener class built with this activity. The region comes back from
 * ChooseDistrictActivity through onActivityResult as a district code, a city code and a name.
 * onCreate must call initViews before fillForm, because fillForm writes into the views that
 * initViews looks up. Saving posts every field to the update endpoint, adds aid only when editing,
 * and AddressUpdateCallback handles the reply.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserAddress;

import app.base.BaseActivity;
import app.my.callbacks.AddressUpdateCallback;
import app.my.callbacks.AddressFieldListener;
import app.my.callbacks.AddressNameListener;
import app.my.callbacks.AddressTelListener;
import app.api.ApiClient;
import app.config.AppState;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class AddressUpdateActivity extends BaseActivity implements View.OnClickListener{

	public Context context;
	
	/**
	 * Compared in onActivityResult so that only the district picker's result changes the region.
	 */
	public static final int REQUEST_CODE_DISTRICT = 1001;
	
	/**
	 * The codes have no views of their own: they come from the stored address or the picker and
	 * are sent unchanged on save, and stay null for a new address until a district is picked.
	 */
	public String districtCode;
	public String cityCode;
	public String districtName;
	
	public RelativeLayout cityLayout;
	public RelativeLayout detailLayout;
	public RelativeLayout nameLayout;
	public RelativeLayout telLayout;
	public TextView cityText;
	public TextView detailText;
	public TextView nameText;
	public TextView telText;
	public TextView saveButton;
	public TextView titleText;
	
	private void saveAddress() {
		// Only the four visible texts are checked; the region codes are set only together with
		// cityText, in fillForm and onActivityResult.
		if(cityText.getText().toString().equals("") || detailText.getText().toString().equals("")
				|| nameText.getText().toString().equals("") || telText.getText().toString().equals("")) {
			// Returns without sending anything and leaves the form as it is.
			UiUtil.showToast(context, "请填填写完整信息");
			return;
		} else {
			HashMap<String, String> params = new HashMap<>();
			// The shown city text is sent as district_name, so an untouched existing address keeps
			// the name it was loaded with.
			params.put("district_name", cityText.getText().toString());
			params.put("district_code", districtCode);
			params.put("city_code", cityCode);
			params.put("address_detail", detailText.getText().toString());
			params.put("contact_name", nameText.getText().toString());
			params.put("contact_tel", telText.getText().toString());
			// An aid marks the request as an edit of that address; without it the server receives
			// a new address.
			if(AppState.userAddress != null) {
				params.put("aid", AppState.userAddress.getAid() + "");
			}
			ApiClient client = new ApiClient(this);
			client.postUrl(params, "https://www.appsite.example/API/index.php?r=location/addressUpdate", new AddressUpdateCallback(this));
		}
	}

	private void initViews() {
		this.context = this;
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		detailLayout = (RelativeLayout) findViewById(R.id.rl_detail);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_ct_name);
		telLayout = (RelativeLayout) findViewById(R.id.rl_ct_tel);
		
		cityText = (TextView) findViewById(R.id.tv_city);
		detailText = (TextView) findViewById(R.id.tv_detail);
		nameText = (TextView) findViewById(R.id.tv_ct_name);
		telText = (TextView) findViewById(R.id.tv_ct_tel);
		
		saveButton = (TextView) findViewById(R.id.btn_save);
		titleText = (TextView) findViewById(R.id.tv_page_title);
		
		cityLayout.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		telLayout.setOnClickListener(this);
	}
	
	private void fillForm() {
		// The shared address is read once at creation, so later changes to AppState.userAddress do
		// not reach an open form.
		UserAddress address = AppState.userAddress;
		if(address != null) {
			cityText.setText(address.getDistrict_name());
			detailText.setText(AppState.userAddress.getAddress_detail());
			nameText.setText(AppState.userAddress.getContact_name());
			telText.setText(AppState.userAddress.getContact_tel());
			districtCode = AppState.userAddress.getDistrict_code();
			cityCode = AppState.userAddress.getCity_code();
			return;
		}
		
		// Only the title changes for a new address; the fields keep whatever the layout gives
		// them.
		titleText.setText("添加地址");
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        initViews();
        fillForm();
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or any result other than RESULT_OK, leaves the earlier region and
		// codes untouched.
		if(resultCode == RESULT_OK) {
			if(requestCode == REQUEST_CODE_DISTRICT) {
				districtCode = data.getStringExtra("district_code");
				districtName = data.getStringExtra("district_name");
				cityCode = data.getStringExtra("city_code");
				cityText.setText(districtName);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.rl_city:
			Intent intent = new Intent(context, ChooseDistrictActivity.class);
			startActivityForResult(intent, REQUEST_CODE_DISTRICT);
			break;
		case R.id.rl_detail:
			EditTextDialog dialog = new EditTextDialog(context, new AddressFieldListener(this));
			dialog.setInputHint("请填写街道详细地址");
			// Each dialog is preset with the current text, so the user edits the value instead of
			// typing it again.
			dialog.setInputText(detailText.getText().toString());
			dialog.show();
			break;
		case R.id.rl_ct_name:
			EditTextDialog dialog2 = new EditTextDialog(context, new AddressNameListener(this));
			dialog2.setInputHint("请填写联系人");
			dialog2.setInputText(nameText.getText().toString());
			dialog2.show();
			break;
		case R.id.rl_ct_tel:
			EditTextDialog dialog3 = new EditTextDialog(context, new AddressTelListener(this));
			dialog3.setInputHint("请填写联系电话");
			// Only the phone dialog is switched to numeric input, and this happens before its
			// current text is set.
			dialog3.setNumericInput();
			dialog3.setInputText(telText.getText().toString());
			dialog3.show();
			break;
		case R.id.btn_save:
			saveAddress();
			break;
		}
	}
}
