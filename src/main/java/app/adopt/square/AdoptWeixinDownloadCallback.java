/*
 * Listens to a file download for the Weixin screen, and only the end events act. On error it
 * toasts and hides loading. On completion it copies the file into the gallery, hides loading and
 * then calls invokeOpenWeixin. The remaining download events are left empty.
 */
package app.adopt.square;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class AdoptWeixinDownloadCallback extends FileDownloadListener {

	private final AdoptWeixinActivity activity;

	/**
	 * This is the file later handed to saveToGallery, so it must name the location the download
	 * writes to.
	 */
	private final String path;

	public AdoptWeixinDownloadCallback(AdoptWeixinActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void started(BaseDownloadTask task) {
	}

	@Override
	public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void connected(BaseDownloadTask task, String etag, boolean isContinue,
				  int soFarBytes, int totalBytes) {
	}

	@Override
	public void error(BaseDownloadTask task, Throwable e) {
		// A failed download does not open anything; it only reports the failure and clears
		// loading.
		UiUtil.showToast(activity.context, "下载失败~");
		activity.hideLoading();
	}

	@Override
	public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
	}

	@Override
	public void completed(BaseDownloadTask task) {
		// Saving comes before invokeOpenWeixin, so the file is already in the gallery when that
		// call runs.
		DownloadFileUtil.saveToGallery(activity.context, path);
		activity.hideLoading();
		AdoptWeixinActivity.invokeOpenWeixin(activity);
	}

	@Override
	public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void warn(BaseDownloadTask task) {
	}

}
