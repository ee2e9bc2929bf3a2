/*
 * Shows the city-aware scan guide, which needs location access first. onCreate calls
 * checkPermissions, which requests coarse location and, once that is granted, storage, and then
 * starts a single AMap location fix. WeixinLocationListener hands the fix back through
 * onLocationResult to handleLocation, which posts the city code and name to weixin/index.
 * WeixinGuideNewCallback receives that reply with this activity. Each of the two download buttons
 * saves an image through FileDownloader and also sends a follow-up request: a join-group call or a
 * download-click report for the current group.
 */
package com.dravodor.mobile.activity.common;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.WeixinGroup;

import com.liulishuo.filedownloader.FileDownloader;

import app.base.BaseActivity;
import app.activity.callback.GuideDownloadCallback;
import app.activity.callback.WeixinGuideNewCallback;
import app.activity.callback.WeixinGuideNewJoinGroupCallback;
import app.activity.callback.WeixinGuideNewDownloadClickCallback;
import app.activity.callback.WeixinLocationListener;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 扫码微信(新版)
 *
 */
public class WeixinGuideNewActivity extends BaseActivity implements View.OnClickListener {
	
    public ImageView              imageView;
    public TextView               topDescView;
    public Context                context;
    
    public ImageView              cityImageView;
    public TextView               cityDescView;
    public TextView               cityNameView;
    public Button                 cityDownloadButton;
    /**
     * Read by the city download button for the image URL and by reportDownloadClick for the gid,
     * so it must be set before that button is tapped.
     */
    public WeixinGroup            group;
    
    public String                 downloadUrl   = "";
    // 定位
    public AMapLocationClient locationClient = null;
    /**
     * Created along with the instance, so it holds this activity from the start; startLocation
     * registers it on the client.
     */
    public AMapLocationListener locationListener = new WeixinLocationListener(WeixinGuideNewActivity.this);
    
	// 供定位回调调用
	public static void onLocationResult(WeixinGuideNewActivity activity, AMapLocation location) {
		activity.handleLocation(location);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_guide_new);
		initViews();
		checkPermissions();
	}
	
	private void initViews(){
		context = this;
		imageView = (ImageView)findViewById(R.id.iv_img);
		cityImageView = (ImageView)findViewById(R.id.iv_img_city);
		topDescView = (TextView)findViewById(R.id.tv_top_des);
		cityDescView = (TextView)findViewById(R.id.tv_des_city);
		cityNameView = (TextView)findViewById(R.id.tv_city_name);
		cityDownloadButton = (Button)findViewById(R.id.btn_download_city);
		findViewById(R.id.rl_search).setOnClickListener(this);
		findViewById(R.id.btn_download).setOnClickListener(this);
		cityDownloadButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_search: {
                startActivity(new Intent(context,UserSearchActivity.class));
			}break;
			case R.id.btn_download: {
				// The main button uses downloadUrl, which starts empty.
				downloadImage(downloadUrl);
				// 加入小组
				joinGroup();
			}break;
			case R.id.btn_download_city: {
				// The city button takes its image URL from group rather than from a stored field.
				downloadImage(group.getWeixin_img());
				// 上报点击数
				reportDownloadClick();
			}break;
		}
	}
	
	private void reportDownloadClick() {
		HashMap<String, String> params = new HashMap<String, String>();
		// gid is turned into text by concatenating it with an empty string.
		params.put("gid", group.getGid() + "");
		new ApiClient(context).postUrl(
				params,
				"http://api.server.example/API/index.php?r=weixin/downloadClick",
				new WeixinGuideNewDownloadClickCallback(this));
	}
	
	/**
	 * Called only from handleLocation with the city code and city name of a location fix; it shows
	 * loading before posting.
	 */
	private void loadCityGroup(String cityCode, String cityName) {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("city_code", cityCode);
		params.put("city_name", cityName);
		String url = "http://api.server.example/API/index.php?r=weixin/index";
		new ApiClient(context).postUrl(params, url, new WeixinGuideNewCallback(this));
	}
	
	// 供回调类调用
    public static void jumpToWeixinScan(WeixinGuideNewActivity weixinGuideActivity) {
		weixinGuideActivity.openWeixinScan();
	}

	private void downloadImage(String cityDownloadUrl2) {
		showLoading("下载中......");
		// The extension is the text after the last dot; e.g. ".../g/qr.jpg" gives "jpg", so the
		// file is saved as the current milliseconds plus ".jpg" under AppConfig.downloadDirectory.
		String[] array = cityDownloadUrl2.split("\\.");
		String extension = array[array.length - 1];
		String fileName = System.currentTimeMillis() + "." + extension;
		String filePath = AppConfig.downloadDirectory + "/" + fileName;
		FileDownloader.getImpl().create(ImageUrls.originImageUrl(cityDownloadUrl2)).setPath(filePath)
				.setListener(new GuideDownloadCallback(this, filePath)).start();
	}

    /**
     * Opens the external app's scanner screen in a new task; if that app is missing, the
     * ActivityNotFoundException is caught and nothing is shown.
     */
    private void openWeixinScan(){
    	try {
    		Intent intent = new Intent(Intent.ACTION_MAIN);  
    	    ComponentName cmp = new ComponentName("com.tencent.mm",  
    	                                 "com.tencent.mm.ui.LauncherUI");  
    	    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);  
    	    intent.addCategory(Intent.CATEGORY_LAUNCHER);  
    	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
    	    intent.setComponent(cmp);  
    	    startActivity(intent);
			UiUtil.showToast(context,"已跳转至微信扫一扫");
		} catch (ActivityNotFoundException e) {
		}
    }
    

	/**
	 * Unlike the other guide screens, this join request shows no loading indicator.
	 */
	private void joinGroup() {
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "http://api.server.example/API/index.php?r=setting/weixinJoinGroup";
		new ApiClient(context).postUrl(params, url,
				new WeixinGuideNewJoinGroupCallback(this));
	}
    
	private void startLocation() {
		try {
			// The client itself gets the application context. Any exception during setup is
			// caught, so location then never starts and no city group is loaded.
			locationClient = new AMapLocationClient(getApplicationContext());
			// 设置定位回调监听
			locationClient.setLocationListener(locationListener);
			// 初始化定位参数
			AMapLocationClientOption locationOption = new AMapLocationClientOption();
			// 设置只定位一次
			locationOption.setOnceLocation(true);
			
			// 给定位客户端对象设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Only request 1003 (location) is handled; the result of storage request 1002 is not acted
		// on here. Denial shows a toast and closes the screen, since the city group needs a
		// location, while a grant re-runs checkPermissions to move on to storage.
		if (requestCode == 1003) {
			if (!PermissionUtil.isGranted(grantResults)) {
				UiUtil.showToast(context, "同城群需打开地理位置权限");
				finish();
			} else {
				checkPermissions();
			}
		}
	}
	
	/**
	 * Called again after each location grant. Without location it requests it and returns, so
	 * nothing else runs until that result arrives. The storage request has no return after it, so
	 * location starts at once while the storage prompt may still be open.
	 */
	private void checkPermissions() {
		boolean hasLocation = PermissionUtil.hasLocationPermission(this);
		if (!hasLocation) {
			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
					1003);
			return;
		}
		if (!PermissionUtil.hasStoragePermission(this)) {
			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					1002);
		}
		startLocation();
	}
	
	private void handleLocation(AMapLocation location) {
		// A fix whose city code is null or empty triggers no request, so the screen loads no city
		// group.
		if (location.getCityCode() != null
				&& !location.getCityCode().equals("")) {
			loadCityGroup(location.getCityCode(), location.getCity());
		}
	}
}
