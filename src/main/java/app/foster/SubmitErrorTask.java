/*
 * Shows the failed submission's message as a toast on the UI thread; the create screen stays open.
 */
package app.foster;

import app.util.UiUtil;

public class SubmitErrorTask implements Runnable {
    public final SubmitCallback callback;
    public final String message;
    public SubmitErrorTask(SubmitCallback callback, String message){
        this.callback = callback;
        this.message = message;
    }
    @Override
    public void run(){
        UiUtil.showToast(callback.activity.context,message);
    }
}
