/*
 * Tracks the app update download for MainActivity. Progress moves the progress bar and the dialog
 * title, error toasts and dismisses the update dialog, and completion installs the file at
 * filePath. The other download events are ignored.
 */
package app.base;

import com.dravodor.mobile.activity.MainActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.util.UiUtil;

public class UpdateDownloadCallback extends FileDownloadListener {

	private final MainActivity activity;

	/**
	 * This must be where the download is saved, since completion installs exactly this path.
	 */
	private final String filePath;

	public UpdateDownloadCallback(MainActivity activity, String filePath) {
		this.activity = activity;
		this.filePath = filePath;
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
		UiUtil.showToast(activity.context, "下载失败~");
		MainActivity.getUpdateDialog(activity).dismiss();
	}

	@Override
	public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
	}

	@Override
	public void completed(BaseDownloadTask task) {
		MainActivity.installDownloadedApk(activity, filePath);
	}

	@Override
	public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
	}

	@Override
	public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
		// The double math avoids integer division, so 512 of 2048 bytes gives 0.25 × 100 = 25. A
		// totalBytes of 0 gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE
		// or 0.
		int percent = (int) (soFarBytes * 1.0 / totalBytes * 100);
		MainActivity.getProgressBar(activity).setProgress(percent);
		// The title shows the same percent, so that example reads 25/100 after the prefix.
		MainActivity.getUpdateDialog(activity).setTitle("下载中" + percent + "/100");
	}

	@Override
	public void warn(BaseDownloadTask task) {
	}

}
