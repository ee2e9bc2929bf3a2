/*
 * Routes the forum post list result to the UI thread. A failure becomes ForumPostFailureTask with
 * returnInfo, and a success becomes ForumPostListSuccessTask with the raw response, so the
 * activity's views are only touched from runOnUiThread.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;

import app.api.ResultCallback;

public class ForumPostResponseCallback implements ResultCallback<String> {
    public final ComPetProfileActivity activity;

    public ForumPostResponseCallback(ComPetProfileActivity activity) {
        this.activity = activity;
    }

    @Override public void onFailure(String returnCode, String returnInfo) {
        activity.runOnUiThread(new ForumPostFailureTask(this, returnInfo));
    }

    @Override public void onSuccess(String response) {
        activity.runOnUiThread(new ForumPostListSuccessTask(this, response));
    }
}
