package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.callback.ProgressCallback;
import app.config.AppState;
import app.task.TaskRunner;

/**
 * 视频帧提取工具类
 * <p>
 * 核心功能：
 * 从视频中提取等间隔的帧，并提供路径与时长的格式化
 *
 * @see TaskRunner 后台任务执行
 */
public class VideoFrameUtils {

    /**
     * 步长（毫秒）
     */
    public static final long SEEK_STEP_MS = 3000;

    /**
     * 1分钟 = 60秒
     */
    public static final int SECONDS_PER_MINUTE = 60;

    /**
     * 1分钟 = 60 * 1000 毫秒
     */
    public static final long MILLIS_PER_MINUTE = 60 * 1000;

    public static final String TAG = "F";

    /**
     * 提取的帧数量
     */
    public static final int FRAME_COUNT = 10;

    /**
     * 画面宽度
     */
    public static final int SCREEN_WIDTH = AppState.displayWidth;

    /**
     * 两侧边距
     */
    public static final int MARGIN_PX = DensityUtil.dpToPx(AppState.appContext, 35f);

    /**
     * 去除两侧边距后的宽度
     */
    public static final int CONTENT_WIDTH = SCREEN_WIDTH - MARGIN_PX * 2;

    /**
     * 帧宽度
     */
    public static final int FRAME_WIDTH = CONTENT_WIDTH / FRAME_COUNT;

    /**
     * 帧高度
     */
    public static final int FRAME_HEIGHT = DensityUtil.dpToPx(AppState.appContext, 50f);

    /**
     * 获取帧高度
     *
     * @return 帧高度
     */
    public static int getFrameHeight() {
        return FRAME_HEIGHT;
    }

    /**
     * 帧提取回调接口
     *
     * @param <T> 帧的数据类型（通常为 Bitmap）
     * @param <V> 间隔的数据类型
     */
    public interface FrameCallback<T, V> {
        /**
         * 每提取一帧回调一次
         *
         * @param bitmap         提取到的帧图片
         * @param intervalMs 帧间隔（毫秒）
         */
        void onFrame(T bitmap, V intervalMs);
    }

    /**
     * 提取视频帧
     * <p>
     * 在指定时间范围内从视频中提取等间隔的帧
     *
     * @param context    应用上下文
     * @param uri        视频 URI
     * @param frameCount 需要提取的帧数
     * @param startMs    开始时间（毫秒）
     * @param endMs      结束时间（毫秒）
     * @param callback   帧提取回调
     */
    public static void extractFrames(Context context, Uri uri, int frameCount, long startMs, long endMs, FrameCallback<Bitmap, Integer> callback) {
        // Note the argument order: endMs comes before startMs in the task constructor.
        TaskRunner.execute(new FrameExtractTask("", 0, "", context, uri, endMs,  startMs, frameCount, callback));
    }

    /**
     * 修正视频播放路径为完整 URL
     * <p>
     * 不以 "http" 开头的路径添加 'file://' 前缀；
     * 空路径或长度不足5时返回空字符串
     *
     * @param url 视频地址
     * @return 完整 URL
     */
    public static String toPlayableUrl(String url) {
        // Strings shorter than 5 characters are rejected even if they look valid, e.g. "a.mp"
        // returns "".
        if (TextUtils.isEmpty(url) || url.length() < 5) {
            return "";
        }

        String fullUrl;
        if (url.substring(0, 4).equalsIgnoreCase("http")) {
            // 网络地址
            fullUrl = url;
        } else {
            // 本地路径
            fullUrl = "file://" + url;
        }

        return fullUrl;
    }

    /**
     * 格式化视频时长
     * <p>
     * 输出格式：
     * - 不足1小时：00:mm:ss
     * - 1小时以上：HH:mm:ss
     * - 超过99小时：99:59:59
     *
     * @param seconds 秒数
     * @return 格式化后的文本
     */
    public static String formatDuration(long seconds) {
        // Zero or negative input returns the short mm:ss form, unlike the 00:mm:ss form used below
        // one hour.
        if (seconds <= 0) {
            return "00:00";
        }

        // Cast to int overflows only far above the 99 hour cap.
        final int sec = (int) seconds;

        // 分钟
        final int minutes = sec / SECONDS_PER_MINUTE;
        if (minutes < 60) {
            // 不足1小时

            // 秒
            int second = sec % SECONDS_PER_MINUTE;
            return "00:" + twoDigits(minutes) + ":" + twoDigits(second);
        }

        // 大于等于1小时

        // 小时
        int hour = minutes / 60;
        // Anything of 100 hours or more, e.g. 360000 s, is clamped.
        if (hour > 99) {
            return "99:59:59";
        }

        // 秒
        int second = (int) (seconds - hour * SECONDS_PER_MINUTE * SECONDS_PER_MINUTE
                - minutes % 60 * SECONDS_PER_MINUTE);

        return twoDigits(hour) +
                ":" + twoDigits(minutes % 60) +
                ":" + twoDigits(second);
    }

    /**
     * 把小时、分钟或秒格式化为两位数
     *
     * @param digit 数值
     * @return 格式化后的文本
     */
    public static String twoDigits(int digit) {
        String result;

        // Negative values are not padded, e.g. -3 becomes "-3".
        if (digit >= 0 && digit < 10) {
            // 补零
            result = "0" + Integer.toString(digit);
        } else {
            result = digit + "";
        }
        return result;
    }

    /**
     * 获取视频缩略图
     * <p>
     * 当前为空实现
     *
     * @param context          应用上下文
     * @param videoPath        视频路径
     * @param coverPath        缩略图保存路径
     * @param startTimeMs      起始时间（毫秒）
     * @param endTimeMs        结束时间（毫秒）
     * @param progressCallback 进度回调
     */
    public static void requestThumbnail(Context context, String videoPath, String coverPath, long startTimeMs,
                                        long endTimeMs, final ProgressCallback progressCallback) {
    }
}
