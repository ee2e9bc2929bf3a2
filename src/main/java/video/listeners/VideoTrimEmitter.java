/*
 * Source for an RxJava Observable that cuts the video between startTime and endTime with j_2,
 * writing to a new cache file and emitting its path. When the size-to-duration ratio exceeds 200,
 * it also computes output dimensions and applies them with the value 1500000; otherwise only the
 * time range is set. Exceptions are emitted as errors.
 */
package video.listeners;

import com.dravodor.mobile.activity.video.VideoTrimmerActivity;

import app.config.AppConfig;

import d.j.a.j_2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoTrimEmitter implements ObservableOnSubscribe<String> {

    public final VideoTrimmerActivity activity;
    public final String sourcePath;
    public final long startTime;
    public final long endTime;

    public VideoTrimEmitter(VideoTrimmerActivity activity, String sourcePath, long startTime, long endTime) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        try {
            // This uses the same naming as VideoCompressEmitter, so trimmed files also carry the
            // compress_ prefix, e.g. compress_1700000000000.mp4.
            String outPath = AppConfig.cacheDirectory + "/compress_" + System.currentTimeMillis() + ".mp4";
            // 比值较大时同时压缩尺寸与码率，否则只裁剪
            if(activity.videoSize / activity.videoDuration > 200) {
                // The test is strict: a ratio of 300 takes this branch, while exactly 200 goes to
                // the plain trim. outWidth and outHeight are computed only here, and the else
                // branch never reads them.
                VideoTrimmerActivity.computeOutputSizeFor(activity, activity.videoPath);
                j_2.a(activity.context).a(this.sourcePath)
                        .b(outPath)
                        .f(activity.outWidth)
                        .e(activity.outHeight)
                        .a(1500000)
                        .g((int)startTime)
                        .b((int)endTime)
                        .a();
            } else{
                // startTime and endTime are narrowed to int in both branches, so values above
                // Integer.MAX_VALUE wrap around.
                j_2.a(activity.context).a(this.sourcePath)
                        .b(outPath)
                        .g((int)startTime)
                        .b((int)endTime)
                        .a();
            }
            emitter.onNext(outPath);
        } catch (Exception e) {
            emitter.onError(e);
        }
        // This is sent after onError too; the emitter drops it once an error has ended the stream.
        emitter.onComplete();
    }
}
