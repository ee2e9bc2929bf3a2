package app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;

/**
 * Reads a local video file's frame and metadata through one MediaMetadataRetriever that is opened
 * in the constructor. Every getter queries that retriever, so call release last; getDuration also
 * caches the parsed value in the public duration field.
 */
public class VideoMetadataReader {

    /**
     * Created and bound to the file in the constructor; it stays usable until release is called.
     */
    public MediaMetadataRetriever retriever;

    /**
     * Holds 0 until getDuration is called, which sets it to the parsed milliseconds value.
     */
    public long duration = 0;

    /**
     * Fails fast with a RuntimeException on an empty path or a missing file, before any retriever
     * is created.
     */
    public VideoMetadataReader(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("path must be not null !");
        }
        File mFile = new File(path);
        if (!mFile.exists()) {
            throw new RuntimeException("path file   not exists !");
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mFile.getAbsolutePath());

    }

    /**
     * 获取视频帧
     */
    public Bitmap getFrameBitmap() {
        // With no time argument, the retriever picks a representative frame itself; the result may
        // be null if no frame can be decoded.
        return retriever.getFrameAtTime();
    }

    /**
     * Returns the raw metadata string, which may be null when the file has no rotation entry.
     */
    public String getRotation() {
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return rotation;
    }

    public int getHeight() {
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // -1 marks a missing height; a value that is not numeric makes Integer.valueOf throw
        // NumberFormatException.
        return TextUtils.isEmpty(height) ? -1 : Integer.valueOf(height);
    }

    public String getDuration() {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration field becomes 0 when the key is missing, while the returned string stays as
        // the retriever gave it, which can be null.
        this.duration = TextUtils.isEmpty(duration) ? 0 : Long.valueOf(duration);
        return duration;
    }

    public int getWidth() {
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return TextUtils.isEmpty(width) ? -1 : Integer.valueOf(width);
    }


    /**
     * 释放资源
     */
    public void release() {
        try {
            if (retriever != null) {
                retriever.release();
            }
        } catch (Throwable t) {
            // Any throwable from release, checked or not, propagates unwrapped; the
            // RuntimeException return type only lets this line be written as a throw.
            throw VideoMetadataReader.<RuntimeException>sneakyThrow(t);
        }
    }

    // 不包装、不声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable is
        // thrown without being declared.
        throw (T) thrown;
    }
}
