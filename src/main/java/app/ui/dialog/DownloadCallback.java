package app.ui.dialog;

import app.file.FileUtil;
import app.util.UiUtil;
import d.l.a.a_2;
import d.l.a.t;

/**
 * Download listener for the QR image; only failure and completion do work, all other events are
 * ignored.
 */
public class DownloadCallback extends t {

    public final KefuDialog owner;
    public final String savePath;

    public DownloadCallback(KefuDialog owner, String savePath) {
        this.owner = owner;
        this.savePath = savePath;
    }

    @Override
    public void a(a_2 downloadTask) {

    }

    @Override
    public void d(a_2 downloadTask) {

    }

    @Override
    public void a(a_2 downloadTask, String s, boolean b, int i, int i1) {

    }

    @Override
    public void a(a_2 downloadTask, int i, int i1) {

    }

    @Override
    public void a(a_2 downloadTask, Throwable throwable) {
        UiUtil.showToast(owner.context, "下载失败~");
        owner.dismissProgress();
    }

    @Override
    public void b(a_2 downloadTask, int i, int i1) {
        // do nothing
    }

    @Override
    public void b(a_2 downloadTask) {
        KefuDialog.openWeixinScanFromDialog(owner);
        FileUtil.handleSavedFile(owner.context, this.savePath);
        owner.dismissProgress();
    }

    @Override
    public void c(a_2 downloadTask, int i, int i1) {

    }

    @Override
    public void a(a_2 downloadTask, Throwable throwable, int i, int i1) {

    }
}
