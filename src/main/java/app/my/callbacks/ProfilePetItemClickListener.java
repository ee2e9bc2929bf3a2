/*
 * Opens the forum post detail for the tapped entry in the pet profile's post list.
 */
package app.my.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.my.ProfilePetActivity;

import app.util.Navigator;

public class ProfilePetItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfilePetActivity activity;

    public ProfilePetItemClickListener(ProfilePetActivity profilePetActivity) {
        this.activity = profilePetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProfilePetActivity profilePetActivity = this.activity;
        // Position i indexes posts directly, with no header offset unlike the address list. The
        // post is passed to the navigator by its pid.
        Navigator.openForumPostInfo(profilePetActivity.context, profilePetActivity.posts.get(i).getPid());
    }
}
