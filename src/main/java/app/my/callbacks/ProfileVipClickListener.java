/*
 * Click listener that opens the member description through Navigator.openMemberDes, using the
 * profile activity's context.
 */
package app.my.callbacks;

import android.view.View;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.util.Navigator;

/**
 * Click handler on the profile screen that opens the member description.
 */
public class ProfileVipClickListener implements View.OnClickListener {
    /**
     * Source of the context passed to Navigator.
     */
    public final ProfileActivity activity;

    public ProfileVipClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not used.
        Navigator.openMemberDes(this.activity.context);
    }
}
