/*
 * Renders a QR code for a team's community page and lets the user save it to the gallery or open
 * the promoted-product list. initViews reads the team id from the "tid" extra and builds the page
 * address from it. It then encodes that address into a 200 by 200 bitmap, which is kept in
 * qrBitmap for the download button. The pull-to-refresh callback goes to
 * CommunityQrRefreshListener, which receives this activity.
 */
package com.dravodor.mobile.activity.team.propapge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.util.FileUtils;
import app.util.QrCodeUtil;
import app.util.UiUtil;
import app.manager.ActivityUtils;
import app.file.DownloadFileUtil;
import team.propage.listeners.CommunityQrRefreshListener;

public class CommunityQrActivity extends BaseActivity implements View.OnClickListener {
    public int teamId = 0;

    public Context context;
    public ImageView qrImage;
    public Bitmap qrBitmap;
    public PullToRefreshScrollView scrollWrap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_qr);
        initViews();
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(this);
        // Falls back to 0 when the launching intent carries no "tid" extra.
        teamId = getIntent().getIntExtra("tid", 0);

        qrImage = (ImageView) findViewById(R.id.iv_qr);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollWrap.setOnRefreshListener(new CommunityQrRefreshListener(this));

        String url = "http://www.app-host.example/index.php/Index/community/index/tid/" + teamId;
        // The encoded bitmap is kept in a field so the download click can save exactly what is on
        // screen.
        qrBitmap = QrCodeUtil.encodeQrBitmap(url, 200, 200);
        qrImage.setImageBitmap(qrBitmap);

        findViewById(R.id.btn_download).setOnClickListener(this);
        findViewById(R.id.rl_product).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_download:
                // Saving is skipped silently when encoding produced no bitmap.
                if(qrBitmap != null) {
                    // The bitmap is first written to a local file, and that file path is then
                    // registered with the gallery.
                    String path = FileUtils.saveBitmap(qrBitmap);//保存本地
                    DownloadFileUtil.saveToGallery(context, path);
                    UiUtil.showToast(context, "下载成功");
                }
                break;
            case R.id.rl_product:
                Intent intent = new Intent(context, ComPropageActivity.class);
                // Forwards the same team id under the same "tid" key used to start this activity.
                intent.putExtra("tid", teamId);
                startActivity(intent);
                break;
        }
    }
}
