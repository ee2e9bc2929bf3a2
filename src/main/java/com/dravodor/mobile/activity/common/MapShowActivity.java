/*
 * Displays one location on an AMap map. The opening intent supplies latitude, longitude and a
 * title as strings. The camera is centred on that point at zoom 14, and a marker carrying the
 * title as its snippet is placed there. Every lifecycle callback the activity overrides is
 * forwarded to the MapView, as the map SDK requires.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dravodor.mobile.R;

import app.base.BaseActivity;

public class MapShowActivity extends BaseActivity {
	public MapView mapView;
	public AMap aMap;
	
	public LatLng center;
	public Context context;
	public String locationTitle;
	
	/**
	 * Must run after mapView.onCreate, because the AMap is taken from the created view.
	 * Double.valueOf throws if an extra is missing or not numeric; for example, latitude "31.2"
	 * and longitude "121.5" give LatLng(31.2, 121.5).
	 */
	private void initMap() {
		context = this;
		
		aMap = mapView.getMap();
				
		String longitude = getIntent().getStringExtra("loc_longitude");
		String latitude = getIntent().getStringExtra("loc_latitude");
		locationTitle = getIntent().getStringExtra("loc_title");
		
		center = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14));
		aMap.addMarker(new MarkerOptions().position(center).snippet(locationTitle));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_show);
		
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		
		initMap();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}
}
