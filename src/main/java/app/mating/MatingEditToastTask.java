package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.util.UiUtil;

/**
 * Shows an upload error toast, counts a failed album photo as a failed upload does, and ends the
 * upload loading; meant to run on the UI thread.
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
        if (!parent.activity.pickingCover) {
            parent.activity.uploadPaths.add(parent.path);
            if (parent.activity.uploadPaths.size() == parent.activity.selectedPaths.size()) {
                MatingEditActivity.doRefreshPhotoList(parent.activity);
            }
        }
        parent.activity.onUploadFinished();
    }
}
