// Stand-in for JCameraView's JCameraListener (obfuscated name as the app's files use it; the
// camera library is not served by any registry): told a photo was taken or a video recorded.
package d.e.a;

import android.graphics.Bitmap;

public interface d_2 {
    /** captureSuccess(Bitmap) */
    void a(Bitmap bitmap);

    /** recordSuccess(String videoPath, Bitmap firstFrame) */
    void a(String videoPath, Bitmap firstFrame);
}
