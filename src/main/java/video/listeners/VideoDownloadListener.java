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
    public void a(BaseDownloadTask task, String name, boolean exists, int downloaded, int total) {
    }

    @Override
    public void a(BaseDownloadTask task) {
    }

    @Override
    public void b(BaseDownloadTask task) {
        UiUtil.showToast(activity.context, "下载成功");
        // On completion the file is installed, then the dialog is closed.
        DownloadFileUtil.installFile(activity.context, filePath);
        activity.hideLoading();
    }

    @Override
    public void a(BaseDownloadTask task, Throwable error) {
        UiUtil.showToast(activity.context, "下载失败~");
        // The dialog is also closed on failure, so it never stays open.
        activity.hideLoading();
    }

    @Override
    public void d(BaseDownloadTask task) {
    }

    @Override
    public void a(BaseDownloadTask task, int downloaded, int total) {
    }

    @Override
    public void a(BaseDownloadTask task, Throwable error, int retry, int number) {
    }

    @Override
    public void b(BaseDownloadTask task, int start, int end) {
    }

    @Override
    public void c(BaseDownloadTask task, int speed, int elapsed) {
    }

}
