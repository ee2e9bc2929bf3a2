/*
 * Loads the image at a given path or URL into an ImageView through Glide, using the passed
 * Context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideCropImageLoader implements d.q.b.b.c.c_2 {

    @Override
    public void a(Context context, String path, ImageView imageView) {
       Glide.with(context).load(path).into(imageView);
    }

}
