package app.consult.share;

import org.json.JSONObject;

import upload.core.UploadListener;
import upload.response.UploadResult;

/**
 * Final upload step: posts the forum reply with the stored key as its image name.
 */
public class ForumImageUploadCallback implements UploadListener {
    public final ForumImageUploadTask task;
    public ForumImageUploadCallback(ForumImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void onComplete(String mCurrentKey, UploadResult result, JSONObject response) {
        // The key passed back is the storage key the image was uploaded under.
        ForumReplyPopup.submitReply(task.compressCallback.popup, mCurrentKey);
    }
}
