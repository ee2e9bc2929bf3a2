/*
 * Shows the failure reason of a profile update as a toast on the UI thread and changes no other
 * state.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class UserInfoErrorTask implements Runnable {

    public final ProfileUpdateCallback owner;
    public final String body;

    public UserInfoErrorTask(ProfileUpdateCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, body);
    }
}
