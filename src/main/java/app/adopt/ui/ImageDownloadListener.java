package app.adopt.ui;

import app.helper.DownloadFileUtil;
import app.util.UiUtil;

public class ImageDownloadListener extends d.l.a.t {
    public final FensavelFragment2 fragment;
    public final String path;

    public ImageDownloadListener(FensavelFragment2 fensavelFragment2, String str) {
        this.fragment = fensavelFragment2;
        this.path = str;
    }

    @Override
    public void a(d.l.a.a_2 task) {
    }

    @Override
    public void a(d.l.a.a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    public void a(d.l.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void a(d.l.a.a_2 task, Throwable e) {
        UiUtil.showToast(this.fragment.context, "");
        this.fragment.dismissProgress();
    }

    @Override
    public void a(d.l.a.a_2 task, Throwable e, int soFarBytes, int totalBytes) {
    }

    @Override
    public void b(d.l.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void b(d.l.a.a_2 task) {
        FensavelFragment2.triggerDownloadDone(this.fragment);
        DownloadFileUtil.openFile(this.fragment.context, this.path);
        this.fragment.dismissProgress();
    }

    @Override
    public void c(d.l.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void d(d.l.a.a_2 task) {
    }
}
