/*
 * Tracks a file download for WeixinGuideMallActivity and acts only when it ends. A completed
 * download calls jumpToWeixinScan, then copies the file at filePath into the gallery and hides
 * loading. A failed one shows a failure toast and hides loading. Pending, connected, progress,
 * block-complete, pause, warn and retry events are ignored.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideMallActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * @desc 微信导引商铺信息下载监听器
 */
public class WeixinGuideMallDownloadListener extends FileDownloadListener {

	public final WeixinGuideMallActivity activity;

	/**
	 * Path given to saveToGallery after completion; it must match the target of the download task
	 * this listener watches.
	 */
	public final String filePath;

	public WeixinGuideMallDownloadListener(WeixinGuideMallActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void warn(BaseDownloadTask task) {
	}

	@Override
	public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
	}

	@Override
	public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void blockComplete(BaseDownloadTask task) {
	}

	@Override
	public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void completed(BaseDownloadTask task) {
		WeixinGuideMallActivity.jumpToWeixinScan(activity);
		DownloadFileUtil.saveToGallery(activity.context, filePath);
		activity.hideLoading();
	}

	@Override
	public void error(BaseDownloadTask task, Throwable t) {
		// Loading is hidden on failure as well, so the screen is not left blocked after the toast.
		UiUtil.showToast(activity.context, "下载失败~");
		activity.hideLoading();
	}

	@Override
	public void retry(BaseDownloadTask task, Throwable t, int retryingTimes, int soFarBytes) {
	}

}
