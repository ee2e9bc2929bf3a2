// Stand-in for JCameraView's FileUtil (obfuscated name as the app's files use it; the camera
// library is not served by any registry): saves a picture as a JPEG file in a folder of the
// external storage and gives its path ("" when it cannot be saved).
package d.e.a.c;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class g_2 {
    /** saveBitmap(String folder, Bitmap) */
    public static String a(String folder, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
