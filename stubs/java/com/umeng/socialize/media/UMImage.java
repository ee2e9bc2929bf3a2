// Stand-in for the Umeng social SDK's UMImage (an image to share to WeChat/QQ, not available
// here): remembers the image.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final Object source;

    public UMImage(Context context, File file) {
        this.source = file;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }
}
