package app.base;

import com.dravodor.mobile.activity.MainActivity;

import app.util.UiUtil;

public class UpdateDownloadCallback extends d.l.a.t {

	private final MainActivity activity;

	private final String url;

	public UpdateDownloadCallback(MainActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void a(d.l.a.a_2 task) {
	}

	@Override
	public void a(d.l.a.a_2 task, int blockIndex, int contentLength) {
	}

	@Override
	public void a(d.l.a.a_2 task, String url, boolean isExists,
				  int responseCode, int total) {
	}

	@Override
	public void a(d.l.a.a_2 task, Throwable e) {
		UiUtil.showToast(activity.context, "下载失败~");
		MainActivity.getUpdateDialog(activity).dismiss();
	}

	@Override
	public void a(d.l.a.a_2 task, Throwable e, int speed, int totalLength) {
	}

	@Override
	public void b(d.l.a.a_2 task) {
		MainActivity.installApkFrom(activity, url);
	}

	@Override
	public void b(d.l.a.a_2 task, int blockIndex, int increaseBlockSize) {
	}

	@Override
	public void c(d.l.a.a_2 task, int increaseBlockSize, int totalCompletedBlockSize) {
		int percent = (int) (increaseBlockSize * 1.0 / totalCompletedBlockSize * 100);
		MainActivity.getUpdateProgress(activity).setProgress(percent);
		MainActivity.getUpdateDialog(activity).setTitle("下载中" + percent + "/100");
	}

	@Override
	public void d(d.l.a.a_2 task) {
	}

}
