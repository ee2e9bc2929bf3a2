package app.foster;

import app.util.UiUtil;

/**
 * Closes the upload dialog and shows a token-request failure message on the UI thread.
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
        outer.activity.uploadDialog.dismiss();
        UiUtil.showToast(outer.activity.context, message);
    }
}
