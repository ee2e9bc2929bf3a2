/*
 * Opens the detail screen for a tapped knowledge entry. The entry at the tapped position in the
 * activity's knowledges list supplies both extras.
 */
package app.knowledge.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;
import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

/**
 * Opens detail page for the selected knowledge item.
 */
public class KnowledgeListItemClickListener implements AdapterView.OnItemClickListener {

    public final KnowledgeListActivity activity;

    public KnowledgeListItemClickListener(KnowledgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // kid and title come from the same knowledges entry. The position stays valid only while
        // that list matches the adapter, which holds because the parse task appends and notifies,
        // and pull-down clears and notifies.
        activity.startActivity(new Intent(activity.context, KnowledgeDetailActivity.class)
                .putExtra("kid", activity.knowledges.get(position).getKid())
                .putExtra("title", activity.knowledges.get(position).getTitle()));
    }
}
