/*
 * Receives FileDownloader events for a download started from the login screen. Only completion and
 * error do anything, and both end by calling the activity's onDownloadDone.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import app.util.UiUtil;
import app.file.DownloadFileUtil;

/**
 * 下载请求回调
 */
public class ResourceDownloadListener extends FileDownloadListener {
    public final LoginActivity activity;
    /**
     * Must be the location where the task writes its file, because completed reads this field and
     * never asks the task for its path.
     */
    public final String path;

    public ResourceDownloadListener(LoginActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * Start, connection, progress, warning, retry, pause and pending events are all ignored, so no
     * progress is reported during the download.
     */
    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int current, int total) {
    }

    @Override
    public void progress(BaseDownloadTask task, int current, int total) {
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // The throwable's message is concatenated directly and appears as null when the exception
        // carries none.
        UiUtil.showToast(this.activity.context, "下载失败~ = " + e.getMessage());
        this.activity.onDownloadDone();
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int current) {
    }

    @Override
    public void paused(BaseDownloadTask task, int current, int total) {
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * Adds the downloaded file at the path given when the listener was created to the gallery.
     */
    @Override
    public void completed(BaseDownloadTask task) {
        DownloadFileUtil.saveToGallery(this.activity.context, this.path);
        // Called after the gallery save, so the activity's done handling follows both the success
        // path and the error path.
        this.activity.onDownloadDone();
    }
}
