package app.pet.publish;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import org.json.JSONObject;

/**
 * Completion handler for an identify image upload; registers the remote path as a node.
 */
public class IdentifyUploadCallback implements UpCompletionHandler {

    public final IdentifyImageUploadRunnable owner;
    public final String remotePath;

    public IdentifyUploadCallback(IdentifyImageUploadRunnable owner, String remotePath) {
        this.owner = owner;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject info) {
        // Runs whatever the upload result is; res and info are never checked.
        PetPubIdentifyActivity.addNodeFile(this.owner.owner.activity, this.remotePath);
    }
}
