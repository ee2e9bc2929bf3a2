/*
 * A variant of the scan guide with two images. On creation it posts to the weixin/index2 endpoint,
 * and WeixinGuideMallCallback receives the reply with this activity. The main download button
 * saves the image at downloadUrl and the city button saves the one at cityDownloadUrl, both
 * through downloadImage into AppConfig.downloadDirectory. Unlike the plain guide, a download sends
 * no join-group request. Callback classes call jumpToWeixinScan to open the external scanner.
 */
package com.dravodor.mobile.activity.common;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;

import com.liulishuo.filedownloader.FileDownloader;

import app.base.BaseActivity;
import app.activity.callback.WeixinGuideMallCallback;
import app.activity.callback.WeixinGuideMallDownloadListener;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 扫码微信(商城版)
 *
 */
public class WeixinGuideMallActivity extends BaseActivity implements View.OnClickListener {
	
    public ImageView              imageView;
    public TextView               topDescView;
    public Context                context;
    public ImageView              cityImageView;
    public TextView               cityDescView;
    public Button                 cityDownloadButton;
    
    /**
     * Both URLs start empty and are read only when their button is tapped.
     */
    public String                 downloadUrl   = "";
    public String                 cityDownloadUrl   = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_guide_mall);
		initViews();
		loadMallInfo();
	}
	
	private void initViews(){
		context = this;
		imageView = (ImageView)findViewById(R.id.iv_img);
		cityImageView = (ImageView)findViewById(R.id.iv_img_city);
		topDescView = (TextView)findViewById(R.id.tv_top_des);
		cityDescView = (TextView)findViewById(R.id.tv_des_city);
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
				downloadImage(downloadUrl);
			}break;
			// Same download routine as the main button; only the source URL differs.
			case R.id.btn_download_city: {
				downloadImage(cityDownloadUrl);
			}break;
		}
	}
	
	private void loadMallInfo() {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "http://api.server.example/API/index.php?r=weixin/index2";
		new ApiClient(context).postUrl(params, url, new WeixinGuideMallCallback(this));
	}
	
	// 供回调类调用
    public static void jumpToWeixinScan(WeixinGuideMallActivity weixinGuideActivity) {
		weixinGuideActivity.openWeixinScan();
	}


	private void downloadImage(String imageUrl) {
		showLoading("下载中......");
		// The saved name is the current time in milliseconds plus the text after the last dot;
		// e.g. ".../city/qr.png" yields "png", giving a file like "<millis>.png".
		String[] array = imageUrl.split("\\.");
		String extension = array[array.length - 1];
		String fileName = System.currentTimeMillis() + "." + extension;
		String filePath = AppConfig.downloadDirectory + "/" + fileName;
		// WeixinGuideMallDownloadListener receives this activity and the target filePath.
		FileDownloader.getImpl().create(ImageUrls.originImageUrl(imageUrl)).setPath(filePath)
				.setListener(new WeixinGuideMallDownloadListener(this, filePath)).start();
	}

    /**
     * Opens the external app's scanner screen in a new task; a missing app raises
     * ActivityNotFoundException, which is caught, and the toast is skipped.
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
}
