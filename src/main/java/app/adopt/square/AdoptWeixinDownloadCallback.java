package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;

import app.file.DownloadFileUtil;
import app.util.UiUtil;

public class AdoptWeixinDownloadCallback extends d.l.a.t {

	private final AdoptWeixinActivity activity;

	private final String url;

	public AdoptWeixinDownloadCallback(AdoptWeixinActivity activity, String url) {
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
		activity.hideLoading();
	}

	@Override
	public void a(d.l.a.a_2 task, Throwable e, int speed, int totalLength) {
	}

	@Override
	public void b(d.l.a.a_2 task) {
		DownloadFileUtil.registerFile(activity.context, url);
		activity.hideLoading();
		AdoptWeixinActivity.invokeOpenWeixin(activity);
	}

	@Override
	public void b(d.l.a.a_2 task, int blockIndex, int increaseBlockSize) {
	}

	@Override
	public void c(d.l.a.a_2 task, int increaseBlockSize, int totalCompletedBlockSize) {
	}

	@Override
	public void d(d.l.a.a_2 task) {
	}

}
