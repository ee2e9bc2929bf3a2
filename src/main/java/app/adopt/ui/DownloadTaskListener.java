/*
 * Reacts to the end of an image download started by FensavelIndexFragment.downloadImage. On
 * failure it shows a toast; on success it calls FensavelIndexFragment.openWeixin and saves the
 * downloaded file to the gallery. In both cases it hides the fragment's loading dialog. The warn,
 * connect, pending, pause, progress, retry and start callbacks do nothing.
 */
package app.adopt.ui;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class DownloadTaskListener extends FileDownloadListener {

    public final FensavelIndexFragment fragment;
    /**
     * The local file the task writes to; the same path is passed to the gallery save once the
     * download completes.
     */
    public final String savePath;

    public DownloadTaskListener(FensavelIndexFragment fragment, String savePath) {
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        //下载失败
        UiUtil.showToast(fragment.context, "下载失败~");
        // Hides the loading dialog that downloadImage showed before it started the task, so the
        // screen is usable again after a failure.
        fragment.hideLoading();
    }

    @Override
    public void completed(BaseDownloadTask task) {
        //下载成功
        FensavelIndexFragment.openWeixin(fragment);
        // Uses savePath rather than reading the path from the task, so this is the path that
        // downloadImage built.
        DownloadFileUtil.saveToGallery(fragment.context, savePath);
        fragment.hideLoading();
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void started(BaseDownloadTask task) {

    }
}
