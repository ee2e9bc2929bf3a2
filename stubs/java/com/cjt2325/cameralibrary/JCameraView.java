// Stand-in for JCameraView's camera view (a camera preview and recorder; the library is not
// served by any registry and a camera is a device not available here), with the members that
// VideoCameraActivity calls and its listeners (d.e.a.b_2/c_2/d_2). A plain view: it shows no
// preview, and on onResume() it tells the error listener that the camera failed (onError), on the
// main thread, as a device without a usable camera would.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.a.b_2;
import d.e.a.c_2;
import d.e.a.d_2;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private c_2 errorListener;
    private d_2 cameraListener;
    private b_2 leftClickListener;
    private b_2 rightClickListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    public void setErrorListener(c_2 listener) {
        errorListener = listener;
    }

    public void setJCameraListener(d_2 listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(b_2 listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(b_2 listener) {
        rightClickListener = listener;
    }

    public void onResume() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.a();
                }
            }
        });
    }

    /**
     * Nothing to release, as no camera was opened; apart from the error listener, the listeners
     * set above are never called.
     */
    public void onPause() {
    }
}
