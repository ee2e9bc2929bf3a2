package app.adopt.square;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class AdoptWeixinDownloadCallback extends FileDownloadListener {

	private final AdoptWeixinActivity activity;

	private final String url;

	public AdoptWeixinDownloadCallback(AdoptWeixinActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void started(BaseDownloadTask task) {
	}

	@Override
	public void pending(BaseDownloadTask task, int blockIndex, int contentLength) {
	}

	@Override
	public void connected(BaseDownloadTask task, String url, boolean isExists,
				  int responseCode, int total) {
	}

	@Override
	public void error(BaseDownloadTask task, Throwable e) {
		UiUtil.showToast(activity.context, "下载失败~");
		activity.hideLoading();
	}

	@Override
	public void retry(BaseDownloadTask task, Throwable e, int speed, int totalLength) {
	}

	@Override
	public void completed(BaseDownloadTask task) {
		DownloadFileUtil.saveToGallery(activity.context, url);
		activity.hideLoading();
		AdoptWeixinActivity.invokeOpenWeixin(activity);
	}

	@Override
	public void paused(BaseDownloadTask task, int blockIndex, int increaseBlockSize) {
	}

	@Override
	public void progress(BaseDownloadTask task, int increaseBlockSize, int totalCompletedBlockSize) {
	}

	@Override
	public void warn(BaseDownloadTask task) {
	}

}
