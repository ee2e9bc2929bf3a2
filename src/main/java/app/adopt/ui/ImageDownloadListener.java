/*
 * Receives FileDownloader callbacks for the image download started by
 * FensavelFragment2.downloadImage. Only error and completed do anything; every other callback is
 * empty. path is the file the task writes to, as passed to setPath.
 */
package app.adopt.ui;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class ImageDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {
    public final FensavelFragment2 fragment;
    public final String path;

    public ImageDownloadListener(FensavelFragment2 fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void started(com.liulishuo.filedownloader.BaseDownloadTask task) {
    }

    @Override
    public void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    public void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * The loading dialog is closed on failure too, so the dialog field is reset before any later
     * download.
     */
    @Override
    public void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
        UiUtil.showToast(this.fragment.context, "");
        this.fragment.hideLoading();
    }

    @Override
    public void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
    }

    @Override
    public void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * The external app is opened first, then the file at path is added to the gallery, and the
     * loading dialog is hidden last.
     */
    @Override
    public void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
        FensavelFragment2.openWeixin(this.fragment);
        DownloadFileUtil.saveToGallery(this.fragment.context, this.path);
        this.fragment.hideLoading();
    }

    @Override
    public void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
    }
}
