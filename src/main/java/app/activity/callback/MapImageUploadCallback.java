/*
 * Last step of the map image upload chain: when the upload finishes, it reaches the screen through
 * the task and the token callback, passes the key to setLocImagePath if a response body came back,
 * then saves and closes.
 */
package app.activity.callback;

import org.json.JSONObject;

import com.dravodor.mobile.activity.common.MapChooseActivity;

/**
 * Called when the map image upload finishes.
 */
public class MapImageUploadCallback implements com.qiniu.android.storage.UpCompletionHandler {
    /**
     * Task that started the upload; owner.owner is the token callback holding the activity and the
     * storage key.
     */
    public final MapImageUploadTask owner;

    public MapImageUploadCallback(MapImageUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, com.qiniu.android.http.ResponseInfo result, JSONObject json) {
        // A null json skips setting the image path, but the result is saved and the screen closed
        // either way.
        if (json != null) {
            MapChooseActivity.setLocImagePath(owner.owner.activity, owner.owner.key);
        }
        MapChooseActivity.callSaveResultAndFinish(owner.owner.activity);
    }
}
