/*
 * Receives the result of submitting the form and runs the follow-up on the UI thread: success JSON
 * goes to SubmitResultTask and the failure message, without the code, to SubmitErrorTask.
 */
package app.foster;

import com.dravodor.mobile.activity.fake.FosterCreateActivity;

import app.api.ResultCallback;

public class SubmitCallback implements ResultCallback<String> {
    public final FosterCreateActivity activity;
    public SubmitCallback(FosterCreateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(final String json){
        activity.runOnUiThread(new SubmitResultTask(this,json));
    }
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new SubmitErrorTask(this,message));
    }
}
