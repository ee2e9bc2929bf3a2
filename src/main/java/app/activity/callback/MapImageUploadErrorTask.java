/*
 * Runs on the UI thread when the upload token request fails: it shows the message, then saves the
 * result and closes the screen just as a finished upload does.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.MapChooseActivity;

import app.util.UiUtil;

/**
 * On failure the message is shown, but the result is still saved and the screen closed.
 */
public class MapImageUploadErrorTask implements Runnable {
    /**
     * Token callback whose activity gives the context for the toast and is the screen that closes.
     */
    public final MapImageUploadTokenCallback owner;
    public final String message;

    public MapImageUploadErrorTask(MapImageUploadTokenCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        MapChooseActivity.callSaveResultAndFinish(owner.activity);
    }
}
