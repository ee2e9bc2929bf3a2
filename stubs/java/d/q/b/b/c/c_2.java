// Stand-in for the ImageSelector library's ImageLoader interface (obfuscated name as the app's
// files use it; the library is not served by any registry): the app's callback that shows one
// picture in an ImageView.
package d.q.b.b.c;

import android.content.Context;
import android.widget.ImageView;

public interface c_2 {
    /** displayImage(context, path, imageView) */
    void a(Context context, String path, ImageView imageView);
}
