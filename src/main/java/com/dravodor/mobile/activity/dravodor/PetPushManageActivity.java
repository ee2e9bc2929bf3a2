/*
 * Screen for the adoption-push settings: age preference, on/off status, push city and home
 * location. On create it binds the views, seeds the city from PetTabFragment's static fields and
 * requests the current settings. refreshPushInfo then copies a saved push record, when one is set,
 * into the age, status and city fields. Each later change, from a dialog or from a returned city
 * or location result, is posted through submitPush as a map holding only the changed keys.
 * Listener and callback classes in another package reach the private methods only through the
 * static call bridges.
 */
package com.dravodor.mobile.activity.dravodor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.bean.AdoptPush;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import app.pet.actions.PetPushManageCallback;
import app.pet.actions.PetPushSwitchCallback;
import app.pet.actions.PetPushCancelClickListener;
import app.pet.actions.PetPushAgeChoiceListener;
import app.pet.actions.PetPushLocationListener;
import app.pet.actions.PetPushDismissClickListener;
import app.pet.actions.PetPushStatusChoiceListener;
import app.api.ApiClient;
import app.config.AppState;
import app.home.PetTabFragment;
import app.ui.dialog.ConfirmDialog;
import app.util.StringUtil;

import java.util.HashMap;

/**
 * 领养信息推送设置
 * 
 */
public class PetPushManageActivity extends BaseActivity implements View.OnClickListener {

	public Context context;

	public UserInfo userInfo;

	public RelativeLayout ageLayout;
	public RelativeLayout statusLayout;
	public RelativeLayout cityLayout;
	public RelativeLayout locLayout;

	public TextView ageText;
	public TextView statusText;
	public TextView locNameText;
	public TextView cityNameText;

	public AdoptPush push;

	/**
	 * ageOptions is indexed by age minus one, so age 1 and 2 pick these entries and 0 means no
	 * choice.
	 */
	public String[] ageOptions = { "成猫幼猫均可", "只要幼猫" };
	/**
	 * statusOptions is indexed by status directly: 0 is off and 1 is on.
	 */
	public String[] statusOptions = { "关闭", "开启" };

	public int age = 0;				// 推送选择
	public int status = 0;				// 推送状态
	public String cityCode = "";		// 推送城市码
	public String cityName = "";		// 城市名

	/**
	 * These request codes tell the city picker result apart from the location result in
	 * onActivityResult.
	 */
	public final static int REQUEST_CITY = 1001;
	public final static int REQUEST_LOCATION = 1103;	// 修改地理位置

	// 供外部监听器调用
	public static void callSubmitPush(PetPushManageActivity activity, HashMap map) {
		activity.submitPush(map);
	}

	public static void callRefreshPushInfo(PetPushManageActivity activity) {
		activity.refreshPushInfo();
	}

	public static void callUpdateStatusView(PetPushManageActivity activity) {
		activity.updateStatusView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_petpush_manange);
		initViews();
		loadPushInfo();
	}

	/**
	 * 初始化View
	 */
	private void initViews() {
		context = this;
		userInfo = YMApplication.getInstance().getUserInfo();
		// The push city defaults to whatever PetTabFragment's static city holds when the screen
		// opens; refreshPushInfo may replace it with the saved one.
		cityCode = PetTabFragment.cityCode;
		cityName = PetTabFragment.cityName;
		ageLayout = (RelativeLayout) findViewById(R.id.rl_age);
		statusLayout = (RelativeLayout) findViewById(R.id.rl_status);
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		locLayout = (RelativeLayout) findViewById(R.id.rl_loc);

		ageText = (TextView) findViewById(R.id.tv_age);
		statusText = (TextView) findViewById(R.id.tv_status);
		locNameText = (TextView) findViewById(R.id.tv_loc_name);
		cityNameText = (TextView) findViewById(R.id.tv_city_name);

		ageLayout.setOnClickListener(this);
		statusLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		locLayout.setOnClickListener(this);
	}

	/**
	 * 更新开关文字及样式
	 */
	private void updateStatusView() {
		// Any status other than 0 shows as enabled; the red color marks only the off state.
		if (status == 0) {
			statusText.setText("已关闭");
			statusText.setTextColor(getResources().getColor(R.color.red));
		} else {
			statusText.setText("已开启");
			statusText.setTextColor(getResources().getColor(R.color.font));
		}
	}

	/**
	 * 刷新界面推送信息
	 */
	private void refreshPushInfo() {
		// A record counts only when push is set and has a positive uid; otherwise the fields keep
		// their defaults and only the city label and status view are refreshed.
		if (push != null && push.getUid() > 0) {
			locNameText.setText(push.getLoc_name());
			age = push.getAge();
			status = push.getStatus();
			if (age > 0) {
				// Age is stored one-based: age 2 picks ageOptions[1], and age 0 leaves the label
				// as laid out.
				ageText.setText(ageOptions[age - 1]);
			}
			// status must be 0 or 1 to index statusOptions; the text set here is then replaced by
			// updateStatusView below.
			statusText.setText(statusOptions[status]);
			// Empty saved city values do not override the default taken from PetTabFragment.
			if (!StringUtil.isEmpty(push.getCity_name())) {
				cityName = push.getCity_name();
			}
			if (!StringUtil.isEmpty(push.getCity_code())) {
				cityCode = push.getCity_code();
			}
		}
		cityNameText.setText(cityName);
		updateStatusView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results change nothing and submit nothing.
		if (resultCode != RESULT_OK) {
			return;
		}

		HashMap<String, String> params;
		switch (requestCode) {

		// 设置地址
		case REQUEST_LOCATION:
			// The chosen place is read from the shared AppState.poiItem, not from the intent; with
			// none set, the result is ignored.
			if (AppState.poiItem == null) {
				return;
			}

			String loc_name = AppState.poiItem.getTitle();
			// Coordinates are turned into strings by concatenating them with an empty string
			// before they are sent.
			String latitude = AppState.poiItem.getLatLonPoint().getLatitude() + "";
			String longitude = AppState.poiItem.getLatLonPoint().getLongitude() + "";

			// 设置地理位置显示标签
			locNameText.setText(loc_name);

			// 提交数据
			params = new HashMap<String, String>();
			// Only the three location keys go into this request.
			params.put("loc_name", loc_name);
			params.put("loc_longitude", longitude);
			params.put("loc_latitude", latitude);
			this.submitPush(params);
			break;

		// 设置推送城市
		case REQUEST_CITY:
			// City code and name come back as intent extras; they are kept in the fields as well
			// as sent.
			cityCode = data.getStringExtra("city_code");
			cityName = data.getStringExtra("city_name");
			cityNameText.setText(cityName);

			params = new HashMap<String, String>();
			params.put("city_code", cityCode);
			params.put("city_name", cityName);
			this.submitPush(params);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.rl_age:
			// PetPushAgeChoiceListener holds this activity and handles the picked item.
			new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
					.setItems(ageOptions, new PetPushAgeChoiceListener(this))
					.setNegativeButton(context.getResources().getString(R.string.cancel), new PetPushCancelClickListener(this))
					.create().show();
			break;

		case R.id.rl_city:
			startActivityForResult(new Intent(context, CityChooseActivity.class), REQUEST_CITY);
			break;

		case R.id.rl_loc:
			// The address step starts with a confirm dialog explaining that it is optional; its
			// listener decides what follows.
			ConfirmDialog confirmDialog = new ConfirmDialog(context, new PetPushLocationListener(this));
			confirmDialog.setContentText("选择你的住址，可以推送附近发布的送养信息，让推送更加精准（选填）", 0);
			confirmDialog.setTitleText("设置地址", 0);
			confirmDialog.show();
			break;

		case R.id.rl_status:
			new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
					.setItems(statusOptions, new PetPushStatusChoiceListener(this))
					.setNegativeButton(context.getResources().getString(R.string.cancel), new PetPushDismissClickListener(this))
					.create().show();
			break;

		default:
			break;
		}
	}

	/**
	 * 加载推送信息
	 */
	private void loadPushInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		// An empty parameter map is posted, and PetPushManageCallback receives the reply.
		new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=adoption/pushInfo", new PetPushManageCallback(this));
	}

	/**
	 * 提交更新推送信息
	 */
	private void submitPush(HashMap<String, String> params) {
		// The loading indicator is shown only while push is on, so changes made with push off post
		// without it.
		if (status == 1) {
			showLoading();
		}
		new ApiClient(context).postUrl(params, "http://www.service.example/API/index.php?r=adoption/pushUpdate", new PetPushSwitchCallback(this));
	}

}
