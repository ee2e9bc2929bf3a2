/*
 * Shows a dialog with a QR image and two buttons: one opens the com.tencent.mm launcher and the
 * other downloads the image. The constructor inflates the layout, wires the buttons and sends a
 * request at once. KefuLoadCallback and WeixinImageLoadTask later set imageUrl and load a
 * thumbnail into qrImageView on the UI thread. Downloads go through FileDownloader with a
 * DownloadCallback, which opens the scanner, saves to the gallery and hides the progress dialog.
 * The static helpers let those outside classes reach the private actions.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravodor.mobile.R;

import java.util.HashMap;

import android.support.v4.app.ActivityCompat;

import com.liulishuo.filedownloader.FileDownloader;

import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.UiUtil;

public class KefuDialog extends Dialog {

    /**
     * Created lazily by showProgress and reset to null by dismissProgress, so each show after a
     * dismissal builds a fresh dialog.
     */
    public ProgressDialog progressDialog = null;
    public View contentView;
    public TextView jumpView, downloadView;
    public ImageView qrImageView;
    public Context context;
    /**
     * Stays null until a successful response is parsed; downloadImage returns early while it is
     * null.
     */
    public String imageUrl;

    public KefuDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_kefu, null);
        // Views are bound before the request goes out, so qrImageView exists when the response
        // handler loads into it.
        bindViews();
        fetchKefuInfo();
    }

    public static void openWeixinFromDialog(KefuDialog owner) {
        owner.openWeixin();
    }

    public static void downloadImageFromDialog(KefuDialog owner) {
        owner.downloadImage();
    }

    public static void openWeixinScanFromDialog(KefuDialog owner) {
        owner.openWeixinScan();
    }

    /**
     * Starts the com.tencent.mm launcher activity in a new task. If no such activity exists the
     * exception is ignored, and the dialog is dismissed either way.
     */
    private void openWeixin() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        dismiss();
    }

    private void openWeixinScan() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
            // This toast appears only when startActivity returned without throwing.
            UiUtil.showToast(context, "已跳转至微信扫一扫");
        } catch (ActivityNotFoundException e) {
        }
        dismiss();
    }

    private void fetchKefuInfo() {
        HashMap<String, String> params = new HashMap<>();
        ApiClient client = new ApiClient(context);
        String url = "http://www.petshop.example/API/index.php?r=setting/weixinKefu";
        // The empty map sends a POST with no form fields; KefuLoadCallback switches to the UI
        // thread itself before it touches any view.
        client.postUrl(params, url, new KefuLoadCallback(this));
    }

    private void bindViews() {
        qrImageView = (ImageView) contentView.findViewById(R.id.iv_img);
        jumpView = (TextView) contentView.findViewById(R.id.btn_jump);
        downloadView = (TextView) contentView.findViewById(R.id.btn_download);

        jumpView.setOnClickListener(new WeixinJumpClick(this));
        downloadView.setOnClickListener(new ImageDownloadClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
    }

    private void downloadImage() {
        if (imageUrl == null) {
            return;
        }
        // Without storage permission the method requests it and stops, so the user must tap
        // download again after granting it.
        boolean hasPermission = PermissionUtil.hasStoragePermission(context);
        if (!hasPermission) {
            UiUtil.showToast(context, "下载图片需要手机存储权限，请授权后再次点击下载");
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1006);
            return;
        }
        showProgress("下载中......");
        // the saved file takes the extension found after the last dot of the image path
        String[] parts = imageUrl.split("\\.");
        // Example: an imageUrl ending in qr.png yields the download directory, a slash, the
        // current milliseconds and .png, so repeated downloads get distinct names.
        final String savePath = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + parts[parts.length - 1];
        // Downloads the full-size URL from originImageUrl, while the dialog displays only the
        // thumbnail.
        FileDownloader.getImpl().create(ImageUrls.originImageUrl(imageUrl)).setPath(savePath).setListener(new DownloadCallback(this, savePath)).start();
    }

    /**
     * Does nothing for a null or empty message. The text is set only when the dialog is created,
     * so a second call while one exists keeps the first message. Exceptions from show are ignored.
     */
    public void showProgress(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(message);
            }
            try {
                progressDialog.show();
            } catch (Exception e) {

            }
        }
    }

    public void showLoading() {
        showProgress(context.getResources().getString(R.string.loading));
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

            } finally {
                // Clearing the field in finally means the next showProgress builds a new dialog
                // even if dismiss threw.
                progressDialog = null;
            }
        }
    }
}
