/*
 * Wraps the richtext image upload in a Runnable so it can be posted and run later.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

/**
 * Posted task that uploads the chosen image through the shared media upload path, with false
 * marking it as not a video.
 */
public class RichtextImageUploadRunnable implements Runnable {

    private final NodeRichtextActivity activity;

    public RichtextImageUploadRunnable(NodeRichtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // imageUrl is read when this runs, not when it is built, so it must already hold the
        // chosen image by then.
        NodeRichtextActivity.upload(activity, activity.imageUrl, false);
    }
}
