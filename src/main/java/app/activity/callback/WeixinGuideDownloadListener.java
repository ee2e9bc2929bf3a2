/*
 * Tracks a file download for WeixinGuideActivity and reacts only to its end states. On completion
 * it calls jumpToWeixinScan first, then saves the file at filePath to the gallery and hides
 * loading. On error it shows a failure toast and hides loading. Progress, pause, retry and the
 * other callbacks are left empty.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * @desc 微信导引下载监听器
 */
public class WeixinGuideDownloadListener extends FileDownloadListener {

	public final WeixinGuideActivity activity;

	/**
	 * Path handed to saveToGallery once the download completes.
	 */
	public final String filePath;

	public WeixinGuideDownloadListener(WeixinGuideActivity activity, String filePath) {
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
		WeixinGuideActivity.jumpToWeixinScan(activity);
		DownloadFileUtil.saveToGallery(activity.context, filePath);
		activity.hideLoading();
	}

	@Override
	public void error(BaseDownloadTask task, Throwable t) {
		UiUtil.showToast(activity.context, "下载失败~");
		activity.hideLoading();
	}

	@Override
	public void retry(BaseDownloadTask task, Throwable t, int retryingTimes, int soFarBytes) {
	}

}
