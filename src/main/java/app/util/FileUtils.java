/*
 * Static helpers for local file work: recursive clearing of directory contents, creating one or
 * more directory levels, deleting a single file, and writing a Bitmap as a JPEG into
 * AppConfig.cacheDirectory. createDirectories relies on createDirectory for each level, and
 * saveBitmap builds its file name from the current time.
 */
package app.util;

import android.graphics.Bitmap;

import app.config.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Title: FileUtils <br />
 * Description: 文件操作工具 <br />
 */
public class FileUtils {

    /**
     * 删除目录中所有文件
     */
    public static void clearDirectory(File file) {
        // Only files are deleted; subdirectories are emptied recursively but left in place, so the
        // directory tree survives.
        if (file != null && file.exists() && file.isDirectory()) {
            for (File f : file.listFiles()) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    clearDirectory(f);
                }
            }
        }
    }

    /**
     * 清空指定目录
     */
    public static void clearDirectory(String path) {
        clearDirectory(new File(path));
    }

    /**
     * 创建文件夹
     */
    public static void createDirectory(String path) {
        File createFile = new File(path);
        if (!createFile.exists()) {
            // mkdir creates a single level only, so the parent must already exist;
            // createDirectories below handles nested paths.
            createFile.mkdir();
        }
    }

    /**
     * 创建所有文件夹
     */
    public static void createDirectories(String path) {
        String[] dirs = path.split("\\/");
        String tempPath = "";
        for (int i = 0; i < dirs.length; i++) {
            // Each prefix is rebuilt with a leading slash and created in order from the root, so
            // parents exist before children; for example, "x/y" creates "/x" and then "/x/y".
            tempPath = tempPath + "/" + dirs[i];
            createDirectory(tempPath);
        }
    }

    /**
     * 删除文件
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存Bitmap为JPEG文件，失败时返回空字符串
     */
    public static String saveBitmap(Bitmap bitmap) {
        long current = System.currentTimeMillis();
        // The name is "picture_" plus the current millisecond, so two saves in the same
        // millisecond target the same file.
        String filePath = AppConfig.cacheDirectory + File.separator + "picture_" + current + ".jpg";
        OutputStream stream;
        try {
            // 打开文件输出流
            stream = new BufferedOutputStream(new FileOutputStream(filePath));
            // Bitmap压缩成JPEG,第二个参数为图片质量,第三个参数为输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // 立即写入文件
            stream.flush();
            // 关闭文件流
            stream.close();
        } catch (IOException e) {
            // An empty string signals failure, so callers must check for it before using the path.
            filePath = "";
            e.printStackTrace();
        }
        return filePath;
    }
}
