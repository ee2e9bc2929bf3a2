/*
 * Handles a tap on a category tab of the topic list. It records the tapped position as the current
 * index, marks that tab selected in the category adapter and redraws it, then switches the page.
 */
package app.forum;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumTopicListActivity;

public class TabClickListener implements AdapterView.OnItemClickListener {
    public final ForumTopicListActivity activity;
    public TabClickListener(ForumTopicListActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        activity.currentIndex = position;
        activity.forumCateAdapter.setSelectedIndex(position);
        activity.forumCateAdapter.notifyDataSetChanged();
        // Must run after currentIndex is set, since loading reads that field.
        ForumTopicListActivity.switchToCurrentPage(activity);
    }
}
