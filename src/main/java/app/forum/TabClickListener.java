package app.forum;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.forum.ForumTopicListActivity;

/**
 * Records the tapped tab, highlights it, then loads its content.
 */
public class TabClickListener implements AdapterView.OnItemClickListener {
    public final ForumTopicListActivity activity;
    public TabClickListener(ForumTopicListActivity activity){this.activity=activity;}
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        activity.selectedTab = position;
        activity.tabAdapter.setSelectedTab(position);
        activity.tabAdapter.notifyDataSetChanged();
        // Must run after selectedTab is set, since loading reads that field.
        ForumTopicListActivity.selectTab(activity);
    }
}
