/*
 * Tracks one photo download started from PhotoShowActivity. Only the error and completed callbacks
 * act, and both end by hiding the activity's loading indicator. All the progress-style callbacks
 * are left empty.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.PhotoShowActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class PhotoDownloadListener extends FileDownloadListener {
    public final PhotoShowActivity activity;
    /**
     * This is the local file path of the download. The completed callback hands it to
     * saveToGallery, so the file at this path is the one added to the gallery.
     */
    public final String filePath;

    public PhotoDownloadListener(PhotoShowActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        UiUtil.showToast(activity.context, "下载失败~");
        activity.hideLoading();
    }

    @Override
    public void started(BaseDownloadTask task) {

    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The success toast appears before saveToGallery runs, and hideLoading comes last. The
        // spinner therefore stays visible while the gallery save happens.
        UiUtil.showToast(activity.context, "下载成功");
        DownloadFileUtil.saveToGallery(activity.context, filePath);
        activity.hideLoading();
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void warn(BaseDownloadTask task) {

    }
}
