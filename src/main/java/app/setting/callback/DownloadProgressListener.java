package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.util.UiUtil;

import download.DownloadListener;
import download.DownloadTask;

public class DownloadProgressListener extends DownloadListener {
    public final SettingActivity activity;
    public final String url;

    public DownloadProgressListener(SettingActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCompleted(DownloadTask task) {
        SettingActivity.installApk(activity, url);
    }

    @Override
    public void onWarn(DownloadTask task) {
    }

    @Override
    public void onStarted(DownloadTask task) {
    }

    @Override
    public void onRetry(DownloadTask task, Throwable throwable, int statusCode, int aid) {
    }

    @Override
    public void onError(DownloadTask task, Throwable t) {
        UiUtil.showToast(activity.context, "下载失败~");
        SettingActivity.getProgressDialog(activity).dismiss();
    }

    @Override
    public void onProgress(DownloadTask task, int currentBytes, int totalBytes) {
        int progress = (int) (currentBytes * 1.0 / totalBytes * 100);
        SettingActivity.getProgressBar(activity).setProgress(progress);
        SettingActivity.getProgressDialog(activity).setTitle("下载中" + progress + "/100");
    }

    @Override
    public void onConnected(DownloadTask task, String etag, boolean fromDisk, int currentBytes, int totalBytes) {
    }

    @Override
    public void onPaused(DownloadTask task, int currentBytes, int totalBytes) {
    }

    @Override
    public void onPending(DownloadTask task, int currentBytes, int totalBytes) {
    }
}
