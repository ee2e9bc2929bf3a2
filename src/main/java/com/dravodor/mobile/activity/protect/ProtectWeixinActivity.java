/*
 * Shows an image and lets the user save it to the download directory. onCreate binds the image
 * view and the download button, then posts an info request whose WeixinCallback is given this
 * activity. imageUrl stays null until something sets it, and until then the download button does
 * nothing. A download runs through FileDownloader and reports to WeixinImageDownloadListener along
 * with the target path.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.mall.products.WeixinImageDownloadListener;
import app.mall.products.WeixinCallback;
import app.api.ApiClient;
import app.util.ImageUrls;

import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;

public class ProtectWeixinActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public String imageUrl;
    public ImageView imageView;

    private void downloadImage() {
        if (imageUrl == null) return;
        showLoading("下载中......");
        // The file suffix is the text after the last dot of imageUrl, so "a/b/pic.png" gives
        // "png". The name is the current time in milliseconds, so downloads made in different
        // milliseconds never overwrite each other.
        String[] array = imageUrl.split("\\.");
        String name = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + array[array.length - 1];
        FileDownloader.getImpl()
                .create(ImageUrls.originImageUrl(imageUrl))
                .setPath(name)
                .setListener(new WeixinImageDownloadListener(this, name))
                .start();
    }

    private void loadWeixinInfo() {
        hideLoading();
        String url = "http://www.shopapp.example/API/index.php?r=welfare/weixinInfo";
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(context).postUrl(params, url, new WeixinCallback(this));
    }

    private void initViews() {
        context = this;
        imageView = (ImageView) findViewById(R.id.iv_img);
        findViewById(R.id.btn_download).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_download:
                downloadImage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect_weixin);
        initViews();
        loadWeixinInfo();
    }
}
