/*
 * Opens the detail screen of a tapped post, passing the pid found in the fragment's posts at the
 * tapped position.
 */
package app.forum2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

/**
 * 帖子监听
 */
public class PostItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumFragment fragment;

    public PostItemClickListener(ForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes posts directly, so the adapter must show exactly that list in
        // order.
        fragment.startActivity(new Intent(fragment.getActivity(), ForumPostInfoActivity.class)
                .putExtra("pid", fragment.posts.get(position).getPid()));
    }

}
