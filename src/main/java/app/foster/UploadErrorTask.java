package app.foster;

import app.util.UiUtil;

/**
 * Shows a token-request failure message on the UI thread.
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
        UiUtil.showToast(outer.activity.context, message);
    }
}
