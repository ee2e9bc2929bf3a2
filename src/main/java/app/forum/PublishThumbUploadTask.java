/*
 * Runnable that asks the publish screen's static upload helper to send whatever videoImageUrl
 * holds when the task runs, not when it is created.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

/**
 * Uploads the video's cover image, passing false to mark it as the image rather than the video.
 */
public class PublishThumbUploadTask implements Runnable {
    public final ForumPublishActivity activity;

    public PublishThumbUploadTask(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ForumPublishActivity.requestVideoUpload(activity, activity.videoImageUrl, false);
    }
}
