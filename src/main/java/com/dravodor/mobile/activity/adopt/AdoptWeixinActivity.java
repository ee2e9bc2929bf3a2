/*
 * Shows a group-join QR image. On creation it posts pushWeixin, and AdoptWeixinRequestCallback
 * receives the reply together with this screen. The download button saves the image at imageUrl
 * into AppConfig.downloadDirectory and posts weixinJoinGroup at the same time. invokeOpenWeixin
 * lets the callback classes open the Weixin scanner.
 */
package com.dravodor.mobile.activity.adopt;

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
import app.adopt.square.AdoptWeixinRequestCallback;
import app.adopt.square.AdoptWeixinNoopCallback;
import app.adopt.square.AdoptWeixinDownloadCallback;
import app.base.BaseActivity;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * Screen: Adopt Weixin Join Group Screen
 */
public class AdoptWeixinActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ImageView qrImage;
    public TextView topDesText;
    /**
     * Starts empty, and downloadImage reads it as the source URL and as the place to take the file
     * extension from.
     */
    public String imageUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adopt_weixin);
        initViews();
        requestPushWeixin();
    }

    private void initViews() {
        context = this;
        qrImage = (ImageView) findViewById(R.id.iv_img);
        topDesText = (TextView) findViewById(R.id.tv_top_des);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_download:
                // Both calls start their own background work at once, so joining the group does
                // not wait for the download to finish.
                downloadImage();
                requestJoinGroup();
                break;
        }
    }

    private void requestPushWeixin() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(context).postUrl(params, "https://www.service.example/API/index.php?r=adoption/pushWeixin", new AdoptWeixinRequestCallback(this));
    }

    public static void invokeOpenWeixin(AdoptWeixinActivity activity) {
        activity.openWeixinScanner();
    }

    private void openWeixinScanner() {
        try {
            // Targets the Weixin LauncherUI component with its scanner-shortcut extra, and
            // NEW_TASK lets it start as a separate task; if that activity cannot be found, the
            // exception is caught and no toast appears.
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            UiUtil.showToast(context, "已跳转至微信扫一扫");
        } catch (ActivityNotFoundException e) {
        }

    }

    private void requestJoinGroup() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(context).postUrl(params, "https://www.service.example/API/index.php?r=setting/weixinJoinGroup", new AdoptWeixinNoopCallback(this));
    }

    private void downloadImage() {
        showLoading("下载中......");
        String[] arr = imageUrl.split("\\.");
        // The extension is the text after the last dot in imageUrl, so "img/qr.png" gives a target
        // like downloadDirectory/1234567.png, named by the current millisecond time.
        final String targetFileName = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + arr[arr.length - 1];
        FileDownloader.getImpl().create(ImageUrls.originImageUrl(this.imageUrl)).setPath(targetFileName).setListener(new AdoptWeixinDownloadCallback(this, targetFileName)).start();
    }

}
