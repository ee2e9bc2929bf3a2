/*
 * Receives the upload-token result for one selected account-book image, named by its local
 * filePath. On failure, ShowAccountBookUploadErrorTask counts the image as finished and shows the
 * error. On success, UploadAccountBookImageTask uploads it.
 */
package app.note;

import com.dravodor.mobile.activity.note.AccountBookCreateActivity;

import app.api.ResultCallback;

public class AccountBookUploadCallback implements ResultCallback<String> {

    public final AccountBookCreateActivity activity;
    public final String filePath;

    public AccountBookUploadCallback(AccountBookCreateActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(String s, String s1) {
        activity.runOnUiThread(new ShowAccountBookUploadErrorTask(this, s1));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new UploadAccountBookImageTask(this, token));
    }
}
