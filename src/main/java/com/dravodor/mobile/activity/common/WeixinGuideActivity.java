/*
 * Shows a scan-to-join group guide. On creation it posts to the weixinGroup endpoint, and
 * WeixinGuideCallback receives the reply with this activity. The download button saves the image
 * at downloadUrl into AppConfig.downloadDirectory and, from the same tap, posts a join-group
 * request. The search row opens UserSearchActivity, and callback classes call jumpToWeixinScan to
 * launch the scanner screen of an external app.
 */
package com.dravodor.mobile.activity.common;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;

import com.liulishuo.filedownloader.FileDownloader;

import app.base.BaseActivity;
import app.activity.callback.WeixinGuideCallback;
import app.activity.callback.WeixinGuideDownloadListener;
import app.activity.callback.WeixinGuideJoinGroupCallback;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 扫码微信
 *
 */
public class WeixinGuideActivity extends BaseActivity implements View.OnClickListener {
	
    public ImageView              imageView;
    public TextView               descView;
    public Context                context;
    
    /**
     * Starts empty; downloadQrCode uses whatever value it holds at the moment the button is
     * pressed.
     */
    public String                 downloadUrl   = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixin_guide);
		initViews();
		loadGroupInfo();
	}
	private void initViews(){
		context = this;
		imageView = (ImageView)findViewById(R.id.iv_img);
		descView = (TextView)findViewById(R.id.tv_top_des);
		findViewById(R.id.rl_search).setOnClickListener(this);
		findViewById(R.id.btn_download).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_search: {
                startActivity(new Intent(context,UserSearchActivity.class));
			}break;
			case R.id.btn_download: {
				// The download and the join request both start from one tap, and each calls
				// showLoading.
				downloadQrCode();
				joinGroup();
			}break;
		}
	}
    
    
	private void loadGroupInfo() {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "http://api.server.example/API/index.php?r=setting/weixinGroup";
		new ApiClient(context).postUrl(params, url, new WeixinGuideCallback(this));
	}
	
	// 供回调类调用
    public static void jumpToWeixinScan(WeixinGuideActivity weixinGuideActivity) {
		weixinGuideActivity.openWeixinScan();
	}


	private void downloadQrCode() {
		showLoading("下载中......");
		// The extension is the text after the last dot; e.g. ".../qr/group.jpg" ends in "jpg", so
		// the file is named with the current milliseconds plus ".jpg". This gives each download
		// its own name unless two start in the same millisecond.
		String[] array = downloadUrl.split("\\.");
		String extension = array[array.length - 1];
		String fileName = System.currentTimeMillis() + "." + extension;
		String filePath = AppConfig.downloadDirectory + "/" + fileName;
		// The listener receives filePath so it knows where the file was written.
		FileDownloader.getImpl().create(ImageUrls.originImageUrl(downloadUrl)).setPath(filePath)
				.setListener(new WeixinGuideDownloadListener(this, filePath)).start();
	}

	private void joinGroup() {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		String url = "http://api.server.example/API/index.php?r=setting/weixinJoinGroup";
		new ApiClient(context).postUrl(params, url,	new WeixinGuideJoinGroupCallback(this));
	}

    /**
     * Starts the launcher activity of the package named in the ComponentName, in a new task, with
     * an extra that asks for its scanner. If that app is not installed, the
     * ActivityNotFoundException is caught and no toast is shown.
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
