/*
 * Sends the chosen profile menu entry to the matching activity action: "black" to block and
 * "share" to the user popup.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.callback.ResultCallback;

public class ProfileMenuListener implements ResultCallback {
    public final ProfileActivity activity;

    public ProfileMenuListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onResult(Object obj) {
        // The result must be a String, or the cast fails.
        String str = (String) obj;
        if (str.equals("black")) {
            ProfileActivity.accessOnBlockClick(this.activity);
        } else if (str.equals("share")) {
            ProfileActivity.accessShowUserPopup(this.activity);
        } else {
            // Any value other than "black" or "share" opens the report dialog.
            ProfileActivity.accessShowReportDialog(this.activity);
        }
    }
}
