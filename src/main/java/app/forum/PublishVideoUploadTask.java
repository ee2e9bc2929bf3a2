/*
 * Runnable that sends the publish screen's videoUrl, read when the task runs, through the same
 * static helper as the thumbnail task. The two differ only in the field and the flag.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPublishActivity;

/**
 * Uploads the video file itself, passing true to mark it as the video.
 */
public class PublishVideoUploadTask implements Runnable {
    public final ForumPublishActivity activity;

    public PublishVideoUploadTask(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ForumPublishActivity.requestVideoUpload(activity, activity.videoUrl, true);
    }
}
