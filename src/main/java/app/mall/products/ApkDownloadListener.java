package app.mall.products;

import com.dravodor.mobile.activity.protect.ProtectWeixinActivity;

import app.download.engine.DownloadListener;
import app.download.engine.DownloadTask;
import app.mobile.core.file.DownloadFileUtil;
import app.util.UiUtil;

/**
 * Download listener for a file saved at path: only error and success react, each toasting and
 * hiding loading.
 */
public class ApkDownloadListener extends DownloadListener {
   public final ProtectWeixinActivity activity;
   public final String path;

   public ApkDownloadListener(ProtectWeixinActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   @Override
   public void onDownloadBlock(DownloadTask task, int current, int total) {
   }

   @Override
   public void onDownloadCancel(DownloadTask task) {
   }

   @Override
   public void onDownloadError(DownloadTask task, Throwable error) {
      UiUtil.showToast(this.activity.context, "下载失败~");
      this.activity.hideLoading();
   }

   @Override
   public void onDownloadProgress(DownloadTask task, int current, int total) {
   }

   @Override
   public void onDownloadProgressChange(DownloadTask task, int current, int total) {
   }

   @Override
   public void onDownloadResume(DownloadTask task, String tag, boolean resumed, int current, int total) {
   }

   @Override
   public void onDownloadRetry(DownloadTask task, Throwable error, int retryTimes, int current) {
   }

   @Override
   public void onDownloadStart(DownloadTask task) {
   }

   @Override
   public void onDownloadSuccess(DownloadTask task) {
      UiUtil.showToast(this.activity.context, "下载成功");
      // The downloaded file at path is handed on before loading is hidden, after the success
      // toast.
      DownloadFileUtil.handleDownloadedFile(this.activity.context, this.path);
      this.activity.hideLoading();
   }
}
