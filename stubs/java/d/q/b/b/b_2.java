// Stand-in for the ImageSelector library's ISNav (obfuscated name as the app's files use it; the
// library, a gallery/camera picker, is not served by any registry): starts the stand-in picker
// screen (ImageSelectorActivity), which opens the system's own gallery picker or camera and
// answers the caller's onActivityResult with RESULT_OK and the chosen pictures' file paths in the
// "result" string list extra (RESULT_CANCELED when nothing was chosen).
package d.q.b.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import d.q.b.b.c.c_2;

public class b_2 {
    private static b_2 instance;
    private c_2 imageLoader;

    private b_2() {
    }

    /** getInstance() */
    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** init(ImageLoader): kept; the system picker shows its own thumbnails. */
    public void a(c_2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** toCameraActivity(source, ISCameraConfig, requestCode) */
    public void a(Context context, d.q.b.b.d.a_2 config, int requestCode) {
        Intent intent = new Intent(context, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_CAMERA, true);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** toListActivity(source, ISListConfig, requestCode) */
    public void a(Context context, d.q.b.b.d.b_2 config, int requestCode) {
        // Only multiSelect and maxNum are read. needCamera and needCrop add no camera button or
        // crop step here, as they would in the library.
        Intent intent = new Intent(context, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_MULTI, config.multiSelect && config.maxNum > 1)
                .putExtra(ImageSelectorActivity.EXTRA_MAX, config.multiSelect ? Math.max(config.maxNum, 1) : 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
