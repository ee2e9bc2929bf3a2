package app.auth.callback;

import com.dravodor.mobile.activity.auth.LoginActivity;

import app.download.sdk.DownloadListener;
import app.download.sdk.DownloadTask;
import app.util.UiUtil;
import app.mobile.base.file.DownloadFileUtil;

/**
 * 下载请求回调
 */
public class ResourceDownloadListener extends DownloadListener {
    public final LoginActivity activity;
    public final String path;

    public ResourceDownloadListener(LoginActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onStarted(DownloadTask task) {
    }

    @Override
    public void onConnected(DownloadTask task, String etag, boolean isContinue, int current, int total) {
    }

    @Override
    public void onProgress(DownloadTask task, int current, int total) {
    }

    /**
     * Both the error and completion paths call onDownloadDone so the activity can clear its
     * download state.
     */
    @Override
    public void onError(DownloadTask task, Throwable e) {
        UiUtil.showToast(this.activity.context, "下载失败~ = " + e.getMessage());
        this.activity.onDownloadDone();
    }

    @Override
    public void onWarn(DownloadTask task) {
    }

    @Override
    public void onRetry(DownloadTask task, Throwable e, int retryingTimes, int current) {
    }

    @Override
    public void onBlockComplete(DownloadTask task, int blockIndex, int current) {
    }

    @Override
    public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * Opens the downloaded file at the path given when the listener was created.
     */
    @Override
    public void onComplete(DownloadTask task) {
        DownloadFileUtil.openFile(this.activity.context, this.path);
        this.activity.onDownloadDone();
    }
}
