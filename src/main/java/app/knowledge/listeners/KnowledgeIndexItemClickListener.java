/*
 * Turns a tap on a category into navigation to the knowledge list screen. The tapped position
 * indexes the activity's categories list, so that list must stay in the same order as the
 * adapter's rows.
 */
package app.knowledge.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.knowledge.KnowledgeIndexActivity;
import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

/**
 * Opens knowledge list for the selected category.
 */
public class KnowledgeIndexItemClickListener implements AdapterView.OnItemClickListener {

    public final KnowledgeIndexActivity activity;

    public KnowledgeIndexItemClickListener(KnowledgeIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both extras come from the same categories entry, cid under cate_id and name under
        // cate_name; a position past the end of the list makes get throw.
        activity.startActivity(new Intent(activity.context, KnowledgeListActivity.class)
                .putExtra("cate_id", activity.categories.get(position).getCid())
                .putExtra("cate_name", activity.categories.get(position).getName()));
    }
}
