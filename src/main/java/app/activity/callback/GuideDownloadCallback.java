/*
 * Follows a file download started from the guide screen, and only the end states act. An error
 * shows a fixed failure toast and hides loading. Completion opens the scan screen, copies the file
 * at filePath into the gallery and hides loading. Every other download event is left empty.
 */
package app.activity.callback;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.common.WeixinGuideNewActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class GuideDownloadCallback extends FileDownloadListener {

    private final WeixinGuideNewActivity activity;
    /**
     * Path of the downloaded file; completed uses this path rather than reading one from the task.
     */
    private final String filePath;

    public GuideDownloadCallback(WeixinGuideNewActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * Connect, start, pending, pause, retry, progress and warn events are ignored, so no progress
     * is shown while downloading.
     */
    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void started(BaseDownloadTask task) {

    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable realCause, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable realCause) {
        UiUtil.showToast(activity.context, "下载失败~");
        activity.hideLoading();
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // On completion the scan screen is opened first, then the downloaded file is saved to the
        // gallery, then loading is hidden.
        WeixinGuideNewActivity.jumpToWeixinScan(activity);
        DownloadFileUtil.saveToGallery(activity.context, filePath);
        activity.hideLoading();
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }
}
