/*
 * Reloads the whole detail page whenever any list item is tapped. Position and id are ignored, so
 * every item triggers the same request through the activity's static loadDetail.
 */
package app.knowledge.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;

/**
 * Reloads the detail page when a list item is clicked.
 */
public class KnowledgeDetailItemClickListener implements AdapterView.OnItemClickListener {

    public final KnowledgeDetailActivity activity;

    public KnowledgeDetailItemClickListener(KnowledgeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KnowledgeDetailActivity.loadDetail(activity);
    }
}
