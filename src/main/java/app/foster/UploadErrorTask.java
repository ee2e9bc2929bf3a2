package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.util.UiUtil;

/**
 * Counts the image whose token request failed as done, as a failed upload is, and shows the
 * failure message on the UI thread; the last image done closes the dialog and refreshes.
 */
public class UploadErrorTask implements Runnable {
    public final UploadCallback outer;
    public final String message;
    public UploadErrorTask(UploadCallback outer, String message){
        this.outer=outer;
        this.message=message;
    }
    @Override
    public void run(){
        outer.activity.pendingPaths.add(outer.path);
        if (outer.activity.pendingPaths.size() == outer.activity.selectedPaths.size()){
            outer.activity.uploadDialog.dismiss();
            FosterCreateActivity.refreshPhotoList(outer.activity);
        }
        UiUtil.showToast(outer.activity.context, message);
    }
}
