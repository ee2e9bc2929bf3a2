/*
 * Opens KnowledgeListActivity for the tapped category, passing its cid as cate_id and its name as
 * cate_name. The grid position is used directly as the index into the fragment's categories, so
 * the grid must list them in that order.
 */
package app.forum2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravodor.mobile.activity.knowledge.KnowledgeListActivity;

public class KnowledgeItemClickListener implements AdapterView.OnItemClickListener {
    public final KnowledgeFragment fragment;

    public KnowledgeItemClickListener(KnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.startActivity(
                new Intent(
                        fragment.context,
                        KnowledgeListActivity.class
                )
                        .putExtra("cate_id", fragment.categories.get(position).getCid())
                        .putExtra("cate_name", fragment.categories.get(position).getName())
        );
    }
}
