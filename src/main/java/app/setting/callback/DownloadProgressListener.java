/*
 * Drives the update-download dialog on the settings screen from the file downloader's callbacks.
 * Progress updates both the bar and the dialog title. Completion passes the path to
 * installApkFile, and an error shows a toast and dismisses the dialog. The other callbacks do
 * nothing.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.SettingActivity;

import app.util.UiUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DownloadProgressListener extends FileDownloadListener {
    public final SettingActivity activity;
    /**
     * Path handed unchanged to installApkFile when the download completes.
     */
    public final String filePath;

    public DownloadProgressListener(SettingActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The progress dialog is not dismissed here; in this listener only error closes it.
        activity.installApkFile(filePath);
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable throwable, int retryingTimes, int currentBytes) {
    }

    @Override
    public void error(BaseDownloadTask task, Throwable t) {
        UiUtil.showToast(activity.context, "下载失败~");
        activity.getProgressDialog().dismiss();
    }

    @Override
    public void progress(BaseDownloadTask task, int currentBytes, int totalBytes) {
        // Multiplying by 1.0 makes the division floating point. For example, 512 of 2048 bytes
        // gives 25 instead of integer division's 0. The cast then truncates the result.
        int progress = (int) (currentBytes * 1.0 / totalBytes * 100);
        activity.getProgressBar().setProgress(progress);
        // The title repeats the same number, for example 25/100.
        activity.getProgressDialog().setTitle("下载中" + progress + "/100");
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int currentBytes, int totalBytes) {
    }

    @Override
    public void paused(BaseDownloadTask task, int currentBytes, int totalBytes) {
    }

    @Override
    public void pending(BaseDownloadTask task, int currentBytes, int totalBytes) {
    }
}
