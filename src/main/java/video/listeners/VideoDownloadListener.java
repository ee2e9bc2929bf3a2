package video.listeners;

import com.dravodor.mobile.activity.video.VideoPlayerActivity;

import d.l.a.a_2;
import d.l.a.t;

import app.client.core.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * 下载监听器
 */
public class VideoDownloadListener extends t {

    /**
     * Reached through the activity for context and for dismissing the progress dialog.
     */
    public final VideoPlayerActivity activity;
    public final String filePath;

    public VideoDownloadListener(VideoPlayerActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * Only the completion and error callbacks act. The progress and other callbacks do nothing.
     */
    @Override
    public void a(a_2 task, String name, boolean exists, int downloaded, int total) {
    }

    @Override
    public void a(a_2 task) {
    }

    @Override
    public void b(a_2 task) {
        UiUtil.showToast(activity.context, "下载成功");
        // On completion the file is installed, then the dialog is closed.
        DownloadFileUtil.installFile(activity.context, filePath);
        activity.dismissProgressDialog();
    }

    @Override
    public void a(a_2 task, Throwable error) {
        UiUtil.showToast(activity.context, "下载失败~");
        // The dialog is also closed on failure, so it never stays open.
        activity.dismissProgressDialog();
    }

    @Override
    public void d(a_2 task) {
    }

    @Override
    public void a(a_2 task, int downloaded, int total) {
    }

    @Override
    public void a(a_2 task, Throwable error, int retry, int number) {
    }

    @Override
    public void b(a_2 task, int start, int end) {
    }

    @Override
    public void c(a_2 task, int speed, int elapsed) {
    }

}
