/*
 * Takes the result of a pet posts request and posts a task to the pet profile activity's UI
 * thread. Failure posts a PetPostsErrorTask; success posts a ForumPostListResponse that parses the
 * page of posts.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.api.ResultCallback;

public class PetPostsCallback implements ResultCallback<String> {
    public final ProfilePetActivity activity;

    public PetPostsCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new PetPostsErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new ForumPostListResponse(this, body));
    }
}
