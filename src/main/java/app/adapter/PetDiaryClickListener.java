/*
 * Forwards a delete click on a diary row to the owning PetDiaryAdapter's listener, passing the row
 * position and that diary's did, both read from the adapter's list at click time.
 */
package app.adapter;

import android.view.View;

public class PetDiaryClickListener implements View.OnClickListener {

    public final PetDiaryAdapter owner;
    public final int position;

    public PetDiaryClickListener(PetDiaryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onDiaryDeleted(position, owner.diaries.get(position).getDid());
    }
}
