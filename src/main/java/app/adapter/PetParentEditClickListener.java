/*
 * Opens PetParentEditActivity for the parent cat at the captured position and passes its pid as
 * "pid". Context and list are read from the adapter at click time, so the position must still be
 * valid in adapter.parents.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

public class PetParentEditClickListener implements View.OnClickListener {

    public final PetParentAdapter adapter;
    public final int position;

    public PetParentEditClickListener(PetParentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(
                new Intent(adapter.context, PetParentEditActivity.class)
                        .putExtra("pid", adapter.parents.get(position).getPid()));
    }
}
