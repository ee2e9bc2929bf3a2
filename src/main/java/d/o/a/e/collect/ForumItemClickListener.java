/*
 * Opens the detail view of the clicked post by its pid.
 */
package d.o.a.e.collect;

import android.view.View;
import android.widget.AdapterView;

import app.util.Navigator;

public class ForumItemClickListener implements AdapterView.OnItemClickListener {

    public final ForumCollectFragment fragment;

    public ForumItemClickListener(ForumCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes items directly, so the list rows must match items in both order
        // and count.
        Navigator.openForumPostInfo(fragment.context, fragment.items.get(position).getPid());
    }
}
