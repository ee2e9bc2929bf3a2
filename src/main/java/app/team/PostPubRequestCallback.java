/*
 * Receives the parsed SimpleReturn of the post submission and moves both outcomes to the UI
 * thread: a reply goes to PostPubResultRunnable, and a failure's message goes to
 * PostPubErrorRunnable.
 */
package app.team;

import com.dravodor.mobile.activity.team.TeamPostPubActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

public class PostPubRequestCallback implements ResultCallback<SimpleReturn> {

    public final TeamPostPubActivity activity;

    public PostPubRequestCallback(TeamPostPubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        activity.runOnUiThread(new PostPubErrorRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new PostPubResultRunnable(this, result));
    }
}
