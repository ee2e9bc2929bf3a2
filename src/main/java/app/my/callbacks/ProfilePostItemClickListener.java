/*
 * Opens the detail screen for a tapped profile post and expects a result back.
 */
package app.my.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.my.ProfileActivity;

public class ProfilePostItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileActivity activity;

    public ProfilePostItemClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProfileActivity profileActivity = this.activity;
        // The pid goes in the "pid" extra. REQUEST_DELETE_POST tags the reply so the profile can
        // tell this screen's result apart. Position i indexes posts with no header offset.
        profileActivity.startActivityForResult(new Intent(profileActivity.context, ForumPostInfoActivity.class).putExtra("pid", this.activity.posts.get(i).getPid()), ProfileActivity.REQUEST_DELETE_POST);
    }
}
