/*
 * Receives events for the QR image download that KefuDialog starts, and acts only on the end
 * states. On error it shows a failure toast. On completion it opens the scanner, saves the file at
 * savePath to the gallery, and hides the progress dialog that downloadImage showed; the error path
 * hides it too. The other callbacks are empty, so no progress is displayed while bytes arrive.
 */
package app.ui.dialog;

import app.file.DownloadFileUtil;
import app.util.UiUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class DownloadCallback extends FileDownloadListener {

    public final KefuDialog owner;
    public final String savePath;

    public DownloadCallback(KefuDialog owner, String savePath) {
        this.owner = owner;
        this.savePath = savePath;
    }

    @Override
    public void started(BaseDownloadTask downloadTask) {

    }

    @Override
    public void warn(BaseDownloadTask downloadTask) {

    }

    @Override
    public void connected(BaseDownloadTask downloadTask, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void pending(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(BaseDownloadTask downloadTask, Throwable throwable) {
        UiUtil.showToast(owner.context, "下载失败~");
        owner.dismissProgress();
    }

    @Override
    public void paused(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
        // do nothing
    }

    @Override
    public void completed(BaseDownloadTask downloadTask) {
        // openWeixinScan also dismisses the KefuDialog, so the gallery save and the progress
        // dismissal run after the dialog has closed.
        KefuDialog.openWeixinScanFromDialog(owner);
        DownloadFileUtil.saveToGallery(owner.context, this.savePath);
        owner.dismissProgress();
    }

    @Override
    public void progress(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {

    }

    @Override
    public void retry(BaseDownloadTask downloadTask, Throwable throwable, int retryingTimes, int soFarBytes) {

    }
}
