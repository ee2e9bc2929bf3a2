/*
 * Observer for the compression Observable. For the emitted output path, it hides the loading view
 * and passes the path to VideoCompressActivity.returnResultFor. On error, it logs, hides the
 * loading view and shows a failure toast. Its subscription is handed to the activity.
 */
package video.listeners;

import android.util.Log;

import com.dravodor.mobile.activity.video.VideoCompressActivity;

import app.util.UiUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoCompressSubscriber implements Observer<String> {

    public final VideoCompressActivity activity;

    public VideoCompressSubscriber(VideoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addDisposable(disposable);
    }

    @Override
    public void onNext(String value) {
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onSuccess");
        // Loading is hidden in both onNext and onError, since the emitter sends one or the other
        // before completing.
        activity.hideLoading();
        VideoCompressActivity.returnResultFor(activity, value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e(VideoCompressActivity.getTag(), "compressVideo---onError:" + e.toString());
        activity.hideLoading();
        UiUtil.showToast(activity.context, "视频处理失败");
    }

    @Override
    public void onComplete() {
    }

}
