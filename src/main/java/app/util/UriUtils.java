package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.File;

/**
 * URI 转换工具类
 * <p>
 * 将文件路径转换为 Uri
 */
public class UriUtils {

    /**
     * 将文件路径转换为 Uri
     * <p>
     * 所有系统版本均使用 Uri.fromFile 生成
     *
     * @param context 应用上下文
     * @param path 文件路径
     * @return 转换后的 Uri
     * @see File 文件操作类
     */
    public static Uri fileToUri(Context context, String path) {

        // Both branches below build the same file-scheme Uri, so the result does not depend on the
        // SDK level; context is unused.
        File mFile = new File(path);

        Uri mUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            mUri = Uri.fromFile(mFile);

        } else {

            mUri = Uri.fromFile(mFile);
        }

        return mUri;
    }
}
