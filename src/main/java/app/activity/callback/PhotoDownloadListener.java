package app.activity.callback;

import com.dravodor.mobile.activity.common.PhotoShowActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * Download callbacks for a photo; only the failure and completion overrides act, both ending by
 * hiding the activity's progress.
 */
public class PhotoDownloadListener extends d.l.a.t {
    public final PhotoShowActivity activity;
    public final String filePath;

    public PhotoDownloadListener(PhotoShowActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void a(d.l.a.a_2 task, Throwable e) {
        UiUtil.showToast(activity.context, "下载失败~");
        activity.hideProgress();
    }

    @Override
    public void a(d.l.a.a_2 task) {

    }

    @Override
    public void a(d.l.a.a_2 task, String url, boolean isFromBlock, int total, int block) {

    }

    @Override
    public void a(d.l.a.a_2 task, int block, int total) {

    }

    @Override
    public void a(d.l.a.a_2 task, Throwable e, int cause, int realCause) {

    }

    @Override
    public void b(d.l.a.a_2 task, int block, int total) {

    }

    @Override
    public void b(d.l.a.a_2 task) {
        UiUtil.showToast(activity.context, "下载成功");
        DownloadFileUtil.scanFile(activity.context, filePath);
        activity.hideProgress();
    }

    @Override
    public void c(d.l.a.a_2 task, int block, int total) {

    }

    @Override
    public void d(d.l.a.a_2 task) {

    }
}
