/*
 * Opens the rich-text node screen for the parent cat at the captured position, passing its pid as
 * node_id and a fixed node_type of 1.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.common.NodeRichtextActivity;

public class PetParentInfoClickListener implements View.OnClickListener {

    public final PetParentAdapter adapter;
    public final int position;

    public PetParentInfoClickListener(PetParentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The title extra names the page as breeding-cat rich-text details; the description extra
        // invites the user to add the cat's origin, stories and pictures, and notes that
        // long-press edits.
        adapter.context.startActivity(
                new Intent(adapter.context, NodeRichtextActivity.class)
                        .putExtra("node_id", adapter.parents.get(position).getPid())
                        .putExtra("node_type", 1)
                        .putExtra("title", "种猫图文详情")
                        .putExtra("description", "比如介绍一下种猫的来源，关于它的故事，贴一些它的图片等，长按可编辑"));
    }
}
