package app.mating;

import app.util.UiUtil;

/**
 * Shows an upload error toast and ends the upload loading; meant to run on the UI thread.
 */
public class MatingEditToastTask implements Runnable {

    public final MatingEditUploadCallback parent;
    public final String message;

    public MatingEditToastTask(MatingEditUploadCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.onUploadFinished();
    }
}
