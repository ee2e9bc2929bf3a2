/*
 * Starts image capture and selection for an Activity: camera capture into a temp file on external
 * storage, the system gallery, and a picker library reached through d.q.b.b.b_2.a() with a built
 * config. Results return to the caller's onActivityResult under REQUEST_CAPTURE, REQUEST_GALLERY
 * or REQUEST_CROP. tempPhotoPath is shared static state: the camera writes to the path held when
 * takePhoto ran, and refreshTempPhotoPath swaps it for a timestamped name, so refreshing before
 * the result is read points somewhere else.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import android.support.v4.content.FileProvider;

import app.config.AppConfig;

import com.dravodor.mobile.R;

import java.io.File;

public class PhotoHelper {
    /**
     * Computed once when the class loads, from the external storage root plus "/PetHome".
     */
    public static String appDir = Environment.getExternalStorageDirectory().getPath() + "/PetHome";
    public static String tempPhotoPath = appDir + "/temp_photo.jpg";
    /**
     * Public, mutable, non-final codes 1, 2 and 3; REQUEST_CROP is shared by every picker-library
     * launch below.
     */
    public static int REQUEST_CAPTURE = 1;
    public static int REQUEST_GALLERY = 2;
    public static int REQUEST_CROP = 3;


    public static void takePhoto(Context context) {
        File appDirFile;
        // Appending "" keeps equals from failing on a null state; capture only proceeds when
        // storage is mounted.
        boolean sdcardExist = (Environment.getExternalStorageState() + "").equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            appDirFile = new File(appDir);
            // The folder is created if missing; the mkdirs result is not checked.
            if (!appDirFile.exists()) {
                appDirFile.mkdirs();
            }
            // The camera writes its full-size image to tempPhotoPath through EXTRA_OUTPUT; the
            // context is later cast to Activity, so a non-Activity Context throws
            // ClassCastException.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = new File(tempPhotoPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Earlier versions take the file URI directly.
                Uri localUri = Uri.fromFile(photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
            }
            ((Activity) context).startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            // Shown instead of starting the camera when external storage isn't mounted.
            Toast.makeText(context, "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    public static void openPhotoPicker(Context context) {

        d.q.b.b.d.a_2 config = new d.q.b.b.d.a_2.a_3()
                .a(false)
                .a();
        // Uses REQUEST_CROP, the same code as the pickImage* methods, so results from both arrive
        // under one request code.
        d.q.b.b.b_2.a().a(context, config, REQUEST_CROP);
    }

    public static void refreshTempPhotoPath() {
        // Prefixes temp_photo.jpg with the current time in milliseconds, so each capture gets its
        // own file; only later takePhoto calls see the new path.
        tempPhotoPath = appDir + "/" + System.currentTimeMillis() + "temp_photo.jpg";
    }

    public static void pickFromGallery(Activity activity) {
        try {
            Intent intent = null;
            // Below API 19 this uses GET_CONTENT with an image type, otherwise PICK on the
            // MediaStore images collection.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            Uri localUri = Uri.fromFile(new File(AppConfig.cacheDirectory));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (Exception e) {
            Toast.makeText(activity, "系统相册打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 通用方法
     * @param crop
     * @param multiMode
     * @param context
     */
    public static void pickImage(boolean crop, boolean multiMode,  Context context) {
        // Single-image limit of 1 with no camera; the crop flag goes to pickImageSquare as
        // freeCrop.
        pickImageSquare(crop, multiMode,  false, context, 1);
    }

    /**
     * 默认方法 任意选取图片
     * @param crop
     * @param context
     */
    public static void pickImageDefault(boolean crop, Context context) {
        // Like pickImage with multiMode fixed to true.
        pickImageSquare(crop, true,  false, context, 1);
    }

    /**
     * 默认图片 1:1比例裁剪300*300
     * @param freeCrop
     * @param multiMode 单选或多选
     * @param showCamera 是否显示相机
     * @param context 上下文
     * @param limitImageCount 选择数
     */
    public static void pickImageSquare(boolean freeCrop, boolean multiMode, boolean showCamera, Context context, int limitImageCount) {
        // Registers GlideCropImageLoader before building and launching the config;
        // pickImageWithOptions runs the same chain with GlideImageLoader and caller-given values
        // where this passes 1, 1, 300, 300.
        d.q.b.b.b_2.a().a(new GlideCropImageLoader());
        d.q.b.b.d.b_2 config = new d.q.b.b.d.b_2.a_2()
                .a(false)
                .b(context.getResources().getColor(R.color.main))
                .c(context.getResources().getColor(R.color.white))
                .e(context.getResources().getColor(R.color.main))
                .a(R.drawable.icon_go_back_gallery)
                .c("选取图片")
                .a(showCamera)
                .d(limitImageCount)
                .g(Color.WHITE)
                .f(context.getResources().getColor(R.color.main))
                .b(multiMode)
                .c(freeCrop)
                .a(1, 1, 300, 300)
                .b("确定")
                .d(false)
                .a();
        d.q.b.b.b_2.a().a(context, config, REQUEST_CROP);
    }

    /**
     * 选择图片 剪切
     * @param context
     * @param aspectX X比例
     * @param aspectY Y比例
     * @param outputX 输出X大小
     * @param outputY 输出Y大小
     */
    public static void pickImageCropped(Context context, int aspectX, int aspectY, int outputX, int outputY) {
        // Passes freeCrop and multiMode as true, no camera and a limit of 1, with the caller's
        // aspect ratio and output size.
        pickImageWithOptions(true,true,false, context, 1, aspectX, aspectY, outputX, outputY);
    }

    /**
     * 选择图片
     * @param context
     * @param limitImageCount 图片数量
     * @param aspectX X比例
     * @param aspectY Y比例
     * @param outputX 输出X大小
     * @param outputY 输出Y大小
     */
    public static void pickImageWithOptions(boolean freeCrop, boolean multiMode, boolean showCamera, Context context, int limitImageCount, int aspectX, int aspectY, int outputX, int outputY) {
        d.q.b.b.b_2.a().a(new GlideImageLoader());
        d.q.b.b.d.b_2 config = new d.q.b.b.d.b_2.a_2()
                .a(false)
                .b(context.getResources().getColor(R.color.main))
                .c(context.getResources().getColor(R.color.white))
                .e(context.getResources().getColor(R.color.main))
                .a(R.drawable.icon_go_back_gallery)
                .c("选取图片")
                .a(showCamera)
                .d(limitImageCount)
                .g(Color.WHITE)
                .f(context.getResources().getColor(R.color.main))
                .b(multiMode)
                .c(freeCrop)
                .a(aspectX, aspectY, outputX, outputY)
                .b("确定")
                .d(false)
                .a();
        d.q.b.b.b_2.a().a(context, config, REQUEST_CROP);
    }

}
