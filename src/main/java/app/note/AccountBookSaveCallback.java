/*
 * Receives the result of saving an account-book entry and moves handling to the UI thread.
 * ShowAccountBookErrorTask handles a failure, and ParseSaveAccountBookTask parses a success
 * response.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.api.ResultCallback;

public class AccountBookSaveCallback implements ResultCallback<String> {

    public final AccountBookCreateActivity activity;

    public AccountBookSaveCallback(AccountBookCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, String s1) {
        activity.runOnUiThread(new ShowAccountBookErrorTask(this, s1));
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new ParseSaveAccountBookTask(this, s));
    }
}
