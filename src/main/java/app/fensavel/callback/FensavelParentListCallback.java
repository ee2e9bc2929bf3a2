package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelParentListActivity;

import app.api.ResultCallback;

/**
 * Callback providing an async task for loading list of parents.
 */
public class FensavelParentListCallback implements ResultCallback<String> {

    /**
     * Handlers run through runOnUiThread; success is handled by ParentListSuccessTask, failure by
     * FensavelParentListErrorTask.
     */
    public final FensavelParentListActivity activity;

    public FensavelParentListCallback(final FensavelParentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, final String message) {
        activity.runOnUiThread(new FensavelParentListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ParentListSuccessTask(this, result));
    }

}
