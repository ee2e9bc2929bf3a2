/*
 * Handles a click in ForumIndexFragment's category list: it marks the clicked position as
 * selected, hides the unread marker when that category's type is 2, refreshes the adapter and
 * passes the position to selectCategory.
 */
package app.forum2;

import android.view.View;
import android.widget.AdapterView;

public class TypeItemClickListener implements AdapterView.OnItemClickListener {
    public final ForumIndexFragment fragment;

    public TypeItemClickListener(ForumIndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.cateAdapter.setSelectedIndex(position);
        // Only type 2 clears the unread flag; other types leave it as set by UnreadParser.
        if(this.fragment.cates.get(position).getType() == 2) {
            fragment.cateAdapter.setShowUnread(false);
        }
        fragment.cateAdapter.notifyDataSetChanged();
        ForumIndexFragment.selectCategory(this.fragment, position);
    }
}
