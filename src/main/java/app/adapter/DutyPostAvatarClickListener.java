/*
 * Click listener for a post avatar in the duty post square. It uses the position fixed at
 * construction to look up the post through the adapter's static accessors, then opens the poster's
 * profile by uid.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

import com.dravodor.mobile.bean.DutyPost;

public class DutyPostAvatarClickListener implements View.OnClickListener {
    public final DutyPostSquareAdapter adapter;
    public final int position;

    public DutyPostAvatarClickListener(DutyPostSquareAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Navigator.openProfile(DutyPostSquareAdapter.getContext(adapter),
                ((DutyPost)DutyPostSquareAdapter.getPosts(adapter).get(position)).getUid());
    }
}
