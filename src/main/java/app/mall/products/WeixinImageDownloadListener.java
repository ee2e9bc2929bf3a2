/*
 * Reacts to a FileDownloader task for one image. On success it toasts, passes the file at path to
 * DownloadFileUtil.saveToGallery and hides the screen's loading indicator, and on error it toasts
 * and hides loading. The progress-style callbacks are empty, so loading stays shown until one of
 * those two ends it.
 */
package app.mall.products;

import com.dravodor.mobile.activity.protect.ProtectWeixinActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * Download listener for a file saved at path: only error and success react, each toasting and
 * hiding loading.
 */
public class WeixinImageDownloadListener extends FileDownloadListener {
   public final ProtectWeixinActivity activity;
   /**
    * completed() reads the file from this field rather than from the task, so it has to be the
    * same path the task was given.
    */
   public final String path;

   public WeixinImageDownloadListener(ProtectWeixinActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   @Override
   public void paused(BaseDownloadTask task, int current, int total) {
   }

   @Override
   public void warn(BaseDownloadTask task) {
   }

   @Override
   public void error(BaseDownloadTask task, Throwable error) {
      UiUtil.showToast(this.activity.context, "下载失败~");
      this.activity.hideLoading();
   }

   @Override
   public void progress(BaseDownloadTask task, int current, int total) {
   }

   @Override
   public void pending(BaseDownloadTask task, int current, int total) {
   }

   @Override
   public void connected(BaseDownloadTask task, String tag, boolean resumed, int current, int total) {
   }

   /**
    * A retry does not hide loading, since only error or completed end the wait.
    */
   @Override
   public void retry(BaseDownloadTask task, Throwable error, int retryTimes, int current) {
   }

   @Override
   public void started(BaseDownloadTask task) {
   }

   @Override
   public void completed(BaseDownloadTask task) {
      UiUtil.showToast(this.activity.context, "下载成功");
      // The downloaded file at path is handed on before loading is hidden, after the success
      // toast.
      DownloadFileUtil.saveToGallery(this.activity.context, this.path);
      this.activity.hideLoading();
   }
}
