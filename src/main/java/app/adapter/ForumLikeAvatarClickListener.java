/*
 * Opens the profile of the user whose avatar was tapped, looking the uid up in the owning
 * adapter's list at click time.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

/**
 * Click listener in charge of opening corresponding profile page
 * for specific avatar.
 *
 */

public class ForumLikeAvatarClickListener implements View.OnClickListener {

    public final ForumLikeAdapter owner;

    public final int position;

    public ForumLikeAvatarClickListener(ForumLikeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The list must still hold this position when clicked, or get throws.
        int uid = ForumLikeAdapter.getLikes(owner).get(position).getUid();

        Navigator.openProfile(ForumLikeAdapter.getContext(owner), uid);
    }

}
