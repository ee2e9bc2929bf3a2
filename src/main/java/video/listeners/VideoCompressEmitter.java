/*
 * Source for an RxJava Observable that compresses one video. It computes target dimensions on the
 * activity, builds a fresh output path in the cache directory and runs j_2 with those dimensions
 * and the value 1500000, then emits the output path. Any exception is emitted as an error instead.
 */
package video.listeners;

import com.dravodor.mobile.activity.video.VideoCompressActivity;

import app.config.AppConfig;

import d.j.a.j_2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoCompressEmitter implements ObservableOnSubscribe<String> {

    public final VideoCompressActivity activity;
    public final String sourcePath;

    public VideoCompressEmitter(VideoCompressActivity activity, String sourcePath) {
        this.activity = activity;
        this.sourcePath = sourcePath;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        try {
            // This computes outWidth and outHeight from activity.videoPath, while the encode below
            // reads sourcePath; the sizes must be set before the builder reads them.
            VideoCompressActivity.computeOutputSizeFor(activity, activity.videoPath);
            // A millisecond timestamp keeps each run's file distinct, e.g.
            // compress_1700000000000.mp4.
            String outPath = AppConfig.cacheDirectory + "/compress_" + System.currentTimeMillis() + ".mp4";
            j_2.a(activity.context).a(this.sourcePath)
                    .b(outPath)
                    .f(activity.outWidth)
                    .e(activity.outHeight)
                    .a(1500000)
                    .a();
            emitter.onNext(outPath);
        } catch (Exception e) {
            emitter.onError(e);
        }
        // This also runs after onError; RxJava ignores terminal events after the first, so
        // subscribers see only the error.
        emitter.onComplete();
    }
}
