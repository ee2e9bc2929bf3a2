/*
 * Receives the reply to a set-default-pet request and posts a success or failure task to the pet
 * list's UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.api.ResultCallback;

public class UserDefaultPetCallback implements ResultCallback<String> {
    public final UserPetListActivity activity;
    /**
     * Kept so the success task can record this pet as the user's default once the server accepts.
     */
    public final int petId;

    public UserDefaultPetCallback(UserPetListActivity userPetListActivity, int i) {
        this.activity = userPetListActivity;
        this.petId = i;
    }

    @Override
    public void onFailure(String str, String str2) {
        this.activity.runOnUiThread(new UserDefaultPetErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        this.activity.runOnUiThread(new UserDefaultPetTask(this, str));
    }
}
