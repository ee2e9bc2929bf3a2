/*
 * Click listener for the pet link on a duty post. It uses the position fixed at construction to
 * read that post through the adapter's static accessors, then opens the pet detail screen by the
 * post's pet_id.
 */
package app.adapter;

import android.view.View;

import app.util.Navigator;

import com.dravodor.mobile.bean.DutyPost;

public class DutyPostPetClickListener implements View.OnClickListener {
    public final DutyPostSquareAdapter adapter;
    public final int position;

    public DutyPostPetClickListener(DutyPostSquareAdapter adapter1, int i) {
        adapter = adapter1;
        position = i;
    }

    @Override
    public void onClick(View view) {
        Navigator.openPetDetail(DutyPostSquareAdapter.getContext(adapter),
                ((DutyPost)DutyPostSquareAdapter.getPosts(adapter).get(position)).getPet_id());
    }
}
