package app.adapter;

import android.view.View;

import app.util.Navigator;

import com.dravodor.mobile.bean.DutyPost;

/**
 * Opens the profile of the author of the post at a fixed position; the position is captured when
 * the row is bound.
 */
public class DutyPostAvatarClickListener implements View.OnClickListener {
    public final DutyPostAdapter2 adapter;
    public final int position;

    public DutyPostAvatarClickListener(DutyPostAdapter2 adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The post is looked up again at click time, so the position must still be valid in the
        // current list.
        Navigator.openProfile(DutyPostAdapter2.getContext(adapter),
                ((DutyPost)DutyPostAdapter2.getPosts(adapter).get(position)).getUid());
    }
}
