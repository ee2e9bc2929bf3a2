/*
 * Lets the user search for a community location in a chosen city. Typing in keyWordInput fires
 * CommunityChooseTextWatcher, and the tip results come back through tipsListener
 * (CommunityChooseInputtipsListener) into tips and resultAdapter. CommunityChooseItemClickListener
 * handles a tapped result. checkCommunityJoin posts the selected location's POI id to the
 * join-check endpoint, with CommunityChooseRequestCallback handling the reply. The static
 * accessors exist so those helper classes can read this activity's state.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.dravodor.mobile.R;

import app.adapter.TipSearchAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.base.BaseActivity;
import app.team.CommunityChooseInputtipsListener;
import app.team.CommunityChooseItemClickListener;
import app.team.CommunityChooseRequestCallback;
import app.team.CommunityChooseTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityChooseActivity extends BaseActivity  {
	public AutoCompleteTextView keyWordInput; // 关键词输入框
	public ListView resultList;
	public TipSearchAdapter resultAdapter;
	public List<Tip> tips = new ArrayList<>();
	public Context context;

	/**
	 * A fixed, pipe-separated list of codes held as a single string.
	 */
	public String cityCodes = "060101|071901|071902|080101|080401|080402|090100|090101|090102|110100|110101|110102|110103|110105|110106|110206|120100|120302|140100|141201|141202|141203|141204|141205|150200|150400";

	/**
	 * Defaults that initViews overwrites with the intent extras; when an extra is absent
	 * getStringExtra returns null, so callers should pass both "city_name" and "city_code".
	 */
	public String cityName = "上海";
	public String cityCode = "021";

	// 供回调类调用
	public static List<Tip> getTips(CommunityChooseActivity activity) {
		return activity.tips;
	}

	public static void invokeCheckCommunityJoin(CommunityChooseActivity activity) {
		activity.checkCommunityJoin();
	}

	public static String getCityName(CommunityChooseActivity activity) {
		return activity.cityName;
	}

	public static String getCityCode(CommunityChooseActivity activity) {
		return activity.cityCode;
	}

	public static TipSearchAdapter getResultAdapter(CommunityChooseActivity activity) {
		return activity.resultAdapter;
	}

	/**
	 * Reads the POI id from the static AppState.tip, so a tip must already be stored there when
	 * this runs.
	 */
	private void checkCommunityJoin() {
		showLoading();
		HashMap<String, String> params = new HashMap<>();
		params.put("loc_id", AppState.tip.getPoiID());
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=team/communityJoinCheck", new CommunityChooseRequestCallback(this));
	}

	private void initViews() {
		context = this;
		resultList = (ListView)findViewById(R.id.listview);
		cityName = getIntent().getStringExtra("city_name");
		cityCode = getIntent().getStringExtra("city_code");
		resultAdapter = new TipSearchAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new CommunityChooseItemClickListener(this));

		keyWordInput = (AutoCompleteTextView) findViewById(R.id.keyWord);
		keyWordInput.addTextChangedListener(new CommunityChooseTextWatcher(this));
		// Shows and then hides the soft keyboard on the search field.
		flashKeyboard(keyWordInput);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_choose);

		initViews();
		// Replaces the list created at field initialisation with a new empty one; code that keeps
		// a reference from before this line holds the old list.
		tips = new ArrayList<>();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 定义InputtipsListener
	 */

	public Inputtips.InputtipsListener tipsListener = new CommunityChooseInputtipsListener(this);

	// 弹出软键盘后立即收起
	private void flashKeyboard(View view) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view,
				InputMethodManager.SHOW_FORCED);
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
