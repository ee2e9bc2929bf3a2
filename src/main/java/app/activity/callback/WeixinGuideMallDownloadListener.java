package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideMallActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;
import lib.download.DownloadListener;
import lib.download.DownloadTask;

/**
 * @desc 微信导引商铺信息下载监听器
 */
public class WeixinGuideMallDownloadListener extends DownloadListener {

	public final WeixinGuideMallActivity activity;

	public final String filePath;

	public WeixinGuideMallDownloadListener(WeixinGuideMallActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
	}

	@Override
	public void onWarn(DownloadTask task) {
	}

	@Override
	public void onPaused(DownloadTask task, int offset, int length) {
	}

	@Override
	public void onConnected(DownloadTask task, String url, boolean isDownloaded, int offset, int length) {
	}

	@Override
	public void onProgress(DownloadTask task, int offset, int length) {
	}

	@Override
	public void onBlockComplete(DownloadTask task) {
	}

	@Override
	public void onPending(DownloadTask task, int offset, int length) {
	}

	@Override
	public void onCompleted(DownloadTask task) {
		// On completion it jumps to WeChat scan, processes the saved file and hides the loading
		// view.
		WeixinGuideMallActivity.jumpToWeixinScan(activity);
		DownloadFileUtil.handleDownloadedFile(activity.context, filePath);
		activity.hideLoading();
	}

	@Override
	public void onError(DownloadTask task, Throwable t) {
		// A failed download shows a toast and hides the loading view.
		UiUtil.showToast(activity.context, "下载失败~");
		activity.hideLoading();
	}

	@Override
	public void onRetry(DownloadTask task, Throwable t, int retryingCount, int totalRetryCount) {
	}

}
