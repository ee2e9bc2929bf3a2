package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Forum posts request callback for the pet profile.
 */
public class PetPostsCallback implements ResultCallback<String> {
    public final ProfilePetActivity activity;

    public PetPostsCallback(ProfilePetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        // Unlike onSuccess, this runs on the calling thread without moving to the UI thread.
        UiUtil.showToast(activity.context, reason);
        activity.refreshView.onRefreshComplete();
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new ForumPostListResponse(this, body));
    }
}
