package app.adopt.ui;

import d.l.a.BaseDownloadTask;
import d.l.a.FileDownloadListener;
import app.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * Reports the result of an image download; only the error and completion callbacks act.
 */
public class DownloadTaskListener extends FileDownloadListener {

    public final FensavelIndexFragment fragment;
    public final String savePath;

    public DownloadTaskListener(FensavelIndexFragment fragment, String savePath) {
        this.fragment = fragment;
        this.savePath = savePath;
    }

    @Override
    public void d(BaseDownloadTask task) {

    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void a(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void b(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void c(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        //下载失败
        UiUtil.showToast(fragment.context, "下载失败~");
        // The progress dialog is closed on failure as well, so it never stays on screen.
        fragment.dismissProgress();
    }

    @Override
    public void b(BaseDownloadTask task) {
        //下载成功
        FensavelIndexFragment.openWeixin(fragment);
        // Passes the same savePath that was given to the download task.
        DownloadFileUtil.saveFile(fragment.context, savePath);
        fragment.dismissProgress();
    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void a(BaseDownloadTask task) {

    }
}
