/*
 * Shows an introduction screen filled by one request: loadFensavel posts to fensavel/introduce,
 * and FensavelInfoRunnable writes the response into the public views, imageList and
 * weixinImageUrl. The download button saves the image at weixinImageUrl. After a storage
 * permission check, FileDownloader writes it to a timestamped file, and ImageDownloadListener then
 * opens the external app, adds the file to the gallery and hides the loading dialog. initViews
 * must run before loadFensavel, because the response handler reads the views and context set
 * there. showLoading and hideLoading share one ProgressDialog field.
 */
package app.adopt.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;

import app.adapter.PhotoGridAdapter;
import app.api.ApiClient;
import app.config.AppConfig;
import app.util.ImageUrls;
import app.util.PermissionUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelFragment2 extends Fragment implements View.OnClickListener {
    public Context context;
    public LinearLayout dataLayout;
    public TextView introText;
    public TextView parentCountText;
    public TextView sellCountText;
    public ProgressDialog progressDialog;
    public TextView dateText;
    public TextView priceText;
    public PhotoGridAdapter imageAdapter;
    public ExpandGridView imageGrid;
    /**
     * Backing list of imageAdapter. FensavelInfoRunnable clears and refills it in place.
     */
    public List<String> imageList = new ArrayList();
    public TextView areaCountText;
    public TextView titleText;
    public TextView protectDayText;
    public ImageView weixinImage;
    public TextView dayCountText;
    public TextView parentCountView;
    public TextView sellCountView;
    public PullToRefreshScrollView refreshLayout;
    public UserInfo userInfo;
    /**
     * Image address from the last successful load. downloadImage needs it set before it runs.
     */
    public String weixinImageUrl;

    /**
     * Static access to the private loadFensavel for other classes.
     */
    public static void triggerLoad(FensavelFragment2 fensavelFragment2) {
        fensavelFragment2.loadFensavel();
    }

    /**
     * Static access to the private openWeixin. ImageDownloadListener calls it once a download
     * completes.
     */
    public static void openWeixin(FensavelFragment2 fensavelFragment2) {
        fensavelFragment2.openWeixin();
    }

    /**
     * Without storage permission, it shows a message, requests WRITE_EXTERNAL_STORAGE with request
     * code 1006 and returns, so the user must tap again after granting.
     */
    private void downloadImage() {
        if (!PermissionUtil.hasStoragePermission(this.context)) {
            UiUtil.showToast(this.context, "下载图片需要手机存储权限，请授权后再次点击下载");
            android.support.v4.app.ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1006);
            return;
        }
        showLoading("");
        // The extension is the text after the last dot of weixinImageUrl, and the name is the
        // current time in milliseconds. For example, an address ending photo.jpg gives
        // downloadDirectory/<millis>.jpg.
        String[] snapImg = this.weixinImageUrl.split("\\.");
        String path = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + "." + snapImg[snapImg.length - 1];
        // The listener receives the same path that setPath writes to, so its completed callback
        // can hand that file to the gallery.
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(ImageUrls.originImageUrl(this.weixinImageUrl)).setPath(path).setListener(new ImageDownloadListener(this, path)).start();
    }

    /**
     * Starts the launcher activity of the com.tencent.mm package in a new task and then shows a
     * toast. If that activity cannot be found, the exception is caught and neither the screen
     * change nor the toast happens.
     */
    private void openWeixin() {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            UiUtil.showToast(this.context, "已跳转至微信");
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Posts an empty form. FensavelIntroCallback handles the response for this fragment.
     */
    private void loadFensavel() {
        new ApiClient(this.context).postUrl(new HashMap<String, String>(), "http://www.app.example/API/index.php?r=fensavel/introduce", new FensavelIntroCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only the download button is registered with this listener.
        if (v.getId() == R.id.btn_download) {
            downloadImage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fensavel_index_co, container, false);
        initViews(v);
        // Loads on every view creation, after initViews has bound the views that the response
        // fills.
        loadFensavel();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View v) {
        this.context = getActivity();
        this.userInfo = YMApplication.getInstance().getUserInfo();
        this.refreshLayout = (PullToRefreshScrollView) v.findViewById(R.id.scroll_wrap);
        this.dataLayout = (LinearLayout) v.findViewById(R.id.ll_data);
        this.introText = (TextView) v.findViewById(R.id.tv_introduce);
        this.protectDayText = (TextView) v.findViewById(R.id.tv_protect_day);
        this.priceText = (TextView) v.findViewById(R.id.tv_price_des);
        this.parentCountView = (TextView) v.findViewById(R.id.tv_count_parent);
        this.sellCountView = (TextView) v.findViewById(R.id.tv_count_sell);
        this.dayCountText = (TextView) v.findViewById(R.id.tv_count_day);
        this.areaCountText = (TextView) v.findViewById(R.id.tv_count_area);
        // Only pull-down is enabled, and FensavelIntroRefreshListener handles it.
        this.refreshLayout.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        this.refreshLayout.setOnRefreshListener(new FensavelIntroRefreshListener(this));
        this.weixinImage = (ImageView) v.findViewById(R.id.iv_weixin_img);
        this.titleText = (TextView) v.findViewById(R.id.tv_contact_des);
        this.imageGrid = (ExpandGridView) v.findViewById(R.id.lv_des);
        this.dateText = (TextView) v.findViewById(R.id.tv_date_des);
        this.parentCountText = (TextView) v.findViewById(R.id.tv_parent_count);
        this.sellCountText = (TextView) v.findViewById(R.id.tv_sell_count);
        v.findViewById(R.id.btn_download).setOnClickListener(this);
        this.imageAdapter = new PhotoGridAdapter(this.context, this.imageList);
        this.imageGrid.setAdapter(this.imageAdapter);
    }

    /**
     * Dismiss errors are swallowed, and finally resets the field to null whenever a dialog
     * existed.
     */
    public void hideLoading() {
        if (this.progressDialog != null) {
            try {
                this.progressDialog.dismiss();
            } catch (Exception e) {
            } finally {
                this.progressDialog = null;
            }
        }
    }

    /**
     * Does nothing for a null or empty message. Otherwise it builds the dialog once with that
     * message and shows it, ignoring errors from show.
     */
    public void showLoading(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this.context, 3);
                this.progressDialog.setMessage(message);
            }
            try {
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
