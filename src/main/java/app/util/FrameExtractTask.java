/*
 * Pulls frameCount evenly spaced frames between startMs and endMs from the video at uri. Each
 * frame is scaled to the strip size from VideoFrameUtils and handed to frameCallback together with
 * the spacing. All of the work happens in run, which opens and releases a MediaMetadataRetriever
 * and sends any throwable to the default uncaught handler.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.task.TaskRunner;

/**
 * 帧提取任务
 * <p>
 * 单一职责：从视频中提取指定数量的帧
 * 通过 TaskRunner 执行
 */
public class FrameExtractTask extends TaskRunner.Task {

    public final Context context;
    public final Uri uri;
    public final long endMs;
    public final long startMs;
    public final int frameCount;
    public final VideoFrameUtils.FrameCallback frameCallback;

    /**
     * The end time comes before the start time in this argument list, so callers must pass them in
     * that order.
     */
    public FrameExtractTask(String id,
                     long delay,
                     String serial,
                     Context context,
                     Uri uri,
                     long endMs,
                     long startMs,
                     int frameCount,
                     VideoFrameUtils.FrameCallback frameCallback) {
        super(id, delay, serial);
        this.context = context;
        this.uri = uri;
        this.endMs = endMs;
        this.startMs = startMs;
        this.frameCount = frameCount;
        this.frameCallback = frameCallback;
    }

    @Override
    public void run() {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(context, uri);

            // The spacing includes both ends. For example, start 0, end 9000 and 10 frames give an
            // interval of 1000, so frames fall at 0, 1000, up to 9000.
            final long interval = (endMs - startMs) / (frameCount - 1);
            for (long i = 0; i < frameCount; ++i) {
                final long frameTime = startMs + interval * i;
                // getFrameAtTime 以微秒为单位
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                // A null frame is skipped, so the callback can fire fewer than frameCount times.
                if (bitmap != null) {
                    try {
                        // If scaling throws, the unscaled frame is still passed on.
                        bitmap = Bitmap.createScaledBitmap(bitmap, VideoFrameUtils.FRAME_WIDTH, VideoFrameUtils.getFrameHeight(), false);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    frameCallback.onFrame(bitmap, (int) interval);
                }
            }

            mediaMetadataRetriever.release();
        } catch (Throwable t) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }
}
