/*
 * Download callback for the video player. On completion, it tells the user, passes filePath to
 * DownloadFileUtil.saveToGallery and hides the loading view. On error, it shows a failure toast
 * and hides the loading view. The other lifecycle callbacks are empty, so progress, pauses,
 * retries and warnings show nothing.
 */
package video.listeners;

import com.dravodor.mobile.activity.video.VideoPlayerActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * 下载监听器
 */
public class VideoDownloadListener extends FileDownloadListener {

    public final VideoPlayerActivity activity;
    /**
     * This must be the path the download task writes to, since saveToGallery is given this path
     * rather than anything read from the task.
     */
    public final String filePath;

    public VideoDownloadListener(VideoPlayerActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void completed(BaseDownloadTask task) {
        UiUtil.showToast(activity.context, "下载成功");
        DownloadFileUtil.saveToGallery(activity.context, filePath);
        // Only completed and error hide loading; a task that ends through warn or paused leaves
        // the loading view shown.
        activity.hideLoading();
    }

    @Override
    public void error(BaseDownloadTask task, Throwable error) {
        UiUtil.showToast(activity.context, "下载失败~");
        activity.hideLoading();
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable error, int retryingTimes, int soFarBytes) {
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

}
