/*
 * Video counterpart of the image upload task: it wraps the upload of the activity's videoUrl in a
 * Runnable.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

/**
 * Posted task that uploads the chosen video through the shared media upload path, with true
 * marking it as a video.
 */
public class RichtextVideoUploadRunnable implements Runnable {

    private final NodeRichtextActivity activity;

    public RichtextVideoUploadRunnable(NodeRichtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // videoUrl is read at run time, so the chosen video must be stored on the activity before
        // this task is posted.
        NodeRichtextActivity.upload(activity, activity.videoUrl, true);
    }
}
