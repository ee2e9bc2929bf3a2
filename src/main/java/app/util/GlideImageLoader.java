/*
 * Loads the image at a path or URL into an ImageView through Glide; its body matches
 * GlideCropImageLoader's.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader implements d.q.b.b.c.c_2 {


    @Override
    public void a(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

}
