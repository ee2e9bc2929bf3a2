/*
 * Shows one level of the region tree in a pull-to-refresh list, loaded from the server by the
 * parent_id taken from the launching intent. DistrictListCallback, DistrictItemClickListener and
 * DistrictPullRefreshListener each receive this activity. They drive it through its public fields
 * and the static reload and finishWithResult helpers. The chosen districtCode, cityCode and
 * districtName go back to the caller with RESULT_OK under the same extra keys that
 * AddressUpdateActivity reads.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DistrictItem;

import app.base.BaseActivity;
import app.my.callbacks.DistrictItemClickListener;
import app.my.callbacks.DistrictListCallback;
import app.my.callbacks.DistrictPullRefreshListener;
import app.adapter.DistrictAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseDistrictActivity extends BaseActivity{

	public Context context;
	public DistrictAdapter adapter;
	public PullToRefreshListView listView;
	public List<DistrictItem> districts = new ArrayList<>();
	/**
	 * Stays 0 when the intent carries no parent_id; it is sent with every list request.
	 */
	public int parentId = 0;
	public TextView titleText;
	/**
	 * Read from the "is_city" extra, false by default; nothing in this class reads it.
	 */
	public boolean isCity;
	
	/**
	 * These start as empty strings, so finishing before any selection returns empty extras instead
	 * of nulls.
	 */
	public String districtName = "";
	public String districtCode = "";
	public String cityCode = "";
	
	private void loadDistricts() {
		showLoading(getString(R.string.loading));
		HashMap<String, String> params = new HashMap<>();
		// The id goes out as a string, for example 0 becomes "0".
		params.put("parent_id", String.valueOf(parentId));
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "https://www.appsite.example/API/index.php?r=location/districtList", new DistrictListCallback(this));
	}
	
	public static void reload(ChooseDistrictActivity act) {
		act.loadDistricts();
	}

	private void initViews() {
		this.context = this;
		// Read in initViews, which onCreate runs before loadDistricts, so the first request
		// already uses the passed parent_id.
		parentId = getIntent().getIntExtra("parent_id", 0);
		isCity = getIntent().getBooleanExtra("is_city", false);
		
		titleText = (TextView) findViewById(R.id.tv_page_title);
		titleText.setText("选择地区");
		
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new DistrictAdapter(this.context, districts);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new DistrictItemClickListener(this));
		listView.setOnRefreshListener(new DistrictPullRefreshListener(this));
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_district);
        initViews();
        loadDistricts();
    }
    
    private void setResultAndFinish() {
    	Intent intent = new Intent();
    	intent.putExtra("district_code", districtCode);
    	intent.putExtra("city_code", cityCode);
    	intent.putExtra("district_name", districtName);
    	// setResult must come before finish so the caller's onActivityResult receives the intent
    	// and RESULT_OK.
    	setResult(RESULT_OK, intent);
    	finish();
    }
    
    public static void finishWithResult(ChooseDistrictActivity act) {
    	act.setResultAndFinish();
    }
}
