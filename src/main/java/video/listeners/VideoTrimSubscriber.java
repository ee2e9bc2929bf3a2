/*
 * Observer for the trim Observable. It hides the loading view, then passes the emitted output path
 * to VideoTrimmerActivity.returnResultFor. On error, it prints and logs the exception, hides the
 * loading view and shows a failure toast. Its subscription is handed to the activity.
 */
package video.listeners;

import android.util.Log;

import com.dravodor.mobile.activity.video.VideoTrimmerActivity;

import app.util.UiUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoTrimSubscriber implements Observer<String> {

    public final VideoTrimmerActivity activity;

    public VideoTrimSubscriber(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public void onNext(String value) {
        activity.hideLoading();
        VideoTrimmerActivity.returnResultFor(activity, value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e(VideoTrimmerActivity.getTag(), "compressVideo---onError:" + e.toString());
        activity.hideLoading();
        UiUtil.showToast(activity.context, "视频处理失败");
    }

    @Override
    public void onComplete() {
    }

}
