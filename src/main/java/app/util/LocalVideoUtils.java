package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dravodor.mobile.bean.LocalVideoModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地视频工具类
 * <p>
 * 核心功能：
 * 1. 扫描并获取设备上的视频文件列表
 * 2. 视频路径与时长的格式化
 */
public class LocalVideoUtils {

    public static final String TAG = "H";

    public static final int THUMBNAIL_COUNT = 10;


    public static final int GRID_SPAN = 3;

    public static final int MAX_VIDEO_DIMENSION = 1280;

    public static final int MAX_FILE_SIZE = 1500000;

    /**
     * 获取本地视频列表
     * <p>
     * 在 Schedulers.io() 调度器上查询，结果在 AndroidSchedulers.mainThread() 调度器上返回
     *
     * @param context 应用上下文
     * @return 本地视频列表
     */
    public static Observable<ArrayList<LocalVideoModel>> loadLocalVideos(Context context) {
        // The query runs on the first scheduler, and results are delivered on the second.
        return
                Observable.create(new LocalVideoLoader(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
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
        // Same rules as VideoFrameUtils.toPlayableUrl: under 5 characters returns "" and an http
        // prefix is checked case-insensitively.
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
     * - 不足1小时：mm:ss
     * - 1小时以上：HH:mm:ss
     * - 超过99小时：99:59:59
     *
     * @param seconds 秒数
     * @return 格式化后的文本
     */
    public static String formatDuration(long seconds) {
        // Below one hour this variant omits the hour field, e.g. 125 s gives 02:05; zero or less
        // gives 00:00.
        if (seconds <= 0) {
            return "00:00";
        }

        final int sec = (int) seconds;

        // 分钟
        final int minutes = sec / 60;
        if (minutes < 60) {
            // 不足1小时

            // 秒
            int second = sec % 60;
            return twoDigits(minutes) + ":" + twoDigits(second);
        }

        // 大于等于1小时

        // 小时
        int hour = minutes / 60;
        // 100 hours or more is clamped to 99:59:59.
        if (hour > 99) {
            return "99:59:59";
        }

        // 秒
        int second = (int) (seconds - hour * 60 * 60
                - minutes % 60 * 60);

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

        // Only 0 to 9 gets a leading zero; negatives and values of 10 or more are unchanged.
        if (digit >= 0 && digit < 10) {
            // 补零
            result = "0" + Integer.toString(digit);
        } else {
            result = digit + "";
        }

        return result;
    }

}
